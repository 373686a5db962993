/*
 * Plain data holder for one pool rule: its id, the module it belongs to, a deletion flag, and
 * three rule parts for recycling, claiming and transfer. Each rule part keeps an on/off switch
 * string beside a rule string, and transfer also has a target. Every field except the Long id is a
 * String, and no setter checks its input.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

public class PublicPoolRuleDto {
    /**
     * Because this is a Long, it stays null until it is set, whereas a primitive would default to
     * zero.
     */
    private Long publicPoolRuleId;
    private String publicPoolRuleModule;
    private String publicPoolRuleRecycleSwitch;
    private String publicPoolRuleRecycle;
    private String publicPoolRuleClaimSwitch;
    private String publicPoolRuleClaim;

    /**
     * The transfer fields drop the publicPoolRule prefix used by the other fields. Mapping by
     * property name, for JSON or beans, therefore expects transSwitch, publicPoolRuleTrans and
     * transTarget exactly as written.
     */
    private String transSwitch;

    private String publicPoolRuleTrans;

    private String transTarget;

    /**
     * This is kept as a String like the switches, and this class gives it no meaning, so the code
     * that reads it decides what counts as deleted.
     */
    private String delFlag;

    public String getTransTarget() {
        return transTarget;
    }

    public void setTransTarget(String transTarget) {
        this.transTarget = transTarget;
    }

    public String getTransSwitch() {
        return transSwitch;
    }

    public void setTransSwitch(String transSwitch) {
        this.transSwitch = transSwitch;
    }

    public String getPublicPoolRuleTrans() {
        return publicPoolRuleTrans;
    }

    public void setPublicPoolRuleTrans(String publicPoolRuleTrans) {
        this.publicPoolRuleTrans = publicPoolRuleTrans;
    }

    public Long getPublicPoolRuleId() {
        return publicPoolRuleId;
    }

    public void setPublicPoolRuleId(Long publicPoolRuleId) {
        this.publicPoolRuleId = publicPoolRuleId;
    }

    public String getPublicPoolRuleModule() {
        return publicPoolRuleModule;
    }

    public void setPublicPoolRuleModule(String publicPoolRuleModule) {
        this.publicPoolRuleModule = publicPoolRuleModule;
    }

    public String getPublicPoolRuleRecycleSwitch() {
        return publicPoolRuleRecycleSwitch;
    }

    public void setPublicPoolRuleRecycleSwitch(String publicPoolRuleRecycleSwitch) {
        this.publicPoolRuleRecycleSwitch = publicPoolRuleRecycleSwitch;
    }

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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
