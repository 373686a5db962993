/*
 * Links a CRM business record, identified by business type and business id, to a group on an
 * external IM server, and stores that link as a row in the group table. createGroup gathers the
 * record's active team members and the current user, maps them to IM users, and asks the IM server
 * to create the group using a token from ImTokenUtil. It saves the returned group id only after
 * that request succeeds. getGroupInfo reads the stored link, asks the IM server for the group's
 * details, and reports whether the current user is a member and how many messages are unread.
 * Every method resolves users through getSysUserChar1ByIds.
 */
package com.garnedor.crm.core.jxdIM.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.jxdIM.dao.CrmTeamImGroupMapper;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamIMGroupDto;
import com.garnedor.crm.core.jxdIM.dto.ImContactDto;
import com.garnedor.crm.core.jxdIM.dto.ImUser;
import com.garnedor.crm.core.jxdIM.model.CrmTeamImGroupEntity;
import com.garnedor.crm.core.jxdIM.service.ImGroupService;
import com.garnedor.crm.core.jxdIM.util.HttpClientUtil;
import com.garnedor.crm.core.jxdIM.util.ImTokenUtil;
import com.garnedor.crm.core.jxdIM.vo.ImGroupVo;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Service;
import org.springframework.web.util.UriUtils;

@Service
public class ImGroupServiceImpl extends HussarServiceImpl<CrmTeamImGroupMapper, CrmTeamImGroupEntity> implements ImGroupService {


    @Resource
    private CrmTeamImGroupMapper crmTeamImGroupMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private CommonMapper commonMapper;


    /**
     * 创建im群组
     *
     * @param dto crmTeamIMGroupDto
     */
    @Override
    public ApiResponse<ImGroupVo> createGroup(CrmTeamIMGroupDto dto) {
        CrmTeamImGroupEntity entity = null;
        // Only one group is allowed per business type and id pair, so a second create call for the
        // same pair fails here before any request reaches the IM server.
        entity = this.getOne(new LambdaQueryWrapper<CrmTeamImGroupEntity>()
                .eq(CrmTeamImGroupEntity::getBusinessType, dto.getBusinessType())
                .eq(CrmTeamImGroupEntity::getBusinessId, dto.getBusinessId()));
        if (entity != null) {
            return ApiResponse.fail("已存在群聊");
        }
        // Only team members with delete flag "0" are taken. The first one marked as in charge
        // ("1") becomes the group admin; if no member is marked, adminUserId stays null.
        List<TeamMeberEntity> list = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessType, dto.getBusinessType())
                .eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getBusinessId, dto.getBusinessId()));
        Long adminUserId = null;
        for (TeamMeberEntity teamMeber : list) {
            if ("1".equals(teamMeber.getIsCharge())) {
                adminUserId = teamMeber.getPersonId();
                break;
            }
        }
        // The creator is added so they are in the group even when they are not on the team. The
        // contains check keeps them from being listed twice.
        List<Long> idList = list.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        if (!idList.contains(userId)) {
            idList.add(user.getUserId());
        }
        // Each member is sent as their system user id in string form together with their user
        // name.
        List<SysUsers> sysUsersList = commonMapper.getSysUserChar1ByIds(idList);
        List<ImUser> imUserList = new ArrayList<>();
        for (SysUsers sysUsers : sysUsersList) {
            ImUser imUser = new ImUser();
            imUser.setUserId(sysUsers.getId().toString());
            imUser.setUserName(sysUsers.getUserName());
            imUserList.add(imUser);
        }
        ImContactDto imContactDto = new ImContactDto();
        imContactDto.setUsers(imUserList);
        String imUrl = crmProperties.getEim().getEimUrl();
        // The group name is URL-encoded as UTF-8 because it travels in the query string, so "Sales
        // Q" becomes "Sales%20Q". The group type is fixed at 2.
        StringBuffer url = new StringBuffer(imUrl).append("/im/v2/groups?adminID=").append(adminUserId).append("&userId=")
                .append(userId).append("&groupType=2").append("&roomName=" + UriUtils.encode(dto.getImGroupName(), "UTF-8"));
        String jsonBody = JSONObject.toJSONString(imContactDto);
        String groupId = null;
        String imToken = ImTokenUtil.getIMToken();
        Map<String, Object> map = HttpClientUtil.post(url.toString(), jsonBody, imToken, "eim_push");
        // The "data" field of the reply is taken as the new group id. An empty or missing id ends
        // the call with a failure, and nothing is stored.
        groupId = (String) map.get("data");
        if (HussarUtils.isEmpty(groupId)) {
            return ApiResponse.fail("创建群组失败");
        }
        // Every stored field except the IM group id is copied from the request dto.
        entity = BeanUtil.copy(dto, CrmTeamImGroupEntity.class);
        if (entity != null) {
            entity.setImGroupId(groupId);
        }
        this.save(entity);
        ImGroupVo imGroupVo = new ImGroupVo();
        imGroupVo.setImGroupId(groupId);
        imGroupVo.setImGroupName(dto.getImGroupName());
        return ApiResponse.success(imGroupVo);
    }

    /**
     * 获取群聊信息
     *
     * @param businessId 业务id
     * @param businessType 业务类型
     */
    @Override
    public ApiResponse<ImGroupVo> getGroupInfo(String businessId, String businessType){
        SecurityUser user = BaseSecurityUtil.getUser();
        String imUrl = crmProperties.getEim().getEimUrl();
        CrmTeamImGroupEntity entity = this.getOne(new LambdaQueryWrapper<CrmTeamImGroupEntity>()
                .eq(CrmTeamImGroupEntity::getBusinessId, businessId)
                .eq(CrmTeamImGroupEntity::getBusinessType, businessType));
        // A missing link is reported as a success that carries a message, not as a failure.
        if (entity == null){
            return ApiResponse.success("群聊不存在");
        }
        ImGroupVo imGroupVo = new ImGroupVo();
        imGroupVo.setImGroupName(entity.getImGroupName());
        imGroupVo.setImGroupId(entity.getImGroupId());
        // Only the current user's own record is looked up, and its id is sent as the userId
        // parameter.
        List<SysUsers> usersList = commonMapper.getSysUserChar1ByIds(Collections.singletonList(user.getUserId()));
        StringBuffer url = new StringBuffer(imUrl).append("/im/v2/groups/detail?roomID=").append(entity.getImGroupId())
                .append("&userId=").append(usersList.get(0).getId());
        String imToken = ImTokenUtil.getIMToken();
        // Here the token and client id go in explicit headers, while createGroup passes them as
        // arguments to post.
        Map<String,String> header = new HashMap<>();
        header.put("client-id","eim_push");
        header.put("Authorization",imToken);
        Map<String,Object> map= HttpClientUtil.get(url.toString(),header);
        ObjectMapper objectMapper = new ObjectMapper();
        // The default of false holds whenever the reply has no users or they cannot be parsed.
        imGroupVo.setIsMember(false);
        try {
            // A failed reply with code 20001 means the group no longer exists on the IM server.
            // The stored link row is deleted, which lets a later createGroup for the same business
            // succeed.
            if (!(Boolean) map.get("success") && map.get("code").toString().equals("20001")){
                this.removeById(entity.getTeamGroupId());
                return ApiResponse.success("群聊不存在");
            }
            // The data object is serialized with fastjson and then read back by Jackson into a
            // plain Map.
            Map<String,Object> dataMap = objectMapper.readValue(JSONObject.toJSONString(map.get("data")), Map.class);
            try {
                if (dataMap.containsKey("users")&&StringUtil.isNotEmpty(dataMap.get("users"))){
                    // The IM server returns user ids as strings, so they are parsed to Long before
                    // being compared with the current user's id. Any exception in this block
                    // leaves isMember false.
                    List<Long> idList = JSONObject.parseArray(JSONObject.toJSONString(dataMap.get("users")), ImUser.class)
                            .stream().map(ImUser::getUserId).map(Long::parseLong).collect(Collectors.toList());
                    if (idList.contains(user.getUserId())){
                        imGroupVo.setIsMember(true);
                    }
                }
            }catch (Exception e){
                imGroupVo.setIsMember(false);
            }
            try {
                // A missing or non-numeric unreadCount falls back to 0.
                imGroupVo.setUnreadCount(Long.parseLong(dataMap.get("unreadCount").toString()));
            } catch (Exception e){
                imGroupVo.setUnreadCount(0L);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ApiResponse.success(imGroupVo);
    }

    /**
     * 团队成员转群组成员
     *
     * @param teamMeberEntityList 团队成员列表
     */
    @Override
    public List<ImUser> teamMemberToGroupMember(List<TeamMeberEntity> teamMeberEntityList,Long userId){
        // Builds the same IM user mapping as createGroup, but here userId is optional: it is added
        // only when it is not null and not already in the list.
        List<Long> idList = teamMeberEntityList.stream().map(TeamMeberEntity::getPersonId).collect(Collectors.toList());
        if (userId!=null&&!idList.contains(userId)){
            idList.add(userId);
        }
        List<SysUsers> sysUsersList = commonMapper.getSysUserChar1ByIds(idList);
        List<ImUser> imUserList = new ArrayList<>();
        for (SysUsers sysUsers : sysUsersList) {
            ImUser imUser = new ImUser();
            imUser.setUserId(sysUsers.getId().toString());
            imUser.setUserName(sysUsers.getUserName());
            imUserList.add(imUser);
        }
        return imUserList;
    }

    /**
     * ID查询char1
     *
     * @param userIdList 用户id列表
     */
    @Override
    public Map<String,String> getCharByUserId(List<Long> userIdList){
        // The map's keys are only the ids of rows the mapper returned, each written as a string.
        // If an id repeats, the later row's char1 overwrites the earlier one.
        List<SysUsers> sysUsersList = commonMapper.getSysUserChar1ByIds(userIdList);
        Map<String,String> returnMap = new HashMap<>();
        for (SysUsers sysUsers : sysUsersList) {
            returnMap.put(sysUsers.getId().toString(),sysUsers.getChar1());
        }
        return returnMap;
    }


}
