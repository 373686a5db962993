/*
 * Carries one customer row for an abnormal-customer analysis listing: the customer's id and name,
 * the person in charge, the owning department, three classification strings and two timestamps.
 * Every field is a wrapper or reference type with a plain getter and setter, so any field the
 * producer does not fill stays null rather than taking a default such as 0. The Swagger
 * annotations only describe each field for the generated API documentation and add no validation,
 * so nothing here checks that the id fields and their matching name fields agree.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class AbnormalAnalysisCustomerVo {

    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    private String customerName;

    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人姓名")
    private String chargePersonName;

    /**
     * The department id is a Long here, while ContractVo holds its department id as a String, so
     * code moving ids between the two must convert explicitly.
     */
    @ApiModelProperty(value = "所属部门id")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    /**
     * Type, origin and level are kept as raw strings, and this class does no mapping to labels, so
     * their format is whatever the query puts in.
     */
    @ApiModelProperty(value = "客户类型")
    private String customerType;

    @ApiModelProperty(value = "客户来源")
    private String customerOrigin;

    @ApiModelProperty(value = "客户等级")
    private String custLevel;

    /**
     * Latest follow-up time is a full LocalDateTime, and it can be null when a customer has never
     * been followed up or the query leaves it out.
     */
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerOrigin() {
        return customerOrigin;
    }

    public void setCustomerOrigin(String customerOrigin) {
        this.customerOrigin = customerOrigin;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
}
