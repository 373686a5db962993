/*
 * Declares the rule service contract: a paged and an unpaged list query, lookup of one rule's
 * detail, create, edit, batch delete, enable/disable, dimension lookup by check index, authorised
 * and cycle-filtered listings, and locking.
 */
package com.garnedor.crm.salesKPI.rule.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.rule.dto.RuleDto;
import com.garnedor.crm.salesKPI.rule.dto.RuleLockDto;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.vo.RuleDetailVo;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 目标规则表 服务类
 * </p>
 *
 */
public interface IRuleService extends HussarService<Rule> {

    /**
     * Paged form of the list query; the overload below takes the same Rule filter without paging.
     */
    Page<RuleVo> getSalesKPIRuleList(PageInfo pageInfo, Rule rule);

    List<RuleVo> getSalesKPIRuleList(Rule rule);

    RuleDetailVo getSalesKPIRuleById(Long ruleId);

    Boolean addSalesKPIRule(RuleDto ruleDto);

    Boolean editSalesKPIRule(RuleDto ruleDto);

    /**
     * Rule IDs arrive as one String rather than a list, so implementations must split it
     * themselves.
     */
    Boolean deleteBatchByIds(String ruleIds);

    Boolean disableRule(Long ruleId, String type);

    JSONObject getRuleDimension(String checkIndex);

    /**
     * The primitive boolean nowCycle cannot be null, while yearNum, an Integer, can be.
     */
    List<RuleVo> getAuthRuleList(String ruleName, Boolean auth, Long userId, List<Long> orgIdList, String ruleType, String checkObject, boolean nowCycle, Integer yearNum);

    List<RuleVo> getRuleListByCheckObject(String ruleName, List<Long> ruleIdList, List<Long> existRule, String ruleType, String checkObject, boolean nowCycle, Integer yearNum);

    /**
     * Takes an already fetched RuleVo list and returns a filtered list, so it is meant to be
     * applied after a query such as getAuthRuleList.
     */
    List<RuleVo> getNowAuthRuleList(List<RuleVo> ruleVoList, Integer yearNum);

    List<RuleVo> getLastAuthRuleList(List<RuleVo> ruleVoList);

    Boolean lockRule(RuleLockDto ruleLockDto);
}
