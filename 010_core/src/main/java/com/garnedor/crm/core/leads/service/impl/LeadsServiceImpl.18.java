package com.garnedor.crm.core.leads.service.impl;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leads.service.LeadsService;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.exception.HussarException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Lead service that moves leads to another owning department and writes one operation-log record
 * for each lead whose department actually changes.
 */
@Service
public class LeadsServiceImpl extends ServiceImpl<LeadsMapper, Leads> implements LeadsService {

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private CommonMapper commonMapper;

    /**
     * 更改所属部门
     *
     * @param dto
     */
    @Override
    public ApiResponse<String> leadsChangeDeptBatch(DeptChangeBatchDto dto) {
        // Both a target department id and at least one lead id are required. The department name
        // is not checked here.
        if (HussarUtils.isNotEmpty(dto.getOwnDepartment()) && CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            // One timestamp and one user are shared by the table update and every log record, so
            // all of them carry the same change time.
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<Leads> leadsList = this.list(new LambdaQueryWrapper<Leads>()
                    .in(Leads::getLeadsId, dto.getObjectIdList()));
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            String newOwnDeptName = dto.getOwnDepartmentName();
            Long newOwnDeptId = dto.getOwnDepartment();
            boolean changeFlag = false;
            for (Leads leads : leadsList) {
                // 存放旧字段内容和新字段内容,方便日志记录
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // Leads whose name already equals the requested name are skipped with no log
                // entry, even if their department id differs. The requested name must be non-null
                // here.
                if (!dto.getOwnDepartmentName().equals(leads.getOwnDepartmentName())) {
                    String oldOwnDeptName = leads.getOwnDepartmentName();
                    Long oldOwnDeptId = leads.getOwnDepartment();
                    // The names already differ here, so this only skips when both names are empty
                    // and the ids match. For example, an old name of null and a new name of ""
                    // with the same id produces no log entry.
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                        || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName)))
                        && ((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId))
                        || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        continue;
                    }
                    // 不相等就把相关记录到日志表里
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                    field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                    changeField.add(field);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                    String changeFieldStr = JSON.toJSONString(changeField);
                    changeFlag = true;
                    String oldJson = JSON.toJSONString(before);
                    String newJson = JSON.toJSONString(after);

                    // 获取响应业务名称和业务类型
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;

                    // The log record is named after the lead itself.
                    businessName = leads.getLeadsName();
                    typeEnum = CrmBusinessTypeEnum.LEADS;

                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    // Each log record gets its own generated id.
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(leads.getLeadsId());
                    operateRecordDO.setBusinessName(businessName);
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    operateRecordDO.setDelflag("0");
                    // Every record in this call uses change batch 1.
                    operateRecordDO.setChangeBatch(1);
                    operateRecordDOList.add(operateRecordDO);
                }
            }
            // Every requested id is updated, including leads skipped above and ids that matched no
            // row. Unchanged leads still get a new change time and change person.
            this.update(new LambdaUpdateWrapper<Leads>()
                    .in(Leads::getLeadsId, dto.getObjectIdList())
                    .set(Leads::getOwnDepartment, dto.getOwnDepartment())
                    .set(Leads::getOwnDepartmentName, dto.getOwnDepartmentName())
                    .set(Leads::getChangeTime, date)
                    .set(Leads::getChangePerson, user.getUserId())
                    .set(Leads::getChangePersonName, user.getUserName()));
            //记录操作日志
            if (changeFlag) {
                // The list is non-empty exactly when changeFlag is set, so no empty batch is sent
                // to the log service.
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

    /**
     * 按照线索负责人更改所属部门
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse<String> leadsChangeDeptByChargePersonBatch(DeptChangeBatchDto dto) {
        // The target department comes from each lead's charge person, so only lead ids are
        // required.
        if (CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            List<Leads> leadsList = this.list(new LambdaQueryWrapper<Leads>()
                    .in(Leads::getLeadsId, dto.getObjectIdList()));
            // All leads are checked before anything is written, so one lead without a charge
            // person aborts the whole batch.
            for (Leads leads : leadsList) {
                if (ToolUtil.isEmpty(leads.getChargePersonId())) {
                    throw new HussarException("线索负责人不存在！");
                }
            }
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            // All charge persons' departments are fetched in one query rather than one query per
            // lead.
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(leadsList.stream().map(Leads::getChargePersonId).collect(Collectors.toList()));
            boolean changeFlag = false;
            for (Leads leads : leadsList) {
                // 存放旧字段内容和新字段内容,方便日志记录
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // Every charge person must have a row whose USER_ID is equal to chargePersonId
                // under equals. Otherwise get(0) throws. If a user has several rows, the first one
                // wins.
                Map<String, Object> userMap = userInfoList.stream().filter(map -> map.get("USER_ID").equals(leads.getChargePersonId()))
                        .collect(Collectors.toList()).get(0);
                Long newOwnDeptId = (Long) userMap.get("DEPARTMENT_ID");
                String newOwnDeptName = (String) userMap.get("ORGAN_ALIAS");
                // The department name from the user row must be non-null. Leads already carrying
                // that name keep their stored department and get no log entry.
                if (!newOwnDeptName.equals(leads.getOwnDepartmentName())) {
                    String oldOwnDeptName = leads.getOwnDepartmentName();
                    Long oldOwnDeptId = leads.getOwnDepartment();
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                            || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName)))
                            && ((ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId))
                            || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        continue;
                    }
                    // 不相等就把相关记录到日志表里
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                    field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                    changeField.add(field);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                    String changeFieldStr = JSON.toJSONString(changeField);
                    changeFlag = true;
                    String oldJson = JSON.toJSONString(before);
                    String newJson = JSON.toJSONString(after);

                    // 获取响应业务名称和业务类型
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;

                    // The log record is named after the lead's customer name, not the lead name.
                    businessName = leads.getCustomerName();
                    typeEnum = CrmBusinessTypeEnum.LEADS;

                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    operateRecordDO.setTypeId(leads.getLeadsId());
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
                    // Only changed leads are modified in memory. Line 216 writes these new values.
                    leads.setOwnDepartment(newOwnDeptId);
                    leads.setOwnDepartmentName(newOwnDeptName);
                    leads.setChangeTime(date);
                    leads.setChangePerson(user.getUserId());
                    leads.setChangePersonName(user.getUserName());
                }
            }
            // Writes every loaded lead, so unchanged leads are rewritten with their own current
            // values.
            this.updateBatchById(leadsList);
            //记录操作日志
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }
}
