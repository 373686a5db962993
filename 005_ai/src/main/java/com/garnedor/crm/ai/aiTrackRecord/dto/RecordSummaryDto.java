/*
 * Carries an AI summary of a business record between layers: the record's keys, followed by
 * extracted sales facts such as budget, duration, our quotation, customer interest and
 * requirements, progress, competitor situation and key success factors. Every field, the ids
 * included, is a plain string with a bare getter and setter, so no parsing, defaulting or
 * validation happens here. Because businessId is a String in this class while the summary mapper's
 * queries take a Long, moving a value between the two needs a conversion.
 */
package com.garnedor.crm.ai.aiTrackRecord.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * There is no constructor or builder, so a new instance starts with every field null until its
 * setters are called.
 */
public class RecordSummaryDto {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private String summaryId;

    /**
     * 关联业务类型
     */
    @ApiModelProperty("关联业务类型")
    private String businessType;

    /**
     * 关联业务id
     */
    @ApiModelProperty("关联业务id")
    private String businessId;

    /**
     * 客户预算
     */
    @ApiModelProperty("客户预算")
    private String customerBudget;

    /**
     * 客户工期
     */
    @ApiModelProperty("客户工期")
    private String customerDuration;

    /**
     * 我方报价
     */
    @ApiModelProperty("我方报价")
    private String ourQuotation;

    /**
     * 客户意向
     */
    @ApiModelProperty("客户意向")
    private String customerInterest;

    /**
     * 客户需求
     */
    @ApiModelProperty("客户需求")
    private String customerReq;

    /**
     * 跟进进展
     */
    @ApiModelProperty("跟进进展")
    private String trackProgress;

    /**
     * 竞对情况
     */
    @ApiModelProperty("竞对情况")
    private String competitorInfo;

    /**
     * 关键成交因素
     */
    @ApiModelProperty("关键成交因素")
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

    /**
     * The last of the field accessors; like the others it stores null unchanged.
     */
    public void setKeySuccessFactors(String keySuccessFactors) {
        this.keySuccessFactors = keySuccessFactors;
    }
}
