/*
 * Service bean that deletes node-member approver rows for a flow. Both methods pass their
 * arguments unchanged to the inherited baseMapper, so the real delete conditions live in the
 * mapper's queries.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.impl;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao.CrmTktNodeMemberMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNodeMember;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktNodeMemberService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工单流程节点按组织成员的审核人 服务实现类
 * </p>
 */
@Service
public class CrmTktNodeMemberServiceImpl extends HussarBaseServiceImpl<CrmTktNodeMemberMapper, CrmTktNodeMember> implements ICrmTktNodeMemberService {

    /**
     * <pre>
     * 描述: 根据流程ID，删除不在成员ID列表中的成员
     * </pre>
     *
     * @param flowId
     * @param nodeMemberIdList
     * @return boolean
     */
    @Override
    public boolean deleteFlowtNodeMemberByFlowIdAndNotInId(Long flowId, List<Long> nodeMemberIdList) {
        // Handed straight to the mapper. How a null or empty nodeMemberIdList is treated depends
        // on that mapper query, not on this method. The boolean is whatever the mapper returns.
        return baseMapper.deleteFlowNodeMemberByFlowIdAndNotInIdList(flowId, nodeMemberIdList);
    }

    /**
     * <pre>
     * 描述: 根据流程Id列表，删除流程节点人员表
     * </pre>
     *
     * @param flowIdList
     * @return boolean
     */
    @Override
    public boolean deleteFlowtNodeMemberByFlowIdList(List<Long> flowIdList) {
        // Also a pure pass-through to the mapper. Note that the mapper method name here differs
        // from the one used above, so it must be matched exactly.
        return baseMapper.deleteFlowtNodeMemberByFlowIdList(flowIdList);
    }
}
