package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {



    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ImGroupMemberService imGroupMemberService;

    @Resource
    private CustomerService customerService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private CustomerMapper customerMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public TransferBatchResultVo opportunityTransferBatch(List<OpportunityDto> dtos) {
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        int dtoSize = dtos.size();
        int undistributedNum = 0;
        int noPermissionForOpportunityNum = 0;
        int noPermissionForCustomerNum = 0;
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        // The receiver is always taken from the first dto and applied to every item, so dtos must
        // be non-empty, and a different receiver on a later dto is ignored.
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        // Long.valueOf requires the translated receiver id to be numeric, or a
        // NumberFormatException aborts the whole batch.
        SecurityUser newChargePeron = commonMapper.selectSecurityByUserId(Long.valueOf(newChargePersonId));
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        List<Long> excludeOpportunityIdList = new ArrayList<>();
        // 批量查询商机（id、负责人id（排除掉未分配的商机））
        List<Long> opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        List<OpportunityEntity> opportunityEntityList = listByIds(opportunityIdList);
        for (OpportunityDto dto : dtos) {
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                if (opportunityEntity.getOpportunityId().equals(dto.getOpportunityId())) {
                    dto.setCustomerId(opportunityEntity.getCustomerId() != null ? String.valueOf(opportunityEntity.getCustomerId()) : null);
                }
            }
        }
        // 先验证商机是否未分配
        for (OpportunityDto dto : dtos) {
            // The unchecked get() requires every requested id to exist in the table; an unknown id
            // throws NoSuchElementException.
            OpportunityEntity opportunity = opportunityEntityList.stream()
                    .filter(object -> Objects.equals(object.getOpportunityId(), dto.getOpportunityId()))
                    .findFirst().get();
            // 未分配的商机
            if (ToolUtil.isEmpty(opportunity.getChargePersonId())) {
                excludeOpportunityIdList.add(dto.getOpportunityId());
                undistributedNum++;
            }
        }
        for (Long excludeOpportunityId : excludeOpportunityIdList) {
            dtos = dtos.stream()
                    .filter(opportunity -> !opportunity.getOpportunityId().equals(excludeOpportunityId))
                    .collect(Collectors.toList());
        }
        // 验证商机是否有编辑权限
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        excludeOpportunityIdList.clear();
        Map<Long, Boolean> operateFlagMap = new HashMap<>();
        if (ToolUtil.isNotEmpty(opportunityIdList)) {
            // This checks the current user's rights, not the receiver's. The permission check runs
            // only when some opportunities remain.
            operateFlagMap = transferOperateByBatch(user, opportunityIdList, "opportunity_edit");
        }
        // Ids absent from the map get no exclusion and stay in the batch.
        for (Map.Entry<Long, Boolean> entry : operateFlagMap.entrySet()) {
            // 无权限记录
            if (!entry.getValue()) {
                excludeOpportunityIdList.add(entry.getKey());
                noPermissionForOpportunityNum++;
            }
        }
        // Each pass rebuilds dtos without one excluded id, so the work grows with excluded count
        // times batch size.
        for (Long excludeOpportunityId : excludeOpportunityIdList) {
            dtos = dtos.stream()
                    .filter(opportunity -> opportunity.getOpportunityId().equals(excludeOpportunityId) ? false : true)
                    .collect(Collectors.toList());
        }
        // 重新赋值有编辑权限的opportunityIdList，然后存到opportunityEntityList中
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(opportunityIdList)) {
            // The list is reloaded after each filtering step so later lookups see only the
            // surviving opportunities.
            opportunityEntityList = listByIds(opportunityIdList);
        } else {
            opportunityEntityList = new ArrayList<>();
        }
        // 验证是否有客户权限
        List<CustomerEntity> customerList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityEntityList)) {
            customerList = customerMapper.selectCustomerEntityList(opportunityEntityList);
        }
        excludeOpportunityIdList.clear();
        for (OpportunityEntity opportunity : opportunityEntityList) {
            // An opportunity with no matching customer, including one with a null customerId, is
            // never excluded here.
            Optional<CustomerEntity> optionalCustomer = customerList.stream().filter(customer -> customer.getCustomerId().equals(opportunity.getCustomerId())).findFirst();
            if (optionalCustomer.isPresent()) {
                CustomerEntity customer = optionalCustomer.get();
                // 接收人的权限验证（验证是否有客户编辑权限）
                Boolean customerOperate = customerService.editCustomerOperate(customer, newChargePeron, "customer_edit");
                if (!customerOperate) {
                    excludeOpportunityIdList.add(opportunity.getOpportunityId());
                    noPermissionForCustomerNum++;
                }
            }
        }
        for (Long excludeOpportunityId : excludeOpportunityIdList) {
            dtos = dtos.stream()
                    .filter(opportunity -> opportunity.getOpportunityId().equals(excludeOpportunityId) ? false : true)
                    .collect(Collectors.toList());
        }
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(opportunityIdList)) {
            opportunityEntityList = listByIds(opportunityIdList);
        } else {
            opportunityEntityList = new ArrayList<>();
        }
        List<OpportunityDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        // 变更之后与变更之前的数据一致（接收负责人与原来负责人一致）
        int alreadyChargePersonNum = 0;
        for (OpportunityDto dto : dtos) {
            // The get() is safe in practice because opportunityEntityList was just reloaded from
            // the same surviving ids.
            OpportunityEntity opportunity = opportunityEntityList.stream()
                    .filter(object -> Objects.equals(object.getOpportunityId(), dto.getOpportunityId()))
                    .findFirst().get();
            String oldChargePersonName = dto.getOldChargePersonName();
            // The charge person is non-null here because unassigned items were removed earlier. It
            // is compared as a string with the translated receiver id.
            String oldChargePersonId = String.valueOf(opportunity.getChargePersonId());
            dto.setOldChargePersonId(oldChargePersonId);
            String keepFlag = dto.getKeepFlag(); // 是否保留原负责人团队权限（0：删除原负责人，1：保留原负责人）
            // 接收负责人和原负责人一致，不往dtoList里添加数据
            if (newChargePersonId.equals(oldChargePersonId)) {
                alreadyChargePersonNum++;
                continue;
            }
            String opportunityName = opportunity.getOpportunityName();
            Long opportunityId = dto.getOpportunityId();
            LocalDateTime date = LocalDateTime.now();
            dto.setChangeTime(date);
            dto.setChangePerson(userId);
            dto.setChangePersonName(userName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setNewChargePersonId(newChargePersonId);
            dto.setOpportunityName(opportunityName);
            dtoList.add(dto);
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(opportunityId);
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        // Success counts transferred plus already-owned items against the original batch size. For
        // example, 5 dtos with 3 transferred, 1 already owned and 1 without permission give
        // "转移成功4条，失败1条…".
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            // For a single item only one reason is reported, checked in this order: unassigned,
            // opportunity permission, customer permission.
            if (dtoSize == 1) {
                List<String> msgList = new ArrayList<>();
                if (undistributedNum != 0) {
                    msgList.add("转移失败。失败原因：商机未分配");
                } else if (noPermissionForOpportunityNum != 0) {
                    msgList.add("转移失败。失败原因：商机无权限");
                } else if (noPermissionForCustomerNum != 0) {
                    msgList.add("转移失败。失败原因：接收人无客户权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", dtoList.size() + alreadyChargePersonNum, dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionForOpportunityNum != 0) {
                    msg = msg + "商机无权限" + "（" + noPermissionForOpportunityNum + "条）；";
                }
                if (noPermissionForCustomerNum != 0) {
                    msg = msg + "接收人无客户权限" + "（" + noPermissionForCustomerNum + "条）；";
                }
                if (undistributedNum != 0) {
                    msg = msg + "商机未分配" + "（" + undistributedNum + "条）；";
                }
                // This drops the trailing "；" of the last appended reason.
                msg = msg.substring(0, msg.length() - 1);
                List<String> msgList = new ArrayList<>();
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        // When nothing remains to transfer, the method returns before any database write or
        // message.
        if (dtoList.isEmpty()) {
            return resultVo;
        }
        // 批量修改负责人
        opportunityMapper.updateChargePersonByBatch(dtoList);
        // 处理原负责人团队成员
        if (ToolUtil.isNotEmpty(dtoList)) {
            // keepFlag is read only from the first dto and applies to the whole batch. "0" deletes
            // the old person's team row, "1" demotes it to a non-charge member with role "6", and
            // any other value leaves it untouched.
            String keepFlag = dtoList.get(0).getKeepFlag();
            if ("0".equals(keepFlag)) {
                // 批量删除团队成员
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (OpportunityDto dto : dtoList) {
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(dto.getOpportunityId());
                    teamMeberEntity.setDelFlag("1");
                    teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                    teamMeberEntityList.add(teamMeberEntity);
                }
                teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
            } else if ("1".equals(keepFlag)) {
                // 批量更新团队成员负责人属性
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (OpportunityDto dto : dtoList) {
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(dto.getOpportunityId());
                    teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                    teamMeberEntity.setIsCharge("0");
                    teamMeberEntity.setMemberRole("6");
                    teamMeberEntity.setModifyPower(null);
                    teamMeberEntityList.add(teamMeberEntity);
                }
                teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
            }
        }
        // 1、判断新负责人是否在此商机团队中，是则更换负责人为新负责人，不是则插入一条团队成员
        // 2、不区分团队成员权限，全设定为可编辑
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        // 不存在的OpportunityDto
        List<OpportunityDto> insertMemberDtoList = new ArrayList<>();
        // 存在的OpportunityDto
        List<OpportunityDto> updateChargeDtoList = new ArrayList<>();
        for (OpportunityDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                // equals matches only when the mapper returns BUSINESS_ID with the same type as
                // the dto id (Long).
                if (map.get("BUSINESS_ID").equals(dto.getOpportunityId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }
        // 更新此类型的团队成员为负责人（判断的是newChargePerson是否是old团队成员，不是，则这里没数据）
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (OpportunityDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getOpportunityId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            // The existing receiver row is promoted to charge person with modify power "1", and
            // its role is passed as null.
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        // 批量插入新负责人为该类型的团队成员
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // All inserted rows share the first item's change time, although each dto received its
            // own LocalDateTime.now() above.
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList()), "1", "1", insertMemberDtoList.get(0).getChangeTime(), "2");
        }
        // 添加转移记录
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (OpportunityDto dto : dtoList) {
            // oldChargePersonId came from String.valueOf of a non-null Long, so parsing back is
            // expected to succeed.
            longOldChargePersonIdList.add(Long.valueOf(Long.parseLong(dto.getOldChargePersonId())));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        // Track records are written only for items whose charge person actually changed.
        addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);
        for (OpportunityDto dto : dtoList) {
            Long opportunityId = dto.getOpportunityId();
            LocalDateTime date = dto.getChangeTime();
            String opportunityName = dto.getOpportunityName();
            String oldChargePersonId = dto.getOldChargePersonId();
            // IM消息
            String title = userName + "将商机负责人转移给您";
            String content = "商机名称【" + opportunityName + "】，请及时跟进。";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(newChargePersonId));
            // 统一消息
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The opportunity id is wrapped in double quotes inside the row parameter.
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunityId + "\"";
            String contentUnify = "【转移提醒】" + userName + " 将商机负责人转移给您，"
                    + "商机名称【" + opportunityName + "】，请及时跟进。";
            // Both the receiver and the previous charge person get an IM push and a unified
            // message for every transferred opportunity.
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, newChargePersonId, userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            // 给原来的负责人发送提醒
            title = userName + "转移了您负责的商机";
            content = "商机名称【" + opportunityName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(oldChargePersonId));
            addSysMessageType = new AddSysMessageType();
            contentUnify = "【转移提醒】" + userName + "将您负责的商机" + "【" + opportunityName + "】"
                    + "转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, oldChargePersonId, userName, unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("2");
            crmTeamAdminInfoDto.setBusinessId(opportunityId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(dto.getOldChargePersonId());
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // 转让管理员
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
        return resultVo;
    }

    /**
     * Returns a permission flag per found opportunity id. Opportunities in state "5" are always
     * denied without further checks, and the rest are decided by editOperateByBatch using the
     * given permission code.
     */
    private Map<Long, Boolean> transferOperateByBatch(SecurityUser user, List<Long> opportunityIdList, String opportunityEdit) {
        Map<Long, Boolean> resultMap = new HashMap<>();
        List<OpportunityEntity> opportunityEntityList = listByIds(opportunityIdList);
        for (OpportunityEntity opportunity : opportunityEntityList) {
            if ("5".equals(opportunity.getState())) {
                resultMap.put(opportunity.getOpportunityId(), false);
            }
        }
        // State-"5" entries are removed first so editOperateByBatch cannot overwrite their false
        // flag through putAll.
        opportunityEntityList.removeIf(o -> resultMap.containsKey(o.getOpportunityId()));
        if (CollectionUtil.isNotEmpty(opportunityEntityList)) {
            Map<Long, Boolean> resultMap2 = editOperateByBatch(user, opportunityEntityList, opportunityEdit);
            resultMap.putAll(resultMap2);
        }
        return resultMap;
    }
}
