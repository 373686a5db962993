/*
 * Carries a batch request to release several opportunities into one public pool with one shared
 * reason.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

import java.util.List;

/**
 * 商机批量释放至公海池dto
 */
public class ReleaseToPublicPoolBatchDto {


    /**
     * 商机id集合
     */
    private List<Long> opportunityIdList;


    /**
     * 公海池id
     */
    private Long opportunityPoolId;


    /**
     * 公海转入原因
     */
    private String reason;


    /**
     * The id list is stored and returned as given, so it may be null or empty and may hold
     * duplicates.
     */
    public List<Long> getOpportunityIdList() {
        return opportunityIdList;
    }

    public void setOpportunityIdList(List<Long> opportunityIdList) {
        this.opportunityIdList = opportunityIdList;
    }

    public Long getOpportunityPoolId() {
        return opportunityPoolId;
    }

    public void setOpportunityPoolId(Long opportunityPoolId) {
        this.opportunityPoolId = opportunityPoolId;
    }


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
