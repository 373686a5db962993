/*
 * Entity for one AI follow-up summary row in CRM_RECORD_SUMMARY, mapped through MyBatis-Plus table
 * and field annotations. A row is tied to a business record by businessType plus businessId. It
 * holds the text fields that RecordSummaryServiceImpl copies from the AI response: budget,
 * duration, quotation, interest, needs, progress, competitor info and key success factors. Every
 * field is a String with a plain getter and setter.
 */
package com.garnedor.crm.ai.aiTrackRecord.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 跟进总结-AI
 * </p>
 *
 */
@TableName("CRM_RECORD_SUMMARY")
@ApiModel(value="跟进总结-AI")
public class RecordSummary extends HussarBaseEntity {

    /**
     * Primary key, set by the service from CommonUtills.generateAssignId() when it creates a new
     * row; a reused row keeps its existing id.
     */
    @TableId("SUMMARY_ID")
    @ApiModelProperty(value = "主键")
    private String summaryId;

    /**
     * RecordSummaryServiceImpl writes and queries "2" here for opportunity summaries; rows are
     * matched by this value together with businessId.
     */
    @TableField("BUSINESS_TYPE")
    @ApiModelProperty(value = "关联业务类型")
    private String businessType;

    /**
     * Stores the opportunity id as text (String.valueOf(opportunityId)), so lookups compare
     * against the string form of the Long id.
     */
    @TableField("BUSINESS_ID")
    @ApiModelProperty(value = "关联业务id")
    private String businessId;

    @TableField("CUSTOMER_BUDGET")
    @ApiModelProperty(value = "客户预算")
    private String customerBudget;

    @TableField("CUSTOMER_DURATION")
    @ApiModelProperty(value = "客户工期")
    private String customerDuration;

    @TableField("OUR_QUOTATION")
    @ApiModelProperty(value = "我方报价")
    private String ourQuotation;

    /**
     * Holds the raw option key returned for "intention", which the config limits to "0" through
     * "3"; getAISummary replaces it with the label from the "gj_Interest" dictionary before
     * returning it.
     */
    @TableField("CUSTOMER_INTEREST")
    @ApiModelProperty(value = "客户意向")
    private String customerInterest;

    @TableField("CUSTOMER_REQ")
    @ApiModelProperty(value = "客户需求")
    private String customerReq;

    @TableField("TRACK_PROGRESS")
    @ApiModelProperty(value = "跟进进展")
    private String trackProgress;

    /**
     * Saved from the AI result, but getAISummary sets it to null on the returned view object, so
     * callers of that method never see it.
     */
    @TableField("COMPETITOR_INFO")
    @ApiModelProperty(value = "竞对情况")
    private String competitorInfo;

    @TableField("KEY_SUCCESS_FACTORS")
    @ApiModelProperty(value = "关键成交因素")
    private String keySuccessFactors;

    public String getSummaryId() {
        return summaryId;
    }

    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCustomerBudget() {
        return customerBudget;
    }

    public void setCustomerBudget(String customerBudget) {
        this.customerBudget = customerBudget;
    }

    public String getCustomerDuration() {
        return customerDuration;
    }

    public void setCustomerDuration(String customerDuration) {
        this.customerDuration = customerDuration;
    }

    public String getOurQuotation() {
        return ourQuotation;
    }

    public void setOurQuotation(String ourQuotation) {
        this.ourQuotation = ourQuotation;
    }

    public String getCustomerInterest() {
        return customerInterest;
    }

    public void setCustomerInterest(String customerInterest) {
        this.customerInterest = customerInterest;
    }

    public String getCustomerReq() {
        return customerReq;
    }

    public void setCustomerReq(String customerReq) {
        this.customerReq = customerReq;
    }

    public String getTrackProgress() {
        return trackProgress;
    }

    public void setTrackProgress(String trackProgress) {
        this.trackProgress = trackProgress;
    }

    public String getCompetitorInfo() {
        return competitorInfo;
    }

    public void setCompetitorInfo(String competitorInfo) {
        this.competitorInfo = competitorInfo;
    }

    public String getKeySuccessFactors() {
        return keySuccessFactors;
    }

    public void setKeySuccessFactors(String keySuccessFactors) {
        this.keySuccessFactors = keySuccessFactors;
    }
}
