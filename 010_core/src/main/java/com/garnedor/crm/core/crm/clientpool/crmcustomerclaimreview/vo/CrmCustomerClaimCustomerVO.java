/*
 * Carries one claimed customer of a claim review as a serializable bean: the ids linking claim
 * record, review and customer, audit timestamps and users, the public-pool rule in force, and
 * display fields such as names and labels. Every field is a nullable wrapper or string with a
 * plain getter and setter, so an unset value reads back as null, not zero, and nothing is
 * validated or derived on assignment.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 客户认领客户
 * </p>
 *
 */
public class CrmCustomerClaimCustomerVO implements Serializable {

    /**
     * Pinned at 1 so Java serialization keeps reading instances across recompiles; changing it
     * makes streams written under the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 客户认领客户ID
     */
    private Long claimCustomerId;

    /**
     * 客户认领审批ID
     */
    private Long claimReviewId;

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 最新修改时间
     */
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 最新修改人
     */
    private Long lastEditor;

    /**
     * 公海规则id
     */
    private Long publicPoolRuleId;

    /**
     * 公海规则-认领上限
     */
    private String publicPoolRuleClaim;

    /**
     * 客户名称
     */
    private String customerName;

    private String trade;

    /**
     * 原负责人
     */
    private Long oldChargePerson;

    /**
     * Held beside oldChargePerson as a separate value; setting one never updates the other, so
     * callers that change the person id must set the name themselves.
     */
    private String oldChargePersonName;

    private String regionLabel;

    /**
     * 所属行业-其他
     */
    private String otherTrade;

    public Long getClaimCustomerId() {
        return claimCustomerId;
    }

    public void setClaimCustomerId(Long claimCustomerId) {
        this.claimCustomerId = claimCustomerId;
    }

    public Long getClaimReviewId() {
        return claimReviewId;
    }

    public void setClaimReviewId(Long claimReviewId) {
        this.claimReviewId = claimReviewId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * createTime and lastTime are LocalDateTime with no zone or offset, so their meaning depends
     * on the zone the caller assumed when setting them.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public Long getPublicPoolRuleId() {
        return publicPoolRuleId;
    }

    public void setPublicPoolRuleId(Long publicPoolRuleId) {
        this.publicPoolRuleId = publicPoolRuleId;
    }

    public String getPublicPoolRuleClaim() {
        return publicPoolRuleClaim;
    }

    /**
     * The claim cap is held as a String, so any comparison against a customer count must parse it
     * first and handle null or non-numeric text.
     */
    public void setPublicPoolRuleClaim(String publicPoolRuleClaim) {
        this.publicPoolRuleClaim = publicPoolRuleClaim;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public Long getOldChargePerson() {
        return oldChargePerson;
    }

    public void setOldChargePerson(Long oldChargePerson) {
        this.oldChargePerson = oldChargePerson;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }



    @Override
    public String toString() {
        // Lists all fifteen instance fields in declaration order. Strings are appended without
        // quotes or escaping and nulls print as null, so the output suits logs and cannot be
        // reliably parsed, for example when customerName itself contains a comma.
        return "crmCustomerClaimCustomer{" +
                "claimCustomerId=" + claimCustomerId +
                ", claimReviewId=" + claimReviewId +
                ", customerId=" + customerId +
                ", createTime=" + createTime +
                ", lastTime=" + lastTime +
                ", creator=" + creator +
                ", lastEditor=" + lastEditor +
                ", publicPoolRuleId=" + publicPoolRuleId +
                ", publicPoolRuleClaim=" + publicPoolRuleClaim +
                ", customerName=" + customerName +
                ", trade=" + trade +
                ", oldChargePerson=" + oldChargePerson +
                ", oldChargePersonName=" + oldChargePersonName +
                ", regionLabel=" + regionLabel +
                ", otherTrade=" + otherTrade +
                "}";
    }
}
