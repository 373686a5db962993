/*
 * Pairs a count of opportunities with their total amount, forming one statistics bucket.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import java.math.BigDecimal;

public class StatisticsVo {

    private Long opportunityCount;

    /**
     * BigDecimal keeps the amount exact in decimal, unlike the Double amount in the stage record;
     * it is null until set.
     */
    private BigDecimal opportunityAmount;

    public Long getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Long opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public BigDecimal getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(BigDecimal opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }
}
