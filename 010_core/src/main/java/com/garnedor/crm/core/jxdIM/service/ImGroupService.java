package com.garnedor.crm.core.jxdIM.service;

import com.garnedor.crm.core.jxdIM.dto.CrmTeamIMGroupDto;
import com.garnedor.crm.core.jxdIM.dto.ImUser;
import com.garnedor.crm.core.jxdIM.model.CrmTeamImGroupEntity;
import com.garnedor.crm.core.jxdIM.vo.ImGroupVo;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * 群聊个人群聊信息服务类
 */
public interface ImGroupService extends HussarService<CrmTeamImGroupEntity> {

    /**
     * Returns a complete ApiResponse so that errors reach the caller without the controller
     * rewrapping them.
     */
    ApiResponse<ImGroupVo> createGroup(CrmTeamIMGroupDto dto);

    /**
     * Looks up the group bound to one business record, identified by its id and type together.
     */
    ApiResponse<ImGroupVo> getGroupInfo(String businessId, String businessType);

    /**
     * Converts team members into IM users; an extra user id is passed separately from the member list.
     */
    List<ImUser> teamMemberToGroupMember(List<TeamMeberEntity> teamMemberEntityList ,Long userId);

    /**
     *  用户id-字符串 map
      */
    Map<String, String> getCharByUserId(List<Long> userIds);
}
