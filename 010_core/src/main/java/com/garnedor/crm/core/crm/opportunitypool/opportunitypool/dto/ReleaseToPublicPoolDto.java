/*
 * Carries a request to release one opportunity into a public pool, with the reason for the
 * transfer; it is the single-item form of ReleaseToPublicPoolBatchDto.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

/**
 * 商机释放至公海池dto
 */
public class ReleaseToPublicPoolDto {


    /**
     * 商机id
     */
    private Long opportunityId;


    /**
     * 公海池id
     */
    private Long opportunityPoolId;


    /**
     * 公海转入原因
     */
    private String reason;


    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getOpportunityPoolId() {
        return opportunityPoolId;
    }

    public void setOpportunityPoolId(Long opportunityPoolId) {
        this.opportunityPoolId = opportunityPoolId;
    }

    /**
     * The reason is free text with no length or null check here.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
