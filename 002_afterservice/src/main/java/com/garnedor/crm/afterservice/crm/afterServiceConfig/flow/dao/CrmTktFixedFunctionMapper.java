package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFixedFunction;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 流程固定功能表 Mapper 接口
 * </p>
 *
 */
public interface CrmTktFixedFunctionMapper extends HussarMapper<CrmTktFixedFunction> {

}
