/*
 * Pairs a customer id and an opportunity stage, both boxed Longs, with a Double amount; the bean
 * only stores what its setters receive.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

/**
 * <p>
 * 预测金额Vo
 * </p>

 */
public class CustomerPredictedAmountVo {

    /**
     * 客户ID
     */
    private Long customerId;

    /**
     * 商机阶段
     */
    private Long opportunityStage;

    /**
     * 预测金额
     */
    private Double sumAmount;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getOpportunityStage() {
        return opportunityStage;
    }

    public void setOpportunityStage(Long opportunityStage) {
        this.opportunityStage = opportunityStage;
    }

    public Double getSumAmount() {
        return sumAmount;
    }

    /**
     * A Double, so amounts are subject to binary floating-point rounding; null means the amount is
     * unset.
     */
    public void setSumAmount(Double sumAmount) {
        this.sumAmount = sumAmount;
    }
}
