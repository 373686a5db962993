package com.garnedor.crm.core.marketingactivity.vo;

import java.time.LocalDateTime;

/**
 * @Description: 市场活动导出实体类
 * @Class: MarketingActivityExportVo
 * @Package: com.garnedor.crm.core.marketingactivity.vo
 */
public class MarketingActivityExportVo {

    /**
     * 编号
     */
    private Long number;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;

    /**
     * 申办部门
     */
    private String deptApply;

    /**
     * 产品展示
     */
    private String productsOnDisplay;

    /**
     * 参会形式
     */
    private String participationFormat;

    /**
     * 会议费用
     */
    private Double conferenceExpenses;

    /**
     * 实际成本
     */
    private Double actualCost;

    /**
     * 活动目的
     */
    private String aim;

    /**
     * 商机量
     */
    private Long opportunityNumber;

    /**
     * 客户数量
     */
    private Long customerNumber;

    /**
     * 赢单量
     */
    private Long winOpportunityNumber;
    /**
     * 赢单金额
     */
    private Double winOpportunityAmount;
    /**
     * 参标量
     */
    private Long bidOpportunityNumber;
    /**
     * 参标金额
     */
    private Double bidOpportunityAmount;
    /**
     * 未赢单量
     */
    private Long negotiableNumber;
    /**
     * 未赢单金额
     */
    private Double negotiableAmount;
    /**
     * 商务/技术交流量
     */
    private Long technicalExchangeNumber;
    /**
     * 商务/技术交流金额
     */
    private Double technicalExchangeAmount;


    /**
     * 跟进速度
     */
    private Double followUpSpeed;

    /**
     * 跟进频率
     */
    private Double followUpFrequency;

    /**
     * 4周未跟进量
     */
    private Double noFollow4Week;

    /**
     * 申办人
     */
    private String sponsor;


    /**
     * 编号
     *
     * @return 编号
     */
    public Long getNumber() {
        // Every field in this export row uses a wrapper type, so any value never set reads as null
        // rather than 0.
        return this.number;
    }

    /**
     * 编号
     *
     * @param number 编号
     */
    public void setNumber(final Long number) {
        // Setters store the value as given; nothing in this class validates one field or derives
        // it from another.
        this.number = number;
    }

    /**
     * 活动名称
     *
     * @return 活动名称
     */
    public String getActivityName() {
        return this.activityName;
    }

    /**
     * 活动名称
     *
     * @param activityName 活动名称
     */
    public void setActivityName(final String activityName) {
        this.activityName = activityName;
    }

    /**
     * 开始时间
     *
     * @return 开始时间
     */
    public LocalDateTime getStartTime() {
        // LocalDateTime holds no time zone or offset.
        return this.startTime;
    }

    /**
     * 开始时间
     *
     * @param startTime 开始时间
     */
    public void setStartTime(final LocalDateTime startTime) {
        this.startTime = startTime;
    }

    /**
     * 结束时间
     *
     * @return 结束时间
     */
    public LocalDateTime getEndTime() {
        return this.endTime;
    }

    /**
     * 结束时间
     *
     * @param endTime 结束时间
     */
    public void setEndTime(final LocalDateTime endTime) {
        // Stored independently of startTime; nothing here checks that it falls after it.
        this.endTime = endTime;
    }

    /**
     * 申办部门
     *
     * @return 申办部门
     */
    public String getDeptApply() {
        return this.deptApply;
    }

    /**
     * 申办部门
     *
     * @param deptApply 申办部门
     */
    public void setDeptApply(final String deptApply) {
        this.deptApply = deptApply;
    }

    /**
     * 产品展示
     *
     * @return 产品展示
     */
    public String getProductsOnDisplay() {
        return this.productsOnDisplay;
    }

    /**
     * 产品展示
     *
     * @param productsOnDisplay 产品展示
     */
    public void setProductsOnDisplay(final String productsOnDisplay) {
        this.productsOnDisplay = productsOnDisplay;
    }

    /**
     * 参会形式
     *
     * @return 参会形式
     */
    public String getParticipationFormat() {
        return this.participationFormat;
    }

    /**
     * 参会形式
     *
     * @param participationFormat 参会形式
     */
    public void setParticipationFormat(final String participationFormat) {
        this.participationFormat = participationFormat;
    }

    /**
     * 会议费用
     *
     * @return 会议费用
     */
    public Double getConferenceExpenses() {
        return this.conferenceExpenses;
    }

    /**
     * 会议费用
     *
     * @param conferenceExpenses 会议费用
     */
    public void setConferenceExpenses(final Double conferenceExpenses) {
        // conferenceExpenses and actualCost are separate values, and setting one leaves the other
        // unchanged.
        this.conferenceExpenses = conferenceExpenses;
    }

    /**
     * 实际成本
     *
     * @return 实际成本
     */
    public Double getActualCost() {
        return this.actualCost;
    }

    /**
     * 实际成本
     *
     * @param actualCost 实际成本
     */
    public void setActualCost(final Double actualCost) {
        this.actualCost = actualCost;
    }

    /**
     * 活动目的
     *
     * @return 活动目的
     */
    public String getAim() {
        return this.aim;
    }

    /**
     * 活动目的
     *
     * @param aim 活动目的
     */
    public void setAim(final String aim) {
        this.aim = aim;
    }

    /**
     * 商机量
     *
     * @return 商机量
     */
    public Long getOpportunityNumber() {
        return this.opportunityNumber;
    }

    /**
     * 商机量
     *
     * @param opportunityNumber 商机量
     */
    public void setOpportunityNumber(final Long opportunityNumber) {
        this.opportunityNumber = opportunityNumber;
    }

    /**
     * 客户数量
     *
     * @return 客户数量
     */
    public Long getCustomerNumber() {
        return this.customerNumber;
    }

    /**
     * 客户数量
     *
     * @param customerNumber 客户数量
     */
    public void setCustomerNumber(final Long customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * 赢单量
     *
     * @return 赢单量
     */
    public Long getWinOpportunityNumber() {
        return this.winOpportunityNumber;
    }

    /**
     * 赢单量
     *
     * @param winOpportunityNumber 赢单量
     */
    public void setWinOpportunityNumber(final Long winOpportunityNumber) {
        // Each count has a matching amount field (win, bid, negotiable, technical exchange). They
        // are set separately, so a row can carry a count without its amount.
        this.winOpportunityNumber = winOpportunityNumber;
    }

    /**
     * 赢单金额
     *
     * @return 赢单金额
     */
    public Double getWinOpportunityAmount() {
        return this.winOpportunityAmount;
    }

    /**
     * 赢单金额
     *
     * @param winOpportunityAmount 赢单金额
     */
    public void setWinOpportunityAmount(final Double winOpportunityAmount) {
        this.winOpportunityAmount = winOpportunityAmount;
    }

    /**
     * 参标量
     *
     * @return 参标量
     */
    public Long getBidOpportunityNumber() {
        return this.bidOpportunityNumber;
    }

    /**
     * 参标量
     *
     * @param bidOpportunityNumber 参标量
     */
    public void setBidOpportunityNumber(final Long bidOpportunityNumber) {
        this.bidOpportunityNumber = bidOpportunityNumber;
    }

    /**
     * 参标金额
     *
     * @return 参标金额
     */
    public Double getBidOpportunityAmount() {
        return this.bidOpportunityAmount;
    }

    /**
     * 参标金额
     *
     * @param bidOpportunityAmount 参标金额
     */
    public void setBidOpportunityAmount(final Double bidOpportunityAmount) {
        this.bidOpportunityAmount = bidOpportunityAmount;
    }

    /**
     * 未赢单量
     *
     * @return 未赢单量
     */
    public Long getNegotiableNumber() {
        return this.negotiableNumber;
    }

    /**
     * 未赢单量
     *
     * @param negotiableNumber 未赢单量
     */
    public void setNegotiableNumber(final Long negotiableNumber) {
        this.negotiableNumber = negotiableNumber;
    }

    /**
     * 未赢单金额
     *
     * @return 未赢单金额
     */
    public Double getNegotiableAmount() {
        return this.negotiableAmount;
    }

    /**
     * 未赢单金额
     *
     * @param negotiableAmount 未赢单金额
     */
    public void setNegotiableAmount(final Double negotiableAmount) {
        this.negotiableAmount = negotiableAmount;
    }

    /**
     * 商务/技术交流量
     *
     * @return 商务/技术交流量
     */
    public Long getTechnicalExchangeNumber() {
        return this.technicalExchangeNumber;
    }

    /**
     * 商务/技术交流量
     *
     * @param technicalExchangeNumber 商务/技术交流量
     */
    public void setTechnicalExchangeNumber(final Long technicalExchangeNumber) {
        this.technicalExchangeNumber = technicalExchangeNumber;
    }

    /**
     * 商务/技术交流金额
     *
     * @return 商务/技术交流金额
     */
    public Double getTechnicalExchangeAmount() {
        return this.technicalExchangeAmount;
    }

    /**
     * 商务/技术交流金额
     *
     * @param technicalExchangeAmount 商务/技术交流金额
     */
    public void setTechnicalExchangeAmount(final Double technicalExchangeAmount) {
        this.technicalExchangeAmount = technicalExchangeAmount;
    }

    /**
     * 跟进速度
     *
     * @return 跟进速度
     */
    public Double getFollowUpSpeed() {
        return this.followUpSpeed;
    }

    /**
     * 跟进速度
     *
     * @param followUpSpeed 跟进速度
     */
    public void setFollowUpSpeed(final Double followUpSpeed) {
        this.followUpSpeed = followUpSpeed;
    }

    /**
     * 跟进频率
     *
     * @return 跟进频率
     */
    public Double getFollowUpFrequency() {
        return this.followUpFrequency;
    }

    /**
     * 跟进频率
     *
     * @param followUpFrequency 跟进频率
     */
    public void setFollowUpFrequency(final Double followUpFrequency) {
        this.followUpFrequency = followUpFrequency;
    }

    /**
     * 4周未跟进量
     *
     * @return 4周未跟进量
     */
    public Double getNoFollow4Week() {
        return this.noFollow4Week;
    }

    /**
     * 4周未跟进量
     *
     * @param noFollow4Week 4周未跟进量
     */
    public void setNoFollow4Week(final Double noFollow4Week) {
        // Held as a Double, unlike the count fields above, which are Long.
        this.noFollow4Week = noFollow4Week;
    }

    /**
     * 申办人
     *
     * @return 申办人
     */
    public String getSponsor() {
        return this.sponsor;
    }

    /**
     * 申办人
     *
     * @param sponsor 申办人
     */
    public void setSponsor(final String sponsor) {
        this.sponsor = sponsor;
    }
}
