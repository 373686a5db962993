/*
 * Pairs a source pool id with a target pool id and holds nothing else. Neither id is checked for
 * null, and nothing ensures that the two differ.
 */
package com.garnedor.crm.core.customerpool.customerpool.dto;

public class PoolTransferDto {

    private Long sourceCustomerPoolId;

    private Long targetCustomerPoolId;

    public Long getSourceCustomerPoolId() {
        return sourceCustomerPoolId;
    }

    public void setSourceCustomerPoolId(Long sourceCustomerPoolId) {
        this.sourceCustomerPoolId = sourceCustomerPoolId;
    }

    public Long getTargetCustomerPoolId() {
        return targetCustomerPoolId;
    }

    public void setTargetCustomerPoolId(Long targetCustomerPoolId) {
        this.targetCustomerPoolId = targetCustomerPoolId;
    }
}
