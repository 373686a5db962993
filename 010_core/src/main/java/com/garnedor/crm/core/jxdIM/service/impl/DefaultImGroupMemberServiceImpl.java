package com.garnedor.crm.core.jxdIM.service.impl;

import com.garnedor.crm.core.jxdIM.dto.BusinessTypeAndIds;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;

import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

/**
 * 默认实现类
 */
@Service
@ConditionalOnProperty(prefix = "crm.eim", name = "add-member", havingValue = "false",matchIfMissing = true)
public class DefaultImGroupMemberServiceImpl implements ImGroupMemberService {
    /**
     * 批量添加群成员
     *
     * @param memberList
     */
    @Override
    public int addGroupMembers(List<TeamMeberEntity> memberList) {
        // Nothing is added; 0 reports that no members were written.
        return 0;
    }

    /**
     * 群成员管理
     *
     * @param businessList
     * @param memberList
     */
    @Override
    public int addGroupMembersBatch(List<BusinessTypeAndIds> businessList, List<TeamMeberEntity> memberList) {
        return 0;
    }

    /**
     * 加入群聊接口
     *
     * @param imGroupId
     */
    @Override
    public int addToGroup(String imGroupId) {
        // Returning 0 makes the join endpoint report failure while this bean is active.
        return 0;
    }

    /**
     * 群成员移除
     *
     * @param ids
     */
    @Override
    public int removeGroupMembers(List<Long> ids) {
        // Unlike the other methods this returns 1, so a positive-count check treats removal as
        // done even though nothing happens.
        return 1;
    }

    /**
     * 转让管理员
     *
     * @param crmTeamAdminInfoDtoList
     */
    @Override
    public void transferAdmin(List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList) {
    }

    /**
     * 未读消息数
     */
    @Override
    public int getUnreadMsgNum() {
        // Always 0 while this bean is active.
        return 0;
    }
}
