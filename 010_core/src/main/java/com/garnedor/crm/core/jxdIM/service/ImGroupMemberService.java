package com.garnedor.crm.core.jxdIM.service;

import com.garnedor.crm.core.jxdIM.dto.BusinessTypeAndIds;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;

import java.util.List;

/**
 * im群聊成员管理
 *
 */
public interface ImGroupMemberService {
    /**
     * 批量添加群成员
     * */
    int addGroupMembers(List<TeamMeberEntity> memberList);

    /**
     * 群成员管理
     * */
    int addGroupMembersBatch(List<BusinessTypeAndIds> businessList, List<TeamMeberEntity> memberList);

    /**
     * Returns a count; the controller treats any value above 0 as a successful join.
     */
    int addToGroup(String imGroupId);

    /**
     * 群成员移除
     * */
    int removeGroupMembers(List<Long> userIds);

    /**
     * 转让管理员
     * */
    void transferAdmin(List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList);

    /**
     * The unread message count is sent straight to the client.
     */
    int getUnreadMsgNum();
}
