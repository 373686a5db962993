/*
 * Carries the six period-summary counts of a report (new and won opportunities, new and total
 * customers, new and total contacts) as plain mutable properties with no logic. Each count is held
 * as a String, so whoever fills it decides how the number is formatted, and a count that was never
 * set reads back as null rather than zero.
 */
package com.garnedor.crm.core.report.vo;

/**
 * <p>
 * 本期新增统计
 * </p>
 */
public class AddCountVo {

    /**
     * 本期新增商机个数
     */
    private String addOpportunity;

    /**
     * 本期赢单商机个数
     */
    private String winOpportunity;

    /**
     * 本期新增客户个数
     */
    private String addCustomer;

    /**
     * 本期总客户个数
     */
    private String totalCustomer;

    /**
     * 新增联系人个数
     */
    private String addContact;

    /**
     * 联系人个数
     */
    private String totalContact;

    /**
     * The value comes back exactly as it was set, with no parsing and no default, so a caller that
     * needs arithmetic must convert it first.
     */
    public String getAddOpportunity() {
        return addOpportunity;
    }

    public void setAddOpportunity(String addOpportunity) {
        this.addOpportunity = addOpportunity;
    }

    public String getWinOpportunity() {
        return winOpportunity;
    }

    public void setWinOpportunity(String winOpportunity) {
        this.winOpportunity = winOpportunity;
    }

    public String getAddCustomer() {
        return addCustomer;
    }

    public void setAddCustomer(String addCustomer) {
        this.addCustomer = addCustomer;
    }

    public String getTotalCustomer() {
        return totalCustomer;
    }

    public void setTotalCustomer(String totalCustomer) {
        this.totalCustomer = totalCustomer;
    }

    public String getAddContact() {
        return addContact;
    }

    public void setAddContact(String addContact) {
        this.addContact = addContact;
    }

    public String getTotalContact() {
        return totalContact;
    }

    public void setTotalContact(String totalContact) {
        this.totalContact = totalContact;
    }
}
