/*
 * Runs a scheduled pass that moves customers from their charge persons into public customer pools
 * when a pool's recycle rules match them, then predicts the next recycle date for every customer
 * still assigned and warns each charge person. customerRecycle loads the enabled rules and their
 * pools, then narrows one shared customer list pool by pool through membership, range rule,
 * recycle conditions and white list, and hands each batch to recycle, which writes pool rows,
 * deletes the customer rows, logs the change and sends messages. getCustomer turns a condition
 * tree into a SQL query: analysisConditionRelationTree and conditionTreeDP build a bracketed
 * AND/OR equation of node ids, and generateSQL replaces each id with a column predicate. Recycled
 * customers leave the shared list, so later pools, the old-pool pass and updateRecycleTime work
 * only on customers that are still assigned.
 */
package com.garnedor.crm.core.job.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.sysCalendar.dto.DayTypeDto;
import com.garnedor.crm.common.api.sysCalendar.dto.RecycleReasonDate;
import com.garnedor.crm.common.api.sysCalendar.service.ISysCalendarBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.WhiteListMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IPublicPoolRuleService;
import com.garnedor.crm.core.customer.constant.CustomerPoolEditConstant;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolEntity;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolMemberEntity;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolMemberService;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolService;
import com.garnedor.crm.core.customerpool.customerpool.vo.RecycleCustomerReasonTimeVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerRecycleRule;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.RuleCondition;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.job.model.CustomerEntityRecycle;
import com.garnedor.crm.core.job.model.CustomerFieldEntity;
import com.garnedor.crm.core.job.service.CustomerRecycleService;
import com.garnedor.crm.core.job.service.ICustomerRecycleFieldService;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.relational.model.SysStruUser;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.Nullable;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 客户自动回收诶规则定时任务
 * </p>
 */
@Service
public class CustomerRecycleServiceImpl implements CustomerRecycleService {

    @Resource
    private IPoolCustomerService poolCustomerService;

    @Resource
    private CustomerService customerService;

    @Resource
    private ICrmBaseConfigBoService baseConfigBoService;

    @Resource
    private ISysCalendarBoService calendarBoService;

    @Resource
    private IPublicPoolRuleService publicPoolRuleService;

    @Resource
    private ICustomerPoolService customerPoolService;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Source of the field definitions (CustomerFieldEntity) that map a condition's fieldId to a
     * field name, column expression, field type and condition type, used both for SQL generation
     * and for reading time fields in memory.
     */
    @Resource
    private ICustomerRecycleFieldService dataMonitorFieldService;

    /**
     * Runs the raw SELECT text assembled by getCustomer and returns one column map per row.
     */
    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Resource
    private MarketingActivityService marketingActivityService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private ICustomerPoolMemberService customerPoolMemberService;

    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private ITradeApiService tradeApiService;

    /**
     * Entry point of the job: it returns a successful ProcessResult once every pool has been
     * processed, and an exception from any step propagates out of it.
     */
    @Override
    public ProcessResult customerRecycle() {
        // A config value of "1" turns on old-pool-first handling. Any other value recycles every
        // matching customer into the first pool, in pool order, whose rules match it.
        boolean oldPoolFirst = "1".equals((crmBaseConfigBoService.getCrmBaseConfigByKey("customer_old_pool_first")).getConfigValue());
        // Keyed by customer id. Each value holds the reason and the first pool that matched a
        // customer whose resource pool is a different pool. The pool id is set to -1 once the
        // customer has been recycled into its own resource pool, so the pass after the loop skips
        // it.
        Map<Long, CustomerEntityRecycle> customerIdTargetPoolIdMap = new HashMap<>();
        // Only rules that are not deleted, belong to the customerPool module and have the recycle
        // switch set to "1" take part.
        List<PublicPoolRule> publicPoolRuleList = publicPoolRuleService.list(new LambdaQueryWrapper<PublicPoolRule>().
                eq(PublicPoolRule::getDelFlag, "0").eq(PublicPoolRule::getPublicPoolRuleModule, "customerPool").
                eq(PublicPoolRule::getPublicPoolRuleRecycleSwitch, "1"));
        // With no enabled rule the job ends here, so updateRecycleTime does not run and stored
        // recycle dates are left unchanged.
        if (CollectionUtils.isEmpty(publicPoolRuleList)) {
            return new ProcessResult(true);
        }
        // Pools are taken in ascending customerPoolOrder. This order decides which pool claims a
        // customer first, because a customer recycled by one pool is removed from the shared list
        // before the next pool is checked.
        List<CustomerPoolEntity> customerPoolEntityList = customerPoolService.list(new LambdaQueryWrapper<CustomerPoolEntity>().in(CustomerPoolEntity::getCustomerPoolRuleId,
                publicPoolRuleList.stream().map(PublicPoolRule::getPublicPoolRuleId).collect(Collectors.toList())).
                eq(CustomerPoolEntity::getDelFlag, "0").orderByAsc(CustomerPoolEntity::getCustomerPoolOrder));

        // Each pool gets two separately parsed copies of its rule. The first copy is changed
        // during recycling: value1 of day-count conditions is rewritten to calendar days, and
        // getCustomer clears relations and assigns node ids. The second copy stays as configured
        // for updateRecycleTime, which reads value1 as the configured day count again.
        Map<Long, CustomerRecycleRule> poolIdRuleMap = new HashMap<>();
        Map<Long, CustomerRecycleRule> poolIdRuleMap2 = new HashMap<>();
        for (CustomerPoolEntity customerPoolEntity : customerPoolEntityList) {
            for (PublicPoolRule publicPoolRule : publicPoolRuleList) {
                // The pool query filtered on these rule ids, so each pool finds its rule here, and
                // the break stops at the first rule with that id.
                if (publicPoolRule.getPublicPoolRuleId().equals(customerPoolEntity.getCustomerPoolRuleId())) {
                    CustomerRecycleRule customerRecycleRule = JsonUtil.parse(publicPoolRule.getPublicPoolRuleRecycle(), CustomerRecycleRule.class);
                    CustomerRecycleRule customerRecycleRule2 = JsonUtil.parse(publicPoolRule.getPublicPoolRuleRecycle(), CustomerRecycleRule.class);
                    poolIdRuleMap.put(customerPoolEntity.getCustomerPoolId(), customerRecycleRule);
                    poolIdRuleMap2.put(customerPoolEntity.getCustomerPoolId(), customerRecycleRule2);
                    break;
                }
            }
        }
        // Every non-deleted customer is loaded once. This list is shared across pools and shrinks
        // as customers are recycled.
        List<CustomerEntity> customerEntityList = customerService.list(new LambdaQueryWrapper<CustomerEntity>().
                eq(CustomerEntity::getDelFlag, "0"));
        // A single timestamp is used for the join time, change time, operation records and
        // messages of every customer recycled in this run.
        LocalDateTime dateTime = LocalDateTime.now();
        LocalDate dateNow = LocalDate.now();
        for (CustomerPoolEntity customerPool : customerPoolEntityList) {
            // getMemberSet returns null when the pool has no member rows of role "1", and such a
            // pool is skipped here.
            Set<Long> memberSet = getMemberSet(customerPool.getCustomerPoolId());
            if (CollectionUtils.isEmpty(memberSet)) {
                continue;
            }
            Long customerPoolId = customerPool.getCustomerPoolId();
            CustomerRecycleRule recycleRule = poolIdRuleMap.get(customerPoolId);
            // The loop filters a copy, so removeIf here never drops a customer from the shared
            // list. Only the removal after recycle does that.
            List<CustomerEntity> customerListTemp = new ArrayList<>(customerEntityList);
            // Only customers whose charge person is one of the pool's resolved member users are
            // candidates for this pool.
            customerListTemp.removeIf(candidate -> !memberSet.contains(candidate.getChargePersonId()));
            //如果公海回收范围为部分，则需根据部分范围的条件过滤出在回收范围内的数据
            if (!"1".equals(recycleRule.getRecycleRange())) {
                // Children of the range rule are the conditions of the partial range. Their SQL is
                // joined by each child's relation inside getCustomer.
                RuleCondition rangeRule = recycleRule.getRangeRule();
                for (RuleCondition condition : rangeRule.getChildren()) {
                    // Match "8" is the "N days ago" time condition, which generateSQL writes as
                    // field <= NOW() - INTERVAL value1 day. The configured count is in the rule's
                    // time type, so the calendar service resolves the start date and value1 is
                    // replaced by the number of calendar days between that date and today. For
                    // example, if value1 is "5" and the calendar returns the date 7 days before
                    // today, value1 becomes "7".
                    if ("8".equals(condition.getMatch())) {
                        List<DayTypeDto> list = new ArrayList<>();
                        DayTypeDto dto = new DayTypeDto();
                        dto.setDateType(recycleRule.getTimeType());
                        dto.setDay(Integer.parseInt(condition.getValue1()));
                        dto.setSwitchFlag("1");
                        list.add(dto);
                        LocalDate date = calendarBoService.getStartDate(list, LocalDate.now()).get(0);
                        // This changes value1 on the first rule copy in place, which is why
                        // updateRecycleTime is given the second, untouched copy.
                        condition.setValue1(String.valueOf(ChronoUnit.DAYS.between(date, dateNow)));
                    }
                }
                // The whole range tree becomes one SQL query over all non-deleted customers. The
                // result is then intersected in memory with this pool's member customers.
                List<Long> customerIdList = getCustomer(rangeRule);
                customerListTemp.removeIf(candidate -> !customerIdList.contains(candidate.getCustomerId()));
            }
            if (CollectionUtils.isEmpty(customerListTemp)) {
                continue;
            }
            //判断其是否命中回收条件
            List<RuleCondition> recycleConditions = recycleRule.getCondition();
            // While this flag is true, the next group's matches seed the result set instead of
            // being intersected or merged with it.
            boolean firstRuleFlag = true;
            Set<Long> filterCustomerIdSet = new HashSet<>();
            // Collects, for every customer id any group matched, the names of all matching groups
            // joined by commas. This happens whether or not the combined result ends up selecting
            // that customer. For example, a customer matched by groups A and B gets the reason
            // "A,B".
            Map<Long, String> idReasonMap = new HashMap<>();
            for (RuleCondition condition : recycleConditions) {
                List<RuleCondition> childrenCondition = condition.getChildren();
                for (RuleCondition child : childrenCondition) {
                    // Same conversion as in the range rule: the "N days ago" count in the rule's
                    // time type becomes a calendar-day count before SQL is built.
                    if ("8".equals(child.getMatch())) {
                        List<DayTypeDto> list = new ArrayList<>();
                        DayTypeDto dto = new DayTypeDto();
                        dto.setDateType(recycleRule.getTimeType());
                        dto.setDay(Integer.parseInt(child.getValue1()));
                        dto.setSwitchFlag("1");
                        list.add(dto);
                        LocalDate date = calendarBoService.getStartDate(list, LocalDate.now()).get(0);
                        child.setValue1(String.valueOf(ChronoUnit.DAYS.between(date, dateNow)));
                    }
                }
                List<Long> tempIdList = getCustomer(condition);
                if (!CollectionUtils.isEmpty(tempIdList)) {
                    for (Long customerId : tempIdList) {
                        if (idReasonMap.get(customerId) != null) {
                            String s = idReasonMap.get(customerId);
                            idReasonMap.put(customerId, s + "," + condition.getRuleName());
                        } else {
                            String s = condition.getRuleName();
                            idReasonMap.put(customerId, s);
                        }
                    }
                }
                // After the seed, "and" keeps only ids that are also in this group's result, and
                // an empty result clears the set. Any other relation adds this group's ids. For
                // example, {1,2,3} followed by an "and" group returning [2,4] leaves {2}.
                if (!firstRuleFlag) {
                    if ("and".equals(condition.getRelation())) {
                        if (CollectionUtils.isEmpty(tempIdList)) {
                            filterCustomerIdSet.clear();
                        } else {
                            filterCustomerIdSet.removeIf(id -> !tempIdList.contains(id));
                        }
                    } else {
                        if (!CollectionUtils.isEmpty(tempIdList)) {
                            filterCustomerIdSet.addAll(tempIdList);
                        }
                    }
                } else {
                    // For the first group only: if it matched nothing and its relation is "and",
                    // the loop stops with an empty set, so no customer of this pool is recycled.
                    // Otherwise later groups combine with what it found.
                    if (!CollectionUtils.isEmpty(tempIdList)) {
                        filterCustomerIdSet.addAll(tempIdList);
                    }
                    if (!CollectionUtils.isEmpty(tempIdList) || !"and".equals(condition.getRelation())) {
                        firstRuleFlag = false;
                    } else {
                        break;
                    }
                }
            }
            // Only customers selected by the combined group result stay in the batch.
            customerListTemp.removeIf(candidate -> !filterCustomerIdSet.contains(candidate.getCustomerId()));
            if (CollectionUtils.isEmpty(customerListTemp)) {
                continue;
            }
            if (!CollectionUtils.isEmpty(recycleRule.getWhiteList())) {
                // White list values are charge person ids. Every non-deleted customer owned by one
                // of them is exempt from this pool's recycling.
                List<String> whiteUserIdList = recycleRule.getWhiteList().stream().map(WhiteListMember::getValue).collect(Collectors.toList());
                List<Long> whiteCustomerIdList = customerService.listObjs(new LambdaQueryWrapper<CustomerEntity>().select(CustomerEntity::getCustomerId)
                        .in(CustomerEntity::getChargePersonId, whiteUserIdList).eq(CustomerEntity::getDelFlag, "0"), id -> (Long) id);
                if (!CollectionUtils.isEmpty(whiteCustomerIdList)) {
                    customerListTemp.removeIf(candidate -> whiteCustomerIdList.contains(candidate.getCustomerId()));
                }
            }
            if (CollectionUtils.isEmpty(customerListTemp)) {
                continue;
            }
            //该配置项开启后，优先判断是否满足进入老公海池，若不满足则优先级滞后
            if (oldPoolFirst) {
                List<Long> intoOldPoolIdList = new ArrayList<>();
                for (CustomerEntity customer : customerListTemp) {
                    Long customerId = customer.getCustomerId();
                    // A customer whose resource pool is some other pool is held back. Only the
                    // first such pool and its reason are recorded, and containsKey stops later
                    // pools from overwriting them. Customers with no resource pool are recycled by
                    // the current pool straight away.
                    if (customer.getResourcePoolId() != null && !customer.getResourcePoolId().equals(customerPoolId)) {
                        if (!customerIdTargetPoolIdMap.containsKey(customerId)) {
                            CustomerEntityRecycle customerEntityRecycle = new CustomerEntityRecycle();
                            customerEntityRecycle.setCustomerId(customerId);
                            customerEntityRecycle.setReason(idReasonMap.get(customerId));
                            customerEntityRecycle.setCustomerPoolId(customerPoolId);
                            customerIdTargetPoolIdMap.put(customerId, customerEntityRecycle);
                        }
                        intoOldPoolIdList.add(customerId);
                    } else if (customer.getResourcePoolId() != null && customer.getResourcePoolId().equals(customerPoolId)) {
                        if (customerIdTargetPoolIdMap.containsKey(customerId)) {
                            customerIdTargetPoolIdMap.get(customerId).setCustomerPoolId(-1L);
                        }
                    }
                }
                // Held-back customers leave this pool's batch but stay in the shared list, so a
                // later pool, in particular their resource pool, can still match them.
                customerListTemp.removeIf(candidate -> intoOldPoolIdList.contains(candidate.getCustomerId()));
            }
            //处理move逻辑
            recycle(customerListTemp, idReasonMap, customerPoolId, dateTime);
            // Customers just recycled are dropped from the shared list, so later pools, the
            // deferred pass and updateRecycleTime no longer see them.
            List<Long> recycleIdList = customerListTemp.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList());
            customerEntityList.removeIf(candidate -> recycleIdList.contains(candidate.getCustomerId()));
        }
        //如果配置项开启，需要处理过度的那部分被滞后的数据
        if (oldPoolFirst) {
            Map<Long, List<CustomerEntity>> poolIdCustomerListMap = new HashMap<>();
            List<Long> recycleToOldPoolId = new ArrayList<>();
            // Reasons come from the deferral entries, that is, the group names recorded by the
            // first pool that held each customer back.
            Map<Long, String> idReasonMap = customerIdTargetPoolIdMap.values().stream().collect(Collectors.toMap(CustomerEntityRecycle::getCustomerId, CustomerEntityRecycle::getReason));
            // Looks customers up among those still in the shared list. Held-back customers were
            // never removed from it, so their entities are found here.
            Map<Long, CustomerEntity> customerEntityMap = customerEntityList.stream().collect(Collectors.toMap(CustomerEntity::getCustomerId, candidate -> candidate));
            for (Map.Entry<Long, CustomerEntityRecycle> entry : customerIdTargetPoolIdMap.entrySet()) {
                Long customerId = entry.getKey();
                // Entries marked -1 were already recycled into their resource pool and are
                // skipped.
                if (entry.getValue().getCustomerPoolId() != -1L) {
                    recycleToOldPoolId.add(entry.getKey());
                    CustomerEntity customerEntity = customerEntityMap.get(customerId);
                    // Customers are grouped by the pool that first held them back, so recycle runs
                    // once per target pool.
                    if (!poolIdCustomerListMap.containsKey(entry.getValue().getCustomerPoolId())) {
                        List<CustomerEntity> list = new ArrayList<>();
                        list.add(customerEntity);
                        poolIdCustomerListMap.put(entry.getValue().getCustomerPoolId(), list);
                    } else {
                        poolIdCustomerListMap.get(entry.getValue().getCustomerPoolId()).add(customerEntity);
                    }
                }
            }
            for (Map.Entry<Long, List<CustomerEntity>> entry : poolIdCustomerListMap.entrySet()) {
                recycle(entry.getValue(), idReasonMap, entry.getKey(), dateTime);
            }
        }
        // Prediction runs after all moves, on the customers still in the shared list and on the
        // untouched rule copies.
        updateRecycleTime(customerEntityList, customerPoolEntityList, poolIdRuleMap2);
        return new ProcessResult(true);
    }

    /**
     * Resolves a pool's members of role "1" into user ids. Member type "1" rows are user ids taken
     * as they are. Type "2" rows are organs, expanded through organUserBoService, de-duplicated
     * and mapped to their users. Type "3" rows are roles mapped to users by commonMapper. The
     * method returns null when there are no role-"1" rows. When there are rows but none resolves
     * to a user, it returns an empty set, and callers treat both cases the same way.
     */
    @Nullable
    private Set<Long> getMemberSet(Long poolId) {
        List<CustomerPoolMemberEntity> memberEntityList = customerPoolMemberService.list(new LambdaQueryWrapper<CustomerPoolMemberEntity>()
                .eq(CustomerPoolMemberEntity::getCustomerPoolId, poolId).eq(CustomerPoolMemberEntity::getMemberRole, "1"));
        if (CollectionUtils.isEmpty(memberEntityList)) {
            return null;
        }
        Set<Long> memberSet = memberEntityList.stream().filter(customerPoolMemberEntity -> "1".equals(customerPoolMemberEntity.getMemberType()))
                .map(CustomerPoolMemberEntity::getMemberId).collect(Collectors.toSet());
        List<Long> deptId = memberEntityList.stream().filter(customerPoolMemberEntity -> "2".equals(customerPoolMemberEntity.getMemberType()))
                .map(CustomerPoolMemberEntity::getMemberId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(deptId)) {
            // The organ ids returned here replace the configured ones, and duplicates are removed
            // before looking up the users attached to each organ.
            deptId = organUserBoService.getOrganByParentIdContainsParent(deptId);
            deptId = deptId.stream().distinct().collect(Collectors.toList());
            List<SysStruUser> userList = hussarBaseUserBoService.getStruUserByStruIds(deptId);
            memberSet.addAll(userList.stream().map(SysStruUser::getUserId).collect(Collectors.toList()));
        }
        List<Long> roleId = memberEntityList.stream().filter(customerPoolMemberEntity -> "3".equals(customerPoolMemberEntity.getMemberType()))
                .map(CustomerPoolMemberEntity::getMemberId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(roleId)) {
            List<Long> userList = commonMapper.getUserByRoleIdBatch(roleId);
            memberSet.addAll(userList);
        }
        return memberSet;
    }

    /**
     * Predicts, for each customer still assigned, the earliest date on which a pool's day-count
     * ("8") time conditions would recycle it, together with the reason. It clears every stored
     * recycle time, writes the new dates, and sends one warning per combination of reason, date
     * and charge person. A pool contributes dates only through groups whose range or recycle
     * conditions include such time conditions. The other conditions only narrow which customers
     * are considered.
     */
    private void updateRecycleTime(List<CustomerEntity> customerEntityList, List<CustomerPoolEntity> customerPoolEntityList, Map<Long, CustomerRecycleRule> poolIdRuleMap) {
        // One entry per customer id. It keeps the earliest predicted date seen across all groups
        // and pools, along with the name of the group that produced it.
        Map<Long, RecycleCustomerReasonTimeVo> customerIdRecycleMap = new HashMap<>();
        // Field ids of customer time fields (target type "1", condition type "4"), converted to
        // strings so they can be compared with RuleCondition.getFieldId.
        List<String> timeFieldIds = dataMonitorFieldService.<String>listObjs(new LambdaQueryWrapper<CustomerFieldEntity>()
                .select(CustomerFieldEntity::getFieldId).eq(CustomerFieldEntity::getTargetType, "1").eq(CustomerFieldEntity::getConditionType, "4"), String::valueOf);
        // Maps each time field id to its CustomerFieldEntity property name, which is read from
        // each customer either through the special createTime and trackTime branches or by
        // reflection.
        Map<String, String> fieldNameMap = dataMonitorFieldService.list(new LambdaQueryWrapper<CustomerFieldEntity>()
                .eq(CustomerFieldEntity::getTargetType, "1").eq(CustomerFieldEntity::getConditionType, "4")).stream().collect(Collectors.toMap(c -> String.valueOf(c.getFieldId()), CustomerFieldEntity::getFieldName));
        for (CustomerPoolEntity customerPool : customerPoolEntityList) {
            Set<Long> memberSet = getMemberSet(customerPool.getCustomerPoolId());
            if (CollectionUtils.isEmpty(memberSet)) {
                continue;
            }
            // The pool's member customers, found the same way as in customerRecycle but from the
            // list left after recycling.
            List<CustomerEntity> customers = new ArrayList<>(customerEntityList);
            customers.removeIf(candidate -> !memberSet.contains(candidate.getChargePersonId()));
            CustomerRecycleRule recycleRule = poolIdRuleMap.get(customerPool.getCustomerPoolId());
            // The rule's time type is used for every DayTypeDto handed to the calendar service for
            // this pool.
            String DayType = recycleRule.getTimeType();
            Map<String, List<CustomerEntity>> groupListMap = new HashMap<>();
            List<RuleCondition> timeConditions = new ArrayList<>();
            if (!"1".equals(recycleRule.getRecycleRange())) {
                RuleCondition rangeRule = recycleRule.getRangeRule();
                List<RuleCondition> childCondition = rangeRule.getChildren();
                // The first child's relation acts as the relation of the whole range, because
                // conditionTreeDP places each child's relation after that child.
                String relation = childCondition.get(0).getRelation();
                String rangeRuleRelation = childCondition.get(0).getRelation();
                // Day-count conditions on time fields are split off and evaluated through calendar
                // dates. The remaining conditions are still evaluated as SQL.
                timeConditions = childCondition.stream().filter(
                        ruleCondition -> timeFieldIds.contains(ruleCondition.getFieldId()) && "8".equals(ruleCondition.getMatch())).collect(Collectors.toList());
                List<RuleCondition> otherConditions = childCondition.stream().filter(
                        ruleCondition -> !timeFieldIds.contains(ruleCondition.getFieldId()) || !"8".equals(ruleCondition.getMatch())).collect(Collectors.toList());
                // When every range child is a day-count time condition, neither group is added to
                // groupListMap, so this pool produces no dates.
                if (!CollectionUtils.isEmpty(otherConditions)) {
                    // The first remaining child inherits the range relation, because the original
                    // first child may have been one of the time conditions that were split off.
                    // The range rule's children are then replaced on the second rule copy.
                    otherConditions.get(0).setRelation(rangeRuleRelation);
                    rangeRule.setChildren(otherConditions);
                    List<Long> matchOtherList;
                    if (!CollectionUtils.isEmpty(otherConditions)) {
                        matchOtherList = getCustomer(rangeRule);
                    } else {
                        matchOtherList = new ArrayList<>();
                    }

                    // Group "other" holds the member customers that meet the non-time range
                    // conditions.
                    List<CustomerEntity> customerMatchOtherList = customers.stream().filter(candidate -> matchOtherList.contains(candidate.getCustomerId())).collect(Collectors.toList());
                    // Under an "or" range a customer can enter the range through the time
                    // conditions alone, so all member customers also form group "time".
                    if ("or".equals(relation) && !CollectionUtils.isEmpty(timeConditions)) {
                        groupListMap.put("time", customers);
                    }
                    groupListMap.put("other", customerMatchOtherList);
                }
            } else {
                // A full range puts every member customer into group "other".
                groupListMap.put("other", customers);
            }
            List<RuleCondition> recycleConditions = recycleRule.getCondition();
            // The first child of the first group supplies the relation used for every group of
            // this pool.
            String relation = recycleConditions.get(0).getChildren().get(0).getRelation();
            List<RuleCondition> filterCustomerIdSet = new ArrayList<>();
            for (RuleCondition recycleCondition : recycleConditions) {
                List<RuleCondition> childrenRecycleConditions = recycleCondition.getChildren();
                List<RuleCondition> recycleTimeConditions = childrenRecycleConditions.stream().filter(
                        ruleCondition -> timeFieldIds.contains(ruleCondition.getFieldId()) && "8".equals(ruleCondition.getMatch())).collect(Collectors.toList());
                // A group is evaluated only if it, or the range, has day-count time conditions.
                // Groups without any never produce a date.
                if (!CollectionUtils.isEmpty(timeConditions) || !CollectionUtils.isEmpty(recycleTimeConditions)) {
                    List<RuleCondition> recycleOtherConditions = childrenRecycleConditions.stream().filter(
                            ruleCondition -> !timeFieldIds.contains(ruleCondition.getFieldId()) || !"8".equals(ruleCondition.getMatch())).collect(Collectors.toList());
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    // Under "and", customers must also meet the group's non-time conditions. If
                    // there are none, recycleCustomerIds stays null and every grouped customer is
                    // kept.
                    if ("and".equals(relation)) {
                        List<Long> recycleCustomerIds;
                        if (!CollectionUtils.isEmpty(recycleOtherConditions)) {
                            recycleOtherConditions.get(0).setRelation(relation);
                            // The group's children are replaced by its non-time conditions, which
                            // carry the group relation, so getCustomer only queries those
                            // conditions.
                            recycleCondition.setChildren(recycleOtherConditions);
                            recycleCustomerIds = getCustomer(recycleCondition);
                        } else {
                            recycleCustomerIds = null;
                        }
                        Map<String, List<CustomerEntity>> childMap = new HashMap<>();
                        if (recycleCustomerIds != null) {
                            for (Map.Entry<String, List<CustomerEntity>> entry : groupListMap.entrySet()) {
                                List<CustomerEntity> customerList = entry.getValue().stream().filter(candidate -> recycleCustomerIds.contains(candidate.getCustomerId())).collect(Collectors.toList());
                                childMap.put(entry.getKey(), customerList);
                            }
                            stringObjectMap.put("listMap", childMap);
                            stringObjectMap.put("reason", recycleCondition.getRuleName());
                            stringObjectMap.put("timeRule", recycleTimeConditions);
                        } else {
                            stringObjectMap.put("listMap", groupListMap);
                            stringObjectMap.put("reason", recycleCondition.getRuleName());
                            stringObjectMap.put("timeRule", recycleTimeConditions);
                        }
                    } else {
                        // Under any other relation with range time conditions, customers are
                        // filtered by the group's non-time conditions, and a group with none of
                        // them keeps no customers. Without range time conditions, the grouped
                        // customers are used unfiltered.
                        if (!CollectionUtils.isEmpty(timeConditions)) {
                            recycleCondition.setChildren(recycleOtherConditions);
                            List<Long> recycleCustomerIds;
                            if (!CollectionUtils.isEmpty(recycleOtherConditions)) {
                                recycleCustomerIds = getCustomer(recycleCondition);
                            } else {
                                recycleCustomerIds = new ArrayList<>();
                            }
                            Map<String, List<CustomerEntity>> childMap = new HashMap<>();
                            for (Map.Entry<String, List<CustomerEntity>> entry : groupListMap.entrySet()) {
                                List<CustomerEntity> customerList = entry.getValue().stream().filter(candidate -> recycleCustomerIds.contains(candidate.getCustomerId())).collect(Collectors.toList());
                                childMap.put(entry.getKey(), customerList);
                            }
                            stringObjectMap.put("listMap", childMap);
                            stringObjectMap.put("reason", recycleCondition.getRuleName());
                            stringObjectMap.put("timeRule", recycleTimeConditions);
                        } else {
                            stringObjectMap.put("listMap", groupListMap);
                            stringObjectMap.put("reason", recycleCondition.getRuleName());
                            stringObjectMap.put("timeRule", recycleTimeConditions);
                        }
                    }
                    // The group's time conditions, its name as the reason, and the customer lists
                    // to date are read back from stringObjectMap.
                    List<RuleCondition> ruleTimeConditions = (List<RuleCondition>) stringObjectMap.get("timeRule");
                    String reason = (String) stringObjectMap.get("reason");
                    for (Map.Entry<String, List<CustomerEntity>> listEntry : ((Map<String, List<CustomerEntity>>) stringObjectMap.get("listMap")).entrySet()) {
                        List<CustomerEntity> customerEntities = listEntry.getValue();
                        // idDateMapRange collects dates from the range time conditions, and
                        // idDateMap collects dates from the group's own time conditions. The two
                        // are merged further down.
                        Map<Long, LocalDate> idDateMapRange = new HashMap<>();
                        Map<Long, LocalDate> idDateMap = new HashMap<>();
                        // Evaluates each range time condition for every customer in the list.
                        // timeConditions is only filled for a partial range, so this loop does not
                        // run for full-range pools.
                        for (RuleCondition timeCondition : timeConditions) {
                            Map<Long, List<DayTypeDto>> dtoListMap = new HashMap<>();
                            List<DayTypeDto> dtos = new ArrayList<>();
                            DayTypeDto dto = new DayTypeDto();
                            dto.setDay(Integer.parseInt(timeCondition.getValue1()));
                            dto.setDateType(DayType);
                            dtos.add(dto);
                            Map<Long, LocalDate> dateMap = new HashMap<>();
                            for (CustomerEntity customerEntity : customerEntities) {
                                Object value;
                                Field field = null;
                                String fieldName = fieldNameMap.get(timeCondition.getFieldId());
                                // createTime uses the latest of create, claim and allocate time.
                                // This matches the GREATEST expression generateSQL writes for this
                                // field.
                                if ("createTime".equals(fieldName)) {
                                    LocalDateTime maxDateTime = customerEntity.getCreateTime();
                                    if (customerEntity.getClaimTime() != null && customerEntity.getClaimTime().isAfter(maxDateTime)) {
                                        maxDateTime = customerEntity.getClaimTime();
                                    }
                                    if (customerEntity.getAllocateTime() != null && customerEntity.getAllocateTime().isAfter(maxDateTime)) {
                                        maxDateTime = customerEntity.getAllocateTime();
                                    }
                                    value = (maxDateTime);
                                } else if ("trackTime".equals(fieldName)) {
                                    LocalDateTime maxDateTime = customerEntity.getCreateTime();
                                    if (customerEntity.getTrackTime() != null && customerEntity.getTrackTime().isAfter(maxDateTime)) {
                                        maxDateTime = customerEntity.getTrackTime();
                                    }
                                    if (customerEntity.getClaimTime() != null && customerEntity.getClaimTime().isAfter(maxDateTime)) {
                                        maxDateTime = customerEntity.getClaimTime();
                                    }
                                    if (customerEntity.getAllocateTime() != null && customerEntity.getAllocateTime().isAfter(maxDateTime)) {
                                        maxDateTime = customerEntity.getAllocateTime();
                                    }
                                    value = (maxDateTime);
                                } else {
                                    try {
                                        field = CustomerEntity.class
                                                .getDeclaredField(fieldName);
                                        field.setAccessible(true);
                                        value = (field.get(customerEntity));
                                        if (value == null) {
                                            // A customer whose field is null gets no date from
                                            // this condition.
                                            continue;
                                        }
                                    } catch (NoSuchFieldException | IllegalAccessException e) {
                                        // A field name that CustomerEntity does not declare stops
                                        // the whole job with a RuntimeException.
                                        throw new RuntimeException(e);
                                    }
                                }
                                // The value must be a LocalDateTime. Only its date part is passed
                                // to the calendar service.
                                LocalDate date = LocalDate.from((LocalDateTime) value);
                                dateMap.put(customerEntity.getCustomerId(), date);
                                // Every customer shares the same one-element DayTypeDto list
                                // holding this condition's day count.
                                dtoListMap.put(customerEntity.getCustomerId(), dtos);
                            }
                            // Returns a date for each customer, worked out by the calendar service
                            // from the customer's source date and the day count.
                            Map<Long, RecycleReasonDate> recycleReasonDateMap = calendarBoService.getRecycleTime(dtoListMap, dateMap);
                            // Read from the range rule after its children were replaced. The first
                            // remaining child carries the range relation, so this matches the
                            // relation captured earlier.
                            boolean orFlag = "or".equals(recycleRule.getRangeRule().getChildren().get(0).getRelation());
                            // When one customer has dates from several range time conditions, "or"
                            // keeps the later date and anything else keeps the earlier one. For
                            // example, dates on the 10th and 15th give the 15th under "or" and the
                            // 10th under "and".
                            for (Map.Entry<Long, RecycleReasonDate> entry : recycleReasonDateMap.entrySet()) {
                                Long id = entry.getKey();
                                if (idDateMapRange.get(id) == null) {
                                    idDateMapRange.put(id, entry.getValue().getDate());
                                } else {
                                    if (orFlag) {
                                        if (idDateMapRange.get(id).isBefore(entry.getValue().getDate())) {
                                            idDateMapRange.put(id, entry.getValue().getDate());
                                        }
                                    } else {
                                        if (idDateMapRange.get(id).isAfter(entry.getValue().getDate())) {
                                            idDateMapRange.put(id, entry.getValue().getDate());
                                        }
                                    }
                                }
                            }
                        }
                        // The group's own time conditions use the same later-date or earlier-date
                        // choice, driven by the relation of its first time condition.
                        if (!CollectionUtils.isEmpty(ruleTimeConditions)) {
                            boolean orFlag = "or".equals(ruleTimeConditions.get(0).getRelation());
                            for (RuleCondition timeCondition : ruleTimeConditions) {
                                Map<Long, List<DayTypeDto>> dtoListMap = new HashMap<>();
                                List<DayTypeDto> dtos = new ArrayList<>();
                                DayTypeDto dto = new DayTypeDto();
                                dto.setDay(Integer.parseInt(timeCondition.getValue1()));
                                dto.setDateType(DayType);
                                dtos.add(dto);
                                Map<Long, LocalDate> dateMap = new HashMap<>();
                                for (CustomerEntity customerEntity : customerEntities) {
                                    Object value;
                                    String fieldName = fieldNameMap.get(timeCondition.getFieldId());
                                    if ("createTime".equals(fieldName)) {
                                        LocalDateTime maxDateTime = customerEntity.getCreateTime();
                                        if (customerEntity.getClaimTime() != null && customerEntity.getClaimTime().isAfter(maxDateTime)) {
                                            maxDateTime = customerEntity.getClaimTime();
                                        }
                                        if (customerEntity.getAllocateTime() != null && customerEntity.getAllocateTime().isAfter(maxDateTime)) {
                                            maxDateTime = customerEntity.getAllocateTime();
                                        }
                                        value = (maxDateTime);
                                    } else if ("trackTime".equals(fieldName)) {
                                        LocalDateTime maxDateTime = customerEntity.getCreateTime();
                                        if (customerEntity.getTrackTime() != null && customerEntity.getTrackTime().isAfter(maxDateTime)) {
                                            maxDateTime = customerEntity.getTrackTime();
                                        }
                                        if (customerEntity.getClaimTime() != null && customerEntity.getClaimTime().isAfter(maxDateTime)) {
                                            maxDateTime = customerEntity.getClaimTime();
                                        }
                                        if (customerEntity.getAllocateTime() != null && customerEntity.getAllocateTime().isAfter(maxDateTime)) {
                                            maxDateTime = customerEntity.getAllocateTime();
                                        }
                                        value = (maxDateTime);
                                    } else {
                                        try {
                                            Field field = CustomerEntity.class
                                                    .getDeclaredField(fieldName);
                                            field.setAccessible(true);
                                            value = (field.get(customerEntity));
                                        } catch (NoSuchFieldException | IllegalAccessException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                    // Unlike the range loop, a null value is skipped here for
                                    // every branch, so a customer missing the field gets no date
                                    // from this condition.
                                    if (value == null) {
                                        continue;
                                    }
                                    LocalDate date = LocalDate.from((LocalDateTime) value);
                                    dateMap.put(customerEntity.getCustomerId(), date);
                                    dtoListMap.put(customerEntity.getCustomerId(), dtos);
                                }
                                Map<Long, RecycleReasonDate> recycleReasonDateMap = calendarBoService.getRecycleTime(dtoListMap, dateMap);
                                for (Map.Entry<Long, RecycleReasonDate> entry : recycleReasonDateMap.entrySet()) {
                                    Long id = entry.getKey();
                                    if (idDateMap.get(id) == null) {
                                        idDateMap.put(id, entry.getValue().getDate());
                                    } else {
                                        if (orFlag) {
                                            if (idDateMap.get(id).isBefore(entry.getValue().getDate())) {
                                                idDateMap.put(id, entry.getValue().getDate());
                                            }
                                        } else {
                                            if (idDateMap.get(id).isAfter(entry.getValue().getDate())) {
                                                idDateMap.put(id, entry.getValue().getDate());
                                            }
                                        }
                                    }
                                }
                            }
                            // Range and group dates are merged by keeping the later one. For
                            // example, a range date on the 3rd and a group date on the 8th give
                            // the 8th. A group-only date is kept as it is.
                            for (Map.Entry<Long, LocalDate> entry : idDateMap.entrySet()) {
                                LocalDate recycleDate = idDateMapRange.get(entry.getKey());
                                if (recycleDate == null || recycleDate.isBefore(entry.getValue())) {
                                    idDateMapRange.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                        // Across groups and pools the earliest date wins, and its group name
                        // becomes the reason. For example, a date on the 12th from group A
                        // followed by one on the 9th from group B leaves the 9th with reason B.
                        for (Map.Entry<Long, LocalDate> entry : idDateMapRange.entrySet()) {
                            Long id = entry.getKey();
                            if (customerIdRecycleMap.get(id) == null) {
                                RecycleCustomerReasonTimeVo reasonTimeVo = new RecycleCustomerReasonTimeVo();
                                reasonTimeVo.setRecycleReason(reason);
                                reasonTimeVo.setCustomerId(id);
                                reasonTimeVo.setRecycleTime(entry.getValue());
                                customerIdRecycleMap.put(reasonTimeVo.getCustomerId(), reasonTimeVo);
                            } else {
                                if (entry.getValue().isBefore(customerIdRecycleMap.get(id).getRecycleTime())) {
                                    RecycleCustomerReasonTimeVo reasonTimeVo = customerIdRecycleMap.get(id);
                                    reasonTimeVo.setRecycleTime(entry.getValue());
                                    reasonTimeVo.setRecycleReason(reason);
                                    customerIdRecycleMap.put(id, reasonTimeVo);
                                }
                            }
                        }
                    }
                }
            }
        }
        List<CustomerEntityRecycle> customerEntities = new ArrayList<>();
        List<CustomerEntity> customerUpdateList = new ArrayList<>();
        // Customer lookups and the membership check both use the list of customers still assigned.
        // Customers without a charge person get no date and no warning.
        Map<Long, CustomerEntity> customerMap = customerEntityList.stream().collect(Collectors.toMap(CustomerEntity::getCustomerId, candidate -> candidate));
        List<Long> customerIdList = customerEntityList.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList());
        for (Map.Entry<Long, RecycleCustomerReasonTimeVo> entry : customerIdRecycleMap.entrySet()) {
            if (!customerIdList.contains(entry.getKey())) {
                continue;
            }
            Long chargePersonId = customerMap.get(entry.getKey()).getChargePersonId();
            if (chargePersonId == null) {
                continue;
            }
            CustomerEntityRecycle customerEntity = new CustomerEntityRecycle();
            CustomerEntity customer = new CustomerEntity();
            customer.setCustomerId(entry.getKey());
            customerEntity.setCustomerId(entry.getKey());
            customer.setRecycleTime(entry.getValue().getRecycleTime());
            // Reason, date and charge person id are joined with a separator into one key, so
            // grouping on that key gives one warning per combination. Rule names must not contain
            // the separator, because the key is split on it again further down.
            customerEntity.setRecycleReasonAndDate(entry.getValue().getRecycleReason() + "￥！￥！￥" + entry.getValue().getRecycleTime().toString() + "￥！￥！￥" + customerMap.get(entry.getKey()).getChargePersonId());
            customerEntities.add(customerEntity);
            customerUpdateList.add(customer);
        }
        // Every non-deleted customer's recycle time is cleared first, so customers that no longer
        // match lose any stale date before the new dates are written.
        customerService.update(new LambdaUpdateWrapper<CustomerEntity>().eq(CustomerEntity::getDelFlag, "0").set(CustomerEntity::getRecycleTime, null));
        // Each update entity carries only its id and recycle time. Under the default MyBatis-Plus
        // field strategy, null properties are left out of the UPDATE, so only recycle_time
        // changes.
        customerService.updateBatchById(customerUpdateList);
        // Customers sharing a reason, a date and a charge person collapse into one warning.
        Map<String, List<CustomerEntityRecycle>> map = customerEntities.stream().collect(Collectors.groupingBy(CustomerEntityRecycle::getRecycleReasonAndDate));
        LocalDateTime dateTime = LocalDateTime.now();
        for (Map.Entry<String, List<CustomerEntityRecycle>> entry : map.entrySet()) {
            String[] strings = entry.getKey().split("￥！￥！￥");
            // Keys that split into fewer than three parts are skipped instead of being read out of
            // bounds.
            if (strings.length < 3) {
                continue;
            }
            List<CustomerEntityRecycle> customer = entry.getValue();
            String content;
            String title = "划入公海池预警";
            // The warning gives the number of customers, the predicted date and the reason.
            content = "您有" + customer.size() + "条客户，预计将在" + strings[1] + "被系统回收至公海池，回收原因：" + strings[0] + "。请及时处理。";
            // The same warning goes out through two channels to the charge person: EimPushUtil,
            // and a system message built by UnifyUtil that links to the CRM index page.
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sy/yddsy", null, Collections.singletonList(strings[2]));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/index";
            String contentUnify = "【划入公海池预警】您有" + customer.size() + "条客户，预计将在" + strings[1] + "被系统回收至公海池，回收原因：" + strings[0] + "。请及时处理。";
            SecurityUser user = new SecurityUser();
            user.setUserId(1450756958461300737L);
            user.setDeptId(-1L);
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, dateTime, user, strings[2], "系统", unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

    }

    /**
     * Moves one batch of customers into a target pool. Each customer is turned into a pool row
     * that keeps its previous charge person and department, records a system join of type "1" with
     * the reason, and clears ownership. The pool rows are saved, the customer rows are deleted, an
     * operation record is written per customer, and each previous charge person gets one message
     * per reason. An empty batch still runs every step, with nothing to save or send.
     */
    private void recycle(List<CustomerEntity> customerList, Map<Long, String> reasonMap, Long targetPoolId, LocalDateTime dateTime) {
        // The pool is loaded for its id and name, which go into the operation records and
        // messages.
        CustomerPoolEntity customerPool = customerPoolService.getById(targetPoolId);
        List<PoolCustomerEntity> poolCustomerList = new ArrayList<>();
        for (CustomerEntity customerEntity : customerList) {
            // The pool row starts from the customer's properties. Ownership fields are overwritten
            // below, and the previous owner is kept in the old* fields.
            PoolCustomerEntity poolCustomer = BeanUtil.copy(customerEntity, PoolCustomerEntity.class);
            poolCustomer.setCustomerPoolId(targetPoolId);
            poolCustomer.setOldChargePerson(customerEntity.getChargePersonId());
            poolCustomer.setOldChargePersonName(customerEntity.getChargePersonName());
            poolCustomer.setLastJoinTime(dateTime);
            poolCustomer.setLastJoinType("1");
            poolCustomer.setLastJoinUser(null);
            poolCustomer.setLastJoinUserName("系统");
            // The reason is the comma-joined list of group names that matched this customer.
            poolCustomer.setLastJoinReason(reasonMap.get(customerEntity.getCustomerId()));
            poolCustomer.setOldOwnDepartment(customerEntity.getOwnDepartment());
            poolCustomer.setOldOwnDepartmentName(customerEntity.getOwnDepartmentName());

            poolCustomer.setChangeTime(dateTime);
            poolCustomer.setChangePerson(null);
            poolCustomer.setChangePersonName("系统");
            poolCustomer.setOwnDepartment(null);
            poolCustomer.setOwnDepartmentName(null);
            poolCustomer.setChargePersonId(null);
            poolCustomer.setChargePersonName(null);
            //设置poolCustomer中的字段认领审批字段claim_approval为0
            poolCustomer.setClaimApproval("0");
            // The customer's last claim time is kept on the pool row.
            poolCustomer.setLastClaimTime(customerEntity.getClaimTime());
            poolCustomerList.add(poolCustomer);
        }
        poolCustomerService.saveBatch(poolCustomerList);
        // The customers are removed from the customer table only after their pool rows have been
        // saved.
        customerService.removeByIds(customerList.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList()));
        //批量添加操作记录
        List<OperateRecordAPIVo> recordList = customerList.stream().map(candidate -> {
            Map<String, Object> field = new HashMap<>();
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String, Object> before = new HashMap<>();
            Map<String, Object> after = new HashMap<>();
            // The operation record shows the charge person changing into the pool: the id becomes
            // the pool id and the name becomes the pool name, with a single changed field listed.
            before.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(), candidate.getChargePersonId());
            after.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(), customerPool.getCustomerPoolId());
            before.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(), candidate.getChargePersonName());
            after.put(CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(), customerPool.getCustomerPoolName());
            field.put("field", CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField());
            field.put("fieldName", CustomerPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getName());
            changeField.add(field);
            return customerService.getTrackRecord(candidate.getCustomerId(), candidate.getCustomerName(), CrmBusinessTypeEnum.CUSTOMER.getId(), dateTime, null, "系统", JSON.toJSONString(before), JSON.toJSONString(after), JSON.toJSONString(changeField), RecordProductTypeEnum.PRODUCE_POOL_AUTO_RECYCLE.getId(), reasonMap.get(candidate.getCustomerId()));
        }).collect(Collectors.toList());
        operateRecordAPIService.saveOperateLogBatch(recordList);
        // Messages are grouped by previous charge person and then by reason. groupingBy rejects
        // null keys, so every customer in the batch needs a charge person and a reason.
        Map<Long, List<PoolCustomerEntity>> chargePersonCustomerMap = poolCustomerList.stream().collect(Collectors.groupingBy(PoolCustomerEntity::getOldChargePerson));
        for (Map.Entry<Long, List<PoolCustomerEntity>> entry : chargePersonCustomerMap.entrySet()) {
            Map<String, List<PoolCustomerEntity>> resonEntryMap = entry.getValue().stream().collect(Collectors.groupingBy(PoolCustomerEntity::getLastJoinReason));
            for (Map.Entry<String, List<PoolCustomerEntity>> entry2 : resonEntryMap.entrySet()) {
                String content;
                String title = "划入公海池提醒";
                // Tells the previous charge person how many customers were taken back under which
                // rule, and which pool they went into.
                content = "您有" + entry2.getValue().size() + "条客户，因触发自动回收规则：【" + entry2.getKey() + "】，被系统回收至" + customerPool.getCustomerPoolName() + "公海池中，请知悉。";
                EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sy/yddsy", null, Collections.singletonList(String.valueOf(entry.getKey())));
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                String unifyWebUrl = unifyProperties.getCrmUrl() + "/index";
                String contentUnify = "【划入公海池提醒】您有" + entry2.getValue().size() + "条客户，因触发自动回收：【" + entry2.getKey() + "】，被系统回收至" + customerPool.getCustomerPoolName() + "公海池中，请知悉。";
                SecurityUser user = new SecurityUser();
                user.setUserId(1450756958461300737L);
                user.setDeptId(-1L);
                UnifyUtil.defaultMessage(addSysMessageType, contentUnify, dateTime, user, String.valueOf(entry.getKey()), "系统", unifyWebUrl, "");
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }
    }

    /**
     * Returns the ids of non-deleted customers matching a condition tree. It builds a SELECT on
     * CRM_CUSTOMER aliased as cc, turns the tree into a bracketed equation of node ids, and
     * replaces each id with the SQL predicate that generateSQL produces for that node.
     */
    private List<Long> getCustomer(RuleCondition condition) {
        String tableName = "CRM_CUSTOMER";
        StringBuffer tableReferredName = new StringBuffer("cc");
        StringBuffer querySQL = new StringBuffer("SELECT cc.CUSTOMER_ID");
        querySQL.append(", ").append(tableReferredName).append(".").append("CHARGE_PERSON_ID").append(" AS ").append("HIDDEN_CHARGE_PERSON_ID");
        querySQL.append(" FROM ").append(tableName).append(" ").append(tableReferredName).append(" WHERE ");
        querySQL.append("(").append(tableReferredName).append(".DEL_FLAG = '0') AND ");

        ObjectMapper objectMapper = new ObjectMapper();
        // The root relation is cleared while the equation is built and restored afterwards, so no
        // operator follows the closing bracket. The last child's relation is cleared and stays
        // null. For example, children A ("and") and B ("or") give ((A) AND (B)).
        String relation = condition.getRelation();
        condition.setRelation(null);
        if (!CollectionUtils.isEmpty(condition.getChildren())) {
            condition.getChildren().get(condition.getChildren().size() - 1).setRelation(null);
        }
        // Node ids are assigned here, and the equation holds those ids in place of predicates.
        Map<String, Object> configMap = this.analysisConditionRelationTree(condition);
        condition.setRelation(relation);
        List<RuleCondition> conditionEntityList = (List<RuleCondition>) configMap.get("conditionList");
        StringBuffer equation = (StringBuffer) configMap.get("equation");
        // Each id is replaced at its first occurrence by the node's predicate. Every node is
        // wrapped in brackets, so predicates that contain OR keep their grouping inside the
        // combined equation.
        for (RuleCondition conditionEntity : conditionEntityList) {
            StringBuffer sql = generateSQL(conditionEntity, tableReferredName);
            int index = equation.indexOf(conditionEntity.getNodeId());
            if (index != -1) {
                int lengthToDelete = conditionEntity.getNodeId().length();
                equation.delete(index, index + lengthToDelete);
                equation.insert(index, sql);
            }
        }
        querySQL.append(equation);
        try {
            // The query runs as raw text. CUSTOMER_ID is read from each row map and returned as a
            // list of ids.
            List<Map<String, Object>> list = customerMapper.selectBySql(querySQL.toString());
            return (List) list.stream().map(map -> map.get("CUSTOMER_ID")).collect(Collectors.toList());
        } catch (Exception e) {
            // The stack trace is printed and the exception rethrown, so a failing query aborts the
            // job.
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * 分析条件树并生成条件列表和方程式字符串。
     *
     * @param rootCondition 根条件实体对象
     * @return 包含条件列表和方程式字符串的Map对象
     */
    public Map<String, Object> analysisConditionRelationTree(RuleCondition rootCondition) {
        Map<String, Object> resultMap = new HashMap<>();
        List<RuleCondition> conditionEntityList = new ArrayList<>();
        Queue<RuleCondition> queue = new LinkedList<>();
        queue.offer(rootCondition);

        while (!queue.isEmpty()) {
            RuleCondition conditionEntity = queue.poll();

            // Only nodes with a fieldId are leaves that get a fresh node id and a predicate.
            // Grouping nodes only add brackets and relations.
            if (ToolUtil.isNotEmpty(conditionEntity.getFieldId())) {
                // Ids are assigned again on each call, so running a rule object through
                // getCustomer more than once keeps its ids and equation consistent.
                conditionEntity.setNodeId(CommonUtills.generateAssignId());
                conditionEntityList.add(conditionEntity);
            }

            if (ToolUtil.isNotEmpty(conditionEntity.getChildren())) {
                for (RuleCondition child : conditionEntity.getChildren()) {
                    queue.offer(child);
                }
            }
        }


        resultMap.put("conditionList", conditionEntityList);

        StringBuffer equation = new StringBuffer();
        equation = conditionTreeDP(rootCondition, equation);
        resultMap.put("equation", equation);

        return resultMap;
    }

    /**
     * 递归地动态规划条件树的所有节点，包括字段名称和逻辑运算符。
     *
     * @param condition 当前的条件实体对象
     * @param equation  用于存储方程式字符串的StringBuffer对象
     * @return 生成的方程式字符串
     */
    private StringBuffer conditionTreeDP(RuleCondition condition, StringBuffer equation) {
        equation.append("(");

        // Children are walked before the node's own id is added, so a grouping node wraps its
        // children's brackets. Every node, leaves included, must have a non-null children list.
        for (RuleCondition child : condition.getChildren()) { // 递归遍历子节点
            equation = conditionTreeDP(child, equation);
        }

        if (ToolUtil.isNotEmpty(condition.getFieldId())) {
            equation.append(condition.getNodeId()); // 添加ID
        }

        equation.append(")");

        if (ToolUtil.isNotEmpty(condition.getRelation())) {
            String relation = condition.getRelation().trim();
            // Only AND or OR, in any letter case, is accepted. Any other relation text aborts with
            // a HussarException, and the accepted relation is written in upper case.
            if (!"AND".equalsIgnoreCase(relation) && !"OR".equalsIgnoreCase(relation)) {
                throw new HussarException("规则设置有误,请联系管理员");
            }
            equation.append(" ").append(relation.toUpperCase()).append(" ");
        }
        return equation;
    }

    /**
     * Builds the predicate for one leaf from its field definition and match code. Field type "1"
     * compares a customer column, or a subquery, using an operator table picked by the condition
     * type. Field type "2" compares a count of related rows. The match code is looked up in the
     * dictionary for that condition type, and get(0) throws when no entry has that value. A code
     * the switches do not know leaves the predicate empty.
     */
    private StringBuffer generateSQL(RuleCondition condition, StringBuffer tableReferredName) {
        // fieldId must be numeric text, and exactly one field definition is expected for it.
        CustomerFieldEntity customerFieldEntity = dataMonitorFieldService.getOne(new LambdaQueryWrapper<CustomerFieldEntity>().eq(CustomerFieldEntity::getFieldId, Long.parseLong(condition.getFieldId())));
        // For day-count conditions on createTime or trackTime, the column becomes a GREATEST over
        // the relevant times, with null claim, allocate or track times replaced by a fixed early
        // date. This expression already carries cc. prefixes, which works because the time case
        // "8" below appends the column without the alias.
        if ("8".equals(condition.getMatch())) {
            if ("createTime".equals(customerFieldEntity.getFieldName())) {
                customerFieldEntity.setFieldDatabaseName("GREATEST(cc.CREATE_TIME,cc.CREATE_TIME, case when cc.CLAIM_TIME is not null then cc.CLAIM_TIME else '2000-01-01' end  , case when cc.ALLOCATE_TIME is not null then cc.ALLOCATE_TIME else '2000-01-01' end)");
            }
            if ("trackTime".equals(customerFieldEntity.getFieldName())) {
                customerFieldEntity.setFieldDatabaseName("GREATEST(case when cc.TRACK_TIME is not null then cc.TRACK_TIME else '2000-01-01' end ,cc.CREATE_TIME , case when cc.CLAIM_TIME is not null then cc.CLAIM_TIME else '2000-01-01' end  , case when cc.ALLOCATE_TIME is not null then cc.ALLOCATE_TIME else '2000-01-01' end)");
            }
        }
        StringBuffer sqlStr = new StringBuffer();
        String value1 = condition.getValue1();
        String value2 = condition.getValue2();
        if (customerFieldEntity.getFieldType().equals("1")) {
            List<DicSingle> dicSingleList = new ArrayList<>();
            DicSingle dicSingle = new DicSingle();
            switch (customerFieldEntity.getConditionType()) {
                case "1":
                    // Numeric values are inserted unquoted. For example, match "9" with value1
                    // "10" and value2 "20" gives cc.COL >= 10 AND cc.COL <= 20.
                    dicSingleList = sysDicRefService.getDictByType("numerical_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
                    switch (dicSingle.getValue()) {
                        case "1":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(value1);
                            break;
                        case "2":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" != ").append(value1);
                            break;
                        case "3":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" > ").append(value1);
                            break;
                        case "4":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" < ").append(value1);
                            break;
                        case "5":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" >= ").append(value1);
                            break;
                        case "6":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" <= ").append(value1);
                            break;
                        case "7":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NOT NULL");
                            break;
                        case "8":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NULL");
                            break;
                        case "9":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" >= ").append(value1)
                                    .append(" AND ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" <= ").append(value2);
                            break;
                        default:
                            break;
                    }
                    break;
                case "2":
                    // Text values are escaped and quoted. The recordContent field compares the
                    // newest record content, found by linking TYPE_ID to the customer column named
                    // second in datasourceFromValue. For target type "2", customerReferredName is
                    // read from the customer table.
                    dicSingleList = sysDicRefService.getDictByType("text_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
                    StringBuffer fieldStr = new StringBuffer("");
                    if (customerFieldEntity.getFieldName().equals("recordContent")) {
                        String[] fromValue = customerFieldEntity.getDatasourceFromValue().split(",");
                        fieldStr.append("(SELECT RECORD_CONTENT FROM CRM_RECORD WHERE ").append(tableReferredName).append(".").append(fromValue[1]).append(" = TYPE_ID AND DEL_FLAG = '0' AND PRODUCE_TYPE = '1' ORDER BY CREATE_TIME DESC LIMIT 1)");
                    } else if (customerFieldEntity.getTargetType().equals("2") && customerFieldEntity.getFieldName().equals("customerReferredName")) {
                        fieldStr.append("(SELECT CUSTOMER_REFERRED_NAME FROM CRM_CUSTOMER WHERE ").append(tableReferredName).append(".").append("CUSTOMER_ID").append(" = CUSTOMER_ID)");
                    } else {
                        fieldStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName());
                    }
                    switch (dicSingle.getValue()) {
                        case "1":
                            sqlStr.append(fieldStr).append(" = '").append(escapeSqlValue(value1)).append("'");
                            break;
                        case "2":
                            sqlStr.append(fieldStr).append(" != '").append(escapeSqlValue(value1)).append("'");
                            break;
                        case "3":
                            sqlStr.append(fieldStr).append(" LIKE '%").append(escapeSqlValue(value1)).append("%'");
                            break;
                        case "4":
                            sqlStr.append(fieldStr).append(" IS NOT NULL").append(" AND ").append(fieldStr).append(" != ''");
                            break;
                        case "5":
                            // This predicate contains OR without brackets of its own. The brackets
                            // getCustomer places around every node keep it grouped.
                            sqlStr.append(fieldStr).append(" IS NULL").append(" OR ").append(fieldStr).append(" = ''");
                            break;
                        case "6":
                            // For regex matches, the first and last characters of value1 are
                            // dropped before use. For example, /ab+/ becomes ab+. A value shorter
                            // than two characters gives an empty pattern.
                            String regexpStrMatch = "";
                            if (value1 != null && value1.length() >= 2) {
                                regexpStrMatch = value1.substring(1, value1.length() - 1);
                            }
                            sqlStr.append(fieldStr).append(" REGEXP '").append(escapeSqlValue(regexpStrMatch)).append("'");
                            break;
                        case "7":
                            String regexpStr = "";
                            if (value1 != null && value1.length() >= 2) {
                                regexpStr = value1.substring(1, value1.length() - 1);
                            }
                            sqlStr.append(fieldStr).append(" NOT REGEXP '").append(escapeSqlValue(regexpStr)).append("'");
                            break;
                        default:
                            break;
                    }
                    break;
                case "3":
                    // For datasource type "16", the comma-separated ids are expanded with their
                    // children from tradeApiService. The set union does not keep the original
                    // order.
                    if ("16".equals(customerFieldEntity.getDatasourceFromType()) && StringUtil.isNotBlank(value1)) {
                        List<String> list = Arrays.asList(value1.split(","));
                        List<TradeApiVo> tradeApiVoList = tradeApiService.childrenList(list);
                        Set<String> trades = tradeApiVoList.stream().map(TradeApiVo::getId).collect(Collectors.toSet());
                        trades.addAll(list);
                        value1 = String.join(",", trades);
                    }
                    dicSingleList = sysDicRefService.getDictByType("enum_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
                    switch (dicSingle.getValue()) {
                        case "1":
                            // A stage compares through the stage table's STAGE_NAME_VALUE.
                            // dealStates sorts customers into buckets by their count of
                            // non-deleted opportunities: 0 gives 1, 1 gives 2, more gives 3. So a
                            // customer with two opportunities matches value1 "3".
                            if (customerFieldEntity.getFieldName().equals("customerStageId")) {
                                sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IN (SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE STAGE_NAME_VALUE = '").append(value1).append("')");
                            } else if (customerFieldEntity.getFieldName().equals("dealStates")) {
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID ").append(" IN (select win.CUSTOMER_ID from( SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) = 1 then 2 else 3 end )winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = cc1.customer_id and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount = '").append(value1).append("')");
                            } else {
                                sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = '").append(value1).append("'");
                            }
                            break;
                        case "2":
                            if (customerFieldEntity.getFieldName().equals("customerStageId")) {
                                sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" NOT IN (SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE STAGE_NAME_VALUE = '").append(value1).append("')");
                            } else if (customerFieldEntity.getFieldName().equals("dealStates")) {
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID ").append(" IN (select win.CUSTOMER_ID from( SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) = 1 then 2 else 3 end )winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = cc1.customer_id and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount != '").append(value1).append("')");
                            } else {
                                sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" != '").append(value1).append("'");
                            }

                            break;
                        case "3":
                            if (customerFieldEntity.getFieldName().equals("customerStageId")) {
                                List<String> enumIdList = Arrays.stream(value1.split(",")).collect(Collectors.toList());
                                String enumId = enumIdList.stream()
                                        .map(s -> "'" + s + "'")
                                        .collect(Collectors.joining(","));
                                sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IN (SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE STAGE_NAME_VALUE IN (").append(enumId).append("))");
                            } else if (customerFieldEntity.getFieldName().equals("dealStates")) {
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID").append(" IN (select win.CUSTOMER_ID from( SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) = 1 then 2 else 3 end )winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = cc1.customer_id and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount IN (").append(value1).append("))");
                            } else {
                                // Other multi-value enum fields match when the column contains any
                                // listed id as a substring. For example, "3,5" gives INSTR(cc.COL,
                                // '3') > 0 OR INSTR(cc.COL, '5') > 0.
                                List<String> enumIdList = Arrays.stream(value1.split(",")).collect(Collectors.toList());
                                for (int i = 0; i < enumIdList.size(); i++) {
                                    if (i != 0) {
                                        sqlStr.append(" OR ");
                                    }
                                    sqlStr.append("INSTR(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '").append(enumIdList.get(i)).append("') > 0");
                                }
                            }
                            break;
                        case "4":
                            if (customerFieldEntity.getFieldName().equals("customerStageId")) {
                                List<String> enumIdList = Arrays.stream(value1.split(",")).collect(Collectors.toList());
                                String enumId = enumIdList.stream()
                                        .map(s -> "'" + s + "'")
                                        .collect(Collectors.joining(","));
                                sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" NOT IN (SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE STAGE_NAME_VALUE IN (").append(enumId).append("))");
                            } else if (customerFieldEntity.getFieldName().equals("dealStates")) {
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID").append(" IN (select win.CUSTOMER_ID from( SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) = 1 then 2 else 3 end )winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = cc1.customer_id and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount NOT IN (").append(value1).append("))");
                            } else {
                                // The negated form requires every listed id to be absent, so the
                                // INSTR tests are joined with AND.
                                List<String> enumIds = Arrays.stream(value1.split(",")).collect(Collectors.toList());
                                for (int i = 0; i < enumIds.size(); i++) {
                                    if (i != 0) {
                                        sqlStr.append(" AND ");
                                    }
                                    sqlStr.append("INSTR(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '").append(enumIds.get(i)).append("') = 0");
                                }
                            }
                            break;
                        case "5":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NOT NULL AND ").append(tableReferredName).append(".")
                                    .append(customerFieldEntity.getFieldDatabaseName()).append(" != ''");
                            break;
                        case "6":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NULL OR ").append(tableReferredName).append(".")
                                    .append(customerFieldEntity.getFieldDatabaseName()).append(" = ''");
                            break;
                        default:
                            break;
                    }
                    break;
                case "4":
                    // value1 and value2 must be ISO local date-time text. Only their date part is
                    // compared with the column's date part.
                    dicSingleList = sysDicRefService.getDictByType("time_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
                    LocalDateTime time1 = null;
                    LocalDateTime time2 = null;
                    switch (dicSingle.getValue()) {
                        case "1":
                            time1 = LocalDateTime.parse(value1);
                            String timeStr1 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d')")
                                    .append(" = ")
                                    .append("STR_TO_DATE('").append(timeStr1).append("', '%Y-%m-%d')");
                            break;
                        case "2":
                            time1 = LocalDateTime.parse(value1);
                            timeStr1 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d')")
                                    .append(" != ")
                                    .append("STR_TO_DATE('").append(timeStr1).append("', '%Y-%m-%d')");
                            break;
                        case "3":
                            time1 = LocalDateTime.parse(value1);
                            timeStr1 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d')")
                                    .append(" > ")
                                    .append("STR_TO_DATE('").append(timeStr1).append("', '%Y-%m-%d')");
                            break;
                        case "4":
                            time1 = LocalDateTime.parse(value1);
                            timeStr1 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d')")
                                    .append(" < ")
                                    .append("STR_TO_DATE('").append(timeStr1).append("', '%Y-%m-%d')");
                            break;
                        case "5":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NOT NULL");
                            break;
                        case "6":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NULL");
                            break;
                        case "7":
                            time1 = LocalDateTime.parse(value1);
                            timeStr1 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            time2 = LocalDateTime.parse(value2);
                            String timeStr2 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time2);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d')").append(" >= ")
                                    .append("STR_TO_DATE('").append(timeStr1).append("', '%Y-%m-%d')").append(" AND ")
                                    .append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d')").append(" <= ")
                                    .append("STR_TO_DATE('").append(timeStr2).append("', '%Y-%m-%d')");
                            break;
                        case "8":
                            // Day-count match "8" keeps rows whose column date is on or before
                            // today minus value1 days. For example, value1 "7" keeps dates at
                            // least seven days old. The column is not given the cc. prefix, which
                            // lets the GREATEST expression above be used.
                            if (Arrays.asList(new String[]{"successDate", "endTime"}).contains(customerFieldEntity.getFieldName())) {
                                int beforeDays = Integer.parseInt(value1);
                                timeStr2 = "NOW() - INTERVAL '" + beforeDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(customerFieldEntity.getFieldDatabaseName())
                                        .append(", '%Y-%m-%d'), ").append("'%Y-%m-%d')")
                                        .append(" <= DATE_FORMAT(").append(timeStr2).append(", '%Y-%m-%d')");
                            } else {
                                int beforeDays = Integer.parseInt(value1);
                                timeStr2 = "NOW() - INTERVAL '" + beforeDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(customerFieldEntity.getFieldDatabaseName())
                                        .append(", '%Y-%m-%d'), ").append("'%Y-%m-%d')")
                                        .append(" <= DATE_FORMAT(").append(timeStr2).append(", '%Y-%m-%d')");

                            }
                            break;

                        // Match "9" keeps rows whose column lies after now plus value1 days.
                        // successDate and endTime compare dates only, and other fields compare at
                        // second precision.
                        case "9":
                            if (Arrays.asList(new String[]{"successDate", "endTime"}).contains(customerFieldEntity.getFieldName())) {
                                int afterDays = Integer.parseInt(value1);
                                timeStr2 = "NOW() + INTERVAL '" + afterDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), ")
                                        .append("'%Y-%m-%d')").append(" > DATE_FORMAT(").append(timeStr2).append(", '%Y-%m-%d')");
                            } else {
                                int afterDays = Integer.parseInt(value1);
                                timeStr2 = "NOW() + INTERVAL '" + afterDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d %H:%i:%s'), ")
                                        .append("'%Y-%m-%d %H:%i:%s')").append(" > DATE_FORMAT(").append(timeStr2).append(", '%Y-%m-%d %H:%i:%s')");
                            }
                            break;

                        default:
                            break;
                    }
                    break;
                case "5":
                    // Department IN lists are inserted as value1 stands, so the value must already
                    // be a comma-separated SQL list.
                    dicSingleList = sysDicRefService.getDictByType("dept_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
                    switch (dicSingle.getValue()) {
                        case "1":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = '").append(value1).append("'");
                            break;
                        case "2":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" != '").append(value1).append("'");
                            break;
                        case "3":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IN (").append(value1).append(")");
                            break;
                        case "4":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" NOT IN (").append(value1).append(")");
                            break;
                        case "5":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NOT NULL");
                            break;
                        case "6":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NULL");
                            break;
                        case "7":
                            // Match "7" selects departments missing from the non-deleted
                            // structures. For ownDepartment and createDepartmentName, a stored
                            // department name matching a structure alias also qualifies, because a
                            // non-zero count counts as true in a MySQL boolean.
                            if ("ownDepartment".equals(customerFieldEntity.getFieldName())) {
                                sqlStr.append("((select COUNT(*) FROM SYS_STRU WHERE STRU_ID = ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName())
                                        .append(" AND DEL_FLAG = '0') = 0").append(" OR (select count(*) from SYS_STRU WHERE ORGAN_ALIAS = ").append(tableReferredName).append(".OWN_DEPARTMENT_NAME")
                                        .append(" AND DEL_FLAG = '0'").append(")").append(")");
                            } else if ("createDepartmentName".equals(customerFieldEntity.getFieldName())) {
                                sqlStr.append("((select COUNT(*) FROM SYS_STRU WHERE STRU_ID = ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName())
                                        .append(" AND DEL_FLAG = '0') = 0").append(" OR (select count(*) from SYS_STRU WHERE ORGAN_ALIAS = ").append(tableReferredName).append(".CREATE_DEPARTMENT_NAME")
                                        .append(" AND DEL_FLAG = '0'").append(")").append(")");
                            } else {
                                sqlStr.append("(select COUNT(*) FROM SYS_STRU WHERE STRU_ID = ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName())
                                        .append(" AND DEL_FLAG = '0') = 0");
                            }
                            break;
                        // Match "8" keeps rows whose department is not one of the charge person's
                        // structures. The charge person column is CHARGE_PERSON for target type
                        // "17" and CHARGE_PERSON_ID otherwise.
                        case "8":
                            String str = "";
                            if (customerFieldEntity.getTargetType().equals("17")) {
                                str = "CHARGE_PERSON";
                            } else {
                                str = "CHARGE_PERSON_ID";
                            }
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" NOT IN (select STRU_ID FROM SYS_STRU_USER WHERE ").append(tableReferredName).append(".")
                                    .append(str).append(" = USER_ID").append(")");
                            break;
                        default:
                            break;
                    }
                    break;
                case "6":
                    dicSingleList = sysDicRefService.getDictByType("user_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
                    switch (dicSingle.getValue()) {
                        case "1":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = '").append(value1).append("'");
                            break;
                        case "2":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" != '").append(value1).append("'");
                            break;
                        case "3":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IN (").append(value1).append(")");
                            break;
                        case "4":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" NOT IN (").append(value1).append(")");
                            break;
                        case "5":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NOT NULL");
                            break;
                        case "6":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NULL");
                            break;
                        case "7":
                            // Match "7" keeps users who belong to any of the structure ids listed
                            // in value1.
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IN (SELECT USER_ID FROM SYS_STRU_USER WHERE STRU_ID IN (").append(value1).append("))");
                            break;
                        case "8":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IN (SELECT USER_ID FROM SYS_STRU_USER ssu LEFT JOIN SYS_STRU ss ON ssu.STRU_ID = ss.STRU_ID WHERE ss.ORGAN_ALIAS = '离职人员' OR ss.STRU_ID = 100122)");
                            break;
                        default:
                            break;
                    }
                    break;
                case "7":
                    dicSingleList = sysDicRefService.getDictByType("relation_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
                    switch (dicSingle.getValue()) {
                        case "1":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = '").append(value1).append("'");
                            break;
                        case "2":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" != '").append(value1).append("'");
                            break;
                        case "3":
                            // Fuzzy relation match reads value2, not value1. datasourceFromValue
                            // names the related table first and its key column second. For
                            // example, "T,ID" gives cc.COL IN (SELECT ID FROM T WHERE <fuzzy
                            // field> LIKE '%v%').
                            List<String> wordlist = Arrays.stream(customerFieldEntity.getDatasourceFromValue().split(",")).collect(Collectors.toList());
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IN (SELECT ").append(wordlist.get(1)).append(" FROM ").append(wordlist.get(0)).append(" WHERE ").append(customerFieldEntity.getFuzzyMatchingField()).append(" LIKE '%").append(escapeSqlValue(value2)).append("%')");
                            break;
                        case "4":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NOT NULL");
                            break;
                        case "5":
                            sqlStr.append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" IS NULL");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else if (customerFieldEntity.getFieldType().equals("2")) {
            List<DicSingle> dicSingleList = sysDicRefService.getDictByType("numerical_field_condition");
            DicSingle dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch())).collect(Collectors.toList()).get(0);
            // Count predicates read the related table and its linking column from the two
            // comma-separated parts of datasourceFromValue.
            List<String> wordlist = Arrays.stream(customerFieldEntity.getDatasourceFromValue().split(",")).collect(Collectors.toList());
            StringBuffer queryStr = new StringBuffer();
            if (!customerFieldEntity.getDatasourceFromType().equals("10")) {
                // queryStr closes the COUNT subquery opened by each case. For example, match "3"
                // with value1 "2" gives (SELECT COUNT(*) FROM T WHERE cc.COL = C AND DEL_FLAG =
                // '0') > 2.
                queryStr.append(" AND DEL_FLAG = '0')");
                switch (dicSingle.getValue()) {
                    case "1":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" = ").append(value1);
                        break;
                    case "2":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" != ").append(value1);
                        break;
                    case "3":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" > ").append(value1);
                        break;
                    case "4":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" < ").append(value1);
                        break;
                    case "5":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1);
                        break;
                    case "6":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" <= ").append(value1);
                        break;
                    case "7":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" > 0");
                        break;
                    case "8":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" = 0");
                        break;
                    case "9":
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1)
                                .append(" AND ").append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr)
                                .append(" <= ").append(value2);
                        break;
                    default:
                        break;
                }
            } else {
                // Datasource type "10" counts rows in CRM_RECORD_RELATION instead of the
                // configured table, while still using the second part as the linking column.
                queryStr.append(" AND DEL_FLAG = '0')");
                switch (dicSingle.getValue()) {
                    case "1":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" = ").append(value1);
                        break;
                    case "2":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" != ").append(value1);
                        break;
                    case "3":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" > ").append(value1);
                        break;
                    case "4":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" < ").append(value1);
                        break;
                    case "5":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1);
                        break;
                    case "6":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" <= ").append(value1);
                        break;
                    case "7":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" > 0");
                        break;
                    case "8":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" = 0");
                        break;
                    case "9":
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1)
                                .append(" AND ").append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION  WHERE ").append(tableReferredName).append(".").append(customerFieldEntity.getFieldDatabaseName()).append(" = ").append(wordlist.get(1)).append(queryStr)
                                .append(" <= ").append(value2);
                        break;
                    default:
                        break;
                }
            }
        }
        return sqlStr;
    }

    /**
     * Doubles each backslash, then doubles each single quote, so a value such as it's becomes
     * it''s inside a quoted literal. A null value returns null, which StringBuffer appends as the
     * text null.
     */
    private String escapeSqlValue(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }
}
