package com.garnedor.crm.core.jxdIM.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.jxdIM.dao.CrmTeamImGroupMapper;
import com.garnedor.crm.core.jxdIM.dto.BusinessTypeAndIds;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.dto.GroupAdminDTO;
import com.garnedor.crm.core.jxdIM.dto.ImContactDto;
import com.garnedor.crm.core.jxdIM.dto.ImUser;
import com.garnedor.crm.core.jxdIM.model.CrmTeamImGroupEntity;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.jxdIM.service.ImGroupService;
import com.garnedor.crm.core.jxdIM.util.HttpClientUtil;
import com.garnedor.crm.core.jxdIM.util.ImTokenUtil;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Service;

@Service
@ConditionalOnProperty(prefix = "crm.eim", name = "add-member", havingValue = "true")
public class ImGroupMemberServiceImpl implements ImGroupMemberService {

    private static Logger log = LogManager.getLogger(ImGroupMemberServiceImpl.class);

    @Resource
    private ImGroupService imGroupService;

    @Resource
    private CrmTeamImGroupMapper crmTeamImGroupMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private CommonMapper commonMapper;

    @Override
    public int addGroupMembers(List<TeamMeberEntity> memberList) {
        if (CollectionUtil.isEmpty(memberList)) {
            return 0;
        }
        //应该是团队成员都一样，所以取第一个就可以了
        String businessId = memberList.get(0).getBusinessId() == null ? null : memberList.get(0).getBusinessId().toString();
        String businessType = memberList.get(0).getBusinessType();
        CrmTeamImGroupEntity crmTeamImGroupEntity = imGroupService.getOne(new LambdaQueryWrapper<CrmTeamImGroupEntity>()
                .eq(CrmTeamImGroupEntity::getBusinessId, businessId)
                .eq(CrmTeamImGroupEntity::getBusinessType, businessType)
        );
        if (crmTeamImGroupEntity == null) {
            return 0;
        }

        List<ImUser> imUserList = imGroupService.teamMemberToGroupMember(memberList, null);
        ImContactDto imContactDto = new ImContactDto();
        imContactDto.setUsers(imUserList);

        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        List<SysUsers> usersList = commonMapper.getSysUserChar1ByIds(Collections.singletonList(userId));

        String imUrl = crmProperties.getEim().getEimUrl();
        String imGroupId = crmTeamImGroupEntity.getImGroupId();
        StringBuffer url = new StringBuffer(imUrl).append("/im/v2/groups/addUser?roomID=")
                .append(imGroupId)
                .append("&inviteUserID=")
                .append(usersList.get(0).getId());

        String jsonBody = JSONObject.toJSONString(imContactDto);
        String imToken = ImTokenUtil.getIMToken();
        Map<String, Object> returnMap = HttpClientUtil.post(url.toString(), jsonBody, imToken, "eim_push");
        String data = returnMap.get("data") == null ? null : returnMap.get("data").toString();
        if ("true".equals(data)) {
            log.info("添加团队成员到群聊中成功");
            return 1;
        } else {
            log.info("将团队成员【"+jsonBody+"】添加到群聊【"+imGroupId+"】中失败");
        }
        return 0;
    }

    @Override
    public int addGroupMembersBatch(List<BusinessTypeAndIds> businessList, List<TeamMeberEntity> memberList) {
        if (!CollectionUtil.isEmpty(memberList) && !CollectionUtil.isEmpty(businessList)) {
            List<CrmTeamImGroupEntity> crmTeamImGroupEntityList = crmTeamImGroupMapper.selectByBusinessBatch(businessList);
            if (CollectionUtil.isEmpty(crmTeamImGroupEntityList)) {
                return 0;
            }
            String roomIdList = crmTeamImGroupEntityList.stream().map(CrmTeamImGroupEntity::getImGroupId).collect(Collectors.joining(","));

            List<ImUser> imUserList = imGroupService.teamMemberToGroupMember(memberList, null);
            ImContactDto imContactDto = new ImContactDto();
            imContactDto.setUsers(imUserList);

            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId = user.getUserId();
            List<SysUsers> usersList = commonMapper.getSysUserChar1ByIds(Collections.singletonList(userId));

            String imUrl = crmProperties.getEim().getEimUrl();
            StringBuffer url = new StringBuffer(imUrl).append("/im/v2/groups/joinMultiGroups?inviteUserID=")
                    .append(usersList.get(0).getId())
                    .append("&userID=").append(userId)
                    .append("&roomIDList=")
                    .append(roomIdList);

            String jsonBody = JSONObject.toJSONString(imContactDto);
            String imToken = ImTokenUtil.getIMToken();
            Map<String, Object> returnMap = HttpClientUtil.post(url.toString(), jsonBody, imToken, "eim_push");
            String data = returnMap.get("data") == null ? null : returnMap.get("data").toString();
            if ("true".equals(data)) {
                log.info("添加团队成员到群聊中成功");
                return 1;
            } else {
                log.info("将团队成员【"+jsonBody+"】添加到群聊【"+roomIdList+"】中失败");
            }
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public int addToGroup(String imGroupId) {
        if (StringUtil.isEmpty(imGroupId)) {
            return 0;
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setPersonId(userId);
        List<TeamMeberEntity> memberList = new ArrayList<>();
        memberList.add(teamMeberEntity);
        List<ImUser> imUserList = imGroupService.teamMemberToGroupMember(memberList, null);
        ImContactDto imContactDto = new ImContactDto();
        imContactDto.setUsers(imUserList);

        String imUrl = crmProperties.getEim().getEimUrl();
        StringBuffer url = new StringBuffer(imUrl).append("/im/v2/groups/addUser?roomID=")
                .append(imGroupId)
                .append("&userId=")
                .append(userId);

        String jsonBody = JSONObject.toJSONString(imContactDto);
        String imToken = ImTokenUtil.getIMToken();
        Map<String, Object> returnMap = HttpClientUtil.post(url.toString(), jsonBody, imToken, "eim_push");
        String data = returnMap.get("data") == null ? null : returnMap.get("data").toString();
        if ("true".equals(data)) {
            log.info("加入群聊成功");
            return 1;
        } else {
            log.info("【"+jsonBody+"】加入群聊【"+imGroupId+"】失败");
        }
        return 0;
    }

    @Override
    public int removeGroupMembers(List<Long> ids) {
        List<TeamMeberEntity> list = teamMeberService.list(
                new LambdaQueryWrapper<TeamMeberEntity>()
                .in(TeamMeberEntity::getTeamMeberId, ids)
                .eq(TeamMeberEntity::getDelFlag, "0")
        );
        if (CollectionUtil.isEmpty(list)) {
            return 0;
        }
        String businessType = list.get(0).getBusinessType();
        Long businessId = list.get(0).getBusinessId();
        CrmTeamImGroupEntity entity = imGroupService.getOne(new LambdaQueryWrapper<CrmTeamImGroupEntity>()
                .eq(CrmTeamImGroupEntity::getBusinessId, businessId)
                .eq(CrmTeamImGroupEntity::getBusinessType, businessType)
        );
        if (entity == null) {
            return 0;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();

        List<ImUser> imUserList = imGroupService.teamMemberToGroupMember(list, null);
        List<SysUsers> usersList = commonMapper.getSysUserChar1ByIds(Collections.singletonList(user.getUserId()));
        String url = crmProperties.getEim().getEimUrl() + "/im/v2/groups/deleteUser?roomID=" + entity.getImGroupId() +
                "&userId=" + usersList.get(0).getId();
        String imToken = ImTokenUtil.getIMToken();
        String jsonBody = JSONObject.toJSONString(imUserList);
        Map<String, Object> returnMap = HttpClientUtil.post(url, jsonBody, imToken, "eim_push");
        String data = returnMap.get("data") == null ? null : returnMap.get("data").toString();
        if ("true".equals(data)) {
            log.info("将团队成员在群聊中删除成功");
            return 1;
        } else {
            log.info("将团队成员【"+jsonBody+"】在群聊中删除失败");
        }
        return 0;
    }

    @Override
    public void transferAdmin(List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        CompletableFuture.runAsync(() -> {
            if (CollectionUtil.isEmpty(crmTeamAdminInfoDtoList)) {
                return;
            }
            // 1、获取业务类型与业务id
            Map<String, List<Long>> businessIdByType = new HashMap<>();
            List<BusinessTypeAndIds> businessTypeAndIdsList = new ArrayList<>();
            for (CrmTeamAdminInfoDto crmTeamAdminInfoDto : crmTeamAdminInfoDtoList) {
                String businessType = crmTeamAdminInfoDto.getBusinessType();
                Long businessId = crmTeamAdminInfoDto.getBusinessId();
                List<Long> businessIdList = businessIdByType.get(businessType);
                if (CollectionUtil.isEmpty(businessIdList)) {
                    businessIdList = new ArrayList<>();
                    BusinessTypeAndIds businessTypeAndIds = new BusinessTypeAndIds();
                    businessTypeAndIds.setBusinessType(businessType);
                    businessTypeAndIds.setBusinessIdList(businessIdList);
                    businessTypeAndIdsList.add(businessTypeAndIds);
                }
                businessIdList.add(businessId);
                businessIdByType.put(businessType, businessIdList);
            }
            if (CollectionUtil.isEmpty(businessTypeAndIdsList)) {
                return;
            }
            // 2、获取需要转让的群聊id
            List<CrmTeamImGroupEntity> crmTeamImGroupEntityList = crmTeamImGroupMapper.selectByBusinessBatch(businessTypeAndIdsList);
            if (CollectionUtil.isEmpty(crmTeamImGroupEntityList)) {
                return;
            }
            // 业务id与群聊id关系
            Map<Long, String> businessIdToRoomIdMap = crmTeamImGroupEntityList.stream().collect(Collectors.toMap(CrmTeamImGroupEntity::getBusinessId, CrmTeamImGroupEntity::getImGroupId));
            if (CollectionUtil.isEmpty(businessIdToRoomIdMap)) {
                return;
            }

            // 待查询系统用户imId的userId列表
            List<Long> userIdList = new ArrayList<>();
            for (CrmTeamAdminInfoDto crmTeamAdminInfoDto : crmTeamAdminInfoDtoList) {
                try {
                    Long newChargePersonId = Long.parseLong(crmTeamAdminInfoDto.getNewChargePersonId());
                    Long oldChargePersonId = Long.parseLong(crmTeamAdminInfoDto.getOldChargePersonId());
                    userIdList.add(newChargePersonId);
                    userIdList.add(oldChargePersonId);
                } catch (Exception e) {
                    log.info(JSONObject.toJSONString(crmTeamAdminInfoDto));
                }
            }

            List<GroupAdminDTO> groupAdminDTOList = new ArrayList<>();
            for (CrmTeamAdminInfoDto crmTeamAdminInfoDto : crmTeamAdminInfoDtoList) {
                Long businessId = crmTeamAdminInfoDto.getBusinessId();
                String roomId = businessIdToRoomIdMap.get(businessId);
                if (StringUtil.isEmpty(roomId)) {
                    continue;
                }
                GroupAdminDTO groupAdminDTO = new GroupAdminDTO();
                groupAdminDTO.setRoomID(roomId);
                groupAdminDTO.setUserID(crmTeamAdminInfoDto.getNewChargePersonId());
                groupAdminDTO.setAdminID(crmTeamAdminInfoDto.getOldChargePersonId());
                // 默认将负责人移出，移出：1；不移出：0
                groupAdminDTO.setQuit("1");
                if ("1".equals(crmTeamAdminInfoDto.getKeepFlag())) {
                    groupAdminDTO.setQuit("0");
                }
                groupAdminDTOList.add(groupAdminDTO);
            }
            String url = crmProperties.getEim().getEimUrl() + "/im/v2/groups/transfer?userId=" + userId;
            String imToken = ImTokenUtil.getIMToken();
            String jsonBody = JSONObject.toJSONString(groupAdminDTOList);
            Map<String, Object> returnMap = HttpClientUtil.post(url, jsonBody, imToken, "eim_push");

            String data = returnMap.get("data") == null ? null : returnMap.get("data").toString();
            if ("true".equals(data)) {
                log.info("转让群聊成功");
                log.info("业务类型：" + crmTeamAdminInfoDtoList.get(0).getBusinessType());
            } else {
                log.info("【" + jsonBody + "】转让失败");
            }
        });
    }

    @Override
    public int getUnreadMsgNum() {
        SecurityUser user = BaseSecurityUtil.getUser();
        Long userId = user.getUserId();
        List<SysUsers> list = commonMapper.getSysUserChar1ByIds(CollectionUtil.toList(userId));
        if (CollectionUtil.isEmpty(list)) {
            return 0;
        }
        Long imId = list.get(0).getId();

        String url = crmProperties.getEim().getEimUrl() + "/im/v1/message/getUnreadMsgNumCRM?userId=" + imId;
        String imToken = ImTokenUtil.getIMToken();
        Map<String, String> header = new HashMap<>();
        header.put("client-id", "eim_push");
        header.put("Authorization", imToken);
        Map<String, Object> result = HttpClientUtil.get(url, header);
        int num;
        try {
            num = (int) result.get("data");
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }
}
