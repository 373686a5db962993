/*
 * Merges several CRM customers, some of which may sit in a customer pool, into one primary
 * customer. getList loads the candidates, and toMergeVo turns each one into a view with dictionary
 * labels, tag and team-member options and a region string. merge first runs checkedPropertyToMap,
 * which fills a shared map of the values chosen for the primary and a per-customer map of what was
 * checked. Its loop then builds one snapshot row per customer via makeCustomerMergeInfo, which
 * also collects the checked team members. After an approval check, merge saves the snapshots,
 * updates the primary, deletes the others, moves their related records to the primary, logs the
 * operation and notifies the affected users.
 */
package com.garnedor.crm.core.customer.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.customer.dao.CustomerMergeMapper;
import com.garnedor.crm.core.customer.dto.CheckedPropertyInfo;
import com.garnedor.crm.core.customer.dto.CustomerMergeDto;
import com.garnedor.crm.core.customer.dto.PrimaryDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.model.CustomerMergeInfo;
import com.garnedor.crm.core.customer.model.CustomerMergeRecord;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.customer.service.ICustomerMergeInfoService;
import com.garnedor.crm.core.customer.service.ICustomerMergeRecordService;
import com.garnedor.crm.core.customer.service.ICustomerMergeService;
import com.garnedor.crm.core.customer.vo.CustomerMergeVo;
import com.garnedor.crm.core.customer.vo.CustomerRelationInfoVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.PushMessageEnum;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.exception.HussarCoreException;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 客户合并相关 服务实现类
 * </p>
 */
@Service
public class CustomerMergeServiceImpl implements ICustomerMergeService {
    /**
     * Writes the primary's merged fields with updateById when the merge result is an ordinary
     * customer.
     */
    @Resource
    private CustomerService customerService;
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Resolves tag ids to tag names in one batch lookup covering all listed customers.
     */
    @Resource
    private ILabelService labelService;
    /**
     * Reads the candidates' team members, and in updateTeamMemberInfo moves the chosen rows to the
     * primary.
     */
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private ICustomerMergeRecordService customerMergeRecordService;
    /**
     * Stores one snapshot row per merged customer, all linked to the same merge record.
     */
    @Resource
    private ICustomerMergeInfoService customerMergeInfoService;
    /**
     * Runs the raw queries: loading related records per customer, deleting merged customers, and
     * moving related rows and team members to the primary.
     */
    @Resource
    private CustomerMergeMapper customerMergeMapper;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    /**
     * Supplies the CRM base address used in the to-do link sent after a merge.
     */
    @Resource
    private UnifyProperties unifyProperties;
    /**
     * Supplies the rows for getList; merge later tells pool customers apart by a non-empty
     * customerPoolId on each row.
     */
    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;
    /**
     * Checks pool customers for pending approval, and updates or deletes pool customer rows during
     * a merge.
     */
    @Resource
    private IPoolCustomerService poolCustomerService;
    @Override
    public List<CustomerMergeVo> getList(String customerName, String customerIds) throws Exception {
        LambdaQueryWrapper<CustomerIncludePool> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        if (StringUtil.isNotEmpty(customerIds)) {
            String[] customerIdStr = customerIds.split(",");
            // Each token must parse as a long, so "12,x" fails with NumberFormatException. A
            // trailing comma such as "12," yields only 12, because String.split drops trailing
            // empty tokens.
            List<Long> customerIdList = Arrays.stream(customerIdStr).map(Long::parseLong).collect(Collectors.toList());
            lambdaQueryWrapper.in(CustomerEntity::getCustomerId, customerIdList);
        }
        if (StringUtil.isNotEmpty(customerName)) {
            lambdaQueryWrapper.eq(CustomerEntity::getCustomerName, customerName);
        }
        lambdaQueryWrapper.ne(CustomerEntity::getDelFlag, "1");
        List<CustomerIncludePool> customerEntityList = customerIncludePoolService.list(lambdaQueryWrapper);
        if (CollectionUtil.isEmpty(customerEntityList)) {
            throw new HussarCoreException("没有对应的客户信息");
        }
        // 处理数据
        return toMergeVo(customerEntityList);
    }

    /**
     * 将客户数据转成合并数据
     *
     * @param customerEntityList 客户列表
     * @return 合并数据数据
     */
    private List<CustomerMergeVo> toMergeVo(List<CustomerIncludePool> customerEntityList) {
        // 查询客户类型
        LinkedHashMap<String, Object> customerTypeDictMap = sysDicRefService.getDictMapByType("customerType");
        // 客户等级
        LinkedHashMap<String, Object> customerLevelDictMap = sysDicRefService.getDictMapByType("customer_level");
        // 客户行业
        LinkedHashMap<String, Object> tradeDictMap = sysDicRefService.getDictMapByType("industry");
        // 客户来源
        LinkedHashMap<String, Object> customerOriginDictMap = sysDicRefService.getDictMapByType("customer_source");
        // 客户属性
        LinkedHashMap<String, Object> customerAttributeDictMap = sysDicRefService.getDictMapByType("customer_type");
        // 员工人数
        LinkedHashMap<String, Object> staffNumberDictMap = sysDicRefService.getDictMapByType("staff_nums");
        // 上年营收
        LinkedHashMap<String, Object> lastRevenueDictMap = sysDicRefService.getDictMapByType("last_revenue");
        // 获取标签id列表和客户id列表
        List<Long> labelIdList = new ArrayList<>();
        // All tag ids and customer ids are gathered first, so tags and team members are each
        // fetched with one query instead of one query per customer.
        List<Long> customerIdList = new ArrayList<>();
        for (CustomerIncludePool customerEntity : customerEntityList) {
            String labels = customerEntity.getLabelId();
            if (StringUtil.isNotEmpty(labels)) {
                String[] labelArray = labels.split(",");
                labelIdList.addAll(Arrays.stream(labelArray).map(Long::parseLong).collect(Collectors.toList()));
            }
            customerIdList.add(customerEntity.getCustomerId());
        }
        Map<Long, Object> labelInfoMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(labelIdList)) {
            List<LabelVo> labelVoList = labelService.listByIds(labelIdList);
            if (CollectionUtil.isNotEmpty(labelVoList)) {
                // Maps tag id to tag name. Ids that no longer resolve are absent from the map, and
                // the loop below drops them from the customer's tag options.
                labelInfoMap = labelVoList.stream().collect(Collectors.toMap(LabelVo::getLabelId, LabelVo::getLabelName));
            }
        }
        // 查询客户团队成员信息
        List<TeamMeberEntity> teamMeberEntityList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .in(TeamMeberEntity::getBusinessId, customerIdList)
                .ne(TeamMeberEntity::getDelFlag, "1"));
        // 循环构建合并客户信息
        List<CustomerMergeVo> customerMergeVoList = new ArrayList<>();
        // Each input row yields one view, in input order. The view starts as a property copy of
        // the row, and the derived fields are filled in afterwards.
        for (CustomerIncludePool customerEntity : customerEntityList) {
            CustomerMergeVo customerMergeVo = new CustomerMergeVo();
            BeanUtil.copyProperties(customerEntity, customerMergeVo);
            // 标签
            String labels = customerEntity.getLabelId();
            List<Map<String, Object>> labelList = new ArrayList<>();
            if (StringUtil.isNotEmpty(labels)) {
                String[] labelArray = labels.split(",");
                // Each option has the form {label: name, value: id text}, keeping the id text
                // exactly as written in the row. For labelId "3,9" where only tag 3 resolves, the
                // list holds a single entry for tag 3.
                for (String labelIdStr : labelArray) {
                    Long labelId = Long.parseLong(labelIdStr);
                    Object label = labelInfoMap.get(labelId);
                    if (ToolUtil.isNotEmpty(label)) {
                        Map<String, Object> labelMap = new HashMap<>();
                        labelMap.put("label", label);
                        labelMap.put("value", labelIdStr);
                        labelList.add(labelMap);
                    }
                }
            }
            customerMergeVo.setLabelList(labelList);
            // 转换团队成员信息
            List<Map<String, Object>> teamMemberList = new ArrayList<>();
            // Members are matched to this customer by businessId from the single batch list. Each
            // kept entry carries the keys that merge and updateTeamMemberInfo read later: value,
            // label, departmentName, personId, isCharge and modifyPower.
            for (TeamMeberEntity teamMeberEntity : teamMeberEntityList) {
                if (teamMeberEntity.getBusinessId().equals(customerEntity.getCustomerId())) {
                    Map<String, Object> teamMemberMap = new HashMap<>();
                    teamMemberMap.put("value", teamMeberEntity.getTeamMeberId());
                    teamMemberMap.put("label", teamMeberEntity.getTeamMeberName());
                    teamMemberMap.put("departmentId", teamMeberEntity.getOwnDepartment());
                    teamMemberMap.put("departmentName", teamMeberEntity.getOwnDepartmentName());
                    teamMemberMap.put("modifyPower", teamMeberEntity.getModifyPower());
                    teamMemberMap.put("isCharge", teamMeberEntity.getIsCharge());
                    teamMemberMap.put("personId", teamMeberEntity.getPersonId());
                    teamMemberList.add(teamMemberMap);
                }
            }
            customerMergeVo.setTeamNumberList(teamMemberList);
            // 客户类型
            String customerTypes = customerEntity.getCustomerType();
            if (StringUtil.isNotEmpty(customerTypes)) {
                // Several type codes are turned into their dictionary names and joined with
                // commas. Codes without a dictionary entry are skipped; if none resolve, the type
                // label stays null.
                String[] customerTypeArray = customerTypes.split(",");
                String customerLabel = null;
                for (String customerType : customerTypeArray) {
                    if (customerTypeDictMap.get(customerType) == null) {
                        continue;
                    }
                    if (CollectionUtil.isNotEmpty(customerLabel)) {
                        customerLabel = customerLabel + "," + customerTypeDictMap.get(customerType);
                    } else {
                        customerLabel = customerTypeDictMap.get(customerType).toString();
                    }
                }
                customerMergeVo.setCustomerTypeLabel(customerLabel);
            }
            // 客户等级
            Object customerLevel = customerLevelDictMap.get(customerEntity.getCustLevel());
            if (customerLevel != null) {
                customerMergeVo.setCustLevelLabel(customerLevel.toString());
            }
            // 客户行业
            Object trade = tradeDictMap.get(customerEntity.getTrade());
            if (trade != null) {
                customerMergeVo.setTradeLabel(trade.toString());
            }
            // 客户来源
            Object customerOrigin = customerOriginDictMap.get(customerEntity.getCustomerOrigin());
            if (customerOrigin != null) {
                customerMergeVo.setCustomerOriginLabel(customerOrigin.toString());
            }
            // 客户属性
            Object customerAttribute = customerAttributeDictMap.get(customerEntity.getCustomerAttribute());
            if (customerAttribute != null) {
                customerMergeVo.setCustomerAttributeLabel(customerAttribute.toString());
            }
            // 客户人数
            Object staffNumber = staffNumberDictMap.get(customerEntity.getStaffNumber());
            if (staffNumber != null) {
                customerMergeVo.setStaffNumberLabel(staffNumber.toString());
            }
            // 上年营收
            Object lastRevenue = lastRevenueDictMap.get(customerEntity.getLastRevenue());
            if (lastRevenue != null) {
                customerMergeVo.setLastRevenueLabel(lastRevenue.toString());
            }
            // 地区
            if (StringUtil.isNotBlank(customerEntity.getProvince())) {
                StringBuilder sb = new StringBuilder();
                sb.append(customerEntity.getProvince());
                if (StringUtil.isNotBlank(customerEntity.getCity())) {
                    sb.append("/").append(customerEntity.getCity());
                    if (StringUtil.isNotBlank(customerEntity.getCounty())) {
                        sb.append("/").append(customerEntity.getCounty());
                    }
                }
                customerMergeVo.setRegion(sb.toString());
            }
            customerMergeVoList.add(customerMergeVo);
        }
        return customerMergeVoList;
    }

    @Override
    @Transactional
    public int merge(CustomerMergeDto mergeCustomerDto) {
        // A missing primary selection is rejected before anything is written.
        if (mergeCustomerDto.getPrimaryCustomer() == null) {
            throw new HussarCoreException("缺少选中参数");
        }
        // With one or zero customers there is nothing to merge, so the method returns 1 without
        // saving a merge record.
        if (mergeCustomerDto.getCustomerList().size() <= 1) {
            return 1;
        }
        PrimaryDto primaryDto = mergeCustomerDto.getPrimaryCustomer();
        long primaryCustomerId = primaryDto.getPrimaryCustomerId();
        String primaryCustomerName = primaryDto.getPrimaryCustomerName();
        // 将合并信息保存
        CustomerMergeRecord customerMergeRecord = new CustomerMergeRecord();
        customerMergeRecord.setCustomerName(primaryCustomerName);
        customerMergeRecord.setCustomerId(primaryCustomerId);
        // The merge record is saved first because the loop below reads its id and puts it on every
        // snapshot row. The method is transactional, and the later failures are unchecked
        // exceptions, so a rejected merge also rolls this record back.
        customerMergeRecordService.save(customerMergeRecord);
        // 获取客户合并列表
        List<CustomerMergeVo> customerMergeVoList = mergeCustomerDto.getCustomerList();
        // 所有需要合并客户的属性
        Map<String, Object> customerEntityMap = new HashMap<>();
        // checkedPropertyInfoList转成map形式：<customerId, <property, value>>
        List<CheckedPropertyInfo> checkedPropertyInfoList = primaryDto.getCheckedPropertyInfoList();
        // Must run before the loop. It fills customerEntityMap with the values chosen for the
        // primary, and returns a map keyed by customer id text that holds the field names checked
        // on that customer and their values.
        Map<String, Map<String, String>> checkPropertyMap = checkedPropertyToMap(checkedPropertyInfoList, customerEntityMap);
        // 获取跟进记录、关联联系人、关联商机、车辆申请、附件和日程、操作记录的内容
        List<Long> mergeCustomerIdList = customerMergeVoList.stream().map(CustomerMergeVo::getCustomerId).collect(Collectors.toList());
        Map<String, List<CustomerRelationInfoVo>> relationRecordMap = new HashMap<>();
        Map<String, List<CustomerRelationInfoVo>> relationContactMap = new HashMap<>();
        Map<String, List<CustomerRelationInfoVo>> relationOpportunityMap = new HashMap<>();
        Map<String, List<CustomerRelationInfoVo>> relationVehicleMap = new HashMap<>();
        Map<String, List<CustomerRelationInfoVo>> relationFileMap = new HashMap<>();
        Map<String, List<CustomerRelationInfoVo>> relationOperationMap = new HashMap<>();
        Map<String, List<CustomerRelationInfoVo>> relationTasMap = new HashMap<>();
        // Each kind of relation is loaded in one query for all customers and grouped by customer
        // id. The map keys are the customer id as text, which getRelationIds matches by converting
        // the long.
        if (CollectionUtil.isNotEmpty(mergeCustomerIdList)) {
            List<CustomerRelationInfoVo> relationRecordList = customerMergeMapper.selectRelationRecord(mergeCustomerIdList);
            relationRecordMap = relationRecordList.stream().collect(Collectors.groupingBy(CustomerRelationInfoVo::getCustomerId));
            List<CustomerRelationInfoVo> relationContactList = customerMergeMapper.selectRelationContact(mergeCustomerIdList);
            relationContactMap = relationContactList.stream().collect(Collectors.groupingBy(CustomerRelationInfoVo::getCustomerId));
            List<CustomerRelationInfoVo> relationOpportunityList = customerMergeMapper.selectOpportunity(mergeCustomerIdList);
            relationOpportunityMap = relationOpportunityList.stream().collect(Collectors.groupingBy(CustomerRelationInfoVo::getCustomerId));
            List<CustomerRelationInfoVo> relationVehicleList = customerMergeMapper.selectRelationVehicle(mergeCustomerIdList);
            relationVehicleMap = relationVehicleList.stream().collect(Collectors.groupingBy(CustomerRelationInfoVo::getCustomerId));
            List<CustomerRelationInfoVo> relationFileList = customerMergeMapper.selectRelationFile(mergeCustomerIdList);
            relationFileMap = relationFileList.stream().collect(Collectors.groupingBy(CustomerRelationInfoVo::getCustomerId));
            List<CustomerRelationInfoVo> relationOperationList = customerMergeMapper.selectRelationOperation(mergeCustomerIdList);
            relationOperationMap = relationOperationList.stream().collect(Collectors.groupingBy(CustomerRelationInfoVo::getCustomerId));
            List<CustomerRelationInfoVo> relationTaskList = customerMergeMapper.selectRelationTask(mergeCustomerIdList);
            relationTasMap = relationTaskList.stream().collect(Collectors.groupingBy(CustomerRelationInfoVo::getCustomerId));
        }
        // 需要删除的客户id
        List<Long> deleteCustomerIdList = new ArrayList<>();
        List<Long> deletePoolCustomerIdList = new ArrayList<>();
        // 客户合并日志
        List<CustomerMergeInfo> customerMergeInfoList = new ArrayList<>();
        // 勾选的团队成员
        List<Map<String, Object>> checkedTeamMember = new ArrayList<>();
        // 需要发送消息的人
        Set<String> users = new HashSet<>();
        // 公海池客户
        List<Long> poolCustomerList = new ArrayList<>();
        // 生成客户合并日志
        for (CustomerMergeVo customerMergeVo : customerMergeVoList) {
            long customerId = customerMergeVo.getCustomerId();
            // 公海池信息
            Long customerPoolId = customerMergeVo.getCustomerPoolId();
            if (HussarUtils.isNotEmpty(customerPoolId)) {
                // Every pool customer, the primary included, goes into the approval check below.
                poolCustomerList.add(customerId);
            }
            // 将客户删除，被选中的客户除外
            if (customerId != primaryCustomerId && HussarUtils.isEmpty(customerPoolId)) {
                deleteCustomerIdList.add(customerId);
            } else if (customerId != primaryCustomerId && HussarUtils.isNotEmpty(customerPoolId)) {
                deletePoolCustomerIdList.add(customerId);
            }
            // Only customers with a charge person add recipients: that person and the personId of
            // each of their team members. A pool customer without a charge person adds nobody, and
            // the set removes duplicates across customers.
            if (HussarUtils.isNotEmpty(customerMergeVo.getChargePersonId())) {
                // 负责人
                users.add(customerMergeVo.getChargePersonId().toString());
                // 团队成员
                users.addAll(customerMergeVo.getTeamNumberList().stream().map(teamNumber -> teamNumber.get("personId").toString()).collect(Collectors.toList()));
            }

            // 日志信息
            CustomerMergeInfo customerMergeInfo = new CustomerMergeInfo();
            // The old* fields record the related ids each customer owned before re-pointing. They
            // are set before makeCustomerMergeInfo runs, and that method leaves unchecked old*
            // fields as they are.
            customerMergeInfo.setCustomerId(customerId);
            // 跟进记录
            customerMergeInfo.setOldRecordIds(getRelationIds(relationRecordMap, customerId));
            // 关联联系人
            customerMergeInfo.setOldContactIds(getRelationIds(relationContactMap, customerId));
            // 商机
            customerMergeInfo.setOldOpportunityIds(getRelationIds(relationOpportunityMap, customerId));
            // 车辆申请
            customerMergeInfo.setOldVehicleApplicationIds(getRelationIds(relationVehicleMap, customerId));
            // 附件
            customerMergeInfo.setOldFileInfoIds(getRelationIds(relationFileMap, customerId));
            // 操作记录
            customerMergeInfo.setOldOperationIds(getRelationIds(relationOperationMap, customerId));
            // 日程
            customerMergeInfo.setOldTaskIds(getRelationIds(relationTasMap, customerId));
            // 此客户需要合并的属性
            Map<String, String> checkedProperyByCustomerMap = checkPropertyMap.get(String.valueOf(customerId));
            // A customer with nothing checked gets an empty map, so every comparable field of its
            // snapshot is written with checked "0".
            if (CollectionUtil.isEmpty(checkedProperyByCustomerMap)) {
                checkedProperyByCustomerMap = new HashMap<>();
            }
            try {
                // Read after save, so every snapshot links to the record's id as it stands after
                // insertion.
                Long customerMergeRecordId = customerMergeRecord.getMergeRecordId();
                // Besides filling the snapshot, this call appends the customer's checked
                // team-member entries to checkedTeamMember. Both updateTeamMemberInfo and the
                // message text below use that list.
                makeCustomerMergeInfo(customerMergeVo, checkedProperyByCustomerMap, customerMergeInfo, checkedTeamMember);
                customerMergeInfo.setMergeRecordId(customerMergeRecordId);
                customerMergeInfoList.add(customerMergeInfo);
            } catch (IllegalAccessException e) {
                // The reflection error is wrapped in an unchecked exception, so the transaction
                // rolls back.
                throw new RuntimeException(e);
            }
        }
        // 判断所有合并客户中公海池客户是否存在审批中的状态
        if (HussarUtils.isNotEmpty(poolCustomerList) && poolCustomerList.size() > 0) {
            int customerStatus = poolCustomerService.getCustomerStatus(poolCustomerList);
            if (customerStatus > 0) {
                throw new HussarCoreException("存在审批中数据，不允许合并");
            }
        }
        // 保存日志信息
        customerMergeInfoService.saveBatch(customerMergeInfoList);
        // 更新选中的客户
        String primaryChargePerson = null;
        String customerPoolName = "";
        // Whether the result is an ordinary or a pool customer follows the customerPoolId chosen
        // among the checked properties. An empty value writes the primary as a customer; any other
        // value writes it as a pool customer.
        if (HussarUtils.isEmpty(customerEntityMap.get("customerPoolId"))) {
            // The chosen values become an entity through a JSON round trip, so only keys that
            // match entity property names, such as labelId or province, take effect. The primary
            // id is then forced so the update targets the primary row.
            CustomerEntity customerEntity = JSONObject.parseObject(JSONObject.toJSONString(customerEntityMap), CustomerEntity.class);
            customerEntity.setCustomerId(primaryCustomerId);
            customerService.updateById(customerEntity);
            String primaryChargePersonId = customerEntity.getChargePersonId().toString();
            // Builds department-name text, which the notification shows as the new charge person.
            primaryChargePerson = customerEntity.getOwnDepartmentName() + "-" + customerEntity.getChargePersonName();
            // 更新团队信息
            updateTeamMemberInfo(checkedTeamMember, primaryCustomerId, primaryChargePersonId, deleteCustomerIdList);
        } else {
            PoolCustomerEntity poolCustomerEntity = JSONObject.parseObject(JSONObject.toJSONString(customerEntityMap), PoolCustomerEntity.class);
            poolCustomerEntity.setCustomerId(primaryCustomerId);
            // A pool customer is left with no current owner. The chosen charge person and
            // department are kept in the old* fields, and the current owner fields are cleared
            // before the update.
            if (HussarUtils.isNotEmpty(poolCustomerEntity.getChargePersonId())) {
                poolCustomerEntity.setOldChargePerson(poolCustomerEntity.getChargePersonId());
                poolCustomerEntity.setOldChargePersonName(poolCustomerEntity.getChargePersonName());
                poolCustomerEntity.setOldOwnDepartment(poolCustomerEntity.getOwnDepartment());
                poolCustomerEntity.setOldOwnDepartmentName(poolCustomerEntity.getOwnDepartmentName());
            }
            poolCustomerEntity.setChangePerson(null);
            poolCustomerEntity.setChargePersonId(null);
            poolCustomerEntity.setChargePersonName(null);
            poolCustomerEntity.setOwnDepartment(null);
            poolCustomerEntity.setOwnDepartmentName(null);
            poolCustomerService.updateById(poolCustomerEntity);
            // A non-empty pool name switches the notification to the text about the customer
            // entering the pool.
            customerPoolName = (String) customerEntityMap.get("customerPoolName");
            // 删除客户池中的团队成员
            List<Long> teamMemberIdList = new ArrayList<>();
            teamMemberIdList.add(1L);
            customerMergeMapper.deleteNoCheckedTeamMember(teamMemberIdList, primaryCustomerId);
        }
        // 删除被合并的客户
        if (HussarUtils.isNotEmpty(deleteCustomerIdList)) {
            customerMergeMapper.deleteCustomer(deleteCustomerIdList);
        }
        // 删除被合并的公海池客户
        if (HussarUtils.isNotEmpty(deletePoolCustomerIdList)) {
            poolCustomerService.deletePoolCustomer(deletePoolCustomerIdList);
        }
        // Both kinds of merged ids are re-pointed together. The primary is in neither list, so its
        // own related rows are not touched.
        List<Long> mergedCustomerIdList = new ArrayList<>(deleteCustomerIdList);
        mergedCustomerIdList.addAll(deletePoolCustomerIdList);
        if (HussarUtils.isNotEmpty(mergedCustomerIdList)) {
            // 更新跟进记录的客户id
            customerMergeMapper.updateRecordRelationId(mergedCustomerIdList, primaryCustomerId);
            // 更新跟进记录关联id
            customerMergeMapper.updateRecordBusinessRelationId(mergedCustomerIdList, primaryCustomerId);
            // 更新关联联系人的客户id
            customerMergeMapper.updateContactRelationId(mergedCustomerIdList, primaryCustomerId);
            // 更新商机的客户id
            customerMergeMapper.updateOpportunityRelationId(mergedCustomerIdList, primaryCustomerId);
            // 更新车辆申请的客户id
            customerMergeMapper.updateVehicleRelationId(mergedCustomerIdList, primaryCustomerId);
            // 更新附件的客户id
            customerMergeMapper.updateFileRelationId(mergedCustomerIdList, primaryCustomerId);
            // 更新操作记录的客户id
            customerMergeMapper.updateOperationRelationId(mergedCustomerIdList, primaryCustomerId);
            // 更新日程的客户id
            customerMergeMapper.updateTaskRelationId(mergedCustomerIdList, primaryCustomerId);
        }
        // 保存操作记录日志
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // Logged once, against the primary customer only.
        operateRecordDO.setBusinessType("1");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_MERGE.getId());
        operateRecordDO.setRecordContent(null);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(primaryCustomerId);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CUSTOMER, primaryCustomerId, "合并客户", LocalDateTime.now(),false, businessIds);
        // 发送信息
        if (CollectionUtil.isEmpty(users)) {
            return 1;
        }
        String teamMemberInfo = null;
        // Checked members are grouped by department and shown as department-name, with names
        // joined by 、 and departments joined by ;. Entries Sales:A, Sales:B, Sales:A and Ops:C
        // give "Sales-A、B;Ops-C", though department order follows the HashMap. A name checked on
        // several customers appears once per department.
        Map<String, List<Map<String, Object>>> checkedTeamMemberMap = checkedTeamMember.stream().collect(Collectors.groupingBy(teamMember -> teamMember.get("departmentName").toString()));
        if (CollectionUtil.isNotEmpty(checkedTeamMember)) {
            for (String departmentName : checkedTeamMemberMap.keySet()) {
                Set<String> teamMemberNameSet = new HashSet<>();
                String teamMemberInfoByDepartment = null;
                List<Map<String, Object>> checkedTeamMemberList = checkedTeamMemberMap.get(departmentName);
                for (Map<String, Object> checkedTeamMemberInfo : checkedTeamMemberList) {
                    String teamMemberName = checkedTeamMemberInfo.get("label").toString();
                    if (StringUtil.isNotEmpty(teamMemberName) && teamMemberNameSet.add(teamMemberName)) {
                        if (StringUtil.isNotEmpty(teamMemberInfoByDepartment)) {
                            teamMemberInfoByDepartment = teamMemberInfoByDepartment + "、" + checkedTeamMemberInfo.get("label");
                        } else {
                            teamMemberInfoByDepartment = departmentName + "-" + checkedTeamMemberInfo.get("label");
                        }
                    }
                }
                if (StringUtil.isNotEmpty(teamMemberInfo)) {
                    teamMemberInfo = teamMemberInfo + ";" + teamMemberInfoByDepartment;
                } else {
                    teamMemberInfo = teamMemberInfoByDepartment;
                }
            }
        }
        // The sender is the current user, whose department and name start the message text.
        SecurityUser user = BaseSecurityUtil.getUser();
        String title = "【CRM】客户合并提醒";
        String content = user.getDeptName() + "-" + user.getUserName() + "对【" + primaryCustomerName + "】进行了合并处理，合并后客户负责人为：" + primaryChargePerson + "，团队成员包含：" + teamMemberInfo;
        // For a pool result, this text replaces the owner and team text entirely.
        if (HussarUtils.isNotEmpty(customerPoolName)) {
            content = user.getDeptName() + "-" + user.getUserName() + "对【" + primaryCustomerName + "】进行了合并处理，合并后掉入客户公海池【" + customerPoolName + "】中";
        }
        String userIds = null;
        List<String> userList = new ArrayList<>(users);
        // Builds the comma-joined recipient ids for the to-do, while the push call below takes the
        // list itself.
        for (String userId : userList) {
            if (StringUtil.isNotEmpty(userIds)) {
                userIds = userIds + "," + userId;
            } else {
                userIds = userId;
            }
        }
        String businessId = String.valueOf(primaryCustomerId);
        EimPushUtil.pushJqxArticleMessage(title, content, PushMessageEnum.CUSTOMER.getMobile(), businessId,userList);
        // 新增待办
        String contentUnify = "【客户合并】 "+content;
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        // The link is the configured CRM address, then the customer path, then the primary id in
        // double quotes, so id 42 ends the link with "42" in quotes.
        String unifyWebUrl = unifyProperties.getCrmUrl() + PushMessageEnum.CUSTOMER.getUnify() + "\"" + businessId + "\"";
        addSysMessageType.setBusinessAddress(unifyWebUrl);
        LocalDateTime date = LocalDateTime.now();
        // The to-do is filled and then sent as two separate steps.
        UnifyUtil.defaultMessage(addSysMessageType,contentUnify, date,user,userIds, user.getUserName(),unifyWebUrl,"");
        UnifyUtil.sendMessage(addSysMessageType);

        // Success always returns 1; failures surface as exceptions.
        return 1;
    }


    /**
     * 获取关联实体id列表
     *
     * @param relationMap 跟进记录、关联联系人等实体数据
     * @param customerId 客户id
     * @return 关联实体id列表
     */
    private String getRelationIds(Map<String, List<CustomerRelationInfoVo>> relationMap, long customerId) {
        // The grouping maps use the customer id as text, so the long is converted first. Customer
        // 42 with relations r1 and r2 gives the JSON array ["r1","r2"]; a customer with no rows
        // gives null, not an empty array.
        List<CustomerRelationInfoVo> relationList = relationMap.get(customerId + "");
        if (CollectionUtil.isNotEmpty(relationList)) {
            List<String> relationIdList = relationList.stream().map(CustomerRelationInfoVo::getRelationId).collect(Collectors.toList());
            return JSONObject.toJSONString(relationIdList);
        }
        return null;
    }

    /**
     * 更新团队成员信息
     *
     * @param checkedTeamMember 勾选的团队成员
     * @param primaryCustomerId 主客户id
     * @param primaryChargePersonId 主客户负责人id
     * @param deleteCustomerIdList 删除的客户id列表
     */
    private void updateTeamMemberInfo(List<Map<String, Object>> checkedTeamMember, long primaryCustomerId, String primaryChargePersonId, List<Long> deleteCustomerIdList) {
        // The same person may sit on the team of several merged customers, so entries are grouped
        // by personId. Each person then keeps exactly one team-member row, which is pointed at the
        // primary.
        Map<String, List<Map<String, Object>>> checkedTeamMemberMap = checkedTeamMember.stream().collect(Collectors.groupingBy(teamMember -> teamMember.get("personId").toString()));
        List<Long> teamMemberIdList = new ArrayList<>();
        List<TeamMeberEntity> teamMemberEntityList = new ArrayList<>();
        for (String personId : checkedTeamMemberMap.keySet()) {
            List<Map<String, Object>> checkedTeamMemberList = checkedTeamMemberMap.get(personId);
            // For the primary's charge person, the entry marked isCharge "1" is kept when there
            // are several, otherwise the first. Only that row's businessId is changed.
            if (personId.equals(primaryChargePersonId)) {
                // 被选中的人为负责人，将其设置为负责人
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                if (CollectionUtil.isEmpty(checkedTeamMemberList)) {
                    throw new HussarCoreException("团队成员中应该包含负责人信息");
                }
                // 获取待设置为负责人的团队成员
                Map<String, Object> chargePersonTeamMember = checkedTeamMemberList.get(0);
                if (checkedTeamMemberList.size() > 1) {
                    for (Map<String, Object> teamMemberMap : checkedTeamMemberList) {
                        if ("1".equals(teamMemberMap.get("isCharge").toString())) {
                            chargePersonTeamMember = teamMemberMap;
                            break;
                        }
                    }
                }
                // The row id comes from the value key written by toMergeVo.
                Long teamMemberId = Long.parseLong(chargePersonTeamMember.get("value").toString());
                teamMeberEntity.setTeamMeberId(teamMemberId);
                teamMeberEntity.setBusinessId(primaryCustomerId);
                teamMemberEntityList.add(teamMeberEntity);
                teamMemberIdList.add(teamMemberId);
            } else {
                // For any other person, the choice starts with the first entry and its
                // modifyPower; a missing value counts as "0".
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                Map<String, Object> teamMember = checkedTeamMemberList.get(0);
                String modifyPower;
                try {
                    modifyPower = teamMember.get("modifyPower").toString();
                } catch (Exception e) {
                    modifyPower = "0";
                }
                if (CollectionUtil.isNotEmpty(checkedTeamMemberList)) {
                    for (Map<String, Object> teamMemberMap : checkedTeamMemberList) {
                        // An entry that was charge person on some merged customer wins at once. It
                        // becomes a plain member with edit rights: modifyPower "1", isCharge "0",
                        // memberRole "5".
                        if ("1".equals(teamMemberMap.get("isCharge").toString())) {
                            teamMember = teamMemberMap;
                            teamMeberEntity.setModifyPower("1");
                            teamMeberEntity.setIsCharge("0");
                            teamMeberEntity.setMemberRole("5");
                            break;
                        }
                        String thisModifyPower;
                        try {
                            thisModifyPower = teamMemberMap.get("modifyPower").toString();
                        } catch (Exception e) {
                            thisModifyPower = "0";
                        }
                        // Otherwise, an entry with modifyPower "1" replaces a first entry whose
                        // power differs, so edit rights are kept when any copy had them. Powers
                        // "0","1" pick the second entry.
                        if (!thisModifyPower.equals(modifyPower) && "1".equals(thisModifyPower)) {
                            teamMember = teamMemberMap;
                        }
                    }
                }
                Long teamMemberId = Long.parseLong(teamMember.get("value").toString());
                teamMeberEntity.setTeamMeberId(teamMemberId);
                teamMeberEntity.setBusinessId(primaryCustomerId);
                teamMemberEntityList.add(teamMeberEntity);
                teamMemberIdList.add(teamMemberId);
            }
        }
        // Team rows of the deleted ordinary customers are moved to the primary first, then the
        // chosen rows are updated. Only after that is deleteNoCheckedTeamMember called with the
        // kept ids, and that call is skipped when nobody was checked.
        customerMergeMapper.updateTeamMemberRelationId(deleteCustomerIdList, primaryCustomerId);
        teamMeberService.updateBatchById(teamMemberEntityList);
        if (CollectionUtil.isNotEmpty(teamMemberIdList)) {
            customerMergeMapper.deleteNoCheckedTeamMember(teamMemberIdList, primaryCustomerId);

        }
    }

    /**
     * 构建客户合并日志
     *
     * @param customerMergeVo 被合并的其中一个客户信息
     * @param checkedProperyByCustomerMap 被合并客户中勾选的属性
     * @param customerMergeInfo 客户合并日志
     * @param checkedTeamMember 勾选的团队成员
     * @throws IllegalAccessException 异常
     */
    private void makeCustomerMergeInfo(CustomerMergeVo customerMergeVo, Map<String, String> checkedProperyByCustomerMap, CustomerMergeInfo customerMergeInfo, List<Map<String, Object>> checkedTeamMember) throws IllegalAccessException {
        // CustomerMergeInfo holds these ids as text, so positive Long ids are converted below.
        // Null or non-positive ids keep whatever the property copy left.
        BeanUtil.copyProperties(customerMergeVo, customerMergeInfo);
        // 负责人id处理
        Long chargePersonId = customerMergeVo.getChargePersonId();
        if (chargePersonId != null && chargePersonId > 0) {
            customerMergeInfo.setChargePersonId(String.valueOf(chargePersonId));
        }
        // 活动id处理
        Long campaignId = customerMergeVo.getCampaignId();
        if (campaignId != null && campaignId > 0) {
            customerMergeInfo.setCampaignId(String.valueOf(campaignId));
        }
        // 负责人部门id处理
        Long ownDepartment = customerMergeVo.getOwnDepartment();
        if (ownDepartment != null && ownDepartment > 0) {
            customerMergeInfo.setOwnDepartment(String.valueOf(ownDepartment));
        }
        // 上级客户id处理
        Long superiorCustomerId = customerMergeVo.getSuperiorCustomerId();
        if (superiorCustomerId != null && superiorCustomerId > 0) {
            customerMergeInfo.setSuperiorCustomerId(String.valueOf(superiorCustomerId));
        }
        // 使用反射机制判断未被选中的信息
        Class<?> clazz = customerMergeInfo.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            String value = checkedProperyByCustomerMap.get(fieldName);
            // Identity and link fields are not part of the comparison and keep their plain values.
            if ("mergeInfoId".equals(fieldName) || "mergeRecordId".equals(fieldName) || "customerId".equals(fieldName)) {
                continue;
            }
            // Tag and team fields become JSON arrays of this customer's options, each flagged
            // checked "1" or "0". Checked team entries are also collected into checkedTeamMember;
            // tag entries are not.
            if ("labelId".equals(fieldName)) {
                // 标签
                List<Map<String, Object>> labelList = customerMergeVo.getLabelList();
                String labelValue = getMultipleChoiceValue(labelList, value, null);
                field.set(customerMergeInfo, labelValue);
            } else if ("teamMember".equals(fieldName)) {
                // 团队成员
                List<Map<String, Object>> teamNumberList = customerMergeVo.getTeamNumberList();
                String teamNumberValue = getMultipleChoiceValue(teamNumberList, value, checkedTeamMember);
                field.set(customerMergeInfo, teamNumberValue);
            } else {
                Map<String, String> properyMap = new HashMap<>();
                // Dictionary fields carry this customer's own display label next to the code;
                // other fields carry no label.
                switch (fieldName) {
                    case "customerType": {
                        properyMap.put("label", customerMergeVo.getCustomerTypeLabel());
                        break;
                    }
                    case "custLevel": {
                        properyMap.put("label", customerMergeVo.getCustLevelLabel());
                        break;
                    }
                    case "trade": {
                        properyMap.put("label", customerMergeVo.getTradeLabel());
                        break;
                    }
                    case "customerOrigin": {
                        properyMap.put("label", customerMergeVo.getCustomerOriginLabel());
                        break;
                    }
                    case "customerAttribute": {
                        properyMap.put("label", customerMergeVo.getCustomerAttributeLabel());
                        break;
                    }
                    case "staffNumber": {
                        properyMap.put("label", customerMergeVo.getStaffNumberLabel());
                        break;
                    }
                    case "lastRevenue": {
                        properyMap.put("label", customerMergeVo.getLastRevenueLabel());
                        break;
                    }
                    default:
                        break;
                }
                // A checked field stores the chosen value with checked "1". An unchecked field
                // keeps its own value with checked "0", except old* fields, which keep the
                // relation-id JSON set by merge. For example, custLevel checked as "2" becomes
                // {"label": this customer's level label, "value":"2", "checked":"1",
                // "isRadio":"1"}.
                if (checkedProperyByCustomerMap.containsKey(fieldName)) {
                    properyMap.put("value", value);
                    properyMap.put("checked", "1");
                }  else {
                    if (fieldName.startsWith("old")) {
                        continue;
                    }
                    properyMap.put("checked", "0");
                    properyMap.put("value", field.get(customerMergeInfo) == null ? null : field.get(customerMergeInfo).toString());
                }
                properyMap.put("isRadio", "1");
                String propertyValue = JSONObject.toJSONString(properyMap);
                field.set(customerMergeInfo, propertyValue);
            }
        }
    }

    /**
     * 转换多选信息为json字符串
     *
     * @param multipleChoiceList 多选项列表
     * @param value 被选中的值，逗号分隔
     * @param checkedTeamMember 勾选的团队成员
     * @return 属性json字符串
     */
    private String getMultipleChoiceValue(List<Map<String, Object>> multipleChoiceList, String value, List<Map<String, Object>> checkedTeamMember) {
        // 判断每个选项是否被选中
        List<String> checkedList = null;
        // value lists the chosen option values, such as "3,5". With options 3 and 4, option 3 gets
        // checked "1" and option 4 gets checked "0"; an empty value marks every option unchecked.
        if (StringUtil.isNotEmpty(value)) {
            checkedList = Arrays.stream(value.split(",")).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(multipleChoiceList)) {
            for (Map<String, Object> labelMap : multipleChoiceList) {
                // The option maps are changed in place, so the customer view's own list gains the
                // checked and isRadio keys. The same map objects are what checkedTeamMember holds.
                String multipleChoiceValue = labelMap.get("value").toString();
                if (checkedList != null && CollectionUtil.isNotEmpty(checkedList) && checkedList.contains(multipleChoiceValue)) {
                    if (checkedTeamMember != null) {
                        checkedTeamMember.add(labelMap);
                    }
                    labelMap.put("checked", "1");
                } else {
                    labelMap.put("checked", "0");
                }
                labelMap.put("isRadio", "0");
            }
        }
        return JSONObject.toJSONString(multipleChoiceList);
    }

    /**
     * 将客户属性转成map
     *
     * @param checkedPropertyInfoList 合并图中被选中的属性
     * @param customerEntityMap 转成主客户需要保存的信息
     * @return map
     */
    private Map<String, Map<String, String>> checkedPropertyToMap(List<CheckedPropertyInfo> checkedPropertyInfoList, Map<String, Object> customerEntityMap) {
        // <customerId, <property, value>>
        Map<String, Map<String, String>> checkedPropertyMap = new HashMap<>();
        // Each item takes one of two shapes. A multi-choice item has value "labelList" or
        // "teamNumberList" and a result listing per-customer choices. A single-choice item names
        // the field in value, gives the chosen value in resultValue, and may add a label field
        // name with its text.
        for (CheckedPropertyInfo checkedPropertyInfo : checkedPropertyInfoList) {
            String value = checkedPropertyInfo.getValue();
            // value：多选的信息已特殊处理
            if ("labelList".equals(value) || "teamNumberList".equals(value)) {
                List<Map<String, Object>> resultList = checkedPropertyInfo.getResult();
                for (Map<String, Object> result : resultList) {
                    String customerId = result.get("customerId").toString();
                    String valueList = result.get("value").toString();
                    // Maps are reused per customer id, so one customer's tag choices, team choices
                    // and single fields all end up in one map.
                    Map<String, String> checkedPropertyByCustomerMap = checkedPropertyMap.get(customerId);
                    if (CollectionUtil.isEmpty(checkedPropertyByCustomerMap)) {
                        checkedPropertyByCustomerMap = new HashMap<>();
                    }
                    checkedPropertyByCustomerMap.put(value, valueList);
                    // Chosen tags of all customers are appended to one labelId for the primary, so
                    // the per-customer labelId copy holds the running total. Customer 1 choosing
                    // "3,5" and customer 2 choosing "5,7" give customer 2 labelId "3,5,5,7", and
                    // the primary "3,5,7" after deduplication below.
                    if ("labelList".equals(value)) {
                        Object labelIdValue = customerEntityMap.get("labelId");
                        if (ToolUtil.isNotEmpty(labelIdValue)) {
                            valueList = labelIdValue + "," +valueList;
                        }
                        customerEntityMap.put("labelId", valueList);
                        // 双存一份，方便构造合并日志
                        checkedPropertyByCustomerMap.put("labelId", valueList);
                    }
                    if ("teamNumberList".equals(value)) {
                        // Stored again under teamMember, the CustomerMergeInfo field name, so
                        // makeCustomerMergeInfo finds the chosen member ids.
                        checkedPropertyByCustomerMap.put("teamMember", valueList);
                    }
                    checkedPropertyMap.put(customerId, checkedPropertyByCustomerMap);
                }
            } else {
                String customerId = checkedPropertyInfo.getCustomerId().toString();
                Map<String, String> checkedPropertyByCustomerMap = checkedPropertyMap.get(customerId);
                if (CollectionUtil.isEmpty(checkedPropertyByCustomerMap)) {
                    checkedPropertyByCustomerMap = new HashMap<>();
                }
                String label = checkedPropertyInfo.getLabel();
                String resultValue = checkedPropertyInfo.getResultValue();
                String resultLabel = checkedPropertyInfo.getResultLabel();
                if (StringUtil.isNotEmpty(value)) {
                    checkedPropertyByCustomerMap.put(value, resultValue);
                    // Id fields are stored as Long for the entity that merge builds from this map.
                    // A non-numeric value throws NumberFormatException here.
                    if ("chargePersonId".equals(value) && StringUtil.isNotEmpty(resultValue)) {
                        customerEntityMap.put(value, Long.parseLong(resultValue));
                    } else if ("campaignId".equals(value) && StringUtil.isNotEmpty(resultValue)) {
                        customerEntityMap.put(value, Long.parseLong(resultValue));
                    } else if ("ownDepartment".equals(value) && StringUtil.isNotEmpty(resultValue)) {
                        customerEntityMap.put(value, Long.parseLong(resultValue));
                    } else if ("region".equals(value) && StringUtil.isNotBlank(resultValue)) {
                        String[] region = resultValue.split("/");
                        if (region.length > 0) {
                            customerEntityMap.put("province", region[0]);
                            if (region.length > 1) {
                                customerEntityMap.put("city", region[1]);
                                if (region.length > 2) {
                                    customerEntityMap.put("county", region[2]);
                                }
                            }
                        }
                    } else {
                        customerEntityMap.put(value, resultValue);
                    }
                }
                // A label field, when given, stores the chosen display text under its own name,
                // both per customer and for the primary.
                if (StringUtil.isNotEmpty(label)) {
                    checkedPropertyByCustomerMap.put(label, resultLabel);
                    customerEntityMap.put(label, resultLabel);
                }
                checkedPropertyMap.put(customerId, checkedPropertyByCustomerMap);
            }
        }
        // Duplicate tag ids are removed, keeping first-seen order, because several customers may
        // have picked the same tag.
        Object labelIds = customerEntityMap.get("labelId");
        if (ToolUtil.isNotEmpty(labelIds)) {
            List<String> labelIdList = Arrays.stream(String.valueOf(labelIds).split(",")).distinct().collect(Collectors.toList());
            String labelIdToString = StringUtil.join(labelIdList, ",");
            customerEntityMap.put("labelId", labelIdToString);
        }
        return checkedPropertyMap;
    }
}
