package com.garnedor.crm.core.opportunity.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordViewAPIVo;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.vo.OpportunityProcessStateVo;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.workflow.engine.bpm.processinst.dto.ProcessDto;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.service.InstanceEngineApiService;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {
    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private ContactCharacterService contactCharacterService;
    @Resource
    private ContactService contactService;

    @Resource
    private InstanceEngineApiService instanceEngineApiService;

    @Override
    public void addTrackRecordBatch(List<OpportunityDto> dtoList, List<Long> oldContactPersonIdList, List<String> oldContactPersonNameList, String newChargePersonId, String newChargePersonName) {
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        // All records in one batch share this timestamp and the current user as creator and
        // changer.
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        for (int i = 0; i < dtoList.size(); i++) {
            OpportunityDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            // 关联联系人，负责人
            operateRecordDO.setContactId(Long.parseLong(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            // 产生类型
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // An empty old contact id leaves the field unset, while the old name is always copied,
            // even if it is null.
            if (HussarUtils.isNotEmpty(oldContactPersonIdList.get(i))) {
                operateRecordDO.setOldContactId(oldContactPersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldContactPersonNameList.get(i));

            // 操作记录需要的公共字段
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
            operateRecordDO.setDelflag("0");
            if (operateRecordDO.getProduceType() == null) {
                // 产生类型
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            operateRecordDOList.add(operateRecordDO);
        }
        // All records are saved in one call after the loop. An empty dtoList passes an empty list.
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
    }

    @Override
    public ApiResponse<String> opportunityChangeDeptBatch(DeptChangeBatchDto dto) {
        // The update runs only with a target department and at least one object id; otherwise
        // nothing is written and a failure response is returned.
        if (HussarUtils.isNotEmpty(dto.getOwnDepartment()) && CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<OpportunityEntity> opportunityEntityList = list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId,
                    dto.getObjectIdList()));
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            String newOwnDeptName = dto.getOwnDepartmentName();
            Long newOwnDeptId = dto.getOwnDepartment();
            boolean changeFlag = false;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();

                // Only records whose department name differs from the requested one get a log
                // entry, and the department name in the request must be non-null because equals is
                // called on it. A record with the same name but a different id is not logged.
                if (!dto.getOwnDepartmentName().equals(opportunityEntity.getOwnDepartmentName())) {
                    String oldOwnDeptName = opportunityEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = opportunityEntity.getOwnDepartment();
                    // Equal here means both empty or both equal, checked for the name and for the
                    // id; only when both match is the record skipped, with no log entry.
                    if ((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName) || !ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName))
                            && (ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId) || !ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId))) {
                        continue;
                    }
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                    field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                    changeField.add(field);
                    // Before and after hold both the department name and the id, but changeField
                    // lists only the name field.
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                    String changeFieldStr = JSON.toJSONString(changeField);
                    changeFlag = true;
                    String oldJson = JSON.toJSONString(before);
                    String newJson = JSON.toJSONString(after);
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;

                    businessName = opportunityEntity.getOpportunityName();
                    typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;

                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();

                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());// 产生类型
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(opportunityEntity.getOpportunityId());
                    operateRecordDO.setBusinessName(businessName);
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    operateRecordDO.setDelflag("0");
                    operateRecordDO.setChangeBatch(1);
                    operateRecordDOList.add(operateRecordDO);
                }
            }
            // The update covers every id in the request, including records skipped above or not
            // found, so the department fields and change person are rewritten even when nothing is
            // logged for them.
            update(new LambdaUpdateWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId, dto.getObjectIdList())
                    .set(OpportunityEntity::getOwnDepartment, dto.getOwnDepartment())
                    .set(OpportunityEntity::getOwnDepartmentName, dto.getOwnDepartmentName())
                    .set(OpportunityEntity::getChangeTime, date)
                    .set(OpportunityEntity::getChangePerson, user.getUserId())
                    .set(OpportunityEntity::getChangePersonName, user.getUserName()));
            // The log batch is saved only when at least one record actually changed department.
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

    @Override
    public ApiResponse<Page<OpportunityEntity>> selectOpportunityListByAgentId(OpportunityDto dto) {
        Page<OpportunityEntity> page = dto.getPage();
        page = opportunityMapper.selectOpportunityListByAgentId(page, dto);
        return ApiResponse.success(page);
    }

    @Override
    public ApiResponse<Map<String, Object>> checkRecordContact(OpportunityDto dto) {
        Map<String, Object> resultMap = new HashMap<>();
        // With no contact id this returns null, not an ApiResponse.
        if (HussarUtils.isEmpty(dto.getContactId())) {
            return null;
        }
        long count = contactCharacterService.count(new LambdaQueryWrapper<ContactCharacterEntity>().eq(ContactCharacterEntity::getContactId, dto.getContactId())
                .eq(ContactCharacterEntity::getOpportunityId, dto.getOpportunityId())
                .eq(ContactCharacterEntity::getDelFlag, "0"));
        // The result is true when no undeleted contact-character row links this contact to this
        // opportunity. Otherwise the result is false and the existing contact is returned for the
        // prompt.
        if (count == 0) {
            resultMap.put("result", true);
        } else {
            resultMap.put("result", false);
            // 提示的联系人
            ContactEntity contactEntity = contactService.getById(dto.getContactId());
            resultMap.put("contact", contactEntity);
        }
        return ApiResponse.success(resultMap);
    }

    /**
     * 查询商机是否正在审核
     */
    public Boolean isOpportunityUnaudited(String opportunityId) {
        OpportunityProcessStateVo opportunityProcessStateVo = opportunityMapper.selectOpportunityProcessNode(opportunityId);
        // True only when a process node row exists and its key is exactly "hussar_2". The key must
        // be non-null when a row is present.
        return ToolUtil.isNotEmpty(opportunityProcessStateVo) && opportunityProcessStateVo.getProcessNodeKey().equals("hussar_2");
    }

    /**
     * 是否有操作流程权限
     */
    @Override
    public Map<String, Object> isOperateProcessState(Long opportunityId) {
        // The opportunity must exist, since its process state is read below without a null check.
        OpportunityEntity opportunityEntity = getById(opportunityId);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        ProcessDto dto = new ProcessDto();
        dto.setBusinessId(opportunityId.toString());
        //此处查询所有会影响该商机的流程，使用循环获取商机上报的流程
        BpmResponseResult result = instanceEngineApiService.queryProcessInstance(dto);
        // Each instance overwrites map, so after the loop it holds the first instance whose
        // processKey is opportunity_reporting. If none matches, it holds the last instance, and if
        // there are none it stays empty.
        for (int i = 0; i < result.getResult().size(); i++) {
            map = new HashMap<>();
            JSONObject jsonObject = result.getResult().getJSONObject(i);
            for (String key : jsonObject.keySet()) {
                map.put(key, jsonObject.get(key));
            }
            if ("opportunity_reporting".equals((String) map.get("processKey"))) {
                break;
            }
        }
        List todoList = (List) map.get("todo");
        if (ToolUtil.isNotEmpty(todoList)) {
            Map<String, Object> map1 = (Map<String, Object>) todoList.get(0);
            resultMap.put("taskId", map1.get("taskId"));
            resultMap.put("taskDefinitionKey", map1.get("taskDefinitionKey"));
        }

        // 无权限
        resultMap.put("permission", CommonConstant.PROCESS_NO_PERMISSION);
        // Permission is granted when processState is empty or "1". With "0", the current user must
        // be the creator and the process must be at the node checked by isOpportunityUnaudited.
        // Any other state keeps the no-permission default.
        if (ToolUtil.isEmpty(opportunityEntity.getProcessState()) || "1".equals(opportunityEntity.getProcessState())) {
            resultMap.put("permission", CommonConstant.PROCESS_PERMISSION);
        } else if ("0".equals(opportunityEntity.getProcessState())) {
            SecurityUser user = BaseSecurityUtil.getUser();
            //商机上报中 查询流程运行到了哪一级，
            if (isOpportunityUnaudited(opportunityId.toString()) && user.getUserId().toString().equals(opportunityEntity.getCreatePerson() == null ? "" : opportunityEntity.getCreatePerson().toString())) {
                //处于待审核节点且当前用户为创建人
                resultMap.put("permission", CommonConstant.PROCESS_PERMISSION);
            } else {
                resultMap.put("permission", CommonConstant.PROCESS_NO_PERMISSION);
            }
        }
        return resultMap;
    }

    @Override
    public String updateLastTrackPerson() {
        List<TrackRecordViewAPIVo> trackRecordList = trackRecordAPIService.getTrackRecordDetailsBatch(null, CrmBusinessTypeEnum.OPPORTUNITY.getId());
        if (CollectionUtil.isNotEmpty(trackRecordList)) {
            Map<Long, List<TrackRecordAPIVo>> tranckRecordListMap = trackRecordList.stream()
                    .collect(Collectors.groupingBy(TrackRecordAPIVo::getTypeId));
            List<OpportunityEntity> opportunityEntityList = new ArrayList<>();
            for (Long opportunityId : tranckRecordListMap.keySet()) {
                List<TrackRecordAPIVo> trackRecords = tranckRecordListMap.get(opportunityId);
                if (CollectionUtil.isNotEmpty(trackRecords)) {
                    // Only the id and the track fields are set, so under MyBatis-Plus's default
                    // not-null field strategy the batch update leaves the other columns untouched.
                    // Opportunities without track records are not updated.
                    OpportunityEntity opportunityEntity = new OpportunityEntity();
                    opportunityEntity.setOpportunityId(opportunityId);
                    // Newest first, so index 0 is the latest track record and its creator becomes
                    // the track person. Every record needs a non-null createTime and typeId, or
                    // the sort and grouping throw.
                    trackRecords.sort(Comparator.comparing(TrackRecordAPIVo::getCreateTime).reversed());
                    opportunityEntity.setTrackPerson(trackRecords.get(0).getCreatePerson());
                    opportunityEntity.setTrackPersonName(trackRecords.get(0).getCreatePersonName());
                    opportunityEntityList.add(opportunityEntity);
                }
            }
            updateBatchById(opportunityEntityList);
        }
        // The same message is returned whether or not any record was updated.
        return "更新完成";
    }


    /**
     * 查询商机列表
     */
    @Override
    public Page<OpportunityAPIVo> selectList(OpportunityQueryDto opportunityQueryDto) {
        Page<OpportunityEntity> opportunityEntityPage = new Page<>();
        opportunityEntityPage.setPages(opportunityQueryDto.getPages());
        // The search key is escaped for LIKE before the query, and it is written back into the
        // caller's DTO.
        opportunityQueryDto.setSearchKey(com.garnedor.crm.common.api.util.CommonUtills.escapeLike(opportunityQueryDto.getSearchKey()));
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectOpportunityForStageAnalysis(opportunityEntityPage, opportunityQueryDto);
        Page<OpportunityAPIVo> page1 = new Page<>();
        List<OpportunityAPIVo> opportunityAPIVoList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(opportunityEntityList)) {
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                OpportunityAPIVo opportunityAPIVo = new OpportunityAPIVo();
                BeanUtil.copyProperties(opportunityEntity, opportunityAPIVo);
                opportunityAPIVo.setOpportunityAmount(com.garnedor.crm.common.api.util.CommonUtills.transferAmount(opportunityAPIVo.getOpportunityAmount()));
                opportunityAPIVoList.add(opportunityAPIVo);
            }
        }
        page1.setRecords(opportunityAPIVoList);
        // The total comes from the query DTO, not from the page passed to the mapper. The returned
        // page carries only records and total, and an empty query result gives an empty record
        // list.
        page1.setTotal(opportunityQueryDto.getTotal());
        return page1;
    }
}
