/*
 * Implements the service behind agent contacts: paged and unpaged listing with and without role
 * data permission, a detail view enriched with dictionary labels, area names and counts,
 * per-record and batch permission checks, edit with change logging, soft deletion, and batch
 * transfer of the charge person. The permission checks feed the other operations:
 * getAgentContactDetailById calls isOperate, and agentContactTransferBatch filters its input
 * through agentContactOperateBatch before it changes anything. Deletion and queries treat a
 * delFlag of "1" as removed and filter on "0". Team-member rows, focus rows and tasks for these
 * contacts are all keyed by the contact id together with business type "18". No mutable state is
 * kept between calls; the current user is read from the security context each time.
 */
package com.garnedor.crm.agent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentContactDataRightModuleService;
import com.garnedor.crm.agent.dao.AgentContactMapper;
import com.garnedor.crm.agent.dao.AgentMapper;
import com.garnedor.crm.agent.dto.AgentContactDto;
import com.garnedor.crm.agent.model.AgentContactEntity;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.agent.service.IAgentContactService;
import com.garnedor.crm.agent.service.IAgentService;
import com.garnedor.crm.agent.vo.AgentContactVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 代理商联系人表 服务实现类
 * </p>
 */
@Service
public class AgentContactServiceImpl extends ServiceImpl<AgentContactMapper, AgentContactEntity> implements IAgentContactService {

    /**
     * Runs the custom list, count, permission-filter, soft-delete and batch charge-person SQL; the
     * plain CRUD calls go through the inherited ServiceImpl methods.
     */
    @Resource
    private AgentContactMapper agentContactMapper;

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * The team-member table is reached two ways: this service for wrapper-based count, list and
     * batch insert, and the mapper below for the custom batch update and delete statements.
     */
    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private BaseArea1Service area1Service;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private FocusService focusService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;

    @Resource
    private ImGroupMemberService imGroupMemberService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private IAgentService agentService;

    /**
     * Used for the product-manager visibility check in isOperate and for the duplicate-contact
     * lookup in updateAgentContact.
     */
    @Resource
    private AgentMapper agentMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Supplies the role data permission (permitted department ids) for the current user or a given
     * user; list queries and both permission checks depend on it.
     */
    @Resource
    private IAgentContactDataRightModuleService agentContactDataRightModuleService;

    /**
     * Returns the element (button) resources granted to a set of roles; agentContactOperateBatch
     * reads the comma-separated permission string from its first entry.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;


    /**
     * 分页条件查询代理商联系人表
     *
     * @param dto
     * @return Page<AgentContactEntity>
     */
    @Override
    public Page<AgentContactEntity> selectAgentContactList(AgentContactDto dto) {
        Page<AgentContactEntity> page = dto.getPage();
        // Forces the query to non-deleted rows whatever the caller sent, and passes an empty
        // PermissionDto so the mapper applies no role data scope.
        dto.setDelFlag("0");
        List<AgentContactEntity> dtoList = new ArrayList<>();
        PermissionDto permissionDto = new PermissionDto();
        // The mapper fills the page's paging totals through the page argument; only the records
        // are set afterwards.
        dtoList = agentContactMapper.selectAgentContactListNoPermission(dto, page, permissionDto);
        page.setRecords(dtoList);
        return page;
    }

    /**
     * 查询代理商联系人 带权限
     *
     * @param dto 查询参数
     * @return Page<AgentContactEntity>
     */
    @Override
    public Page<AgentContactEntity> selectAgentContactListPermission(AgentContactDto dto) {
        // Permission is resolved before the condition is built; the mapper receives both the
        // normalized dto and the current user's role scope.
        PermissionDto permissionDto = agentContactOperate(dto);
        List<AgentContactDto> dtoList = new ArrayList<>();
        // The mapper takes a list of condition dtos, so the single normalized dto is wrapped in a
        // one-element list.
        dtoList.add(agentContactQueryCondition(dto));
        Page<AgentContactEntity> page = dto.getPage();
        // The current user id and time order come from the dto after agentContactQueryCondition
        // has filled in the user id, so this call must stay after the line that builds the list.
        List<AgentContactEntity> list = agentContactMapper.selectAgentContactList(dtoList, page, dto.getCurrentUserId(), dto.getTimeOrder(), permissionDto);
        page.setRecords(list);
        return page;
    }

    /**
     * 代理商联系人分页 查询参数
     *
     * @param dto
     * @return AgentContactDto
     */
    private AgentContactDto agentContactQueryCondition(AgentContactDto dto) {
        // Normalizes the dto in place and returns the same instance: escapes the screening text,
        // translates charge-person ids, expands each selected department into the user ids under
        // it, and stamps the delete flag and current user id.
        SecurityUser user = BaseSecurityUtil.getUser();
        // 特殊符号查询处理
        if (ToolUtil.isNotEmpty(dto.getContactScreening())) {
            // Each % and _ gets a "/" in front so they are taken literally rather than as LIKE
            // wildcards; for example "50%_a" becomes "50/%/_a".
            dto.setContactScreening(dto.getContactScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        //负责人
        List<String> userIds = new ArrayList<>();
        List<String> chargerPersonIds = dto.getChargePersonIds();
        if (CollectionUtil.isNotEmpty(chargerPersonIds)) {
            for (String userId : chargerPersonIds) {
                // Each incoming charge-person id is translated before it reaches SQL; the
                // translated list is set only when some ids were supplied, so an empty filter
                // leaves the field untouched.
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        //获取部门下所有员工信息
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(departments)) {
            for (String odpId : departments) {
                // The department id is translated first, then the tree lookup collects the user
                // ids under it; the users from all selected departments are merged into one list,
                // which may hold repeats when departments overlap.
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (CollectionUtil.isNotEmpty(idsTemp)) {
                    odpIds.addAll(idsTemp);
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }
        // Set here as well so callers of the permission queries cannot include deleted rows.
        dto.setDelFlag("0");
        dto.setCurrentUserId(user.getUserId());
        return dto;
    }

    /**
     * 查询代理商联系人权限
     *
     * @param dto 查询参数
     * @return 权限对象
     */
    private PermissionDto agentContactOperate(AgentContactDto dto) {
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            // Only a non-null dto triggers the lookup; a null dto yields an empty PermissionDto.
            permissionDto = agentContactDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }

    /**
     * 获取代理商联系人详情
     *
     * @param agentContactId
     * @return AgentContactVo
     */
    @Override
    public AgentContactVo getAgentContactDetailById(Long agentContactId) {
        //判断当前登录用户是否有查看权限
        if (!isOperate(agentContactId).getViewOperate()) {
            // Visibility is decided entirely by isOperate, which already returns an empty result
            // for a null id, a missing row or a soft-deleted row.
            return null;
        }
        // 获取联系人信息
        AgentContactEntity agentContactEntity = getById(agentContactId);
        // Re-checked because the row is loaded again here; a soft-deleted contact (delFlag "1") is
        // treated as not found.
        if (agentContactEntity == null || "1".equals(agentContactEntity.getDelFlag())) {
            return null;
        }
        // The vo starts as a copy of the entity; the steps below overwrite coded fields with
        // display labels in place.
        AgentContactVo agentContactVo = BeanUtil.copy(agentContactEntity, AgentContactVo.class);
        //性别
        assert agentContactVo != null;
        if (StringUtil.isNotBlank(agentContactVo.getSex())) {
            agentContactVo.setSex(sysDicRefService.getDictLabel("sex", agentContactVo.getSex()));
        }
        //数据密级
        if (HussarUtils.isNotEmpty(agentContactVo.getSecurityLevel()) &&
                agentContactVo.getSecurityLevel() > 0) {
            // Only a positive level gets a dictionary label; null, zero or negative levels show an
            // empty label.
            agentContactVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level", String.valueOf(agentContactVo.getSecurityLevel())));
        } else {
            agentContactVo.setSecurityLevelLabel("");
        }
        //获取省市区id
        List<String> areaList = new ArrayList<>();
        // Province, city and county hold area ids; they are gathered so that one IN query resolves
        // every name at once.
        if (StringUtil.isNotBlank(agentContactVo.getProvince())) {
            areaList.add(agentContactVo.getProvince());
        }
        if (StringUtil.isNotBlank(agentContactVo.getCity())) {
            areaList.add(agentContactVo.getCity());
        }
        if (StringUtil.isNotBlank(agentContactVo.getCounty())) {
            areaList.add(agentContactVo.getCounty());
        }
        //获取省市区名称
        if (areaList.size() > 0) {
            // With no area ids at all the query is skipped entirely, since an IN over an empty
            // list would not make sense.
            List<BaseArea1> areaLabelList = area1Service.list(new LambdaQueryWrapper<BaseArea1>().in(BaseArea1::getBaseAreaid, areaList));
            if (areaLabelList != null) {
                for (BaseArea1 area : areaLabelList) {
                    // Each field is replaced by the name when its id matches the row; for example
                    // a province id P and a city id C return two rows, and the row whose id equals
                    // P renames the province while the one equal to C renames the city.
                    if (StringUtil.isNotBlank(agentContactVo.getProvince()) && String.valueOf(area.getBaseAreaid()).equals(agentContactVo.getProvince())) {
                        agentContactVo.setProvince(area.getName());
                    }
                    if (StringUtil.isNotBlank(agentContactVo.getCity()) && String.valueOf(area.getBaseAreaid()).equals(agentContactVo.getCity())) {
                        agentContactVo.setCity(area.getName());
                    }
                    if (StringUtil.isNotBlank(agentContactVo.getCounty()) && String.valueOf(area.getBaseAreaid()).equals(agentContactVo.getCounty())) {
                        agentContactVo.setCounty(area.getName());
                    }
                }
            }
        }
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(agentContactVo.getAgentContactId());
        //跟单记录id
        List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(agentContactId);
        if (CollectionUtil.isNotEmpty(fileRecordIds)) {
            businessIds.addAll(fileRecordIds);
        }
        //统计附件数量
        FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
        fileInfoDto.setBusinessIds(businessIds);
        // When the user has a security level, files are counted only up to that level, so the
        // count matches what this user can see.
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            fileInfoDto.setSecurityLevel(userSecurityLevel);
        }
        // Team members are counted for this contact under business type "18", excluding rows whose
        // delFlag is "1".
        agentContactVo.setFileCount(fileInfoAPIService.countFile(fileInfoDto));
        //团队成员的数量
        agentContactVo.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, agentContactVo.getAgentContactId())
                .eq(TeamMeberEntity::getBusinessType, "18")
                .ne(TeamMeberEntity::getDelFlag, "1")));
        //获取当前用户
        SecurityUser user = BaseSecurityUtil.getUser();
        // The focus flag is true when the current user has at least one focus row on this contact.
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().eq(FocusEntity::getBusinessId, agentContactVo.getAgentContactId())
                .eq(FocusEntity::getBusinessType, "18").eq(FocusEntity::getCreatePersion, user.getUserId()));
        agentContactVo.setFocus(focusCount > 0);
        // Task count is looked up with the same business type code "18" and the contact id.
        agentContactVo.setTaskAmount(taskAPIService.selectTaskCount("18", agentContactId));
        return agentContactVo;
    }

    /**
     * 判断当前用户对代理商联系人的操作权限
     *
     * @param agentContactId
     * @return OperateVo
     */
    @Override
    public OperateVo isOperate(Long agentContactId) {
        // Builds the rights in a fixed order and stops at the first grant: charge person gets view
        // and edit, then team-member rights, then product-manager view, then role data scope view.
        OperateVo operateVo = new OperateVo();
        if (agentContactId == null) {
            // A null id, a missing row or a deleted row all return the default OperateVo, which
            // grants nothing.
            return operateVo;
        }
        AgentContactEntity agentContactEntity = getById(agentContactId);
        if (agentContactEntity == null || "1".equals(agentContactEntity.getDelFlag())) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // 当前用户的数据密级低于该数据的密级时无权限
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && HussarUtils.isNotEmpty(agentContactEntity.getSecurityLevel())
                && user.getSecurityLevel() < agentContactEntity.getSecurityLevel()) {
            // A user whose security level is below the record's gets nothing, even as charge
            // person; the check only runs when both levels are present.
            return new OperateVo();
        }
        // 设置联系人负责人可编辑
        if (Objects.equals(agentContactEntity.getChargePersonId(), user.getUserId())) {
            // The charge person can both view and edit (editOperate 1) and skips the later checks.
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        //判断团队成员权限
        teamMemberApiService.teamMemberOperate(agentContactId, user, operateVo, "18");
        //非团队成员时继续判断查看权限
        if (!operateVo.getViewOperate()) {
            // 判断用户是否为商品管理成员
            Integer count = agentMapper.getProductManagerByAgentId(agentContactEntity.getAgentId(), "0", user.getUserId());
            // Any count above zero from the product-manager query on the contact's agent grants
            // view only, never edit.
            if (count > 0) {
                operateVo.setViewOperate(true);
            } else {
                //判断是否在当前用户的数据权限范围内
                PermissionDto agentContactPermissionDto = agentContactDataRightModuleService.getUserRolePermission(user);
                // A null permitted-department list is read as no department restriction, so view
                // is granted; otherwise the contact's owning department must be in the list.
                if (agentContactPermissionDto.getPermissionDeptIds() == null || agentContactPermissionDto.getPermissionDeptIds().contains(agentContactEntity.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
                }
            }
        }
        // The vo may still carry edit rights set by the team-member check even when view came from
        // that step.
        return operateVo;
    }

    /**
     * 判断用户是否有权限操作哪些代理商联系人
     *
     * @param user                     当前登录用户
     * @param agentContactEntityList   待操作的代理商联系人列表
     * @param resourcePath             按钮资源标识
     * @return Map<id, 前端按钮是否可见>
     */
    @Override
    public Map<Long, Boolean> agentContactOperateBatch(SecurityUser user, List<AgentContactEntity> agentContactEntityList, String resourcePath) {
        // Decides edit-button visibility for many contacts at once: defaults every id to false,
        // keeps only ids inside the user's data scope, settles those with a team-member row by its
        // modify power, and gives the rest the role's button resource result.
        Map<Long, Boolean> resultMap = new HashMap<>();
        // 提取代理商联系人id列表，后续走批量sql查询
        List<Long> agentContactIdList = agentContactEntityList.stream()
                .map(AgentContactEntity::getAgentContactId).collect(Collectors.toList());
        // 获取当前用户角色权限
        PermissionDto agentContactPermissionDto = agentContactDataRightModuleService.getUserRolePermission(user);
        // 批量查询数据权限范围内的代理商联系人id
        List<Long> operateAgentContactIdList = agentContactMapper.selectAgentContactIdOperate(agentContactPermissionDto,
                agentContactIdList);
        // 初始化结果map，默认没权限
        agentContactIdList.forEach(id -> resultMap.put(id, false));
        // 只保留数据权限范围内的联系人id
        agentContactIdList.retainAll(operateAgentContactIdList);
        // Ids outside the data scope were removed by retainAll and stay false. For example with
        // ids 1, 2 and 3 where the scope query returns 1 and 2, id 3 remains false.
        if (CollectionUtil.isNotEmpty(agentContactIdList)) {
            // 查询团队成员表，按团队成员的编辑权限判断
            List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                    .in(TeamMeberEntity::getBusinessId, agentContactIdList)
                    .eq(TeamMeberEntity::getDelFlag, "0")
                    .eq(TeamMeberEntity::getPersonId, user.getUserId())
                    .eq(TeamMeberEntity::getBusinessType, "18"));
            // 处理团队成员表中的权限判断
            Set<Long> existingContactIds = new HashSet<>();
            // Team membership overrides the role check: a member row with modify power "1" gives
            // true, any other value gives false, and those ids are removed so the role check below
            // does not overwrite them.
            if (CollectionUtil.isNotEmpty(teamList)) {
                teamList.forEach(team -> {
                    existingContactIds.add(team.getBusinessId());
                    // If several member rows share a business id, the last one put into the map
                    // decides its value.
                    resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
                });
                // 移除团队成员权限已判断过的联系人id
                agentContactIdList.removeAll(existingContactIds);
            }
        }
        // 其余联系人按角色的按钮资源权限判断
        if (!agentContactIdList.isEmpty()) {
            // The resource list is fetched once for the agent list page and the user's roles, and
            // only the first entry's permission string is read.
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/agent/agentList", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                // The permission string is split on commas into a set; with no entries or a null
                // permission the set stays empty and every remaining id gets false.
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            for (Long contactId : agentContactIdList) {
                try {
                    // The same resource test applies to every remaining id, so they all receive
                    // one shared answer, true only when resourcePath is in the set.
                    if(resourceSet.contains(resourcePath)){
                        resultMap.put(contactId, true);
                        continue;
                    }
                    resultMap.put(contactId, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put(contactId, false);
                }
            }
        }
        // Contains one entry per input contact id; ids that appear twice in the input share one
        // entry.
        return resultMap;
    }

    /**
     * 新增或修改
     *
     * @param agentContactDto
     * @return Map<String, String>
     */
    @HussarTransactional
    @Override
    public Map<String, String> updateAgentContact(AgentContactDto agentContactDto) {
        // Result codes: "1" means the new name and phone match an agent with nature "2", "2" means
        // they match another agent's contact (agentName is returned as well), and "success" means
        // the update was saved. Every exception is rethrown as one generic HussarException.
        try {
            LocalDateTime date = LocalDateTime.now();
            Map<String, String> result = new HashMap<>();
            // The contact must exist and its stored name and mobile phone must be non-null, since
            // equals is called on them directly.
            AgentContactEntity agentContactEntity = getById(agentContactDto.getAgentContactId());
            //判断修改的联系人姓名和电话是否与待维护或重点客户联系人一致
            if (!agentContactEntity.getAgentContactName().equals(agentContactDto.getAgentContactName()) ||
                    !agentContactEntity.getMobilePhone().equals(agentContactDto.getMobilePhone())) {
                // The duplicate checks run only when the name or mobile phone changes; getOne
                // expects at most one match.
                AgentEntity agentEntity = agentService.getOne(new LambdaQueryWrapper<AgentEntity>()
                        .eq(AgentEntity::getAgentName, agentContactDto.getAgentContactName())
                        .eq(AgentEntity::getAgentNature, "2")
                        .eq(AgentEntity::getTelephone, agentContactDto.getMobilePhone()));
                if (ToolUtil.isNotEmpty(agentEntity)) {
                    // The early returns leave the record unchanged and log nothing.
                    result.put("result", "1");
                    return result;
                }
                // The lookup gets the whole dto; the name of the first matching agent goes into
                // the result.
                List<AgentEntity> list = agentMapper.selectAgentByContact(agentContactDto);
                if (ToolUtil.isNotEmpty(list)) {
                    result.put("result", "2");
                    result.put("agentName", list.get(0).getAgentName());
                    return result;
                }
            }
            // Spaces are stripped from phone, telephone and email before the comparisons below, so
            // a value that differs only by spaces is not logged as a change; mobile phone must be
            // non-null here.
            agentContactDto.setMobilePhone(agentContactDto.getMobilePhone().replace(" ", ""));
            if (agentContactDto.getTelephone() != null) {
                agentContactDto.setTelephone(agentContactDto.getTelephone().replace(" ", ""));
            }
            if (agentContactDto.getEmail() != null) {
                agentContactDto.setEmail(agentContactDto.getEmail().replace(" ", ""));
            }
            // The track time is nulled so the property copy below carries no track time from the
            // request into the saved entity.
            agentContactDto.setTrackTime(null);
            // Read again as the before-image for the change log; the dto is already normalized, so
            // each comparison is between stored and cleaned values.
            AgentContactEntity oldAgentContact = getById(agentContactDto.getAgentContactId());
            // Each field is logged only when at least one side is non-empty and the values differ;
            // the name and mobile comparisons call equals on the dto value, so it must be non-null
            // whenever the old value is non-empty.
            if (!(ToolUtil.isEmpty(agentContactDto.getAgentContactName()) && ToolUtil.isEmpty(oldAgentContact.getAgentContactName()))) {
                if (!agentContactDto.getAgentContactName().equals(oldAgentContact.getAgentContactName())) {
                    // Each log entry records old value, new value and a field caption, and is
                    // linked to both the agent and the contact id.
                    OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                            oldAgentContact.getAgentContactName(), agentContactDto.getAgentContactName(), "姓名");
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.AGENT_CONTACT,
                            agentContactDto.getAgentContactId(), agentContactDto.getAgentContactName(), date, false, Arrays.asList(agentContactDto.getAgentId(), agentContactDto.getAgentContactId()));
                }
            }
            if (!(ToolUtil.isEmpty(agentContactDto.getMobilePhone()) && ToolUtil.isEmpty(oldAgentContact.getMobilePhone()))) {
                if (!agentContactDto.getMobilePhone().equals(oldAgentContact.getMobilePhone())) {
                    OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                            oldAgentContact.getMobilePhone(), agentContactDto.getMobilePhone(), "手机");
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.AGENT_CONTACT,
                            agentContactDto.getAgentContactId(), agentContactDto.getAgentContactName(), date, false, Arrays.asList(agentContactDto.getAgentId(), agentContactDto.getAgentContactId()));
                }
            }
            if (!(ToolUtil.isEmpty(agentContactDto.getTelephone()) && ToolUtil.isEmpty(oldAgentContact.getTelephone()))) {
                // Telephone and email use Objects.equals, so clearing a value (old present, new
                // null) is still logged as a change.
                if (!Objects.equals(agentContactDto.getTelephone(), oldAgentContact.getTelephone())) {
                    OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                            oldAgentContact.getTelephone(), agentContactDto.getTelephone(), "电话");
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.AGENT_CONTACT,
                            agentContactDto.getAgentContactId(), agentContactDto.getAgentContactName(), date, false, Arrays.asList(agentContactDto.getAgentId(), agentContactDto.getAgentContactId()));
                }
            }
            if (!(ToolUtil.isEmpty(agentContactDto.getEmail()) && ToolUtil.isEmpty(oldAgentContact.getEmail()))) {
                if (!Objects.equals(agentContactDto.getEmail(), oldAgentContact.getEmail())) {
                    OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                            oldAgentContact.getEmail(), agentContactDto.getEmail(), "邮箱");
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.AGENT_CONTACT,
                            agentContactDto.getAgentContactId(), agentContactDto.getAgentContactName(), date, false, Arrays.asList(agentContactDto.getAgentId(), agentContactDto.getAgentContactId()));
                }
            }
            // Security levels are logged by their dictionary labels rather than their numbers; a
            // new level of null with an old level set would fail on the equals call.
            if (!(ToolUtil.isEmpty(agentContactDto.getSecurityLevel()) && ToolUtil.isEmpty(oldAgentContact.getSecurityLevel()))) {
                if (!agentContactDto.getSecurityLevel().equals(oldAgentContact.getSecurityLevel())) {
                    List<DicSingle> list = sysDicRefService.getDictByType("security_level");
                    Integer oldSecurityLevel = oldAgentContact.getSecurityLevel();
                    Integer newSecurityLevel = agentContactDto.getSecurityLevel();
                    String oldLabel = "";
                    String newLabel = "";
                    for (DicSingle dicSingle : list) {
                        // A missing old level leaves its label as "". For example old 1 and new 2
                        // search the "security_level" dictionary for values "1" and "2" and log
                        // the two labels.
                        if (oldSecurityLevel != null && dicSingle.getValue().equals(oldSecurityLevel.toString())) {
                            oldLabel = dicSingle.getLabel();
                            break;
                        }
                    }
                    for (DicSingle dicSingle : list) {
                        // A level with no dictionary entry is logged with an empty label.
                        if (dicSingle.getValue().equals(newSecurityLevel.toString())) {
                            newLabel = dicSingle.getLabel();
                            break;
                        }
                    }

                    OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                            oldLabel, newLabel, "数据密级");
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.AGENT_CONTACT,
                            agentContactDto.getAgentContactId(), agentContactDto.getAgentContactName(), date, false, Arrays.asList(agentContactDto.getAgentId(), agentContactDto.getAgentContactId()));
                }
            }

            AgentContactEntity agentContactEntity2 = new AgentContactEntity();
            // Copies every matching property, so fields left null in the dto overwrite stored
            // values through this copy as far as saveOrUpdate writes nulls.
            BeanUtils.copyProperties(agentContactDto, agentContactEntity2);
            // The change logs above are already written before this save; all of it runs inside
            // the same transactional method.
            saveOrUpdate(agentContactEntity2);
            //修改附件密级
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(agentContactEntity2.getAgentContactId(), agentContactEntity2.getSecurityLevel());
            //修改任务密级
            taskAPIService.updateTaskSecurityLevel(agentContactEntity2.getAgentContactId(), agentContactEntity2.getSecurityLevel());
            // Attachments, tasks and track-record files are aligned to the saved security level
            // after the save, in that order.
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(agentContactEntity2.getAgentContactId(), agentContactEntity2.getSecurityLevel());
            // Reached only when no duplicate was found and every step succeeded.
            result.put("result", "success");
            return result;
        } catch (Exception e) {
            // The original exception is not chained, so its type and message are lost to the
            // caller.
            throw new HussarException("新增或修改失败");
        }
    }

    /**
     * 删除
     *
     * @param agentContactId
     * @return boolean
     */
    @Override
    public boolean deleteAgentContactByAgentContactId(Long agentContactId) {
        //判断跟单记录是否产生业务数据
        Long recCount = trackRecordAPIService.countContact(Collections.singletonList(String.valueOf(agentContactId)), "0");
        // Deletion is refused when any track record with flag "0" refers to this contact.
        if (recCount > 0) {
            throw new BaseException("已产生业务数据，不允许删除");
        }
        // A soft delete: the contact is flagged "1" rather than removed, and its team members are
        // flagged the same way right after.
        agentContactMapper.deleteAgentContactByAgentContactId(agentContactId, "1");
        List<String> agentContactIds = new ArrayList<>();
        agentContactIds.add(String.valueOf(agentContactId));
        //删除成员
        teamMeberMapper.updateDelFlagByIds(null, "1", agentContactIds);
        // System-produced track records are listed before the track records are flagged deleted,
        // while they still carry the "0" flag this query asks for; their ids are needed for
        // attachment cleanup.
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(agentContactIds, null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        List<Long> recordIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        // Flags every track record of this contact as deleted under the agent-contact business
        // type.
        trackRecordAPIService.deleteBatchByIds(agentContactIds, CrmBusinessTypeEnum.AGENT_CONTACT.getId(), "1");
        //删除附件----跟单运营
        List<Long> lids = agentContactIds.stream().map(Long::parseLong).collect(Collectors.toList());
        // Attachments are removed for the contact id itself plus the ids of the system-produced
        // track records gathered above.
        if (CollectionUtil.isNotEmpty(recordIds)) {
            lids.addAll(recordIds);
        }
        // Always returns true; a refusal is signalled by the exception above.
        fileInfoAPIService.deleteFileInfoByIds(null, lids);
        return true;
    }

    /**
     * 代理商联系人批量转移
     * 根据入参转移代理商联系人表
     *
     * @param dtos
     * @return 转移成功0条，失败0条。失败原因：无权限
     */
    @Override
    public TransferBatchResultVo agentContactTransferBatch(List<AgentContactDto> dtos) {
        // The first dto decides the keep flag, the new charge person id and name, and the new
        // department, so the list must be non-empty and every entry must share the same target.
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        int dtoSize = dtos.size();
        int noPermissionNum = 0;// 无权限数
        int alreadyChargePersonNum = 0;// 已经是责任人数
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();

        // "0" drops the old charge person's team-member row, "1" keeps them as a plain member, and
        // any other value leaves their row untouched.
        String keepFlag = dtos.get(0).getKeepFlag();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        // The raw id is translated once; its department id and name become the owning department
        // of every transferred contact.
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        String newOwnDepartment = mapDepartment.getDepartmentId().toString();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();


        // 权限校验
        List<Long> agentContactIdList = dtos.stream().map(AgentContactDto::getAgentContactId).collect(Collectors.toList());
        // Loaded only so that agentContactOperateBatch can collect the ids; that method works from
        // the id list.
        List<AgentContactEntity> agentContactEntityList = listByIds(agentContactIdList);
        List<Long> excludeContactIdList = new ArrayList<>();
        // Uses the edit-button resource; every id mapped to false counts as a no-permission
        // failure and is removed from the work list.
        Map<Long, Boolean> operateMap = agentContactOperateBatch(user, agentContactEntityList, "agent_contact_edit");
        for (Map.Entry<Long, Boolean> entry : operateMap.entrySet()) {
            if (!entry.getValue()) {
                excludeContactIdList.add(entry.getKey());
                // 统计无权限的数量
                noPermissionNum++;
            }
        }
        // Filters dtos once per excluded id; afterwards only contacts the user may edit are left.
        for (Long excludeContactId : excludeContactIdList) {
            dtos = dtos.stream().filter(agentContactDto -> {
                Long agentContactId = agentContactDto.getAgentContactId();
                return !agentContactId.equals(excludeContactId);
            }).collect(Collectors.toList());
        }
        // Reloaded for the filtered ids so each remaining dto can be matched to its stored row;
        // when none are left an empty list avoids querying with no ids.
        agentContactIdList = dtos.stream().map(AgentContactDto::getAgentContactId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(agentContactIdList)) {
            agentContactEntityList = listByIds(agentContactIdList);
        } else {
            agentContactEntityList = new ArrayList<>();
        }


        List<AgentContactDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        for (AgentContactDto dto : dtos) {
            // Each remaining dto must have a stored row, since get() fails when none matches.
            AgentContactEntity agentContactEntity = agentContactEntityList.stream().filter(object ->
            {
                Long agentContactId = object.getAgentContactId();
                return Objects.equals(agentContactId, dto.getAgentContactId());
            }).findFirst().get();
            // The stored charge person overrides any old values sent by the caller; when the
            // stored id is null, the caller's values stay in place.
            if (agentContactEntity.getChargePersonId() != null) {
                dto.setOldChargePersonId(String.valueOf(agentContactEntity.getChargePersonId()));
                dto.setOldChargePersonName(agentContactEntity.getChargePersonName());
            }
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // 如果原负责人和新负责人相同，则不在转移名单内
            if (newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName)) {
                // A contact whose charge person id and name both already equal the target is
                // skipped but counted as a success.
                alreadyChargePersonNum++;
                continue;
            }
            // The dto is filled with change metadata, the new charge person and department, and
            // the stored contact name, which the batch update, track records and messages all read
            // later.
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setNewChargePersonName(newChargePersonName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setAgentContactName(agentContactEntity.getAgentContactName());
            dtoList.add(dto);
            // Collected so the existing team-member rows of the new charge person can be found in
            // a single batch query.
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(dto.getAgentContactId());
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }

        // 封装返回信息
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {
            // Success means every input was transferred or already held by the target. For example
            // with 5 inputs, 1 without permission and 1 already owned, 3 + 1 is not 5, so the
            // message reads 4 succeeded and 1 failed with reason no permission.
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            List<String> msgList = new ArrayList<>();
            // A single input gets a short message only when it failed for lack of permission;
            // otherwise the message list is left empty.
            if (dtoSize == 1) {
                if (noPermissionNum != 0) {
                    msgList.add("转移失败。失败原因：无权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                // The succeeded count includes skipped contacts; failed is the remainder, which
                // here is only the no-permission count.
                String msg = String.format("转移成功%d条，失败%d条。失败原因：",
                        dtoList.size() + alreadyChargePersonNum,
                        dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionNum != 0) {
                    msg += "无权限";
                }
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        // With nothing to transfer the result is returned before any write, track record or
        // message.
        if (dtoList.isEmpty()) {
            return resultVo;
        }

        // 更新代理商联系人中的负责人和负责部门，以及修改时间
        agentContactMapper.updateChargePersonBatch(dtoList);

        // 判断保留原负责人
        if ("0".equals(keepFlag)) {
            // Both keep-flag branches convert the old charge person id with Long.valueOf, so every
            // transferred contact must have had a charge person.
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (AgentContactDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getAgentContactId());
                teamMeberEntity.setDelFlag("1");
                // The old charge person's team-member row is flagged deleted.
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        } else if ("1".equals(keepFlag)) {
            // The old charge person stays on the team with isCharge "0", member role "6" and a
            // null modify power.
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (AgentContactDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getAgentContactId());
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                // These two values are passed as stored codes; their meaning lies outside this
                // class.
                teamMeberEntity.setIsCharge("0");
                teamMeberEntity.setMemberRole("6");
                teamMeberEntity.setModifyPower(null);
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }

        // 修改新负责人的团队成员权限
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        // Splits the transferred contacts into those where the new charge person already has a
        // team-member row, which are updated, and those where a row must be inserted.
        List<AgentContactDto> insertMemberDtoList = new ArrayList<>();
        List<AgentContactDto> updateChargeDtoList = new ArrayList<>();
        for (AgentContactDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                // Matches on the BUSINESS_ID column by equals against a Long, so the column value
                // must come back as a Long to count as a match.
                if (map.get("BUSINESS_ID").equals(dto.getAgentContactId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        // Existing rows of the new charge person become the charge row, with modify power "1" and
        // the member role cleared.
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (AgentContactDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getAgentContactId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }

        // 如果团队成员全新加入团队，这走insert逻辑
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // All new rows share the new charge person, the change time of the first dto and
            // business type "18"; every dto here carries the same change time.
            teamMeberService.insertTeamMemberBatch(newChargePersonName,
                    Long.parseLong(newChargePersonId),
                    insertMemberDtoList.stream().map(AgentContactDto::getAgentContactId).collect(Collectors.toList()),
                    "1",
                    "1", insertMemberDtoList.get(0).getChangeTime(), "18");
        }

        // 添加跟单记录。
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (AgentContactDto dto : dtoList) {
            // Assumes every transferred dto has a numeric old charge person id; the two lists stay
            // index-aligned with dtoList.
            longOldChargePersonIdList.add(Long.valueOf(Long.parseLong(dto.getOldChargePersonId())));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        // One transfer record per contact, logged from the old charge person to the new one.
        addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);

        // 发送转移提醒消息
        for (AgentContactDto dto : dtoList) {
            String agentName = dto.getAgentName();
            String contactName = dto.getAgentContactName();
            Long agentContactId = dto.getAgentContactId();
            String oldChargePersonId = dto.getOldChargePersonId();
            // 发送新负责人
            String title = user.getUserName() + "将代理商联系人负责人转移给你";
            String content = "联系人名称【" + contactName + "】，请及时跟进";
            // Each transferred contact sends two pushes and two system messages, one pair to the
            // new charge person and one to the old, all linking to the contact detail page.
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sy/yddsy", dto.getAgentContactId().toString(), Arrays.asList(dto.getNewChargePersonId()));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The contact id is wrapped in double quotes inside the row parameter of the detail
            // link.
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/contactAgentDetails?row=" + "\"" + dto.getAgentContactId() + "\"";
            String contentUnify = "【转移提醒】" + userName + " 将代理商联系人负责人转移给你，联系人【" + contactName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType,
                    contentUnify,
                    date,
                    user,
                    dto.getNewChargePersonId(), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);

            // 发送原负责人和转移信息
            String oldTitle = user.getUserName() + "转移了您负责的代理商联系人";
            // The old charge person's text names the new owner as department name, a hyphen, then
            // person name.
            String oldContent = "代理商联系人名称【" + contactName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent, "/crm/sy/yddsy", agentContactId.toString(), Arrays.asList(oldChargePersonId));
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify = "【转移提醒】" + userName + "将您负责的代理商联系人【" + contactName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(oldAddSysMessageType,
                    oldContentUnify,
                    date,
                    user,
                    oldChargePersonId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(oldAddSysMessageType);
            // 收集群管理员转移信息
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            // Group admin changes are collected per contact with its keep flag and handed to the
            // IM service in one call after all messages.
            crmTeamAdminInfoDto.setBusinessType("18");
            crmTeamAdminInfoDto.setBusinessId(agentContactId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // Runs only when at least one contact was transferred; the early return above skips it
        // otherwise.
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        // The same result built before the writes; it does not reflect failures in the later
        // steps.
        return resultVo;
    }

    /**
     * 批量添加对应的跟单记录
     *
     * @param dtoList
     * @param oldContactPersonIdList
     * @param oldContactPersonNameList
     * @param newChargePersonId
     * @param newChargePersonName
     */
    public void addTrackRecordBatch(List<AgentContactDto> dtoList, List<Long> oldContactPersonIdList, List<String> oldContactPersonNameList, String newChargePersonId, String newChargePersonName) {
        // The three lists are read by the same index, so oldContactPersonIdList and
        // oldContactPersonNameList must be at least as long as dtoList and in the same order.
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // All records share one timestamp and the current user as creator and changer.
        for (int i = 0; i < dtoList.size(); i++) {
            AgentContactDto dto = dtoList.get(i);
            OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
            // In a transfer record the contact fields hold the new charge person and the
            // old-contact fields the previous one, not the agent contact.
            trackRecord.setContactId(Long.valueOf(newChargePersonId));
            trackRecord.setContactName(newChargePersonName);
            trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());//转移客户
            // A null or empty old id leaves the old contact id unset, while the old name is copied
            // either way.
            if (HussarUtils.isNotEmpty(oldContactPersonIdList.get(i))) {
                trackRecord.setOldContactId(oldContactPersonIdList.get(i));
            }
            trackRecord.setOldContactName(oldContactPersonNameList.get(i));
            // Each record gets a freshly generated id so the batch can be saved in one call.
            trackRecord.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            trackRecord.setBusinessType(CrmBusinessTypeEnum.AGENT_CONTACT.getId());
            trackRecord.setTypeId(dto.getAgentContactId());
            trackRecord.setBusinessName(dto.getAgentContactName());
            trackRecord.setCreatePerson(user.getUserId());
            trackRecord.setCreatePersonName(user.getUserName());
            trackRecord.setCreateTime(date);
            trackRecord.setChangePerson(user.getUserId());
            trackRecord.setChangeTime(date);
            trackRecord.setChangePersonName(user.getUserName());
            trackRecord.setDelflag("0");
            if (trackRecord.getProduceType() == null) {
                trackRecord.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(trackRecord);
        }
        // The whole list is saved in a single batch call.
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
    }

    /**
     * 查询代理商联系人 带权限
     *
     * @param dto 查询参数
     * @return List<AgentContactEntity>
     */
    @Override
    public List<AgentContactEntity> selectAgentContactListPermissionNoPage(AgentContactDto dto) {
        // Same permission and condition handling as the paged variant, but with a null page so the
        // mapper returns every matching row.
        PermissionDto permissionDto = agentContactOperate(dto);
        List<AgentContactDto> dtoList = new ArrayList<>();
        dtoList.add(agentContactQueryCondition(dto));
        // The mapper is expected to run without paging when the page argument is null.
        return agentContactMapper.selectAgentContactList(dtoList, null, dto.getCurrentUserId(), dto.getTimeOrder(), permissionDto);
    }

    /**
     * 查询某一代理商下代理商联系人数量(忽略权限)。
     *
     * @param agentId 代理商id。
     * @return 联系人数量
     */
    @Override
    public Long selectAgentContactCountNoPermission(Long agentId) {
        // Passes an empty PermissionDto so no role data scope is applied; the result is whatever
        // count the mapper returns for this agent id.
        return agentContactMapper.selectAgentContactCountNoPermission(agentId, new PermissionDto());
    }
}
