/*
 * Plain holder with no mapping annotations, so any query that fills it must match these property
 * names. It holds a customer id, a customer pool id and two text fields for the recycle reason.
 */
package com.garnedor.crm.core.job.model;

public class CustomerEntityRecycle {

    /** 客户表主键*/
    private Long customerId;
    /** 回收原因和日期*/
    private String recycleReasonAndDate;

    /** 公海池ID */
    private Long customerPoolId;

    /**
     * Kept apart from recycleReasonAndDate. Nothing in this class derives one from the other, so
     * each must be set on its own.
     */
    private String reason;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getRecycleReasonAndDate() {
        return recycleReasonAndDate;
    }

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

    public void setRecycleReasonAndDate(String recycleReasonAndDate) {
        this.recycleReasonAndDate = recycleReasonAndDate;
    }
}
