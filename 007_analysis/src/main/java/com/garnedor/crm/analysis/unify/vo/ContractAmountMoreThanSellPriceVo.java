/*
 * Holds, for one opportunity and product, a summed sign amount, a summed sell price and a
 * difference amount; the class only stores these values and computes none of them.
 */
package com.garnedor.crm.analysis.unify.vo;

public class ContractAmountMoreThanSellPriceVo {

    private Double allSignAmount;

    /**
     * opportunityId is a String here, whereas OpportunityProductAmountVo holds it as a Long.
     */
    private String opportunityId;

    private Long productId;

    private Double allSellPrice;

    /**
     * Set independently of the two totals; nothing here keeps it equal to their difference.
     */
    private Double differenceAmount;

    public Double getAllSignAmount() {
        return allSignAmount;
    }

    public void setAllSignAmount(Double allSignAmount) {
        this.allSignAmount = allSignAmount;
    }

    public String getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(String opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Double getAllSellPrice() {
        return allSellPrice;
    }

    public void setAllSellPrice(Double allSellPrice) {
        this.allSellPrice = allSellPrice;
    }

    public Double getDifferenceAmount() {
        return differenceAmount;
    }

    public void setDifferenceAmount(Double differenceAmount) {
        this.differenceAmount = differenceAmount;
    }
}
