package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlowCust;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 流程客户范围表 Mapper 接口
 * </p>
 *
 */
public interface CrmTktFlowCustMapper extends HussarMapper<CrmTktFlowCust> {

}
