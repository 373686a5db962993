package com.garnedor.crm.core.leads.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.leads.service.ILeadDataRightModuleService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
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
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private LeadsMapper leadsMapper;


    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private ImGroupMemberService imGroupMemberService;

    @Resource
    private ILeadDataRightModuleService leadDataRightModuleService;

    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    /**
     * <p>
     * 线索转移负责人 批量
     * </p>
     *
     * @param dtos            the leads to transfer
     * @return the result
     */
    @Override
    @Transactional
    public TransferBatchResultVo leadsTransfer(List<LeadsDto> dtos) {
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        int dtoSize = dtos.size();
        int noPermissionNum = 0;
        int alreadyChargePersonNum = 0;
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        String keepFlag = dtos.get(0).getKeepFlag();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        String newOwnDepartment = mapDepartment.getDepartmentId().toString();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        List<Long> leadsIdList = dtos.stream().map(LeadsDto::getLeadsId).collect(Collectors.toList());
        List<Leads> leadsList = listByIds(leadsIdList);
        for (LeadsDto dto : dtos) {
            for (Leads lead : leadsList) {
                if (lead.getLeadsId().equals(dto.getLeadsId())) {
                    dto.setCustomerName(lead.getCustomerName());
                }
            }
        }
        List<Long> excludeLeadIdList = new ArrayList<>();
        Map<Long, Boolean> operateFlagMap = isOperateBatch(user, leadsIdList, "clue_edit"); // 编辑权限
        for (Map.Entry<Long, Boolean> entry : operateFlagMap.entrySet()) {
            if (!entry.getValue()) {
                excludeLeadIdList.add(entry.getKey());
                noPermissionNum += 1;
            }
        }
        for (Long excludeLeadId : excludeLeadIdList) {
            dtos = dtos.stream().filter(lead -> !lead.getLeadsId().equals(excludeLeadId)).collect(Collectors.toList());
        }
        leadsIdList = dtos.stream().map(LeadsDto::getLeadsId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(leadsIdList)) {
            leadsList = listByIds(leadsIdList);
        } else {
            leadsList = new ArrayList<>();
        }
        List<LeadsDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        for (LeadsDto dto : dtos) {
            Leads lead = leadsList.stream().filter(object -> Objects.equals(object.getLeadsId(), dto.getLeadsId())).findFirst().get();
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            if (newChargePersonId.equals(oldChargePersonId) && newChargePersonName.equals(oldChargePersonName)) {
                alreadyChargePersonNum += 1;
                continue;
            }
            String leadName = lead.getLeadsName();
            Long leadId = dto.getLeadsId();
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setNewChargePersonName(newChargePersonName);
            dto.setOwnDepartment(Long.valueOf(newOwnDepartment));
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setLeadsId(leadId);
            dto.setLeadsName(leadName);
            dtoList.add(dto);
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(leadId);
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            List<String> msgList = new ArrayList<>();
            if (dtoSize == 1) {
                if (noPermissionNum != 0) {
                    msgList.add("转移失败。失败原因：无权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", dtoList.size() + alreadyChargePersonNum, dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionNum != 0) {
                    msg = msg + "无权限";
                }
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        if (dtoList.isEmpty()) {
            return resultVo;
        }
        leadsMapper.updateChargePersonBatch(dtoList);
        if ("0".equals(keepFlag)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getLeadsId());
                teamMeberEntity.setDelFlag("1");
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        } else if ("1".equals(keepFlag)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsDto dto : dtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getLeadsId());
                teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                teamMeberEntity.setIsCharge("0");
                teamMeberEntity.setMemberRole("6");
                teamMeberEntity.setModifyPower(null);
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // 新负责人有可能已经在关联团队中
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<LeadsDto> insertMemberDtoList = new ArrayList<>();
        List<LeadsDto> updateChargeDtoList = new ArrayList<>();
        for (LeadsDto dto : dtoList) {
            boolean flag = true;
            // 已在关联团队中的新负责人，改为负责人
            for (Map<String, Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(dto.getLeadsId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            // 不在关联团队中的负责人
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (LeadsDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getLeadsId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1"); //修改权限
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(LeadsDto::getLeadsId).collect(Collectors.toList()), "1", "1", insertMemberDtoList.get(0).getChangeTime(), "4");
        }
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (LeadsDto dto : dtoList) {
            longOldChargePersonIdList.add(Long.valueOf(Long.parseLong(dto.getOldChargePersonId())));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        // 转移负责人增加转移轨迹记录
        addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);
        for (LeadsDto dto : dtoList) {
            String leadsName = dto.getLeadsName();
            Long leadsId = dto.getLeadsId();
            String oldChargePersonId = dto.getOldChargePersonId();
            String title = user.getUserName() + "将线索负责人转移给您";
            String content = "线索名称【" + leadsName + "】，请及时跟进。";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/schd/xsxq", dto.getLeadsId().toString(), Arrays.asList(dto.getNewChargePersonId()));
            // 向新负责人发送待办信息
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String unifyWebUrl = new StringBuilder()
                    .append(unifyProperties.getCrmUrl())
                    .append("/crm/clueDetails?row=")
                    .append("\"").append(dto.getLeadsId()).append("\"").toString();
            String contentUnify = "【转移提醒】" + userName + " 将线索负责人转移给您，线索名称【" + leadsName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, dto.getNewChargePersonId(), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            String oldTitle = user.getUserName() + "转移了您负责的线索";
            String oldContent = "线索名称【" + leadsName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent, "/crm/schd/xsxq", leadsId.toString(), Arrays.asList(oldChargePersonId));
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify = "【转移提醒】" + userName + "将您负责的线索【" + leadsName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, date, user, oldChargePersonId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(oldAddSysMessageType);
            // 转移线索，同时修改即时通讯的管理员
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("4");
            crmTeamAdminInfoDto.setBusinessId(leadsId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(oldChargePersonId);
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }

    @Override
    public void addTrackRecordBatch(List<LeadsDto> dtoList, List<Long> oldContactPersonIdList, List<String> oldContactPersonNameList, String newChargePersonId, String newChargePersonName) {
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            LeadsDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            if (HussarUtils.isNotEmpty(oldContactPersonIdList.get(i))) {
                operateRecordDO.setOldContactId(oldContactPersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldContactPersonNameList.get(i));
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.LEADS.getId());
            operateRecordDO.setTypeId(dto.getLeadsId());
            operateRecordDO.setBusinessName(dto.getLeadsName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDO.setDelflag("0");
            if (operateRecordDO.getProduceType() == null) {
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
    }

    /**
     * Checks in batch whether the user may operate on each lead.
     *
     * @param user         the current user
     * @param leadsIdList  the lead ids; the list is modified
     * @param resourcePath the element permission code
     * @return lead id mapped to whether it may be operated on
     */
    @Override
    public Map<Long, Boolean> isOperateBatch(SecurityUser user, List<Long> leadsIdList, String resourcePath) {
        Map<Long, Boolean> resultMap = new HashMap<>();
        PermissionDto leadsPermissionDto = leadDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = new PermissionDto();
        campaignPermissionDto.setPermissionUserId(-1L);
        campaignPermissionDto.setPermissionDeptIds(Collections.singletonList(-1L));
        campaignPermissionDto.setCurrentUserId(-1L);
        campaignPermissionDto.setCurrentDeptId(-1L);
        List<Long> operateLeadsIdList = leadsMapper.selectLeadsIdOperate(leadsPermissionDto, campaignPermissionDto, leadsIdList);
        leadsIdList.forEach(id -> resultMap.put(id, false));
        leadsIdList.retainAll(operateLeadsIdList);
        List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, leadsIdList).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getBusinessType, "4"));
        Set<Long> existingLeadsIds = new HashSet<>();
        if (CollectionUtil.isNotEmpty(teamList)) {
            teamList.forEach(team -> {
                existingLeadsIds.add(team.getBusinessId());
                resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
            });
            leadsIdList.removeAll(existingLeadsIds);
        }

        if (!leadsIdList.isEmpty()) {
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/schd/xsgl", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            for (Long opportunityId : leadsIdList) {
                try {
                    if (resourceSet.contains(resourcePath)) {
                        resultMap.put(opportunityId, true);
                    } else {
                        resultMap.put(opportunityId, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put(opportunityId, false);
                }
            }
        }
        return resultMap;
    }
}
