/*
 * Pairs a customer source id and its display name with the number of customers from that source;
 * CustomerSourcesAnalysisVo holds a list of these entries.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

public class CustomerFromVo {

    private String customerFromId;

    private String customerFromName;

    /**
     * The count is a primitive int, so an unset count reads as 0, not null.
     */
    private int customerFromNumbers;

    public String getCustomerFromId() {
        return customerFromId;
    }

    public void setCustomerFromId(String customerFromId) {
        this.customerFromId = customerFromId;
    }

    public String getCustomerFromName() {
        return customerFromName;
    }

    public void setCustomerFromName(String customerFromName) {
        this.customerFromName = customerFromName;
    }

    public int getCustomerFromNumbers() {
        return customerFromNumbers;
    }

    public void setCustomerFromNumbers(int customerFromNumbers) {
        this.customerFromNumbers = customerFromNumbers;
    }
}
