/*
 * A view of one shared pool rule record: its ID, owning module, recycle and claim rule texts with
 * their on/off switch strings, and a delete flag. It is a plain holder with no checks. OppoRuleVO
 * has fields with the same names as its ID, switch and rule fields, but not module or delFlag.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo;

/**
 * <p>
 * 公共池规则视图对象
 * </p>
 *
 */
public class PublicPoolRuleVo {
    /**
     * 公共规则ID
     */
    private Long publicPoolRuleId;

    /**
     * 所属模块
     */
    private String publicPoolRuleModule;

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
     * 删除标志
     */
    private String delFlag;

    public Long getPublicPoolRuleId() {
        return publicPoolRuleId;
    }

    public void setPublicPoolRuleId(Long publicPoolRuleId) {
        this.publicPoolRuleId = publicPoolRuleId;
    }

    /**
     * The module is free text. Nothing here restricts which modules a rule can belong to.
     */
    public String getPublicPoolRuleModule() {
        return publicPoolRuleModule;
    }

    public void setPublicPoolRuleModule(String publicPoolRuleModule) {
        this.publicPoolRuleModule = publicPoolRuleModule;
    }

    /**
     * Both switches are Strings with no validation here, so any value a caller stores is kept as
     * is.
     */
    public String getPublicPoolRuleRecycleSwitch() {
        return publicPoolRuleRecycleSwitch;
    }

    public void setPublicPoolRuleRecycleSwitch(String publicPoolRuleRecycleSwitch) {
        this.publicPoolRuleRecycleSwitch = publicPoolRuleRecycleSwitch;
    }

    /**
     * Rule text is stored unparsed. Turning it into rule objects happens outside this class.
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
     * A String delete flag with no meaning enforced here, unlike a boolean that could only be true
     * or false.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
