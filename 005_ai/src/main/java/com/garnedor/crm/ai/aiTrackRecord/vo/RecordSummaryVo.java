/*
 * Carries one summary of follow-up activity, tied to a business record through a type and id pair.
 * It holds text fields for budget, duration, quotation, interest, needs, progress, competitors and
 * key success factors, plus three statistics. It extends HussarBaseEntity, so it also carries
 * whatever that base class declares. Every value is set and read through plain accessors with no
 * checks. All identifiers are strings here, while the Feedback entity stores its business id as a
 * Long.
 */
package com.garnedor.crm.ai.aiTrackRecord.vo;

import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@ApiModel("跟进总结-AI")
public class RecordSummaryVo extends HussarBaseEntity {
    @ApiModelProperty("主键")
    private String summaryId;
    @ApiModelProperty("关联业务类型")
    private String businessType;
    /**
     * Kept as a String, so a numeric business id from another entity has to be converted when
     * filling this field.
     */
    @ApiModelProperty("关联业务id")
    private String businessId;
    @ApiModelProperty("客户预算")
    private String customerBudget;
    @ApiModelProperty("客户工期")
    private String customerDuration;
    @ApiModelProperty("我方报价")
    private String ourQuotation;

    @ApiModelProperty("客户意向")
    private String customerInterest;

    @ApiModelProperty("客户需求")
    private String customerReq;

    @ApiModelProperty("跟进进展")
    private String trackProgress;

    @ApiModelProperty("竞对情况")
    private String competitorInfo;


    /**
     * The three statistics below have no ApiModelProperty annotation, so unlike the text fields
     * they get no description in the generated Swagger model. As boxed types they are null, not
     * zero, when left unfilled.
     */
    private Long trackCount;
    private LocalDateTime lastTrack;
    private Long contactCount;

    public Long getContactCount() {
        return contactCount;
    }

    public void setContactCount(Long contactCount) {
        this.contactCount = contactCount;
    }

    public Long getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(Long trackCount) {
        this.trackCount = trackCount;
    }

    public LocalDateTime getLastTrack() {
        return lastTrack;
    }

    public void setLastTrack(LocalDateTime lastTrack) {
        this.lastTrack = lastTrack;
    }

    /**
     * Declared after the statistic accessors, but field order has no effect on behaviour; its
     * accessors sit with the other text fields further down.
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

    public void setKeySuccessFactors(String keySuccessFactors) {
        this.keySuccessFactors = keySuccessFactors;
    }
}
