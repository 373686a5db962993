/*
 * Ties one opportunity id to a product id and a signing amount; all three are boxed values that
 * stay null until set.
 */
package com.garnedor.crm.analysis.unify.vo;

/**
 * 计算商机获取签约金额的中间vo
 */
public class SigningAmountVo {
    private Long productId;
    private Long opportunityId;
    /**
     * A boxed Double that is null when never set, so unboxing it without a null check throws a
     * NullPointerException.
     */
    private Double signingAmount;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Double getSigningAmount() {
        return signingAmount;
    }

    public void setSigningAmount(Double signingAmount) {
        this.signingAmount = signingAmount;
    }
}
