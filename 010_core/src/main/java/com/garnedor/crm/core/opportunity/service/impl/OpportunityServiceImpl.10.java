package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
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
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Opportunity service covering batch distribution to a new charge person and batch edit-permission
 * checks.
 */
@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private CustomerService customerService;

    @Resource
    private CommonService commonService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    /**
     * 批量分配商机
     *
     * @param dtos 商机列表的DTO列表
     * @return 返回TransferBatchResultVo对象，包含分配结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public TransferBatchResultVo opportunityDistributeBatch(List<OpportunityDto> dtos) {
        //返回值封装
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        //已分配数量
        int alreadyDistributeNum = 0;
        //无客户权限数量
        int noCustomerPermissionNum = 0;
        //请求条数
        int dtoSize = dtos.size();
        //当前的时间
        LocalDateTime date = LocalDateTime.now();
        //当前用户安全对象
        SecurityUser user=BaseSecurityUtil.getUser();
        //当前用户id
        Long userId = user.getId();
        //当前用户姓名
        String userName = user.getUserName();
        //新负责人id
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        //新部门id
        Long newOwnDepartment = dtos.get(0).getNewOwnDeptId();
        //新部门名称
        String newOwnDepartmentName = dtos.get(0).getNewOwnDeptName();
        // The new charge person, department and name are read from the first DTO only and apply to
        // the whole batch. The list must therefore be non-empty. When no department is sent, it is
        // looked up from the new charge person.
        if(newOwnDepartment == null){
            //若前端没有传新部门，服务端根据新负责人id查找部门id和名称
            PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
            newOwnDepartment = mapDepartment.getDepartmentId();//部门id
            newOwnDepartmentName = mapDepartment.getDepartmentName();
        }
        //新负责人姓名
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        //新负责人安全对象
        SecurityUser newChargePerson = commonMapper.selectSecurityByUserId(Long.valueOf(newChargePersonId));
        //先进行是否已被分配的剔除（条件是已有销售跟进人）
        List<Long> excludeOpportunityIdList = new ArrayList<>();
        //获取DTO中的商机id列表
        List<Long> opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        //查询出所有商机
        List<OpportunityEntity> opportunityEntityList = this.listByIds(opportunityIdList);
        for (OpportunityDto opportunityDto : dtos) {
            OpportunityEntity opportunityEntity = null ;
            for(OpportunityEntity opportunity : opportunityEntityList) {
                if(opportunity.getOpportunityId().equals(opportunityDto.getOpportunityId())) {
                    opportunityEntity = opportunity;
                    break;
                }
            }
            // Any opportunity that already has a charge person counts as already distributed and
            // is left out. The count is per DTO, so a repeated id is counted once for each
            // occurrence.
            if (ToolUtil.isNotEmpty(opportunityEntity.getChargePersonId())) {
                excludeOpportunityIdList.add(opportunityDto.getOpportunityId());
                alreadyDistributeNum++;
            }
        }

        //从DTO列表中删除已分配的dto
        for (Long excludeOpportunityId : excludeOpportunityIdList){
            // Filtering by id removes every DTO with that id, including repeats.
            dtos = dtos.stream().filter(opportunity -> !opportunity.getOpportunityId().equals(excludeOpportunityId)).collect(Collectors.toList());
        }
        //重新获取opportunityIdList
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());

        //消除已分配的影响
        excludeOpportunityIdList.clear();
        // The query is only issued for a non-empty id list. An empty remainder becomes an empty
        // list, so the later loops do nothing.
        if (ToolUtil.isNotEmpty(opportunityIdList)){
            //重新查询出剩下DTO中对应的商机（未被分配的商机）
            opportunityEntityList = this.listByIds(opportunityIdList);
        }else{
            opportunityEntityList = new ArrayList<>();
        }
        List<CustomerEntity> customerList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(opportunityEntityList)){
            // 查询商机对应的客户
            customerList = customerMapper.selectCustomerEntityList(opportunityEntityList);
        }
        // Customers are matched to opportunities by customer name, not by id, and the first
        // customer with that name is used. An opportunity whose customer is not found is not
        // checked and stays in the batch. The edit check uses the new charge person, so it
        // excludes opportunities the receiver could not edit the customer of.
        for (OpportunityEntity opportunity : opportunityEntityList) {
            //分配后是否有该客户编辑权
            Optional<CustomerEntity> optionalCustomer = customerList.stream().filter(customer -> customer.getCustomerName().equals(opportunity.getCustomerName())).findFirst();
            if (optionalCustomer.isPresent()) {
                CustomerEntity customer = optionalCustomer.get();
                Boolean customerOperate = customerService.editCustomerOperate(customer, newChargePerson, "customer_edit");
                if (!customerOperate) {
                    //如果没有编辑客户的权限则跳过
                    excludeOpportunityIdList.add(opportunity.getOpportunityId());
                    noCustomerPermissionNum++;
                }
            }
        }

        //从DTO列表中删除无客户权限的dto
        for (Long excludeOpportunityId : excludeOpportunityIdList){
            dtos = dtos.stream().filter(opportunity -> !opportunity.getOpportunityId().equals(excludeOpportunityId)).collect(Collectors.toList());
        }
        //重新获取opportunityIdList
        opportunityIdList = dtos.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());

        //重新查询DTO中对应的商机（未被分配，且有客户编辑权限的商机）
        excludeOpportunityIdList.clear();
        if (ToolUtil.isNotEmpty(opportunityIdList)){
            //重新查询出剩下DTO中对应的商机（未被分配，且已经被剔除权限不足的商机）
            opportunityEntityList = this.listByIds(opportunityIdList);
        }else{
            opportunityEntityList = new ArrayList<>();
        }

        //用来修改销售跟进信息的dto列表
        List<OpportunityDto> dtoList = new ArrayList<>();
        //用来查询团队成员的dto列表
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        //设置分配信息
        for (OpportunityDto dto : dtos) {

            // Every remaining DTO must have a row in the re-queried list, because get() throws on
            // an empty Optional.
            OpportunityEntity opportunity = opportunityEntityList.stream().filter(object -> Objects.equals(object.getOpportunityId(),dto.getOpportunityId())).findFirst().get();
            dto.getKeepFlag();
            opportunity.getOpportunityName();
            Long opportunityId = opportunity.getOpportunityId();

            // All DTOs in the batch share one timestamp and one operator. State "1" marks the
            // opportunity as transferred.
            dto.setChangeTime(date);
            dto.setChangePerson(userId.toString());
            dto.setChangePersonName(userName);
            dto.setOwnDepartment(newOwnDepartment);
            dto.setOwnDepartmentName(newOwnDepartmentName);
            dto.setState("1");//设置为已转入
            dto.setNewChargePersonId(newChargePersonId);//设置新负责人
            dto.setAllocateTime(date);
            dto.setAllocatePerson(userId);
            dto.setAllocatePersonName(userName);
            dtoList.add(dto);//用来批量修改

            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(opportunityId);//商机id
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }

        // The batch counts as fully successful only when no DTO was excluded. The comparison is
        // against the size before any filtering.
        if(dtoList.size() == dtoSize){//全部分配成功
            resultVo.setTransferResult(true);
            List<String> msgList = new ArrayList<>();
            msgList.add("分配成功");
            resultVo.setMsgList(msgList);
        }else{//只有部分分配成功
            resultVo.setTransferResult(false);
            // For a single request, "already distributed" is reported ahead of "no customer
            // permission". The two reasons are exclusive here anyway, because an excluded DTO is
            // not checked again.
            if(dtoSize == 1){//单条分配，得到单独失败原因
                List<String> msgList = new ArrayList<>();
                if(alreadyDistributeNum != 0){//代表之前已被分配
                    msgList.add("分配失败。失败原因：商机已分配");
                }
                else if(noCustomerPermissionNum != 0){//无客户权限
                    msgList.add("分配失败。失败原因：接收人无客户权限");
                }
                resultVo.setMsgList(msgList);
            }else{//多条分配，得到总结原因
                // Example: 5 requested, 2 already distributed, 1 without customer permission gives
                // "分配成功2条，失败3条。失败原因：商机已分配（2条）；接收人无客户权限（1条）". The trailing semicolon is then cut
                // off.
                String msg = String.format("分配成功%d条，失败%d条。失败原因：",dtoList.size(),dtoSize - dtoList.size());
                if(alreadyDistributeNum != 0 ){//代表分配失败中有重复分配的
                    msg = msg + "商机已分配" + "（" + alreadyDistributeNum + "条" + "）"  + "；";
                }
                if(noCustomerPermissionNum != 0){//无客户权限
                    msg = msg + "接收人无客户权限" + "（" + noCustomerPermissionNum + "条" + "）"  + "；";
                }
                msg = msg.substring(0,msg.length() - 1);//去除最后的分号
                List<String> msgList = new ArrayList<>();
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        //剔除分配失败后，如果没有可以分配的话直接返回结果
        if(dtoList.isEmpty()){
            return resultVo;
        }
        //批量修改销售的跟进人
        opportunityMapper.updateOpportunityBatch(dtoList);

        // 如果新负责人已经是商机的团队成员，则只更改角色，如果是新成员，则在团队成员中新增一条数据
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<OpportunityDto> insertMemberDtoList = new ArrayList<>();
        List<OpportunityDto> updateChargeDtoList = new ArrayList<>();
        for (OpportunityDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                // The map value is compared with a Long through equals, so a match happens only
                // when BUSINESS_ID comes back as a Long. Any other numeric type sends the
                // opportunity to the insert list.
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
        // A receiver who is already a team member keeps the row. It becomes the charge member with
        // modify power "1", and the member role is cleared.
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
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }
        if(ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // 新增团队成员
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList()),
                    "1", "1", insertMemberDtoList.get(0).getChangeTime(), "2");
        }
        // The timestamp is taken again so that log records and messages carry the time after the
        // updates rather than the start time.
        date = LocalDateTime.now();
        List<OperateRecordAPIVo> operateRecordDOS = new ArrayList<>();
        // 记录批量分配操作日志
        for (OpportunityDto dto : dtoList) {
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(Long.valueOf(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setDelflag("0");
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_DISTRIBUTE.getId());
            // Each log record gets its own generated id.
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordDO.setTypeId(dto.getOpportunityId());
            operateRecordDO.setBusinessName(dto.getOpportunityName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDOS.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOS);

        //查询已分配的商机，用于提醒
        opportunityIdList = dtoList.stream().map(OpportunityDto::getOpportunityId).collect(Collectors.toList());
        // Opportunities are read again after the update, so the messages use the stored name and
        // customer name.
        if (ToolUtil.isNotEmpty(opportunityIdList)){
            opportunityEntityList = this.listByIds(opportunityIdList);
        }else{
            opportunityEntityList = new ArrayList<>();
        }
        // Two notices go out per opportunity: one to the new charge person and one to the
        // opportunity's creator. Each is sent both as a push message and as a unified system
        // message.
        for (OpportunityDto opportunityDto : dtoList) {
            OpportunityEntity opportunity = opportunityEntityList.stream().filter(object -> Objects.equals(object.getOpportunityId(),opportunityDto.getOpportunityId())).findFirst().get();
            Long opportunityId = opportunity.getOpportunityId();
            String opportunityName = opportunity.getOpportunityName();

            //给新负责人发送消息提醒
            String title1 = userName + "将商机分配给你";
            String content1 = opportunity.getOpportunityName() + "【"+ opportunity.getCustomerName() +"】" + "，请及时跟进";
            EimPushUtil.pushJqxArticleMessage(title1, content1, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Arrays.asList(newChargePersonId));
            AddSysMessageType addSysMessageType1 = new AddSysMessageType();
            // The opportunity id is wrapped in double quotes in the row parameter.
            String unifyWebUrl1 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            String contentUnify = "【分配提醒】" + userName + " 将商机/线索分配给你，商机/线索名称【" + opportunityName + "】，请及时跟进。";
            UnifyUtil.defaultMessage(addSysMessageType1, contentUnify, date, user,
                    newChargePersonId, userName, unifyWebUrl1, "");
            UnifyUtil.sendMessage(addSysMessageType1);

            //给创建人进行提醒
            commonService.getRoleNameByUser_Id(opportunity.getCreatePerson());
            String title2 = userName + "将您提交的商机分配";
            // The receiver's name here comes from each DTO. The department name is the one
            // resolved once for the batch.
            String content2 = "您提交的商机【" + opportunity.getOpportunityName() + "】已分配至" + newOwnDepartmentName + "的" + opportunityDto.getNewChargePersonName() + "进行跟进";
            EimPushUtil.pushJqxArticleMessage(title2, content2, "/crm/sj/sjxq/xxzl",
                    opportunityId.toString(), Arrays.asList(String.valueOf(opportunity.getCreatePerson())));
            AddSysMessageType addSysMessageType2 = new AddSysMessageType();
            String unifyWebUrl2 = unifyProperties.getCrmUrl() + "/crm/businessDetails?row=" + "\"" + opportunity.getOpportunityId() + "\"";
            UnifyUtil.defaultMessage(addSysMessageType2, content2, date, user,
                    String.valueOf(opportunity.getCreatePerson()), userName, unifyWebUrl2, "");
            UnifyUtil.sendMessage(addSysMessageType2);
        }
        return resultVo;
    }

    /**
     * Returns opportunity id to editable flag. Every input id starts as false. Checks run in this
     * order: data-right scope, then product team membership, then this user's opportunity team
     * row, then the role's element permission. An id decided at one stage is removed before the
     * next stage.
     */
    @Override
    public Map<Long, Boolean> editOperateByBatch(SecurityUser user, List<OpportunityEntity> opportunityEntityList, String resourcePath) {
        // This is a new list built from the entities, so the retainAll and removeIf calls below do
        // not touch the caller's list.
        List<Long> opportunityIdList = opportunityEntityList.stream().map(OpportunityEntity::getOpportunityId)
                .collect(Collectors.toList());
        Map<Long, Boolean> resultMap = new HashMap<>();
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        List<Long> operateOpportunityIdList = opportunityMapper.selectOpportunityIdOperate(opportunityPermissionDto, campaignPermissionDto, opportunityIdList);

        opportunityIdList.forEach(id -> {
            Boolean b =  resultMap.put(id,false);

        });
        // This narrows only the local id list. Ids outside the user's data-right scope keep false
        // in the result.
        opportunityIdList.retainAll(operateOpportunityIdList);
        if (CollectionUtil.isEmpty(opportunityIdList)) {
            return resultMap;
        }
        // Ids returned here are editable through product team membership. They are set to true and
        // skip the later checks.
        List<Long> opportunityIdTempList = teamMeberMapper.selectProductTeamMemberIdByOpportunityIdList(opportunityIdList, user.getUserId());
        Set<Long> opportunityIdTempSet = new HashSet<>(opportunityIdTempList);
        opportunityIdList.removeIf(opportunityId -> {
            if (opportunityIdTempSet.contains(opportunityId)) {
                resultMap.put(opportunityId, true);
                return true;
            }
            return false;
        });
        if (CollectionUtil.isEmpty(opportunityIdList)) {
            return resultMap;
        }
        // 列表中不是负责人的情况
        List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, opportunityIdList).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getBusinessType, "2"));
        Set<Long> existingOpportunityIds = new HashSet<>();
        if (CollectionUtil.isNotEmpty(teamList)) {
            teamList.forEach(team -> {
                existingOpportunityIds.add(team.getBusinessId());
                resultMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
            });
            // 去除已经判断过的商机
            opportunityIdList.removeAll(existingOpportunityIds);
        }

        if (!opportunityIdList.isEmpty()) {
            // Only the permission string of the first returned element resource is used, split on
            // commas. The outcome does not depend on the opportunity id, so all remaining ids get
            // the same value. It is true only if resourcePath is an exact entry.
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/sj/shangjiguanli", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            // 遍历查询，对于每个商机在 TEAM_MEMBER 表中不存在的情况，校验是否有对应的资源权限
            for (Long opportunityId : opportunityIdList) {
                try {
                    if (resourceSet.contains(resourcePath)) {
                        resultMap.put(opportunityId, true);
                        continue;
                    }
                    resultMap.put(opportunityId, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put(opportunityId, false);
                }
            }
        }
        return resultMap;
    }

}
