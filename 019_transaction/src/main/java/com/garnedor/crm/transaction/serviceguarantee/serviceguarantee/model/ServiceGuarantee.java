/*
 * Maps one row of table CRM_SERVICE_GUARANTEE for MyBatis-Plus, and @ApiModelProperty describes
 * each field for Swagger. A record links a contract, a customer and a contact by id, and it also
 * keeps copies of their codes and names in the row itself. serviceId is the key, and focus is the
 * only instance field kept out of the table. Every instance field is a boxed or reference type, so
 * each one stays null until it is set.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * 服务保障
 */
@TableName("CRM_SERVICE_GUARANTEE")
public class ServiceGuarantee implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills serviceId with a generated numeric id on insert
     * when the field is null, so callers need not set it before saving. A value that is already
     * set is kept. Updates and deletes by id use this field to find the row.
     */
    @ApiModelProperty("服务保障主键")
    @TableId(value = "SERVICE_ID", type = IdType.ASSIGN_ID)
    private Long serviceId;

    @ApiModelProperty("服务保障编号")
    private String serviceCode;

    /**
     * contractId, contractCode and contractName are separate columns. Changing the id does not
     * refresh the code or the name, so callers must keep the three in step.
     */
    @ApiModelProperty("合同id")
    private Long contractId;

    @ApiModelProperty("合同编号")
    private String contractCode;

    @ApiModelProperty("合同名称")
    private String contractName;

    /**
     * securityLevel is an Integer, and nothing in this class restricts its range. It is null when
     * unset.
     */
    @ApiModelProperty("数据密级")
    private Integer securityLevel;

    /**
     * Like the contract fields, customerId, customerName and customerCode are independent values,
     * and no link between them is enforced here.
     */
    @ApiModelProperty("客户id")
    private Long customerId;

    @ApiModelProperty("客户名称")
    private String customerName;

    @ApiModelProperty("客户编码")
    private String customerCode;

    @ApiModelProperty("联系人id")
    private Long contactId;

    @ApiModelProperty("联系人名称")
    private String contactName;

    @ApiModelProperty("联系方式")
    private String contactInfo;

    /**
     * serviceStartTime and serviceEndTime are java.util.Date, which is mutable. The getters return
     * the stored instance itself, so changing a returned Date also changes this entity. Nothing
     * here checks that the start comes before the end.
     */
    @ApiModelProperty("服务开始时间")
    private Date serviceStartTime;

    @ApiModelProperty("服务结束时间")
    private Date serviceEndTime;

    @ApiModelProperty("产品型号")
    private String productModel;

    /**
     * chargeFlag is a String, not a Boolean, and this class does not define its accepted values.
     */
    @ApiModelProperty("是否收费")
    private String chargeFlag;

    @ApiModelProperty("负责人id")
    private Long chargePersonId;

    @ApiModelProperty("负责人名称")
    private String chargePersonName;

    @ApiModelProperty("负责人部门")
    private String chargePersonDept;

    /**
     * chargePersonDeptId is a BigDecimal while the other ids are Long, so comparing it with a Long
     * id needs a conversion. BigDecimal.equals also compares scale: 1 and 1.0 are not equal by
     * equals, though compareTo returns 0 for them.
     */
    @ApiModelProperty("负责人部门id")
    private BigDecimal chargePersonDeptId;

    /**
     * ownDepartment is a String, and ownDepartmentName holds its display name. The two are set
     * separately.
     */
    @ApiModelProperty("所属部门")
    private String ownDepartment;

    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty("服务范围")
    private String coverage;

    @ApiModelProperty("费用条款")
    private String costClause;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * The create and change audit fields are plain properties with no fill setting. The stored
     * values are whatever the caller set before insert or update.
     */
    @ApiModelProperty("创建人")
    private Long createPerson;

    @ApiModelProperty("创建人名称")
    private String createPersonName;

    /**
     * createTime and changeTime are LocalDateTime, which is immutable and carries no time zone,
     * unlike the Date service times above.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("创建部门")
    private Long createDepartment;

    @ApiModelProperty("创建部门名称")
    private String createDepartmentName;

    @ApiModelProperty("修改人")
    private Long changePerson;

    @ApiModelProperty("修改人名称")
    private String changePersonName;

    @ApiModelProperty("修改时间")
    private LocalDateTime changeTime;

    @ApiModelProperty("删除标记")
    private String delFlag;

    @ApiModelProperty("是否关注")
    @TableField(exist = false)
    private Boolean focus;

    /**
     * Every accessor below stores or returns the field reference directly, with no copying,
     * conversion or null check.
     */
    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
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

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public Date getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(Date serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public Date getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(Date serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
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

    public String getChargePersonDept() {
        return chargePersonDept;
    }

    public void setChargePersonDept(String chargePersonDept) {
        this.chargePersonDept = chargePersonDept;
    }

    public BigDecimal getChargePersonDeptId() {
        return chargePersonDeptId;
    }

    public void setChargePersonDeptId(BigDecimal chargePersonDeptId) {
        this.chargePersonDeptId = chargePersonDeptId;
    }

    public String getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(String ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getCostClause() {
        return costClause;
    }

    public void setCostClause(String costClause) {
        this.costClause = costClause;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }
}
