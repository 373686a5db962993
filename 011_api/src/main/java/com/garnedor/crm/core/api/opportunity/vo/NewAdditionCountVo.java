/*
 * Carries six counters for a new-additions summary (new and won opportunities, new and cumulative
 * customers, new and cumulative contacts) as plain get/set pairs with no logic. Each counter is
 * held as a String, so whoever fills it picks the number format and whoever reads it must parse it
 * before any arithmetic.
 */
package com.garnedor.crm.core.api.opportunity.vo;

/**
 * @Description: 新增查询计数vo
 */
public class NewAdditionCountVo {
    // 新增商机
    private String addOpportunity;
    // 赢单商机
    private String winOpportunity;
    // 新增客户
    private String addCustomer;
    // 累计客户
    private String totalCustomer;
    // 新增联系人
    private String addContact;
    // 累计联系人
    private String totalContact;

    /**
     * Returns null until the setter has run; no field has a default, so a partly filled object
     * hands nulls to its readers.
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

    /**
     * Like every setter here it stores the String as given, with no check that it holds a number.
     */
    public void setTotalContact(String totalContact) {
        this.totalContact = totalContact;
    }
}
