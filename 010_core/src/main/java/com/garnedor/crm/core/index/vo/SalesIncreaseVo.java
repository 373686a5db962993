/*
 * Groups one SalesCountVo per metric for the increase view: customers, contacts, opportunities,
 * won opportunities, leads, converted leads, follow-up records, visits, won products and products
 * still being followed. Each metric carries its own current figure, increase, ratio, total and
 * direction. It mirrors the metrics of SalesAddCountVo, except that the visit metric is named
 * visit here. Every field is null until set.
 */
package com.garnedor.crm.core.index.vo;

public class SalesIncreaseVo {

    /**
     * 新增客户
     */
    private SalesCountVo customer;

    /**
     * 新增联系人
     */
    private SalesCountVo contact;

    /**
     * 新增销售机会
     */
    private SalesCountVo opportunity;

    /**
     * 赢单销售机会
     */
    private SalesCountVo winOpportunity;

    /**
     * 新增线索
     */
    private SalesCountVo leads;

    /**
     * 转换线索
     */
    private SalesCountVo converLeads;

    /**
     * 新增跟进记录
     */
    private SalesCountVo record;

    /**
     * 新增拜访
     */
    private SalesCountVo visit;

    /**
     * 赢单销售产品
     */
    private SalesCountVo winProduct;

    /**
     * 跟进中的商机产品
     */
    private SalesCountVo followProduct;

    /**
     * Returns null when no customer metric was set, so callers reading its nested figures must
     * check first.
     */
    public SalesCountVo getCustomer() {
        return customer;
    }

    /**
     * Stores the given instance as it is, so later changes to that object show up here.
     */
    public void setCustomer(SalesCountVo customer) {
        this.customer = customer;
    }

    public SalesCountVo getContact() {
        return contact;
    }

    public void setContact(SalesCountVo contact) {
        this.contact = contact;
    }

    public SalesCountVo getOpportunity() {
        return opportunity;
    }

    public void setOpportunity(SalesCountVo opportunity) {
        this.opportunity = opportunity;
    }

    public SalesCountVo getWinOpportunity() {
        return winOpportunity;
    }

    public void setWinOpportunity(SalesCountVo winOpportunity) {
        this.winOpportunity = winOpportunity;
    }

    public SalesCountVo getLeads() {
        return leads;
    }

    public void setLeads(SalesCountVo leads) {
        this.leads = leads;
    }

    public SalesCountVo getConverLeads() {
        return converLeads;
    }

    public void setConverLeads(SalesCountVo converLeads) {
        this.converLeads = converLeads;
    }

    public SalesCountVo getRecord() {
        return record;
    }

    public void setRecord(SalesCountVo record) {
        this.record = record;
    }

    /**
     * Getter for the visit metric, whose counterpart in SalesAddCountVo is getVisitRecord.
     */
    public SalesCountVo getVisit() {
        return visit;
    }

    public void setVisit(SalesCountVo visit) {
        this.visit = visit;
    }

    public SalesCountVo getWinProduct() {
        return winProduct;
    }

    public void setWinProduct(SalesCountVo winProduct) {
        this.winProduct = winProduct;
    }

    public SalesCountVo getFollowProduct() {
        return followProduct;
    }

    public void setFollowProduct(SalesCountVo followProduct) {
        this.followProduct = followProduct;
    }
}
