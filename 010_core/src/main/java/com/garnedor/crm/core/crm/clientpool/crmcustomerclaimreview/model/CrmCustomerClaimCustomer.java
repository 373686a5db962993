/*
 * Maps one row of crm_customer_claim_customer, a customer listed on a claim application, through
 * MyBatis-Plus field annotations. claimReviewId holds the application's CLAIM_REVIEW_ID, which is
 * also the key column name of the master table, and that shared value groups the customer rows
 * under one application. Besides the customer id, each row stores the customer's name, trade,
 * other trade, region, former owner id and name, and public-pool rule fields. As a result, a row
 * carries its own copy of that data.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 客户认领申请的客户清单实体类
 * </p>
 *
 */
@Alias("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimCustomer")
@TableName("crm_customer_claim_customer")
public class CrmCustomerClaimCustomer implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 表单问题的id
     */
    @TableId("CLAIM_CUSTOMER_ID")
    private Long claimCustomerId;

    /**
     * 申请人主表id
     */
    @TableField("CLAIM_REVIEW_ID")
    private Long claimReviewId;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /**
     * 上次修改时间
     */
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @TableField("CREATOR")
    private Long creator;

    /**
     * 上次修改人
     */
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 冗余公海规则id
     */
    @TableField("PUBLIC_POOL_RULE_ID")
    private Long publicPoolRuleId;

    /**
     * 冗余公海规则领回id
     */
    @TableField("PUBLIC_POOL_RULE_CLAIM")
    private String publicPoolRuleClaim;

    /**
     * 客户名称
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 所属行业
     */
    @TableField("TRADE")
    private String trade;

    /**
     * 原负责人id
     */
    @TableField("OLD_CHARGE_PERSON")
    private Long oldChargePerson;

    /**
     * 原负责人姓名
     */
    @TableField("OLD_CHARGE_PERSON_NAME")
    private String oldChargePersonName;

    /**
     * 地区
     */
    @TableField("REGION_LABEL")
    private String regionLabel;

    /**
     * 其他所属行业
     */
    @TableField("OTHER_TRADE")
    private String otherTrade;

    public Long getClaimCustomerId() {
        return this.claimCustomerId;
    }
    public void setClaimCustomerId(Long claimCustomerId) {
        this.claimCustomerId = claimCustomerId;
    }


    /**
     * Ties this row to its application. gainCrmCustomerClaimCustomerArray does not fill it, so
     * each row keeps whatever value the caller put in.
     */
    public Long getClaimReviewId() {
        return this.claimReviewId;
    }
    public void setClaimReviewId(Long claimReviewId) {
        this.claimReviewId = claimReviewId;
    }


    public Long getCustomerId() {
        return this.customerId;
    }
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }


    /**
     * CREATE_TIME uses FieldStrategy.IGNORED for updates, so an update by entity writes this value
     * even when it is null and clears the column; set it, or load the row first, before updating.
     */
    public LocalDateTime getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }


    /**
     * LAST_TIME also uses FieldStrategy.IGNORED, so a null here is written as NULL on update
     * instead of being skipped.
     */
    public LocalDateTime getLastTime() {
        return this.lastTime;
    }
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }


    public Long getCreator() {
        return this.creator;
    }
    public void setCreator(Long creator) {
        this.creator = creator;
    }


    public Long getLastEditor() {
        return this.lastEditor;
    }
    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }


    public Long getPublicPoolRuleId() {
        return this.publicPoolRuleId;
    }
    public void setPublicPoolRuleId(Long publicPoolRuleId) {
        this.publicPoolRuleId = publicPoolRuleId;
    }


    /**
     * A String, unlike the Long rule id next to it; it is stored and returned unchanged.
     */
    public String getPublicPoolRuleClaim() {
        return this.publicPoolRuleClaim;
    }
    public void setPublicPoolRuleClaim(String publicPoolRuleClaim) {
        this.publicPoolRuleClaim = publicPoolRuleClaim;
    }


    public String getCustomerName() {
        return this.customerName;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }


    public String getTrade() {
        return this.trade;
    }
    public void setTrade(String trade) {
        this.trade = trade;
    }


    /**
     * The former owner's id and name are separate fields, and nothing here keeps them in step.
     */
    public Long getOldChargePerson() {
        return this.oldChargePerson;
    }
    public void setOldChargePerson(Long oldChargePerson) {
        this.oldChargePerson = oldChargePerson;
    }


    public String getOldChargePersonName() {
        return this.oldChargePersonName;
    }
    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }


    public String getRegionLabel() {
        return this.regionLabel;
    }
    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }


    public String getOtherTrade() {
        return this.otherTrade;
    }
    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }


    /**
     * Prints all 15 fields in declaration order, with null values shown as null.
     */
    @Override
    public String toString() {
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
