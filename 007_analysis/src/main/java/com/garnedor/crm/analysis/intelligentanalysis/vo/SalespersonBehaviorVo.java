/*
 * Adds per-user follow-up statistics to the fields inherited from SalespersonVo: user and
 * department identity, a total count, customer and opportunity counts, counts per contact channel,
 * and significant versus insignificant record counts. Every member is a plain field with a getter
 * and setter, and nothing here computes or cross-checks the numbers.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 用户行为统计分析VO
 */
public class SalespersonBehaviorVo extends SalespersonVo {

    /**
     * 用户名
     */
    private String userName;

    /**
     * 所在部门ID
     */
    private Long deptId;

    /**
     * 所在部门名称
     */
    private String deptName;

    /**
     * 总次数
     */
    private int totalNumber;

    /**
     * 客户数量
     */
    private int customersNumber;

    /**
     * 商机数量
     */
    private int opportunityNumber;

    /**
     * 电话
     */
    private int phone;

    /**
     * 拜访客户
     */
    private int visitCustomers;

    /**
     * 线上会议
     */
    private int onlineConference;

    /**
     * 短信
     */
    private int message;

    /**
     * 客户访问
     */
    private int customerVisit;

    /**
     * 其他
     */
    private int other;

    /**
     * 讨论
     */
    private int discussion;

    @ApiModelProperty("有效跟进记录数")
    private int significantRecordCount;

    @ApiModelProperty("无效跟进记录数")
    private int insignificantRecordCount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getDeptId() {
        return deptId;
    }

    /**
     * deptId is a Long that stays null when unset, unlike the int counts, which start at 0.
     */
    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Returns the total exactly as set; it is not derived from the channel counts, so if phone is
     * 3 and message is 2, the total still reads 0 until setTotalNumber is called.
     */
    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getCustomersNumber() {
        return customersNumber;
    }

    public void setCustomersNumber(int customersNumber) {
        this.customersNumber = customersNumber;
    }

    public int getOpportunityNumber() {
        return opportunityNumber;
    }

    public void setOpportunityNumber(int opportunityNumber) {
        this.opportunityNumber = opportunityNumber;
    }

    public int getPhone() {
        return phone;
    }

    /**
     * The int counters default to 0, so a user with no records in a channel and one whose count
     * was never filled look the same.
     */
    public void setPhone(int phone) {
        this.phone = phone;
    }

    public int getVisitCustomers() {
        return visitCustomers;
    }

    public void setVisitCustomers(int visitCustomers) {
        this.visitCustomers = visitCustomers;
    }

    public int getOnlineConference() {
        return onlineConference;
    }

    public void setOnlineConference(int onlineConference) {
        this.onlineConference = onlineConference;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getCustomerVisit() {
        return customerVisit;
    }

    public void setCustomerVisit(int customerVisit) {
        this.customerVisit = customerVisit;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public int getDiscussion() {
        return discussion;
    }

    public void setDiscussion(int discussion) {
        this.discussion = discussion;
    }

    public int getSignificantRecordCount() {
        return significantRecordCount;
    }

    /**
     * Nothing here keeps significantRecordCount plus insignificantRecordCount equal to
     * totalNumber; the caller that fills them must keep them consistent.
     */
    public void setSignificantRecordCount(int significantRecordCount) {
        this.significantRecordCount = significantRecordCount;
    }

    public int getInsignificantRecordCount() {
        return insignificantRecordCount;
    }

    public void setInsignificantRecordCount(int insignificantRecordCount) {
        this.insignificantRecordCount = insignificantRecordCount;
    }
}
