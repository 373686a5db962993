/*
 * Gathers one pool's identity and its rule settings for the timed recycle job. The recycle, claim
 * and transfer rules are each held twice: as raw strings with on/off switch strings, and as the
 * objects RuleRecycle and RulePoolTrans. The class never converts between the two forms, so
 * whoever fills it decides which form is current. It also carries the pool's member list.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.RulePoolTrans;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.RuleRecycle;

import java.util.List;

/**
 *
 * 商机回收定时规则视图对象
 *
 *
 */
public class OppoRuleVO {

    /**
     * 商机池ID
     */
    private Long oppoPoolId;

    /**
     * 商机池名称
     */
    private String oppoPoolName;
    /**
     * 商机池序号
     */
    private Long oppoPoolOrder;
    /**
     * 公共规则ID
     */
    private Long publicPoolRuleId;
    /**
     * 回收规则开关
     */
    private String publicPoolRuleRecycleSwitch;
    /**
     * 回收规则
     */
    private String publicPoolRuleRecycle;
    /**
     * 领取规则开关
     */
    private String publicPoolRuleClaimSwitch;
    /**
     * 领取规则
     */
    private String publicPoolRuleClaim;

    /**
     * 回收策略
     */
    private RuleRecycle ruleRecycle;

    /**
     * 人员规则列表
     */
    private List<OpportunityPoolMemberVO> memberVOList;


    public Long getOppoPoolId() {
        return oppoPoolId;
    }

    public void setOppoPoolId(Long oppoPoolId) {
        this.oppoPoolId = oppoPoolId;
    }

    public String getOppoPoolName() {
        return oppoPoolName;
    }

    public void setOppoPoolName(String oppoPoolName) {
        this.oppoPoolName = oppoPoolName;
    }

    /**
     * The pool order is a Long here, while OpportunityPoolVO holds it as an Integer, so copying
     * between the two needs an explicit conversion.
     */
    public Long getOppoPoolOrder() {
        return oppoPoolOrder;
    }

    public void setOppoPoolOrder(Long oppoPoolOrder) {
        this.oppoPoolOrder = oppoPoolOrder;
    }

    public Long getPublicPoolRuleId() {
        return publicPoolRuleId;
    }

    public void setPublicPoolRuleId(Long publicPoolRuleId) {
        this.publicPoolRuleId = publicPoolRuleId;
    }

    /**
     * The switch is kept as a free String. Nothing here checks or limits its values, so their
     * meaning rests entirely with the code that reads it.
     */
    public String getPublicPoolRuleRecycleSwitch() {
        return publicPoolRuleRecycleSwitch;
    }

    public void setPublicPoolRuleRecycleSwitch(String publicPoolRuleRecycleSwitch) {
        this.publicPoolRuleRecycleSwitch = publicPoolRuleRecycleSwitch;
    }

    /**
     * Raw recycle rule text. Setting it does not touch ruleRecycle, and setting ruleRecycle does
     * not rewrite this string.
     */
    public String getPublicPoolRuleRecycle() {
        return publicPoolRuleRecycle;
    }

    public void setPublicPoolRuleRecycle(String publicPoolRuleRecycle) {
        this.publicPoolRuleRecycle = publicPoolRuleRecycle;
    }

    public String getPublicPoolRuleClaimSwitch() {
        return publicPoolRuleClaimSwitch;
    }

    public void setPublicPoolRuleClaimSwitch(String publicPoolRuleClaimSwitch) {
        this.publicPoolRuleClaimSwitch = publicPoolRuleClaimSwitch;
    }

    public String getPublicPoolRuleClaim() {
        return publicPoolRuleClaim;
    }

    public void setPublicPoolRuleClaim(String publicPoolRuleClaim) {
        this.publicPoolRuleClaim = publicPoolRuleClaim;
    }

    /**
     * Returns the stored RuleRecycle object, or null if only the string form was filled.
     */
    public RuleRecycle getRuleRecycle() {
        return ruleRecycle;
    }

    public void setRuleRecycle(RuleRecycle ruleRecycle) {
        this.ruleRecycle = ruleRecycle;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this object. It
     * is null if never set.
     */
    public List<OpportunityPoolMemberVO> getMemberVOList() {
        return memberVOList;
    }

    public void setMemberVOList(List<OpportunityPoolMemberVO> memberVOList) {
        this.memberVOList = memberVOList;
    }

    /**
     * 公海转移规则（JSON）
     */
    private String publicPoolRuleTrans;

    /**
     * 公海转移规则
     */
    private RulePoolTrans rulePoolTrans;

    /**
     * JSON text of the transfer rule. Storing it leaves rulePoolTrans as it was, so the two can
     * disagree if only one is updated.
     */
    public String getPublicPoolRuleTrans() {
        return publicPoolRuleTrans;
    }

    public void setPublicPoolRuleTrans(String publicPoolRuleTrans) {
        this.publicPoolRuleTrans = publicPoolRuleTrans;
    }

    /**
     * The object form of the transfer rule, or null until a caller sets it.
     */
    public RulePoolTrans getRulePoolTrans() {
        return rulePoolTrans;
    }

    public void setRulePoolTrans(RulePoolTrans rulePoolTrans) {
        this.rulePoolTrans = rulePoolTrans;
    }
}
