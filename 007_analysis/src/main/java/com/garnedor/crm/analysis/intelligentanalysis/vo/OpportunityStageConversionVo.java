/*
 * Plain Swagger-described row for one opportunity stage, used as an element of the conversion
 * analysis list. It carries counts, an amount, rates and an average stay time for that stage.
 * Every field is set from outside; the class computes and checks nothing.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @className OpportunityStageConversionVo
 * @Description 商机阶段转化信息
 */
@ApiModel("商机阶段转化信息")
public class OpportunityStageConversionVo {

    @ApiModelProperty("阶段id")
    private Long stageId;

    @ApiModelProperty("阶段名称")
    private String stageName;

    /**
     * Stage position; nothing here sorts rows by it or keeps it unique.
     */
    @ApiModelProperty("阶段顺序")
    private Integer orderNumber;

    /**
     * Boxed Integer, so an unset count reads as null rather than zero, and callers must guard
     * before unboxing.
     */
    @ApiModelProperty("商机数量")
    private Integer count;

    /**
     * The amount is a String, unlike the Integer counts, so it is shown as formatted by the caller
     * and cannot be summed here without parsing.
     */
    @ApiModelProperty("商机金额")
    private String amount;

    @ApiModelProperty("流失数量")
    private Integer lossCount;

    /**
     * Loss, win and conversion rates are all preformatted Strings; nothing ties them to count or
     * lossCount, so keeping them consistent falls to the code that fills them.
     */
    @ApiModelProperty("流失率")
    private String lossRate;

    @ApiModelProperty("阶段赢率")
    private String successRate;

    @ApiModelProperty("转化率")
    private String conversionRate;

    /**
     * Average stay time in the stage, also a caller-formatted String.
     */
    @ApiModelProperty("平均停留时间")
    private String stopTimeAvg;

    @ApiModelProperty("阶段赢单数量")
    private Integer stageSuccessCount;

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

    public Integer getLossCount() {
        return lossCount;
    }

    public void setLossCount(Integer lossCount) {
        this.lossCount = lossCount;
    }

    public String getLossRate() {
        return lossRate;
    }

    public void setLossRate(String lossRate) {
        this.lossRate = lossRate;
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
}
