/*
 * Implements the competitor-contact service: soft deletion, per-user permission checks, batch
 * transfer of the responsible person, a detail view with labels and counts, and phone masking.
 * isOperate is the shared gate. The batch transfer calls it for each id to filter the batch, and
 * the detail view calls it before loading anything. A transfer runs in a fixed order: permission
 * filtering, reloading the entities, building the DTO lists, updating the contact rows in bulk,
 * and adjusting team-member rows for the old and new persons. It then writes operate records,
 * pushes messages and hands over group admin. Deletion and the detail view both reach beyond the
 * contact table through the track-record, file, team-member, focus and task services, keyed by the
 * contact id.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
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
import com.garnedor.crm.core.competitorcontact.service.ICompetitorContactDataRightModuleService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.jzds.basearea1.model.BaseArea1;
import com.garnedor.crm.core.crm.jzds.basearea1.service.BaseArea1Service;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dao.CompetitorContactMapper;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dao.CrmCompetitorContactMapper;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CompetitorContactDto;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.ICompetitorContactService;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.vo.CompetitorContactVo;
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
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 竞争对手联系人 服务实现类
 * </p>
 *
 */
@Service
@HussarTokenDs
public class CompetitorContactServiceImpl extends HussarServiceImpl<CrmCompetitorContactMapper, CrmCompetitorContact> implements ICompetitorContactService {
    /**
     * Used to count and list track records tied to a contact, to delete them in bulk, and to find
     * records whose attachments add to the detail file count.
     */
    @Autowired
    private ITrackRecordAPIService trackRecordAPIService;
    @Autowired
    private IOperateRecordAPIService operateRecordAPIService;
    /**
     * Mapper for team-member rows. It soft-deletes members on contact deletion and rewrites charge
     * flags during a transfer. It also looks up existing memberships of the new responsible
     * person.
     */
    @Autowired
    private TeamMeberMapper teamMeberMapper;
    @Autowired
    private TeamMeberService teamMeberService;
    @Autowired
    private UnifyProperties unifyProperties;
    @Autowired
    private ImGroupMemberService imGroupMemberService;

    @Autowired
    private ISysDicRefService sysDicRefService;

    @Autowired
    private BaseArea1Service area1Service;
    @Autowired
    private FocusService focusService;
    @Autowired
    private ITaskAPIService taskAPIService;

    /**
     * Mapper used alongside the inherited base mapper for the custom soft delete and the batch
     * update of charge person and department.
     */
    @Autowired
    private CompetitorContactMapper competitorContactMapper;

    /**
     * Supplies the department-based permission used by isOperate when neither ownership nor team
     * membership grants viewing.
     */
    @Resource
    private ICompetitorContactDataRightModuleService competitorContactDataRightModuleService;
    @Resource
    private ITeamMemberApiService teamMemberApiService;

    /**
     * Returns the button-level element resources for a page path and role list; the transfer reads
     * the competitor-management page's permission codes from it.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    /**
     * Used to delete attachments on contact deletion and to count attachments for the detail view.
     */
    @Autowired
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * 删除功能
     */
    @Override
    public Boolean deleteCompetitorContact(CompetitorContactDto dto) {
        // Deletion is refused up front: if any track record with flag "0" references this contact,
        // a BaseException aborts before any row is changed.
        Long competitorContactId = dto.getCompetitorContactId();
        Long recCount = trackRecordAPIService.countContact(Collections.singletonList(String.valueOf(competitorContactId)), "0");
        if (recCount > 0) {
            throw new BaseException("已产生业务数据，不允许删除");
        }
        // The contact row is flagged with "1" first, then its team-member rows, then its track
        // records and attachments.
        competitorContactMapper.deleteCompetitorContactByCompetitorContactId(competitorContactId, "1");
        List<String> competitorContactIds = new ArrayList<>();
        competitorContactIds.add(String.valueOf(competitorContactId));
        // The id list holds the single contact id as a string, since the team-member and
        // track-record services take string ids.
        teamMeberMapper.updateDelFlagByIds(null, "1", competitorContactIds);
        // The system-produced records are listed before the batch delete further down, so their
        // record ids are captured for the attachment cleanup that follows.
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.list(competitorContactIds, null, Collections.singletonList(RecordProductTypeEnum.PRODUCE_SYSTEM.getId()), "0");
        List<Long> recordIds = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            recordIds = trackRecordList.stream().map(TrackRecordAPIVo::getRecordId).collect(Collectors.toList());
        }
        trackRecordAPIService.deleteBatchByIds(competitorContactIds, CrmBusinessTypeEnum.COMPETITOR_CONTACT.getId(), "1");
        // Attachment ids combine the contact id with every collected record id. For example,
        // contact 10 with records 501 and 502 gives [10, 501, 502], so files on the contact and on
        // those records go in one call.
        List<Long> lids = competitorContactIds.stream().map(Long::parseLong).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(recordIds)) {
            lids.addAll(recordIds);
        }
        fileInfoAPIService.deleteFileInfoByIds(null,lids);
        // Always returns true when it finishes; failures surface only as exceptions.
        return true;
    }

    @Override
    public OperateVo isOperate(Long competitorContactId) {
        // A fresh OperateVo is returned unchanged when the id is null, the row is missing or
        // flagged "1", or the contact's security level exceeds the user's.
        OperateVo operateVo = new OperateVo();
        if (competitorContactId == null){
            return operateVo;
        }
        CrmCompetitorContact competitorContactEntity = getById(competitorContactId);
        if(competitorContactEntity == null || "1".equals(competitorContactEntity.getDelFlag())){
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();

        // The level check runs only when the user has a level. For example, user level 2 against
        // contact level 3 returns no rights, while a user without a level skips the check.
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && user.getSecurityLevel() < competitorContactEntity.getSecurityLevel()){
            // 密级大于用户密级 查看编辑操作权限为false
            return new OperateVo();
        }

        // 判断是否为负责人
        if(Objects.equals(competitorContactEntity.getChargePersonId(),user.getUserId())){
            // The responsible person gets view rights and editOperate 1 and returns at once,
            // without team or department checks.
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        // The team-member service fills operateVo in place for business type "21". The department
        // fallback below reads its view flag, so this call must come first.
        teamMemberApiService.teamMemberOperate(competitorContactEntity.getCompetitorContactId(),user,operateVo,"21");

        // The department fallback grants viewing only, never editing. A null department list
        // counts as access to all departments; otherwise the contact's own department must be in
        // the list.
        if (!operateVo.getViewOperate()) {
            PermissionDto permissionDto = competitorContactDataRightModuleService.getUserRolePermission(user);
            if(permissionDto.getPermissionDeptIds() == null || permissionDto.getPermissionDeptIds().contains(competitorContactEntity.getOwnDepartment())){
                operateVo.setViewOperate(true);
            }
        }
        return operateVo;
    }

    // 批量添加跟进记录
    public void addTrackRecordBatch(List<CompetitorContactDto> dtoList,
                                    List<Long> oldContactPersonIdList, List<String> oldContactPersonNameList, String newChargePersonId, String newChargePersonName){
        // The two old-person lists are index-aligned with dtoList: element i of each belongs to
        // dto i, so they must be at least as long as dtoList.
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        // One timestamp and one current user are shared by every record, so the whole batch
        // carries identical create and change times.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            CompetitorContactDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            // The new responsible person's id is parsed with Long.valueOf, so it must be a numeric
            // string.
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // The old id is set only when present, while the old name is copied as is, even if
            // null.
            if (HussarUtils.isNotEmpty(oldContactPersonIdList.get(i))){
                operateRecordDO.setOldContactId(oldContactPersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldContactPersonNameList.get(i));

            // Each record gets its own id from CommonUtills.generateAssignId, parsed to Long.
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.COMPETITOR_CONTACT.getId());
            operateRecordDO.setTypeId(dto.getCompetitorContactId());
            operateRecordDO.setBusinessName(dto.getCompetitorContactName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDO.setDelflag("0");
            if (operateRecordDO.getProduceType() == null){
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(operateRecordDO);
        }
        // All records are persisted in one batch call after the loop.
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
    }

    // 批量转移负责人
    @Override
    public TransferBatchResultVo competitorContactTransferBatch(List<CompetitorContactDto> dtos) {
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        // The original batch size is kept before permission filtering. The success and failure
        // counts in the result message are computed against it.
        int dtoSize = dtos.size();
        int noPermissionNum = 0;
        int alreadyChargePersonNum = 0;

        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        // The keep flag and the new responsible person come from the first DTO only and apply to
        // the whole batch, so the batch must not be empty.
        String keepFlag = dtos.get(0).getKeepFlag();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();

        //用户ID：加密ID
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        // The new responsible person's department becomes the owning department of every contact
        // transferred in this batch.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        String newOwnDepartment = mapDepartment.getDepartmentId().toString();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();

        List<Long> competitorContactIdList = dtos.stream().map(CompetitorContactDto::getCompetitorContactId).collect(Collectors.toList());
        List<CrmCompetitorContact> competitorContactEntityList = this.listByIds(competitorContactIdList);


        List<Long> excludeContactIdList = new ArrayList<>();
        // 查询竞争对手管理按钮权限
        List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/jzds/competitorManagement", user.getRolesList());
        // The permission string of the first element resource is split on commas into a set. For
        // example, "a,competitor_contact_edit" yields a set that contains the edit code checked
        // below.
        Set<String> resourceSet = new HashSet<>();
        if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
            resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
        }
        // 检查批量转移权限
        for (Long contactId : competitorContactIdList) {
            // Each id is excluded when editOperate is -1, or when it is 0 and the roles lack the
            // competitor_contact_edit button. Any other value, such as 1 for the responsible
            // person, keeps the id.
            OperateVo operateVo = isOperate(contactId);
            if(operateVo.getEditOperate() == -1){ // 无操作权限
                excludeContactIdList.add(contactId);
                noPermissionNum++;
                continue;
            }
            if(operateVo.getEditOperate() == 0 && !resourceSet.contains("competitor_contact_edit")){ // 无编辑权限
                excludeContactIdList.add(contactId);
                noPermissionNum++;
            }
        }
        // Every DTO whose id is excluded is filtered out, one pass per excluded id, so duplicate
        // DTOs of an excluded id all disappear.
        for (Long excludeContactId : excludeContactIdList) {
            dtos = dtos.stream().filter(competitorContactDto -> !competitorContactDto.getCompetitorContactId().equals(excludeContactId)).collect(Collectors.toList());
        }

        // Entities are reloaded for the remaining ids only; an empty remainder yields an empty
        // list instead of a query.
        competitorContactIdList = dtos.stream().map(CompetitorContactDto::getCompetitorContactId).collect(Collectors.toList());
        if(ToolUtil.isNotEmpty(competitorContactIdList)){
            competitorContactEntityList = this.listByIds(competitorContactIdList);
        }else{
            competitorContactEntityList = new ArrayList<>();
        }

        List<CompetitorContactDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        for (CompetitorContactDto dto : dtos) {
            // Each DTO is matched to its reloaded entity by id. The stored charge person is copied
            // into the DTO as the old values, overriding what the caller sent whenever the entity
            // has one.
            CrmCompetitorContact competitorContactEntity = competitorContactEntityList.stream().filter(object -> Objects.equals(object.getCompetitorContactId(),dto.getCompetitorContactId())).findFirst().get();
            if (competitorContactEntity.getChargePersonId() != null) {
                dto.setOldChargePersonId(String.valueOf(competitorContactEntity.getChargePersonId()));
                dto.setOldChargePersonName(competitorContactEntity.getChargePersonName());
            }

            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            //不能转移给原负责人
            if(newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName)){
                alreadyChargePersonNum++;
                continue;
            }
            // Each transferable DTO is stamped with the shared time, the current user as changer,
            // the new person and department, and the stored contact name.
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setNewChargePersonName(newChargePersonName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setCompetitorContactName(competitorContactEntity.getCompetitorContactName());
            dtoList.add(dto);

            // One lookup entry per transferred contact for the new person. It is used below to
            // find which contacts already list them as a team member.
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(dto.getCompetitorContactId());
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        // The batch succeeds only when every original DTO was either transferred or already held.
        // For example, 5 DTOs with 2 lacking permission and 1 already held give 2+1=3, not 5, so
        // the message reports 3 succeeded and 2 failed, with the no-permission reason.
        if (dtoList.size() + alreadyChargePersonNum == dtoSize){
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        }else {
            resultVo.setTransferResult(false);
            List<String> msgList = new ArrayList<>();
            // For a single-DTO batch, the failure message is added only for lack of permission;
            // otherwise the message list stays empty.
            if (dtoSize == 1){
                if (noPermissionNum != 0){
                    msgList.add("转移失败。失败原因：无权限");
                }
                resultVo.setMsgList(msgList);
            }else {
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", dtoList.size() + alreadyChargePersonNum,
                        dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionNum != 0){
                    msg += "无权限";
                }
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        // When nothing is transferable, the result is returned before any write, still carrying
        // its messages.
        if (dtoList.isEmpty()){
            return resultVo;
        }

        // Contact rows are updated first; the team-member changes below assume the new charge
        // person is already recorded there.
        competitorContactMapper.updateChargePersonBatch(dtoList);
        // Keep flag "0" flags the old person's team row with "1". Flag "1" keeps them as a member
        // with isCharge "0", memberRole "6" and modifyPower null. Any other value leaves the old
        // rows untouched.
        if ("0".equals(keepFlag)){
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (CompetitorContactDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getCompetitorContactId());
                teamMeberEntity.setDelFlag("1");
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        }else if ("1".equals(keepFlag)){
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (CompetitorContactDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getCompetitorContactId());
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntity.setIsCharge("0");
                teamMeberEntity.setMemberRole("6");
                teamMeberEntity.setModifyPower(null);
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }

        // DTOs are split by whether any returned row's BUSINESS_ID equals the contact id. Matched
        // contacts have the new person's row promoted to charge, and the rest get a new member
        // row.
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<CompetitorContactDto> insertMemberDtoList = new ArrayList<>();
        List<CompetitorContactDto> updateChargeDtoList = new ArrayList<>();
        for (CompetitorContactDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(dto.getCompetitorContactId())){
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag){
                insertMemberDtoList.add(dto);
            }
        }
        // 更新已有团队成员为负责人
        if (ToolUtil.isNotEmpty(updateChargeDtoList)){
            // Existing rows of the new person become charge rows with isCharge "1", modifyPower
            // "1" and memberRole null.
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (CompetitorContactDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getCompetitorContactId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // 插入新团队成员
        if (ToolUtil.isNotEmpty(insertMemberDtoList)){
            // New member rows are inserted in one call. Every DTO shares the batch timestamp, so
            // the first DTO's change time stands for all, under business type "21".
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId),
                    insertMemberDtoList.stream().map(CompetitorContactDto::getCompetitorContactId).collect(Collectors.toList())
                    , "1", "1", insertMemberDtoList.get(0).getChangeTime(), "21");
        }
        // 添加负责人跟进记录
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (CompetitorContactDto dto : dtoList) {
            // Each old responsible id is parsed to Long, so every transferred DTO must carry a
            // numeric old id at this point.
            longOldChargePersonIdList.add(Long.valueOf(Long.parseLong(dto.getOldChargePersonId())));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        // Operate records for the transfer are written once the team rows are settled.
        addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);

        // 发送消息
        for (CompetitorContactDto dto : dtoList) {
            // 推送消息
            String title = dto.getCompetitorName();
            String competitorContactName = dto.getCompetitorContactName();
            Long competitorContactId = dto.getCompetitorContactId();
            String oldChargePersonId = dto.getOldChargePersonId();

            // Each contact triggers two notifications to the new person: an article push pointing
            // at the contact id, and a system message built below.
            title = user.getUserName()+"将竞争对手联系人负责人转移给你";
            String content = "联系人名称【"  + competitorContactName + "】，请及时跟进";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sy/yddsy", dto.getCompetitorContactId().toString(),
                    Arrays.asList(dto.getNewChargePersonId()));

            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The link is the configured CRM URL plus "/index" and the contact id wrapped in
            // double quotes; for id 42 it ends in /index"42".
            String unifyWebUrl = unifyProperties.getCrmUrl()
                    + "/index" + "\"" + dto.getCompetitorContactId() +"\"";

            String contentUnify = "【转移提醒】" + userName+
                    " 将竞争对手联系人负责人转移给你，联系人【" + competitorContactName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, dto.getNewChargePersonId(), user.getUserName(),
                    unifyWebUrl, "");

            UnifyUtil.sendMessage(addSysMessageType);

            // The admin-transfer entry uses the DTO's own keep flag, not the batch flag read from
            // the first DTO; all entries go in one call after the loop.
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("21");
            crmTeamAdminInfoDto.setBusinessId(competitorContactId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }


    @Override
    public CompetitorContactVo getCompetitorContactDetailById(Long competitorContactId) {
        // View permission is checked first; a contact the user may not view yields null, just like
        // a missing or flagged-deleted one.
        if (!isOperate(competitorContactId).getViewOperate()) {
            return null;
        }
        CrmCompetitorContact competitorContactEntity = getById(competitorContactId);
        if(competitorContactEntity == null || "1".equals(competitorContactEntity.getDelFlag())){
            return null;
        }
        // The entity is copied into the VO, and a non-blank sex code is replaced by its dictionary
        // label.
        CompetitorContactVo competitorContactVo = BeanUtil.copy(competitorContactEntity, CompetitorContactVo.class);
        assert competitorContactVo != null;
        if(StringUtil.isNotBlank(competitorContactVo.getSex())){
            competitorContactVo.setSex(sysDicRefService.getDictLabel("sex",competitorContactVo.getSex()));
        }
        // 密级
        if(HussarUtils.isNotEmpty(competitorContactVo.getSecurityLevel()) && competitorContactVo.getSecurityLevel() > 0){
            competitorContactVo.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level",String.valueOf(competitorContactVo.getSecurityLevel())));
        }else {
            competitorContactVo.setSecurityLevelLabel("");
        }
        // Non-blank province, city and county codes are gathered for one IN query. Each field
        // whose code matches a returned area id is replaced by its name, and unmatched codes stay
        // as codes.
        List<String> areaList = new ArrayList<>();
        if (StringUtil.isNotBlank(competitorContactVo.getProvince())){
            areaList.add(competitorContactVo.getProvince());
        }
        if (StringUtil.isNotBlank(competitorContactVo.getCity())){
            areaList.add(competitorContactVo.getCity());
        }
        if (StringUtil.isNotBlank(competitorContactVo.getCounty())){
            areaList.add(competitorContactVo.getCounty());
        }
        if(areaList.size()>0){
            List<BaseArea1> areaLabelList = area1Service.list(new LambdaQueryWrapper<BaseArea1>().in(BaseArea1::getBaseAreaid, areaList));
            if(areaLabelList != null){
                for (BaseArea1 area : areaLabelList) {
                    if (StringUtil.isNotBlank(competitorContactVo.getProvince()) && String.valueOf(area.getBaseAreaid()).equals(competitorContactVo.getProvince())){
                        competitorContactVo.setProvince(area.getName());
                    }
                    if (StringUtil.isNotBlank(competitorContactVo.getCity()) && String.valueOf(area.getBaseAreaid()).equals(competitorContactVo.getCity())){
                        competitorContactVo.setCity(area.getName());
                    }
                    if (StringUtil.isNotBlank(competitorContactVo.getCounty()) && String.valueOf(area.getBaseAreaid()).equals(competitorContactVo.getCounty())){
                        competitorContactVo.setCounty(area.getName());
                    }
                }
            }
        }

        // The file count covers the contact itself plus every related track record. It is limited
        // to the user's security level when the user has one.
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(competitorContactVo.getCompetitorContactId());
        // 获取关联日志的附件
        List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(competitorContactId);
        if (CollectionUtil.isNotEmpty(fileRecordIds)){
            businessIds.addAll(fileRecordIds);
        }
        FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
        fileInfoAPIDto.setBusinessIds(businessIds);
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        if(HussarUtils.isNotEmpty(userSecurityLevel)) {
            fileInfoAPIDto.setSecurityLevel(userSecurityLevel);
        }
        competitorContactVo.setFileCount(fileInfoAPIService.countFile(fileInfoAPIDto));
        // Members are counted for business type "21", excluding rows whose delete flag is "1".
        competitorContactVo.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, competitorContactVo.getCompetitorContactId())
                .eq(TeamMeberEntity::getBusinessType,"21").ne(TeamMeberEntity::getDelFlag,"1")));
        SecurityUser user = BaseSecurityUtil.getUser();
        // Focus is true when the current user created at least one focus row for this contact
        // under business type "21".
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().eq(FocusEntity::getBusinessId, competitorContactVo.getCompetitorContactId())
                .eq(FocusEntity::getBusinessType,"21").eq(FocusEntity::getCreatePersion,user.getUserId()));
        competitorContactVo.setFocus(focusCount > 0);
        competitorContactVo.setTaskAmount(taskAPIService.selectTaskCount("21",competitorContactId));
        return competitorContactVo;
    }

    @Override
    public void concatMobilePhone(CrmCompetitorContact competitorContactEntity) {
        // A trimmed phone of at least four characters becomes its first three characters, "****",
        // and its last four; "13812345678" gives "138****5678". Anything shorter or empty becomes
        // "", and the entity is changed in place.
        if(ToolUtil.isNotEmpty(competitorContactEntity.getMobilePhone()) && competitorContactEntity.getMobilePhone().trim().length()>=4){
            competitorContactEntity.setMobilePhone(competitorContactEntity.getMobilePhone().trim().substring(0,3)
                    +"****"+competitorContactEntity.getMobilePhone().trim().substring(competitorContactEntity.getMobilePhone().trim().length()-4));
        }else {
            competitorContactEntity.setMobilePhone("");
        }
    }

}
