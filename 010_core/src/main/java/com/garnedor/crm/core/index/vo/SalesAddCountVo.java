/*
 * Holds raw per-metric figures for sales additions: new customers, contacts, leads, converted
 * leads, follow-up records and visits as int counts, and opportunity, won-opportunity and product
 * figures as strings. Int fields default to 0 and string fields to null when never set, so a
 * reader must treat the two groups differently.
 */
package com.garnedor.crm.core.index.vo;

public class SalesAddCountVo {
    /**
     * 新增客户
     */
    private int customer;

    /**
     * 新增联系人
     */
    private int contact;

    /**
     * 新增销售机会
     */
    private String opportunity;

    /**
     * 赢单销售机会
     */
    private String winOpportunity;

    /**
     * 新增线索
     */
    private int leads;

    /**
     * 转换线索
     */
    private int converLeads;

    /**
     * 新增跟进记录
     */
    private int record;

    /**
     * 新增拜访
     */
    private int visitRecord;

    /**
     * 赢单销售产品
     */
    private String winProduct;

    /**
     * 跟进中的商机产品
     */
    private String followProduct;

    public int getCustomer() {
        return customer;
    }

    public void setCustomer(int customer) {
        this.customer = customer;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    /**
     * Returned as a string, unlike the int counts, so it may be null when no value was set.
     */
    public String getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(String opportunity) {
        this.opportunity = opportunity;
    }

    public String getWinOpportunity() {
        return winOpportunity;
    }

    public void setWinOpportunity(String winOpportunity) {
        this.winOpportunity = winOpportunity;
    }

    public int getLeads() {
        return leads;
    }

    public void setLeads(int leads) {
        this.leads = leads;
    }

    public int getConverLeads() {
        return converLeads;
    }

    public void setConverLeads(int converLeads) {
        this.converLeads = converLeads;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    /**
     * Visit count; SalesIncreaseVo names the matching field visit rather than visitRecord.
     */
    public int getVisitRecord() {
        return visitRecord;
    }

    public void setVisitRecord(int visitRecord) {
        this.visitRecord = visitRecord;
    }

    /**
     * A string like the opportunity figures, null until setWinProduct is called.
     */
    public String getWinProduct() {
        return winProduct;
    }

    public void setWinProduct(String winProduct) {
        this.winProduct = winProduct;
    }

    public String getFollowProduct() {
        return followProduct;
    }

    public void setFollowProduct(String followProduct) {
        this.followProduct = followProduct;
    }
}
