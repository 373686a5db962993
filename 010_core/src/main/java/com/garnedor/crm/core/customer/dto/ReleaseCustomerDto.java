/*
 * Request body for releasing customers: the ids of the customers to release, the id of a customer
 * pool, and a free-text reason.
 */
package com.garnedor.crm.core.customer.dto;

import java.util.List;

/**
 * @ClassName ReleaseCustomerDto
 */
public class ReleaseCustomerDto {
    /**
     * 客户id集合
     */
    private List<Long> customerIdList;

    /**
     * 稍后公海id
     */
    private Long customerPoolId;

    /**
     * 释放原因
     */
    private String reason;

    /**
     * Same list instance as was set, with no copy or null check, so a missing list reaches callers
     * as null.
     */
    public List<Long> getCustomerIdList() {
        return customerIdList;
    }

    public void setCustomerIdList(List<Long> customerIdList) {
        this.customerIdList = customerIdList;
    }

    /**
     * Boxed Long; null when the request names no pool.
     */
    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
