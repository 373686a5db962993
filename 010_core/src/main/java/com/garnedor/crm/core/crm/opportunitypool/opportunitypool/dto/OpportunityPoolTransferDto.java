/*
 * Holds the source and target pool ids for moving from one opportunity public pool to another;
 * both start null and are not checked against each other.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

/**
 * 商机公海池转移 dto
 *
 */
public class OpportunityPoolTransferDto {


    /**
     * 原公海池id
     */
    private Long oldOppoPoolId;

    /**
     * 新公海池id
     */
    private Long newOppoPoolId;


    public Long getOldOppoPoolId() {
        return oldOppoPoolId;
    }

    public void setOldOppoPoolId(Long oldOppoPoolId) {
        this.oldOppoPoolId = oldOppoPoolId;
    }

    public Long getNewOppoPoolId() {
        return newOppoPoolId;
    }

    public void setNewOppoPoolId(Long newOppoPoolId) {
        this.newOppoPoolId = newOppoPoolId;
    }
}
