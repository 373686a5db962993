/*
 * Service for the node-function table, called by the flow service. Its two delete methods back the
 * cleanup steps of flow editing and flow deletion, and one query lists the functions of a node.
 * Each method hands its arguments straight to the mapper.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.impl;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao.CrmTktFunctionMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFunction;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFunctionService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 售后流程环节功能表 服务实现类
 * </p>
 *
 */
@Service
public class CrmTktFunctionServiceImpl extends HussarBaseServiceImpl<CrmTktFunctionMapper, CrmTktFunction> implements ICrmTktFunctionService {

    /**
     * Deletes this flow's function rows whose IDs are not in the list; editing a flow relies on it
     * to drop functions the caller no longer sent.
     */
    @HussarTransactional
    @Override
    public boolean deleteFlowFunctionByFlowIdAndNotInIdList(Long flowId, List<Long> functionIdList) {
        return baseMapper.deleteFlowFunctionByFlowIdAndNotInIdList(flowId, functionIdList);
    }

    @HussarTransactional
    @Override
    public boolean deleteFlowFunctionByFlowIdList(List<Long> flowIdList) {
        return baseMapper.deleteFlowFunctionByFlowIdList(flowIdList);
    }

    @Override
    public List<CrmTktFunctionDto> getFunctionListByNodeId(Long nodeId) {
        return this.baseMapper.getFunctionListByNodeId(nodeId);
    }
}
