/*
 * Request body for claiming customers from one customer pool. It carries the pool id and the ids
 * of the customers to claim, and it holds no logic beyond its accessors.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.dto;

import java.util.List;

/**
 * 客户领取传输类
 *
 */
public class CustomerClaimDto {

    /**
     * 客户公海池ID
     */
    private Long customerPoolId;

    /**
     * 待认领客户ID集合
     */
    private List<Long> claimCustomerIdList;

    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    public List<Long> getClaimCustomerIdList() {
        return claimCustomerIdList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * DTO.
     */
    public void setClaimCustomerIdList(List<Long> claimCustomerIdList) {
        this.claimCustomerIdList = claimCustomerIdList;
    }
}
