/*
 * Holds one follow-up record flattened together with the customer it concerns: the record's id,
 * content, business id and name and follow-up type, then the customer's code and name pairs for
 * level, origin and type, its charge person and its department. Unlike TrackRecordAPIVo, every
 * time value here (trackTime, createTime, publicTime) is a String, so any date formatting is done
 * by whoever fills the object, and comparing these values is textual. Each code field has a
 * separate name field, and nothing here keeps the two in step.
 */
package com.garnedor.crm.common.api.trackrecord.vo;

public class TrackRecordCusVo  {
    /**
     * 跟进记录Id
     */
    private Long recordId;
    /**
     * 跟进内容
     */
    private String recordContent;
    /**
     * 业务id
     */
    private Long businessId;
    /**
     * 业务名称
     */
    private String businessName;
    /**
     * 跟进记录跟进类型
     */
    private String followUpType;
    /**
     * 跟进记录跟进类型名称
     */
    private String followUpTypeName;

    /**
     * 客户id
     */
    private Long customerId;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 客户级别code
     */
    private String custLevel;
    /**
     * 客户级别
     */
    private String custLevelName;
    /**
     * 客户来源code
     */
    private String customerOrigin;
    /**
     * 客户来源
     */
    private String customerOriginName;
    /**
     * 客户类型code
     */
    private String customerType;
    /**
     * 客户类型
     */
    private String customerTypeName;
    /**
     * 最后跟进时间
     */
    private String trackTime;
    /**
     * 客户创建时间
     */
    private  String  createTime;
    /**
     * 负责人id
     */
    private  Long  chargePersonId;
    /**
     * 负责人
     */
    private  String  chargePersonName;
    /**
     * 所属部门Id
     */
    private  Long   ownDepartment;
    /**
     * 所属部门名称
     */
    private  String  ownDepartmentName;

    /**
     * Kept as text like the other times here; string ordering matches time order only when every
     * value uses one fixed-width format such as yyyy-MM-dd HH:mm:ss.
     */
    private String publicTime;

    /**
     * String code with no tie to CrmBusinessTypeEnum in this class; getEnumByModuleId resolves it
     * and gives null for codes no constant carries.
     */
    private String businessType;


    /**
     * Long id, while custLevel, customerOrigin and customerType carry String codes whose display
     * text sits in the matching Name fields.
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

    /**
     * Returns the latest follow-up time as text; a caller needing a LocalDateTime must parse it
     * and handle any format mismatch itself.
     */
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
     * Despite the name this returns the department id as a Long; the department's name text is in
     * ownDepartmentName.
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
     * Named businessId here, while TrackRecordAPIVo calls its business id field typeId; copying
     * between the two classes must map one to the other.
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

    /**
     * Code whose label is in followUpTypeName; TrackRecordAPIVo holds its follow-up type in
     * recordType instead.
     */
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

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    /**
     * Boxed Long like recordId in TrackRecordAPIVo, so compare with equals, not ==.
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
