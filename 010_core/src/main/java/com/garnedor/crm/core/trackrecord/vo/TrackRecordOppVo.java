/*
 * A flat, mutable bean that pairs one follow-up record's id, content and type with an
 * opportunity's id, name, customer, amount, stage, source, type, dates, person in charge and
 * department. Amounts and all time values are Strings, so no number or date handling happens here.
 * Coded values come as a code plus a separate Name field that are set independently. Fields start
 * null, and each getter or setter only reads or writes its one field.
 */
package com.garnedor.crm.core.trackrecord.vo;

/**
 * <p>
 * 跟进记录API表 返回参数类
 * </p>
 */
public class TrackRecordOppVo {
    private Long recordId;
    private String recordContent;
    private Long businessId;
    private String businessName;
    private String followUpType;
    private String followUpTypeName;
    /**
     * opportunityId and businessId are separate Long fields; nothing here requires them to match.
     */
    private Long opportunityId;
    private String opportunityName;
    private Long customerId;
    private String customerName;
    /**
     * The amount is text, so callers must parse it before doing any arithmetic or numeric
     * comparison.
     */
    private String opportunityAmount;
    /**
     * The stage id is a String, unlike the Long ids, and its name travels in customerStageName.
     */
    private String customerStageId;
    private String customerStageName;
    /**
     * Bean-based mapping takes property names from the getters, so these fields map under their
     * spelling as written. Renaming a getter changes the property name that callers see.
     */
    private String opopportunityFrom;
    private String opopportunityFromName;
    private String opopportunityType;
    private String opopportunityTypeName;
    /**
     * successDate and endTime are plain text; no ordering between them is checked.
     */
    private String successDate;
    private String endTime;
    /**
     * chargePersonId and chargePersonName are set separately and are not kept in step.
     */
    private Long chargePersonId;
    private String chargePersonName;
    private Long ownDepartment;
    private String ownDepartmentName;
    /**
     * trackTime and publicTime are text, so sorting them follows characters, not time.
     */
    private String trackTime;
    private String publicTime;
    private String businessType;

    /**
     * Getters return the stored value as is, and setters accept any value, including null.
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

    public String getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(String opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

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
     * The property name seen by bean tools comes from this getter's spelling.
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
     * The one-line accessors act the same as the multi-line ones.
     */
    public String getSuccessDate() { return successDate; }

    public void setSuccessDate(String successDate) { this.successDate = successDate; }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getChargePersonId() { return chargePersonId; }

    public void setChargePersonId(Long chargePersonId) { this.chargePersonId = chargePersonId; }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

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

    public String getFollowUpTypeName() {
        return followUpTypeName;
    }

    public void setFollowUpTypeName(String followUpTypeName) {
        this.followUpTypeName = followUpTypeName;
    }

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
     * recordId is a boxed Long, so it can be null when no id has been set.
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
