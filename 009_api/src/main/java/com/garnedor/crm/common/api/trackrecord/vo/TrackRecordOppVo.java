/*
 * Holds one follow-up record together with the opportunity, customer, stage, owner and department
 * it concerns, as a plain mutable bean with a private field and a public getter and setter for
 * each value. Ids are boxed Long or String, and most coded values, such as follow-up type, stage,
 * source and type, sit next to a separate display-name field. Amounts and dates are kept as text
 * with no parsing, validation or defaults, so every field starts null and holds exactly what was
 * last set.
 */
package com.garnedor.crm.common.api.trackrecord.vo;

/**
 * 跟进记录的商机信息
 *
 */

public class TrackRecordOppVo {

    /** 跟进记录的主键Id. */
    private Long recordId;
    /** 跟进内容. */
    private String recordContent;
    /** 跟进对象主键Id. */
    private Long businessId;
    /** 跟进对象名称. */
    private String businessName;
    /** 跟进方式(线上还是线下). */
    private String followUpType;
    /** 跟进方式名称. */
    private String followUpTypeName;
    /** 商机主键Id. */
    private Long opportunityId;
    /** 商机的名称. */
    private String opportunityName;
    /** 客户的主键Id. */
    private Long customerId;
    /** 客户的名称. */
    private String customerName;
    /** 商机的预计金额. */
    private String opportunityAmount;
    /** 商机的阶段主键. */
    private String customerStageId;
    /** 商机的阶段名称. */
    private String customerStageName;
    /** 商机的来源. */
    private String opopportunityFrom;
    /** 商机来源的value. */
    private String opopportunityFromName;
    /** 商机的类型或线索方向. */
    private String opopportunityType;
    /** 商机类型的value. */
    private String opopportunityTypeName;
    /** 预计成交日期 */
    private String successDate;
    /** 成交日期 */
    private String endTime;
    /** 负责人的Id */
    private Long chargePersonId;
    /** 负责人的名称 */
    private String chargePersonName;
    /** 所属部门的Id */
    private Long ownDepartment;
    /** 所属部门的名称 */
    private String ownDepartmentName;
    /** 跟进时间 */
    private String trackTime;
    /** 发布时间 */
    private String publicTime;
    /** 跟进记录类型 */
    private String businessType;

    /**
     * Boxed Long, so this returns null until set; unboxing it into a long without a null check
     * throws NullPointerException.
     */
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

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * The amount is free text; CommonUtills.transferAmount(String) gives "0.00" for null or empty
     * and throws NumberFormatException for anything Double.parseDouble rejects.
     */
    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * Despite the customer prefix, this pair holds the opportunity's stage id and its name; the
     * two are set independently and nothing keeps them consistent.
     */
    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    /**
     * Code value for the source; the readable form lives in opopportunityFromName, which must be
     * set separately.
     */
    public String getOpopportunityFrom() {
        return opopportunityFrom;
    }

    public void setOpopportunityFrom(String opopportunityFrom) {
        this.opopportunityFrom = opopportunityFrom;
    }

    public String getOpopportunityFromName() {
        return opopportunityFromName;
    }

    public void setOpopportunityFromName(String opopportunityFromName) {
        this.opopportunityFromName = opopportunityFromName;
    }

    public String getOpopportunityType() {
        return opopportunityType;
    }

    public void setOpopportunityType(String opopportunityType) {
        this.opopportunityType = opopportunityType;
    }

    public String getOpopportunityTypeName() {
        return opopportunityTypeName;
    }

    public void setOpopportunityTypeName(String opopportunityTypeName) {
        this.opopportunityTypeName = opopportunityTypeName;
    }

    /**
     * Expected close date as a string in whatever format the caller supplied; endTime below is the
     * separate actual close date.
     */
    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * Returns the department id even though the name has no Id suffix; ownDepartmentName carries
     * the display name.
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getRecordContent() {
        return recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    /**
     * Id of the followed object; businessName and businessType describe it, and none of the three
     * is tied to opportunityId.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getFollowUpType() {
        return followUpType;
    }

    public void setFollowUpType(String followUpType) {
        this.followUpType = followUpType;
    }

    /**
     * Display name paired with followUpType; setting the code does not refresh it.
     */
    public String getFollowUpTypeName() {
        return followUpTypeName;
    }

    public void setFollowUpTypeName(String followUpTypeName) {
        this.followUpTypeName = followUpTypeName;
    }

    /**
     * Follow-up time and publish time are both plain strings, so ordering or comparing them as
     * dates needs parsing first.
     */
    public String getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    /**
     * Primary key of the follow-up record itself, distinct from businessId and opportunityId.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
