/*
 * Holds figures for one product as boxed numbers: a Double rate, a Long opportunity count, a Long
 * day count and two Double averages. Each field starts as null and is reached only through its
 * getter and setter, and nothing is computed in the class.
 */
package com.garnedor.crm.analysis.unify.vo;

/**
 * 产品平均转化天数预测vo
 */
public class ProductSuccessRateVo {
    private Long productId;
    /**
     * The rate stays numeric here, so producing a String form of it needs a separate formatting
     * step.
     */
    private Double transRate;
    private Long opportunityCount;
    private Long days;
    private Double avgCount;
    private Double avgAmount;

    public Double getAvgAmount() {
        return avgAmount;
    }

    public void setAvgAmount(Double avgAmount) {
        this.avgAmount = avgAmount;
    }

    public Double getAvgCount() {
        return avgCount;
    }

    public void setAvgCount(Double avgCount) {
        this.avgCount = avgCount;
    }

    public Long getDays() {
        return days;
    }

    public void setDays(Long days) {
        this.days = days;
    }

    public Long getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Long opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Double getTransRate() {
        return transRate;
    }

    public void setTransRate(Double transRate) {
        this.transRate = transRate;
    }
}
