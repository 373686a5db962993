package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFixedNode;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * <p>
 * 流程固定节点表 Mapper 接口
 * </p>
 *
 */
public interface CrmTktFixedNodeMapper extends HussarMapper<CrmTktFixedNode> {

}
