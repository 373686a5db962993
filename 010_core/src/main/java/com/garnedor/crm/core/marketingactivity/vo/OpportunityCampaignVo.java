/*
 * Holds one opportunity's data as linked to a marketing campaign: the campaign and opportunity
 * IDs, its first follow-up, creation and end dates, its stage name value and amount, plus months
 * and countRecord fields for conversion figures. It is a plain mutable holder with no validation,
 * and every field defaults to null until set.
 */
package com.garnedor.crm.core.marketingactivity.vo;

import java.time.LocalDate;

/**
 * 销售机会跟进记录实体类
 *
 */
public class OpportunityCampaignVo {

    /**
     * 活动 id
     */
    private Long campaignId;

    /**
     * 商机ID
     */
    private Long opportunityId;

    /**
     * 商机第一天跟进时间
     */
    private LocalDate firstDayFollow;
    /**
     * 商机创建时间
     */
    private LocalDate createTime;
    /**
     * 商机End Date
     */
    private LocalDate endDate;
    /**
     * 商机阶段
     */
    private String stageNameValue;

    /**
     * 商机金额
     */
    private Double opportunityAmount;

    /**
     * 转化 月数
     */
    private Integer months;

    /**
     * 转化数量
     */
    private Integer countRecord;

    /**
     * countRecord is a boxed Integer, so unboxing it into an int when it was never set throws
     * NullPointerException.
     */
    public Integer getCountRecord() {
        return countRecord;
    }

    public void setCountRecord(Integer countRecord) {
        this.countRecord = countRecord;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }

    /**
     * The amount is a Double, so sums over many opportunities can carry floating-point rounding.
     */
    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getStageNameValue() {
        return stageNameValue;
    }

    public void setStageNameValue(String stageNameValue) {
        this.stageNameValue = stageNameValue;
    }

    /**
     * These dates are LocalDate values with no time of day or time zone.
     */
    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public LocalDate getFirstDayFollow() {
        return firstDayFollow;
    }

    public void setFirstDayFollow(LocalDate firstDayFollow) {
        this.firstDayFollow = firstDayFollow;
    }

    public LocalDate getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDate createTime) {
        this.createTime = createTime;
    }
}
