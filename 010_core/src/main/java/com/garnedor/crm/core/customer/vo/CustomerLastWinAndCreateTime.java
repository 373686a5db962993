/*
 * Holder pairing a customer id with two dates, with no time of day.
 */
package com.garnedor.crm.core.customer.vo;

import java.time.LocalDate;

/**
 * Plain mutable bean with no logic; the fields start as null until set.
 */
public class CustomerLastWinAndCreateTime {

    private Long customerId;
    /**
     * LocalDate keeps only the date, so any time of day is not carried here.
     */
    private LocalDate lastSuccessDate;
    private LocalDate lastCreateDate;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public LocalDate getLastSuccessDate() {
        return lastSuccessDate;
    }

    public void setLastSuccessDate(LocalDate lastSuccessDate) {
        this.lastSuccessDate = lastSuccessDate;
    }

    public LocalDate getLastCreateDate() {
        return lastCreateDate;
    }

    public void setLastCreateDate(LocalDate lastCreateDate) {
        this.lastCreateDate = lastCreateDate;
    }
}
