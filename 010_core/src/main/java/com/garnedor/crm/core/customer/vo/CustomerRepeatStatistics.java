/*
 * Groups a customer name with an integer count and the latest create time for duplicate
 * statistics.
 */
package com.garnedor.crm.core.customer.vo;

public class CustomerRepeatStatistics {
    private String customerName;
    private Integer account;
    /**
     * Kept as a String rather than a date type, so its format is whatever the caller puts in.
     */
    private String latestCreateTime;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getAccount() {
        return account;
    }

    public void setAccount(Integer account) {
        this.account = account;
    }

    public String getLatestCreateTime() {
        return latestCreateTime;
    }

    public void setLatestCreateTime(String latestCreateTime) {
        this.latestCreateTime = latestCreateTime;
    }
}
