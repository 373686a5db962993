/*
 * Carries one stage's row of an opportunity stage conversion report. Each row pairs the stage's
 * identity and its position within a process with counts, an amount, several rates and an average
 * stay time for that stage. Every property is a private field with a plain getter and setter that
 * store and return the value unchanged, with no validation or derivation. Any rate, total or
 * formatting must therefore be produced by whoever fills the object. Swagger annotations label
 * each property for the generated API description.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 商机流转情况VO
 * </p>
 */
@ApiModel(value = "商机阶段转化信息")
public class OpportunityStageConversionVo {

    @ApiModelProperty("阶段id")
    private Long stageId;

    @ApiModelProperty("阶段名称")
    private String stageName;

    /**
     * Position of the stage within its process. As a boxed Integer it stays null until set, so
     * code that sorts rows by it must handle the null case.
     */
    @ApiModelProperty(value = "阶段顺序")
    private Integer orderNumber;

    /**
     * Unlike most counts in this class, this one is numeric. It is null, not zero, until its
     * setter is called.
     */
    @ApiModelProperty("商机数量")
    private Integer count;

    /**
     * The amount is kept as text rather than a number, so sums and comparisons need parsing by the
     * caller; this class does no parsing.
     */
    @ApiModelProperty("商机金额")
    private String amount;

    /**
     * The loss, lose and abandon counts and their rates are all strings. Nothing here links a
     * count to its rate, so the producer must set both consistently.
     */
    @ApiModelProperty("流失数量")
    private String lossCount;

    @ApiModelProperty("流失率")
    private String lossRate;

    @ApiModelProperty("输单数量")
    private String loseCount;

    @ApiModelProperty("输单率")
    private String loseRate;

    @ApiModelProperty("废弃数量")
    private String abandonCount;

    @ApiModelProperty("废弃率")
    private String abandonRate;

    @ApiModelProperty("只转客户数量")
    private String closeCount;

    /**
     * Rate held as text exactly as written by the producer, so any percent sign or decimal format
     * comes from there.
     */
    @ApiModelProperty("阶段赢率")
    private String successRate;

    @ApiModelProperty("转化率")
    private String conversionRate;

    /**
     * Average stay time is free text; its unit and format are whatever the producer writes.
     */
    @ApiModelProperty("平均停留时间")
    private String stopTimeAvg;

    /**
     * A numeric count like count above, so it can be summed directly once null has been ruled out.
     */
    @ApiModelProperty("阶段赢单数量")
    private Integer stageSuccessCount;

    /**
     * Process id held next to stageId, so rows from different processes can be grouped by it.
     */
    @ApiModelProperty("流程id")
    private Long stageProcessId;

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLossCount() {
        return lossCount;
    }

    public void setLossCount(String lossCount) {
        this.lossCount = lossCount;
    }

    public String getLossRate() {
        return lossRate;
    }

    public void setLossRate(String lossRate) {
        this.lossRate = lossRate;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public void setLoseCount(String loseCount) {
        this.loseCount = loseCount;
    }

    public String getLoseRate() {
        return loseRate;
    }

    public void setLoseRate(String loseRate) {
        this.loseRate = loseRate;
    }

    public String getAbandonCount() {
        return abandonCount;
    }

    public void setAbandonCount(String abandonCount) {
        this.abandonCount = abandonCount;
    }

    public String getAbandonRate() {
        return abandonRate;
    }

    public void setAbandonRate(String abandonRate) {
        this.abandonRate = abandonRate;
    }

    public String getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(String closeCount) {
        this.closeCount = closeCount;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getStopTimeAvg() {
        return stopTimeAvg;
    }

    public void setStopTimeAvg(String stopTimeAvg) {
        this.stopTimeAvg = stopTimeAvg;
    }

    public Integer getStageSuccessCount() {
        return stageSuccessCount;
    }

    public void setStageSuccessCount(Integer stageSuccessCount) {
        this.stageSuccessCount = stageSuccessCount;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }
}
