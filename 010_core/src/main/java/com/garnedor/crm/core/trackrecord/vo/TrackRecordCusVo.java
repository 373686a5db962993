/*
 * A flat, mutable bean that pairs one follow-up record's id, content and type with its customer's
 * id, name, level, origin, type, person in charge and department. Every time value is a String, so
 * whatever text is set passes through without parsing or formatting. Most coded values come as a
 * code plus a separate Name field, each set on its own. All fields start null, and each accessor
 * only reads or writes its single field.
 */
package com.garnedor.crm.core.trackrecord.vo;

/**
 * <p>
 * 跟进记录API表 返回参数类
 * </p>
 */
public class TrackRecordCusVo {
    private Long recordId;
    private String recordContent;
    /**
     * businessId and businessType are stored independently of customerId; nothing links them here.
     */
    private Long businessId;
    private String businessName;
    /**
     * The code and its display name are separate fields, so one can change without the other.
     */
    private String followUpType;
    private String followUpTypeName;
    private Long customerId;
    private String customerName;
    /**
     * Level, origin and type each follow the same pattern: a raw code String next to its Name
     * String, with no lookup between them.
     */
    private String custLevel;
    private String custLevelName;
    private String customerOrigin;
    private String customerOriginName;
    private String customerType;
    private String customerTypeName;
    /**
     * trackTime and createTime are text, so sorting them compares characters rather than time, and
     * "9:00" sorts after "10:00" unless the text uses a fixed-width format.
     */
    private String trackTime;
    private String createTime;
    private Long chargePersonId;
    private String chargePersonName;
    /**
     * ownDepartment holds a Long id even though its name has no Id suffix; ownDepartmentName is
     * its label.
     */
    private Long ownDepartment;
    private String ownDepartmentName;
    /**
     * publicTime is text like the other times, with no format checked.
     */
    private String publicTime;
    private String businessType;

    /**
     * Getters return the stored value directly, and setters accept anything, including null.
     */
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

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getCustLevelName() {
        return custLevelName;
    }

    public void setCustLevelName(String custLevelName) {
        this.custLevelName = custLevelName;
    }

    public String getCustomerOrigin() {
        return customerOrigin;
    }

    public void setCustomerOrigin(String customerOrigin) {
        this.customerOrigin = customerOrigin;
    }

    public String getCustomerOriginName() {
        return customerOriginName;
    }

    public void setCustomerOriginName(String customerOriginName) {
        this.customerOriginName = customerOriginName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(String trackTime) {
        this.trackTime = trackTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * These one-line accessors work exactly like the multi-line ones.
     */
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

    public String getPublicTime() {
        return publicTime;
    }

    /**
     * The setter stores the given text as is.
     */
    public void setPublicTime(String publicTime) { this.publicTime = publicTime; }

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
