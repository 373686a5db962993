/*
 * Holds the settings of a pool's customer recycle rule: the range it applies to, a white list, a
 * time type, a single range rule and a list of further conditions. The range rule and the
 * conditions are RuleCondition values. Like the claim rule, it has no table mapping and shares the
 * WhiteListMember type.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.model;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.WhiteListMember;

import java.util.List;

/**
 * <p>
 * 客户公海池回收规则实体
 * </p>
 *
 */
public class CustomerRecycleRule {

    /**
     * 规则适用范围
     */
    private String recycleRange;

    /**
     * 白名单
     */
    private List<WhiteListMember> whiteList;

    /**
     * 回收降低信用等级标记
     */
    private String timeType;

    /**
     * 回收降低信用等级
     */
    private RuleCondition rangeRule;

    /**
     * 规则条件
     */
    private List<RuleCondition> condition;


    public String getRecycleRange() {
        return recycleRange;
    }

    public void setRecycleRange(String recycleRange) {
        this.recycleRange = recycleRange;
    }

    public List<WhiteListMember> getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(List<WhiteListMember> whiteList) {
        this.whiteList = whiteList;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * The range rule is a single RuleCondition while the conditions are a list of them; both
     * getters return null if never set.
     */
    public RuleCondition getRangeRule() {
        return rangeRule;
    }

    public void setRangeRule(RuleCondition rangeRule) {
        this.rangeRule = rangeRule;
    }

    public List<RuleCondition> getCondition() {
        return condition;
    }

    public void setCondition(List<RuleCondition> condition) {
        this.condition = condition;
    }
}
