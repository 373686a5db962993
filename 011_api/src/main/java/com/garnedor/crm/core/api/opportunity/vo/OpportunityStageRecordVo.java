/*
 * Describes one record of an opportunity's passage through its stages. It holds the stage it
 * started from and the stage it finished, the times it entered and left, the opportunity amount,
 * its creation and deal times, and an optional product. All thirteen fields are private, and their
 * paired getters and setters pass the value in and out unchanged. Nothing checks that the times
 * are in order or that ids and names agree, so consistency rests with whoever builds the record.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import java.time.LocalDateTime;

/**
 * <p>
 * 商机阶段记录表 VO
 * </p>
 *
 */
public class OpportunityStageRecordVo {

    /** 商机Id */
    private Long opportunityId;

    /** 商机金额 */
    private Double opportunityAmount;

    /** 进入时间 */
    private LocalDateTime entryTime;

    /** 离开时间 */
    private LocalDateTime leaveTime;

    /** 开始进行阶段id */
    private Long beforeStageId;

    /** 开始进行阶段名称 */
    private String beforeStageName;

    /** 完成阶段id */
    private Long afterStageId;

    /** 完成阶段名称 */
    private String afterStageName;

    /** 成交时间 */
    private LocalDateTime successDate;

    /** 创建时间 */
    private LocalDateTime createTime;
    /** 阶段id */
    private Long currentStageId;
    /** 产品Id */
    private Long productId;
    /** 产品名称 */
    private String productName;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    /**
     * The amount is a boxed Double, so it may be null, and being binary floating point it can pick
     * up rounding error when many records are summed.
     */
    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public LocalDateTime getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(LocalDateTime entryTime) {
        this.entryTime = entryTime;
    }

    /**
     * Leave time is null until set. Callers working out a stay length from entryTime and leaveTime
     * must check both first.
     */
    public LocalDateTime getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(LocalDateTime leaveTime) {
        this.leaveTime = leaveTime;
    }

    public Long getBeforeStageId() {
        return beforeStageId;
    }

    public void setBeforeStageId(Long beforeStageId) {
        this.beforeStageId = beforeStageId;
    }

    public String getBeforeStageName() {
        return beforeStageName;
    }

    public void setBeforeStageName(String beforeStageName) {
        this.beforeStageName = beforeStageName;
    }

    /**
     * The id and the name of each stage are separate fields, so setting an id does not update its
     * name.
     */
    public Long getAfterStageId() {
        return afterStageId;
    }

    public void setAfterStageId(Long afterStageId) {
        this.afterStageId = afterStageId;
    }

    public String getAfterStageName() {
        return afterStageName;
    }

    public void setAfterStageName(String afterStageName) {
        this.afterStageName = afterStageName;
    }

    public LocalDateTime getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(LocalDateTime successDate) {
        this.successDate = successDate;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * currentStageId is independent of beforeStageId and afterStageId, and no setter here keeps
     * them in step.
     */
    public Long getCurrentStageId() {
        return currentStageId;
    }

    public void setCurrentStageId(Long currentStageId) {
        this.currentStageId = currentStageId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Product name is stored apart from productId; the two are not matched against each other.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
