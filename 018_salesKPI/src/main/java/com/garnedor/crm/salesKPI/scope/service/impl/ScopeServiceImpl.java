/*
 * Serves the KPI assessment scopes of sales rules. It lists scopes with their per-period target
 * values and decides which rules and scopes a user may see. It uses the current user's roles
 * against the configured target_manager_role_id ids, the rule permissions on the user's
 * organization chain, the departments the user is in charge of, or an explicit user id when
 * pageType is "2". Rates come from stored targets (Scope.valueYear and ScopeValue.kpiValue)
 * against achieved values fetched from the opportunity API. getSalesKPIRuleDto builds the shared
 * request and getKPI fetches the data. Stage, product, customer and agent lookups are passed
 * through to the owning APIs.
 */
package com.garnedor.crm.salesKPI.scope.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.dto.AgentApiDto;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.core.api.customer.dto.CustomerAPIDto;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.dto.SalesKPIRuleDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.opportunity.vo.SalesKPIScopeVo;
import com.garnedor.crm.core.api.product.dto.ProductAPIDto;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.model.RuleDimension;
import com.garnedor.crm.salesKPI.rule.model.RulePermission;
import com.garnedor.crm.salesKPI.rule.model.RuleSort;
import com.garnedor.crm.salesKPI.rule.service.IRuleDimensionService;
import com.garnedor.crm.salesKPI.rule.service.IRulePermissionService;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.crm.salesKPI.rule.service.IRuleSortService;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.crm.salesKPI.scope.dao.ScopeMapper;
import com.garnedor.crm.salesKPI.scope.model.Scope;
import com.garnedor.crm.salesKPI.scope.model.ScopeValue;
import com.garnedor.crm.salesKPI.scope.service.IScopeService;
import com.garnedor.crm.salesKPI.scope.service.IScopeValueService;
import com.garnedor.crm.salesKPI.scope.vo.ScopeFinishValueVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeRateVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeValueVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * KPI考核范围表
 * </p>
 *
 */
@Service
public class ScopeServiceImpl extends HussarServiceImpl<ScopeMapper, Scope> implements IScopeService {

    @Resource
    private IScopeValueService scopeValueService;

    @Resource
    private IRuleService ruleService;

    @Resource
    private IRuleDimensionService ruleDimensionService;

    @Resource
    private IRulePermissionService rulePermissionService;

    @Resource
    private ISysStruService sysStruService;

    @Resource
    private IProductAPIService productAPIService;

    @Resource
    private ICustomerAPIService customerAPIService;

    @Resource
    private IOpportunityAPIService opportunityAPIService;

    /**
     * Supplies the departments the current user is in charge of; every scope query that narrows to
     * a user also widens to these departments.
     */
    @Resource
    private IDataRightBoService dataRightBoService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Holds each user's own ordering of rules, read by sortRuleList.
     */
    @Resource
    private IRuleSortService ruleSortService;

    @Resource
    private IAgentApiService agentApiService;
    @Override
    public Page<ScopeVo> getSalesKPIScopeList(PageInfo pageInfo, Long ruleId) {
        // The paging info is copied into a MyBatis-Plus Page so the mapper can fill in totals
        // while returning the rows for this page.
        Page<ScopeVo> page = BeanUtil.copy(pageInfo, Page.class);
        List<ScopeVo> scopeList = baseMapper.getSalesKPIScopeList(page, ruleId);
        // Issues one extra query per scope row to load its values in ascending sortOrder. The peek
        // mutates each row in place, so scopeList itself carries the value lists, and the terminal
        // collect is what makes the peek run.
        scopeList.stream().peek(o -> {
            List<ScopeValueVo> valueList = scopeValueService.lambdaQuery()
                    .eq(ScopeValue::getScopeId, o.getScopeId())
                    .orderByAsc(ScopeValue::getSortOrder)
                    .list()
                    .stream()
                    .map(scopeValue -> BeanUtil.copy(scopeValue, ScopeValueVo.class))
                    .collect(Collectors.toList());

            o.setScopeValueList(valueList);

        }).collect(Collectors.toList());
        page.setRecords(scopeList);
        return page;
    }

    /**
     * 查询考核规则及达成率 分页
     */
    @Override
    public List<ScopeRateVo> getSalesKPIRuleListWithRate(String ruleName, String ruleType, String checkObject, PageInfo pageInfo, Integer yearNum) {
        // With nowCycle false and pageType and userId passed as null, getRuleList always takes the
        // current-user branch here.
        boolean nowCycle = false;
        List<RuleVo> ruleList = getRuleList(ruleName, ruleType, checkObject, nowCycle, null, null, yearNum);
        if (ToolUtil.isNotEmpty(pageInfo)) {
            // Paging is done in memory after all rules are loaded and sorted: page 3 of size 10
            // skips 20 rules and keeps the next 10. Without pageInfo every rule is rated.
            ruleList = ruleList.stream().skip((pageInfo.getCurrent() - 1) * pageInfo.getSize()).
                    limit(pageInfo.getSize()).collect(Collectors.toList());
        }
        List<ScopeRateVo> res = new ArrayList<>();
        res.addAll(getKpiRateForRule(ruleList));
        return res;
    }

    /**
     * Uses the same visibility and sorting as the rated list but only copies each RuleVo into a
     * ScopeRateVo, so no rate or ruleSetAuth is filled in.
     */
    @Override
    public List<ScopeRateVo> getSalesKPIRuleList(String ruleName, String ruleType, String checkObject, boolean nowCycle, String pageType, Long userId,  Integer yearNum) {
        List<RuleVo> ruleList = getRuleList(ruleName, ruleType, checkObject, nowCycle, pageType, userId, yearNum);
        List<ScopeRateVo> res = ruleList.stream().map(o->{
            return BeanUtil.copy(o, ScopeRateVo.class);
        }).collect(Collectors.toList());
        return res;
    }

    /**
     * Collects the rules visible to one user in two ways. With pageType "2" the given userId is
     * required, the type is forced to "2", checkObject is dropped and only rules reached through
     * the user's scopes are returned. Otherwise the logged-in user is used: rules come from
     * getAuthRuleList, and for users without a target-manager role they are extended with rules
     * found through scopes. The merged list always goes through sortRuleList.
     */
    private List<RuleVo> getRuleList(String ruleName, String ruleType, String checkObject, boolean nowCycle, String pageType, Long userId,  Integer yearNum){
        List<RuleVo> ruleList = new ArrayList<>();
        Boolean auth;
        if(ToolUtil.isNotEmpty(pageType)&&pageType.equals("2")){
            // A missing user id in the pageType "2" mode yields an empty list instead of rules for
            // nobody.
            if(ToolUtil.isEmpty(userId)){
                return new ArrayList<>();
            }
            auth = true;
            ruleType = "2";
            checkObject = null;
        }else {
            SecurityUser user = BaseSecurityUtil.getUser();
            userId = user.getId();
            List<Long> userRoles = user.getRolesList();
            String config = crmBaseConfigBoService.getCrmBaseConfigByKey("target_manager_role_id").getConfigValue();
            // The config value is parsed as a JSON array of role ids; auth becomes true only when
            // the user holds none of them, that is, when the user is not a target manager.
            List<Long> targetManagerRoleIds = JSONObject.parseArray(config, Long.class);
            auth = Collections.disjoint(userRoles, targetManagerRoleIds);
            // The user's department is expanded to its whole ancestor chain so rules granted to
            // any enclosing organization are found.
            ruleList = ruleService.getAuthRuleList(ruleName, auth, userId, getOrgIdList(user.getDeptId()), ruleType, checkObject, nowCycle, yearNum);
        }
        List<RuleVo> checkRuleList = new ArrayList<>();
            if(auth){
                List<Long> deptList = dataRightBoService.getChargeDepartmentList();
                // Looks for scopes of any rule whose object is the user or, when deptList is
                // non-empty, one of the departments the user is in charge of. The or and in
                // conditions are both skipped for an empty deptList.
                List<Scope> scopeList =
                        lambdaQuery()
                                .eq(Scope::getObjectId, userId)
                                .or(ToolUtil.isNotEmpty(deptList))
                                .in(ToolUtil.isNotEmpty(deptList), Scope::getObjectId, deptList)
                                .list();
                if (ToolUtil.isNotEmpty(scopeList)) {
                    List<Long> ruleIdList = scopeList.stream().map(Scope::getRuleId).collect(Collectors.toList());
                    // For type "2" rules, the rules already found are kept only if the user or
                    // their departments appear in one of that rule's scopes.
                    if ("2".equals(ruleType)) {
                        ruleList = ruleList.stream()
                                .filter(o -> ruleIdList.contains(o.getRuleId()))
                                .collect(Collectors.toList());
                    }
                    // The ids of rules already collected are passed along with the scope rule ids
                    // to fetch the remaining rules reached through scopes.
                    List<Long> existRule = ruleList.stream().map(RuleVo::getRuleId).collect(Collectors.toList());
                    checkRuleList = ruleService.getRuleListByCheckObject(ruleName, ruleIdList, existRule, ruleType, checkObject, nowCycle, yearNum);
                }
            }
            // The copy is needed because userId is reassigned above and a lambda may only capture
            // an effectively final variable.
            Long finalUserId = userId;
            // Every rule reached through scopes is stamped with the user as objectId;
            // getKpiRateForRule later uses it to limit the rate to that user's scopes.
            checkRuleList = checkRuleList
                    .stream()
                    .peek(ruleVo -> ruleVo.setObjectId(finalUserId))
                    .collect(Collectors.toList());
            ruleList.addAll(checkRuleList);
            return sortRuleList(ruleList, userId);
    }
    /**
     * Rules the user has never ordered come first, newest createTime first; ordered rules follow
     * in ascending sortValue. Example: rules A (older) and B (newer) unordered plus C with
     * sortValue 1 and D with sortValue 2 gives B, A, C, D. RuleSort entries whose rule is not in
     * the list are ignored.
     */
    private List<RuleVo> sortRuleList(List<RuleVo> ruleList, Long userId) {
        List<RuleVo> result = new ArrayList<>();
        List<RuleVo> unSortRules = new ArrayList<>();
        List<RuleVo> sortRules = new ArrayList<>();
        List<RuleSort> ruleSorts = ruleSortService.lambdaQuery()
                .eq(RuleSort::getUserId, userId)
                .orderByAsc(RuleSort::getSortValue)
                .list();
        // A rule counts as unsorted only if no RuleSort entry of this user has its id.
        unSortRules =ruleList
                .stream()
                .filter(item -> ruleSorts.stream().allMatch(each -> !item.getRuleId().equals(each.getRuleId())))
                .collect(Collectors.toList());
        unSortRules.sort(Comparator.comparing(RuleVo::getCreateTime).reversed());

        for (RuleSort ruleSort : ruleSorts) {
            for (RuleVo ruleVo : ruleList) {
                if (ruleSort.getRuleId().equals(ruleVo.getRuleId())) {
                    sortRules.add(ruleVo);
                    // Stops at the first match so each RuleSort entry contributes at most one
                    // rule.
                    break;
                }
            }
        }
        result.addAll(unSortRules);
        result.addAll(sortRules);
        return result;
    }
    /**
     * Turns the department's struFid path into ids by splitting on "/" and dropping empty
     * segments, so a value of "/1/12/125" gives [1, 12, 125]. A null deptId or an unknown
     * department gives an empty list.
     */
    private List<Long> getOrgIdList(Long deptId) {
        List<Long> orgIdList = new ArrayList<>();
        if(ToolUtil.isNotEmpty(deptId)){
            SysStru sysStru = sysStruService.getById(deptId);
            if (sysStru != null) {
                orgIdList.addAll(Arrays.stream(sysStru.getStruFid().split("/"))
                        .filter(ToolUtil::isNotEmpty)
                        .map(Long::parseLong)
                        .collect(Collectors.toList()));
            }
        }
        return orgIdList;
    }

    /**
     * 获取考核范围达成率
     * @return
     */
    private List<ScopeRateVo> getKpiRateForRule(List<RuleVo> checkRuleList){
        List<ScopeRateVo> scopeRateVoList =  checkRuleList
                .stream()
                .map(o -> {
                    Long objectId = o.getObjectId();
                    ScopeRateVo scopeRateVo = BeanUtil.copy(o, ScopeRateVo.class);
                    SecurityUser user = BaseSecurityUtil.getUser();
                    Long userId = user.getId();
                    if(userId.equals(o.getCreator())){
                        scopeRateVo.setRuleSetAuth(true);
                        scopeRateVo.setKPIRate(getKpiRate(o, null));
                    }else{
                        scopeRateVo.setRuleSetAuth(false);
                        scopeRateVo.setKPIRate(getKpiRate(o, objectId));
                    }
                    return scopeRateVo;
                }).collect(Collectors.toList());
        return scopeRateVoList;
    }

    /**
     * Gives the current period number from the calendar month, with Calendar.MONTH counting from
     * 0. For August (7): cycle "2" gives half 2, "3" gives quarter 3, "4" gives month 8. Any other
     * cycle gives 1. The rule's fiscal start month is not used here.
     */
    @Override
    public int getNowScopeSort(Long ruleId) {
        Rule rule = ruleService.getById(ruleId);
        Calendar cal = Calendar.getInstance();
        // 获取当前月份
        int month = cal.get(Calendar.MONTH);
        String checkCycle = rule.getCheckCycle();
        int nowScopeSort = 1;
        if (checkCycle.equals("2")) {
            return month / 6 + 1;
        } else if (checkCycle.equals("3")) {
            return month / 3 + 1;
        } else if (checkCycle.equals("4")) {
            return month + 1;
        }
        return nowScopeSort;
    }
    /**
     * Turns a comma list of period numbers into sorted sortOrder values. For the month cycle the
     * inputs are calendar months and are shifted to positions in the fiscal year: with fiscal
     * start 4, month 4 maps to 1, 12 maps to 9, 1 maps to 10 and 3 maps to 12. Other cycles are
     * taken as is. An empty input gives an empty list.
     */
    private List<Integer> getSortOrderList(String valueSorts, Rule rule) {
        String checkCycle = rule.getCheckCycle();
        String fiscalYearMonth = rule.getFiscalYearMonth();
        List<Integer> sortOrderList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(valueSorts)) {
            if (MsgConstants.CheckCycle.MONTH.getCode().toString().equals(checkCycle)) {
                // valueSorts为自然月，换算为财年内的序号
                List<Integer> sortValueList = Arrays.stream(valueSorts.split(","))
                        .map(Integer::parseInt)
                        .collect(Collectors.toList());
                for(Integer valueSort: sortValueList) {
                    sortOrderList.add(valueSort - Integer.parseInt(fiscalYearMonth) < 0 ?
                            valueSort - Integer.parseInt(fiscalYearMonth)+13: valueSort - Integer.parseInt(fiscalYearMonth) +1);
                }
                sortOrderList.sort(Integer::compareTo);
            } else {
                sortOrderList = Arrays.stream(valueSorts.split(","))
                        .map(Integer::parseInt)
                        .sorted()
                        .collect(Collectors.toList());
            }
        }
        return sortOrderList;
    }

    /**
     * Gives the period before the current one, wrapping to the last period of the year. In May
     * (month 4) the quarter result is 4/3 = 1, the quarter before the current second quarter. In
     * January the month result is 12, the quarter result is 4 and the half-year result is 2.
     */
    @Override
    public int getLastScopeSort(Long ruleId) {
        Rule rule = ruleService.getById(ruleId);
        String checkCycle = rule.getCheckCycle();
        Calendar cal = Calendar.getInstance();
        // 获取当前月份
        int month = cal.get(Calendar.MONTH);
        int lastScopeSort = 1;
        if(MsgConstants.CheckCycle.HALF_YEAR.getCode().toString().equals(checkCycle)){
            return (month / 6) + 1 == 1 ? 2 : 1;
        } else if (MsgConstants.CheckCycle.QUARTER.getCode().toString().equals(checkCycle)){
            return (month / 3) + 1 == 1 ? 4 : (month / 3);
        } else if (MsgConstants.CheckCycle.MONTH.getCode().toString().equals(checkCycle)){
            return month == 0 ? 12 : month;
        }
        return lastScopeSort;
    }

    /**
     * 获取考核结果值完成状况
     *
     * @param ruleId     规则id
     * @param valueSorts "1,2,3"     valueSorts为空则显示周期内所有完成状况，不为空则显示指定时间范围内的完成状况
     * @return 考核结果值完成状况列表
     */
    @Override
    public List<ScopeFinishValueVo> getSalesKPIScopeValueList(Long ruleId, String valueSorts, boolean admin, String pageType, Long userId) {
        Rule rule = ruleService.getById(ruleId);
        List<ScopeFinishValueVo> res = new ArrayList<>();
        List<Scope> scopeList;
        Boolean checkObject = false;
        if (!admin) {
            if (ToolUtil.isNotEmpty(pageType) && pageType.equals("2")) {
                if (ToolUtil.isEmpty(userId)) {
                    return new ArrayList<>();
                }
                checkObject = true;
            } else {
                SecurityUser user = BaseSecurityUtil.getUser();
                List<Long> roles = user.getRolesList();
                userId = user.getId();
                List<Long> orgIdList = getOrgIdList(user.getDeptId());
                Long finalUserId = userId;
                List<RulePermission> rulePermissionList;
                // Without an organization chain only the user id is matched, so no IN condition is
                // built from an empty list.
                if (CollectionUtil.isEmpty(orgIdList)) {
                    rulePermissionList = rulePermissionService.lambdaQuery()
                            .eq(RulePermission::getRuleId, ruleId)
                            .eq(RulePermission::getPermissionId, finalUserId)
                            .list();
                } else {
                    rulePermissionList = rulePermissionService.lambdaQuery()
                            .eq(RulePermission::getRuleId, ruleId)
                            .and(o3 -> o3.in(RulePermission::getPermissionId, orgIdList)
                                    .or()
                                    .eq(RulePermission::getPermissionId, finalUserId))
                            .list();
                }
                String config = crmBaseConfigBoService.getCrmBaseConfigByKey("target_manager_role_id").getConfigValue();
                List<Long> targetManagerRoleIds = JSONObject.parseArray(config, Long.class);
                // All three conditions must hold to restrict the view. A target manager, the
                // rule's creator or a user with a permission row sees every scope of the rule.
                if (Collections.disjoint(roles, targetManagerRoleIds) &&
                        !userId.equals(rule.getCreator()) &&
                        rulePermissionList.size() == 0) {
                    checkObject = true;
                }
            }
            if (checkObject) {
                List<Long> deptList = dataRightBoService.getChargeDepartmentList();
                Long finalUserId = userId;
                // Restricted view: scopes of this rule whose object is the user or, when the list
                // is non-empty, a department the user is in charge of.
                scopeList =
                        lambdaQuery()
                                .eq(Scope::getRuleId, ruleId)
                                .and(p -> p.eq(Scope::getObjectId, finalUserId)
                                        .or()
                                        .in(ToolUtil.isNotEmpty(deptList), Scope::getObjectId, deptList)
                                )
                                .list();
            } else {
                scopeList = lambdaQuery().eq(Scope::getRuleId, ruleId).list();
            }
        } else {
            scopeList = lambdaQuery().eq(Scope::getRuleId, ruleId).list();
        }
        // With no scopes there are no rows and no totals row.
        if(ToolUtil.isEmpty(scopeList)){
            return new ArrayList<>();
        }
        List<Long> scopeIdList = scopeList.stream().map(Scope::getScopeId).collect(Collectors.toList());
        List<Integer> sortList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(valueSorts)) {
            sortList = getSortOrderList(valueSorts, rule);
        }
        // Without selected periods every stored value of the scopes is loaded.
        List<ScopeValue> scopeValueList = scopeValueService.lambdaQuery()
                .in(ScopeValue::getScopeId, scopeIdList)
                .in(ToolUtil.isNotEmpty(sortList), ScopeValue::getSortOrder, sortList)
                .list();
        //创建计算目标值完成的DTO
        SalesKPIRuleDto salesKPIRuleDto = getSalesKPIRuleDto(rule, scopeList);

        //获取业绩相关数据（时间过滤到月后的）
        List<SalesKPIScopeVo> salesKPIScopeVoList = getKPI(salesKPIRuleDto);
        try {
            //按所选期次筛选完成值
            if (ToolUtil.isNotEmpty(sortList)) {
                // Narrows each object's achieved scores to the selected periods by position:
                // sortList [2, 3] keeps the 2nd and 3rd scores. A period beyond the returned list
                // surfaces as the generic 完成值获取异常 error through the catch below.
                for (SalesKPIScopeVo salesKPIScopeVo : salesKPIScopeVoList) {
                    List<BigDecimal> scoreList = new ArrayList<>();
                    List<BigDecimal> kpiScore = salesKPIScopeVo.getKPIScore();
                    for (Integer index : sortList) {
                        scoreList.add(kpiScore.get(index - 1));
                    }
                    salesKPIScopeVo.setKPIScore(scoreList);
                }
            }
        } catch (Exception e) {
            throw new BaseException("完成值获取异常");
        }

        //组装结果
        for (Scope scope : scopeList) {
            ScopeFinishValueVo scopeFinishValueVo = new ScopeFinishValueVo();
            scopeFinishValueVo.setRuleId(ruleId);
            scopeFinishValueVo.setCheckObject(rule.getCheckObject());
            scopeFinishValueVo.setScopeId(scope.getScopeId());
            scopeFinishValueVo.setObjectId(scope.getObjectId());
            scopeFinishValueVo.setObjectName(scope.getObjectName());
            //valueID ,目标值 ,业绩值 ,完成值
            List<Map<String, Object>> valueIdAndMsgFlag = new ArrayList<>();
            List<BigDecimal> kpiValue = new ArrayList<>();
            List<BigDecimal> nowValue = new ArrayList<>();
            List<Float> valueRate = new ArrayList<>();
            // Index 0 is reserved in each list for the totals filled in after the period loop.
            valueIdAndMsgFlag.add(null);
            kpiValue.add(BigDecimal.ZERO);
            nowValue.add(BigDecimal.ZERO);
            valueRate.add(0f);
            //按期次排序的目标值id及消息标识
            List<Map<String, Object>> scopeValueIds = scopeValueList.stream()
                    .filter(o3->scope.getScopeId().equals(o3.getScopeId()))
                    .sorted(Comparator.comparing(ScopeValue::getSortOrder))
                    .map(scopeValue -> {
                        Map<String, Object> map = new HashMap<>();
                        map.put("scopeValueId", scopeValue.getValueId());
                        map.put("msgFlag", scopeValue.getMsgFlag());
                        return map;
                    })
                    .collect(Collectors.toList());
            valueIdAndMsgFlag.addAll(scopeValueIds);
            List<ScopeValue> ScopeValueSorted = scopeValueList.stream()
                    .filter(o3->scope.getScopeId().equals(o3.getScopeId()))
                    .sorted(Comparator.comparing(ScopeValue::getSortOrder))
                    .collect(Collectors.toList());
            List<BigDecimal> kpiValues = ScopeValueSorted.stream().map(ScopeValue::getKpiValue).collect(
                    Collectors.toCollection(LinkedList::new));
            kpiValue.addAll(kpiValues);
            List<BigDecimal> nowValues = null;
            for (SalesKPIScopeVo salesKPIScopeVo : salesKPIScopeVoList) {
                // The achieved scores are matched to the scope by object id; the first match wins.
                if (salesKPIScopeVo.getObjectId().equals(scope.getObjectId())){
                    nowValues = salesKPIScopeVo.getKPIScore();
                    break;
                }
            }
            // An object with no achieved data gets one zero per target value, so it still passes
            // the size check and rates as 0.
            if (nowValues == null){
                nowValues = new ArrayList<>();
                for (int i = 0; i < kpiValues.size(); i++) {
                    nowValues.add(BigDecimal.ZERO);
                }
            }
            nowValue.addAll(nowValues);
            //目标值与完成值的期数必须一致
            if (kpiValue.size() != nowValue.size()) {
                throw new BaseException("完成值获取异常");
            }
            //逐期计算完成率并累计合计
            BigDecimal totalKpiValue = BigDecimal.ZERO;
            BigDecimal totalNowValue = BigDecimal.ZERO;
            // Period rate rules: no achievement gives 0, achievement against a zero target gives
            // 100, otherwise achieved × 100 / target rounded half up to two decimals, so 50
            // against 80 gives 62.50.
            for (int i = 0; i < kpiValues.size(); i++) {
                Float rate;
                if (nowValues.get(i).compareTo(BigDecimal.ZERO) == 0) {
                    rate = 0f;
                } else if (kpiValues.get(i).compareTo(BigDecimal.ZERO) == 0) {
                    rate = 100f;
                } else {
                    BigDecimal bigDecimal = nowValues.get(i).multiply(BigDecimal.valueOf(100)).divide(kpiValues.get(i), 2, BigDecimal.ROUND_HALF_UP);
                    rate = bigDecimal.floatValue();
                }
                valueRate.add(rate);

                totalKpiValue = totalKpiValue.add(kpiValues.get(i));
                totalNowValue = totalNowValue.add(nowValues.get(i));
            }
            // Totals follow the same rate rules: targets 100 and 100 with achievements 50 and 150
            // give 200 / 200 = 100.00.
            kpiValue.set(0, totalKpiValue);
            nowValue.set(0, totalNowValue);
            if (totalKpiValue.compareTo(BigDecimal.ZERO) == 0 || totalNowValue.compareTo(BigDecimal.ZERO) == 0) {
                if (totalNowValue.compareTo(BigDecimal.ZERO) == 0) {
                    valueRate.set(0, 0f);
                } else if (totalKpiValue.compareTo(BigDecimal.ZERO) == 0) {
                    valueRate.set(0, 100f);
                }
            } else {
                BigDecimal bigDecimal = totalNowValue.multiply(BigDecimal.valueOf(100)).divide(totalKpiValue, 2, BigDecimal.ROUND_HALF_UP);
                valueRate.set(0, bigDecimal.floatValue());
            }
            scopeFinishValueVo.setValueIdAndMsgFlag(valueIdAndMsgFlag);
            scopeFinishValueVo.setKPIValue(kpiValue);
            scopeFinishValueVo.setNowValue(nowValue);
            scopeFinishValueVo.setValueRate(valueRate);
            res.add(scopeFinishValueVo);
        }
        //总计行
        if (res.size() > 0) {
            ScopeFinishValueVo amount = new ScopeFinishValueVo();
            amount.setObjectName("总计");
            List<BigDecimal> amountKpiValue = new ArrayList<>();
            amountKpiValue.addAll(res.get(0).getKPIValue()); // Initialize with the first element
            List<BigDecimal> amountNowValue = new ArrayList<>();
            amountNowValue.addAll(res.get(0).getNowValue()); // Initialize with the first element

            // Accumulate values from the rest of the elements
            for (int i = 1; i < res.size(); i++) {
                List<BigDecimal> currentKpiValue = res.get(i).getKPIValue();
                List<BigDecimal> currentNowValue = res.get(i).getNowValue();
                // The loop length is taken from each row's own target list, and every position it
                // reaches must also exist in the first row's lists.
                for (int j = 0; j < currentKpiValue.size(); j++) {
                    // Accumulate the values
                    amountKpiValue.set(j, amountKpiValue.get(j).add(currentKpiValue.get(j)));
                    amountNowValue.set(j, amountNowValue.get(j).add(currentNowValue.get(j)));
                }
            }

            List<Float> amountRate = new ArrayList<>();
            // Calculate value rates using the accumulated values
            for (int k = 0; k < amountKpiValue.size(); k++) {
                if (amountNowValue.get(k).compareTo(BigDecimal.ZERO) == 0) {
                    amountRate.add(0f);
                } else if (amountKpiValue.get(k).compareTo(BigDecimal.ZERO) == 0) {
                    amountRate.add(100f);
                } else {
                    BigDecimal bigDecimal = amountNowValue.get(k).multiply(BigDecimal.valueOf(100)).divide(amountKpiValue.get(k), 2, BigDecimal.ROUND_HALF_UP);
                    amountRate.add(bigDecimal.floatValue());
                }
            }
            amount.setKPIValue(amountKpiValue);
            amount.setNowValue(amountNowValue);
            amount.setValueRate(amountRate);
            res.add(amount);
        }
        return res;
    }

    /**
     * Unwraps the data of the opportunity API response; each element carries an object id and its
     * achieved scores per period.
     */
    private List<SalesKPIScopeVo> getKPI(SalesKPIRuleDto salesKPIRuleDto){
        //获取业绩相关数据（时间过滤到月后的）
        return opportunityAPIService.getKPI(salesKPIRuleDto).getData();
    }

    /**
     * Rates a whole rule. The target is the sum of valueYear over the chosen scopes and the
     * achievement is the sum of every score of every object. For example, valueYear 1000 and 500
     * with scores summing to 600 gives 40.00. It uses the same 0 and 100 rules as the period
     * rates.
     */
    private Float getKpiRate(RuleVo rule, Long objectId) {
        List<Long> deptList = dataRightBoService.getChargeDepartmentList();
        boolean getAllScop = ToolUtil.isNotEmpty(deptList) && ToolUtil.isNotEmpty(objectId);
        // With no objectId all scopes of the rule are used. Otherwise only the object's scopes are
        // used, widened to the user's charge departments when there are any.
        List<Scope> scopeList =
                lambdaQuery().eq(Scope::getRuleId, rule.getRuleId())
                .and(ToolUtil.isNotEmpty(objectId),f->f.eq(ToolUtil.isNotEmpty(objectId),Scope::getObjectId, objectId)
                        .or(getAllScop)
                        .in(getAllScop, Scope::getObjectId, deptList)).list();
        SalesKPIRuleDto salesKPIRuleDto = getSalesKPIRuleDto(BeanUtil.copy(rule,Rule.class), scopeList);
        List<SalesKPIScopeVo> salesKPIScopeVoList = new ArrayList<>();
        // The remote call is skipped when there are no scopes, leaving the achievement at zero and
        // the rate at 0.
        if(ToolUtil.isNotEmpty(salesKPIRuleDto.getCheckObjectList())){
            //获取业绩相关数据（时间过滤到月后的）
            salesKPIScopeVoList = getKPI(salesKPIRuleDto);
        }
        BigDecimal kpiValue = BigDecimal.ZERO;
        for (Scope scope : scopeList) {
            kpiValue = kpiValue.add(scope.getValueYear());
        }
        BigDecimal nowValue = BigDecimal.ZERO;
        for (SalesKPIScopeVo salesKPIScopeVo : salesKPIScopeVoList) {
            List<BigDecimal> kpiScore = salesKPIScopeVo.getKPIScore();
            for (BigDecimal bigDecimal : kpiScore) {
                nowValue = nowValue.add(bigDecimal);
            }
        }
        if (nowValue.compareTo(BigDecimal.ZERO) == 0) {
            return 0.0f;
        }
        if (kpiValue.compareTo(BigDecimal.ZERO) == 0) {
            return 100f;
        }
        BigDecimal bigDecimal = nowValue.multiply(BigDecimal.valueOf(100)).divide(kpiValue, 2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }


    /**
     * Builds the request for achieved values: object type and ids, the date field, cycle, index
     * and stage ids, plus dimension filters by type. Types "1" to "4" fill the product, customer,
     * agent and marketing activity lists, and "5", "6" and "7" are all put in the source list.
     * Object ids are sent as strings.
     */
    private SalesKPIRuleDto getSalesKPIRuleDto(Rule rule, List<Scope> scopeList) {
        //创建计算目标值完成的DTO
        SalesKPIRuleDto salesKPIRuleDto = new SalesKPIRuleDto();
        salesKPIRuleDto.setCheckObjectType(rule.getCheckObject());
        if (ToolUtil.isNotEmpty(scopeList)) {
            salesKPIRuleDto.setCheckObjectList(scopeList.stream().map(o -> String.valueOf(o.getObjectId())).collect(Collectors.toList()));
        }
        salesKPIRuleDto.setAnalyseDateType(rule.getAnalyseDateField());
        // The analysis starts on day 1 of the rule's year. For cycles "1" and "4" it starts at the
        // fiscal start month, so fiscal month 4 starts on day 1 of month 4; otherwise it starts in
        // month 1.
        Integer analyseYear = Integer.parseInt(rule.getAnalyseYear());
        //默认从1月开始
        Integer analyseMonth = 1;
        if (rule.getCheckCycle().equals("1") || rule.getCheckCycle().equals("4")) {
            //考核周期为"1"或"4"时从财年起始月开始
            analyseMonth = Integer.parseInt(rule.getFiscalYearMonth());
        }
        LocalDate analyseDate = LocalDate.of(analyseYear, analyseMonth, 1);
        salesKPIRuleDto.setAnalyseDate(analyseDate);
        salesKPIRuleDto.setCheckCycle(rule.getCheckCycle());
        // 指标字段
        salesKPIRuleDto.setCheckIndex(rule.getCheckIndex());
        // Stage ids are stored comma-joined on the rule and sent as a list.
        if (ToolUtil.isNotEmpty(rule.getStageIds())) {
            salesKPIRuleDto.setStageIds(Arrays.asList(rule.getStageIds().split(",")));
        }
        List<RuleDimension> ruleDimensionList = ruleDimensionService
                .lambdaQuery()
                .eq(RuleDimension::getRuleId, rule.getRuleId())
                .list();
        if (ToolUtil.isNotEmpty(ruleDimensionList)) {
            //产品
            salesKPIRuleDto.setProductList(
                    ruleDimensionList
                            .stream()
                            .filter(o -> "1".equals(o.getDimensionType()))
                            .map(o -> String.valueOf(o.getDimensionId())).collect(Collectors.toList())
            );
            //客户
            salesKPIRuleDto.setCustomerList(ruleDimensionList
                    .stream()
                    .filter(o -> "2".equals(o.getDimensionType()))
                    .map(o -> String.valueOf(o.getDimensionId())).collect(Collectors.toList())
            );
            //经销商（渠道 分销）
            salesKPIRuleDto.setAgentIdList(
                    ruleDimensionList
                            .stream()
                            .filter(o -> "3".equals(o.getDimensionType()))
                            .map(o -> String.valueOf(o.getDimensionId()))
                            .collect(Collectors.toList())
            );
            salesKPIRuleDto.setMarketingActivityList(
                    ruleDimensionList
                            .stream()
                            .filter(o -> "4".equals(o.getDimensionType()))
                            .map(o -> String.valueOf(o.getDimensionId()))
                            .collect(Collectors.toList())
            );
            salesKPIRuleDto.setSourceList(
                    ruleDimensionList
                            .stream()
                            .filter(o -> "5".equals(o.getDimensionType()))
                            .map(o -> String.valueOf(o.getDimensionId()))
                            .collect(Collectors.toList())
            );
            // Types 6 and 7 are appended through getSourceList after the type 5 list is set.
            salesKPIRuleDto.getSourceList().addAll(
                    ruleDimensionList
                            .stream()
                            .filter(o -> "6".equals(o.getDimensionType()))
                            .map(o -> String.valueOf(o.getDimensionId()))
                            .collect(Collectors.toList())
            );
            salesKPIRuleDto.getSourceList().addAll(
                    ruleDimensionList
                            .stream()
                            .filter(o -> "7".equals(o.getDimensionType()))
                            .map(o -> String.valueOf(o.getDimensionId()))
                            .collect(Collectors.toList())
            );
        }
        return salesKPIRuleDto;
    }

    /**
     * Merges stages that share a name into one entry whose id is the comma-joined ids of the
     * group, so two stages of the same name with ids 11 and 27 become "11,27". Type and name come
     * from the group's first stage. groupingBy builds a hash map, so the order of the result is
     * not fixed.
     */
    @Override
    public ApiResponse<List<OpportunityStageVo>> getOpportunityStageData() {
        List<OpportunityStageVo> stageVoList = opportunityAPIService.getOpportunityStageForSalesKpi();
        List<OpportunityStageVo> resultList = new ArrayList<>();
        Map<String, List<OpportunityStageVo>> map = stageVoList.stream().collect(Collectors.groupingBy(OpportunityStageVo::getStageName));
        for (Map.Entry<String, List<OpportunityStageVo>> entry : map.entrySet()) {
            String stageId = entry.getValue().stream().map(OpportunityStageVo::getStageId)
                    .collect(Collectors.joining(","));
            String stageType =entry.getValue().get(0).getStageType();
            OpportunityStageVo opportunityStageVo = new OpportunityStageVo();
            opportunityStageVo.setStageId(stageId);
            opportunityStageVo.setStageType(stageType);
            opportunityStageVo.setStageName(entry.getValue().get(0).getStageName());
            resultList.add(opportunityStageVo);

        }
        return ApiResponse.success(resultList);
    }

    @Override
    public Page<ProductAPIVo> getProductData(ProductAPIDto dto) {
        return productAPIService.getProductPageList(dto);
    }

    @Override
    public Page<CustomerAPIVo> getCustomerData(CustomerAPIDto dto) {
        return customerAPIService.getCustomerPageList(dto);
    }

    /**
     * Wraps the agent name filter and paging into the DTO of the agent API.
     */
    @Override
    public Page<AgentApiVo> getAgentData(String agentScreening, Integer size, Integer current) {
        AgentApiDto dto = new AgentApiDto();
        dto.setAgentName(agentScreening);
        dto.setSize(size);
        dto.setCurrent(current);
        return agentApiService.getAgentPageList(dto);
    }

    /**
     * Rejects a missing id and a value that does not exist with a BaseException rather than
     * returning null.
     */
    @Override
    public BigDecimal getPublishedKPIValueById(Long valueId) {
        if (ToolUtil.isEmpty(valueId)) {
            throw new BaseException("目标值id不能为空");
        }
        ScopeValue scopeValue = scopeValueService.lambdaQuery().eq(ScopeValue::getValueId, valueId).one();
        if (scopeValue == null) {
            throw new BaseException("目标值不存在");
        }
        return scopeValue.getKpiValue();
    }

    /**
     * Returns null when the scope does not exist; otherwise the scope carries its values in
     * ascending sortOrder.
     */
    @Override
    public ScopeVo getSalesKPIByScopeId(Long scopeId) {
        if(ToolUtil.isEmpty(scopeId)){
            throw new BaseException("考核范围id不能为空");
        }
        Scope scope = lambdaQuery()
                .eq(Scope::getScopeId, scopeId)
                .one();
        ScopeVo scopeVo = BeanUtil.copy(scope, ScopeVo.class);
        List<ScopeValueVo> scopeValueVoList = scopeValueService.lambdaQuery()
                .eq(ScopeValue::getScopeId, scopeId)
                .orderByAsc(ScopeValue::getSortOrder)
                .list()
                .stream()
                .map(scopeValue -> {
                    return  BeanUtil.copy(scopeValue, ScopeValueVo.class);
                }).collect(Collectors.toList());
        if (scopeVo != null){
            scopeVo.setScopeValueList(scopeValueVoList);
        }
        return scopeVo;
    }

    /**
     * Both batch methods delegate to the mapper's batch statements and return its result.
     */
    @Override
    public boolean batchSave(List<Scope> scopeList) {
        return baseMapper.batchSave(scopeList);
    }

    @Override
    public boolean batchUpdateById(List<Scope> scopeList) {
        return baseMapper.batchUpdateById(scopeList);
    }

}
