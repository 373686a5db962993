/*
 * Holds one opportunity's row for a wallchart view as a mutable bean. It has the implicit
 * no-argument constructor, private fields and a plain getter and setter for each field. There is
 * no validation, default or derived value, so every field stays null until its setter is called.
 */
package com.garnedor.crm.marketing.wallchart.vo;

import java.time.LocalDate;

public class WallchartOpportunityVo {
    /**
     * The id is a boxed Long, so it is null before it is set, and comparing two ids with ==
     * compares references rather than values, so equals is needed.
     */
    private Long    opportunityId    ;
    private String  opportunityName;
    private String  customerStageName;
    /**
     * The stage id is a String while opportunityId and customerId are Long, so matching it against
     * a numeric id needs a conversion first.
     */
    private String  customerStageId;
    private String  opportunityState;
    /**
     * The amount is kept as text, so sums or comparisons need parsing by the caller; text order
     * also differs from numeric order, for example "100" sorts before "20".
     */
    private String  opportunityAmount;
    private Long  customerId;
    private String  customerReferredName;
    private String  chargePersonName;
    private String  ownDepartmentName;
    /**
     * endTime is free text while trackTime and createTime are LocalDate, so its format depends on
     * whoever fills it and is never checked here.
     */
    private String  endTime;
    private LocalDate  trackTime;
    private LocalDate createTime;

    private String  createPersonName;
    private String opopportunityFrom;

    // 成交日期
    private String successDate;

    private String opopportunityType;

    /**
     * securityLevel is a boxed Integer, so unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer securityLevel;

    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    /**
     * Bean property names come from the accessor names, so this pair exposes the property
     * opopportunityType exactly as spelled, and renaming the field or methods changes that
     * property name.
     */
    public String getOpopportunityType() {
        return opopportunityType;
    }

    public void setOpopportunityType(String opopportunityType) {
        this.opopportunityType = opopportunityType;
    }

    public String getOpopportunityFrom() {
        return opopportunityFrom;
    }

    public void setOpopportunityFrom(String opopportunityFrom) {
        this.opopportunityFrom = opopportunityFrom;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public String getOpportunityState() {
        return opportunityState;
    }

    public void setOpportunityState(String opportunityState) {
        this.opportunityState = opportunityState;
    }

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public LocalDate getTrackTime() {
        return trackTime;
    }

    /**
     * LocalDate is immutable, so keeping the caller's instance directly cannot let later changes
     * by the caller alter this object.
     */
    public void setTrackTime(LocalDate trackTime) {
        this.trackTime = trackTime;
    }

    public LocalDate getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDate createTime) {
        this.createTime = createTime;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Accepts null and any integer, because no range is enforced here.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
