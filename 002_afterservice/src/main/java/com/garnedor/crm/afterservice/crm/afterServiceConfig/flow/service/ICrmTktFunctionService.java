package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFunction;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * Functions attached to flow nodes. deleteFlowFunctionByFlowIdAndNotInIdList keeps the rows whose
 * ids are listed and deletes the flow's other function rows, while the flow-id-list variant clears
 * whole flows.
 */
public interface ICrmTktFunctionService extends HussarService<CrmTktFunction> {

    /**
     * 根据流程id删除不在功能id集合中的业务流程中功能数据
     *
     * @param flowId 流程id
     * @param functionIdList 业务流程中功能id集合
     * @return 删除结果
     */
    boolean deleteFlowFunctionByFlowIdAndNotInIdList(Long flowId, List<Long> functionIdList);

    /**
     * 根据流程ids删除业务流程中功能数据
     *
     * @param flowIdList 流程ids
     * @return 删除结果
     */
    boolean deleteFlowFunctionByFlowIdList(List<Long> flowIdList);

    /**
     * 根据节点获取功能列表
     *
     * @param nodeId 节点id
     * @return 功能列表
     */
    List<CrmTktFunctionDto> getFunctionListByNodeId(Long nodeId);
}
