package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNodeMember;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * Node handlers of a flow. The not-in delete keeps the listed handler ids for that flow, and the
 * list variant removes the handlers of whole flows.
 */
public interface ICrmTktNodeMemberService extends HussarService<CrmTktNodeMember> {

    /**
     * 根据流程id删除不在业务流程节点处理人id集合中的业务流程节点处理人数据
     *
     * @param flowId 流程id
     * @param nodeMemberIdList 业务流程中节点处理人id集合
     * @return 删除结果
     */
    boolean deleteFlowtNodeMemberByFlowIdAndNotInId(Long flowId, List<Long> nodeMemberIdList);

    /**
     * 根据流程ids删除业务流程节点处理人数据
     *
     * @param flowIdList 流程ids
     * @return 删除结果
     */
    boolean deleteFlowtNodeMemberByFlowIdList(List<Long> flowIdList);
}
