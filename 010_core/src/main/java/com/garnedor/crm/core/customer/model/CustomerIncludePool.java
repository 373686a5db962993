/*
 * MyBatis-Plus entity that maps a row of V_CUSTOMER_INCLUDE_POOL onto the customer fields
 * inherited from CustomerEntity. It adds columns about the customer pool: the previous charge
 * person and department, the latest move into the pool (who, when, why and how), the last claim
 * time, the owning pool and a security level. Each field is bound to its column by @TableField,
 * and the getters and setters are plain accessors with no logic. The security-level accessors
 * override the parent's, so code that holds this object as a CustomerEntity still reads and writes
 * the securityLevel field declared here.
 */
package com.garnedor.crm.core.customer.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 客户信息
 * </p>
 *
 */
@TableName("V_CUSTOMER_INCLUDE_POOL")
public class CustomerIncludePool extends CustomerEntity {

    /**
     * Id of the previous charge person. The matching name has its own column below, so the id and
     * the name are read as stored and the id is never resolved to a name in this class.
     */
    @ApiModelProperty(value = "原负责人")
    @TableField("OLD_CHARGE_PERSON")
    private Long oldChargePerson;

    @ApiModelProperty(value = "原负责人名称")
    @TableField("OLD_CHARGE_PERSON_NAME")
    private String oldChargePersonName;

    /**
     * Id of the previous owning department, paired with the stored department name in the next
     * field in the same way as the charge person.
     */
    @ApiModelProperty(value = "原所属部门")
    @TableField("OLD_OWN_DEPARTMENT")
    private Long oldOwnDepartment;

    @ApiModelProperty(value = "原所属部门名称")
    @TableField("OLD_OWN_DEPARTMENT_NAME")
    private String oldOwnDepartmentName;

    /**
     * The lastJoin fields together describe the most recent move into the pool: the user who made
     * it, that user's name, the time, the reason and the type.
     */
    @ApiModelProperty(value = "最新划入人")
    @TableField("LAST_JOIN_USER")
    private Long lastJoinUser;

    @ApiModelProperty(value = "最新划入人姓名")
    @TableField("LAST_JOIN_USER_NAME")
    private String lastJoinUserName;

    @ApiModelProperty(value = "最新划入时间")
    @TableField("LAST_JOIN_TIME")
    private LocalDateTime lastJoinTime;

    @ApiModelProperty(value = "最新划入原因")
    @TableField("LAST_JOIN_REASON")
    private String lastJoinReason;

    /**
     * The type is kept as a String, not a number. Per the Swagger description, "1" marks automatic
     * recovery and "2" marks manual release, so code that compares it must use the string values.
     */
    @ApiModelProperty(value = "划入类型(1-自动回收，2-手动释放)")
    @TableField("LAST_JOIN_TYPE")
    private String lastJoinType;

    @ApiModelProperty(value = "上次认领时间")
    @TableField("LAST_CLAIM_TIME")
    private LocalDateTime lastClaimTime;

    /**
     * Id of the pool the customer belongs to. The pool name is held in its own column, and its
     * accessors are the first ones declared below.
     */
    @ApiModelProperty(value = "所属客户公海池id")
    @TableField("CUSTOMER_POOL_ID")
    private Long customerPoolId;

    @ApiModelProperty(value = "所属客户公海池名称")
    @TableField("CUSTOMER_POOL_NAME")
    private String customerPoolName;

    /**
     * Declared here with its own column mapping and reached through the overriding accessors
     * below.
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    public String getCustomerPoolName() {
        return customerPoolName;
    }

    public void setCustomerPoolName(String customerPoolName) {
        this.customerPoolName = customerPoolName;
    }

    public Long getOldChargePerson() {
        return oldChargePerson;
    }

    public void setOldChargePerson(Long oldChargePerson) {
        this.oldChargePerson = oldChargePerson;
    }

    public String getOldChargePersonName() {
        return oldChargePersonName;
    }

    public void setOldChargePersonName(String oldChargePersonName) {
        this.oldChargePersonName = oldChargePersonName;
    }

    public Long getOldOwnDepartment() {
        return oldOwnDepartment;
    }

    public void setOldOwnDepartment(Long oldOwnDepartment) {
        this.oldOwnDepartment = oldOwnDepartment;
    }

    public String getOldOwnDepartmentName() {
        return oldOwnDepartmentName;
    }

    public void setOldOwnDepartmentName(String oldOwnDepartmentName) {
        this.oldOwnDepartmentName = oldOwnDepartmentName;
    }

    public Long getLastJoinUser() {
        return lastJoinUser;
    }

    public void setLastJoinUser(Long lastJoinUser) {
        this.lastJoinUser = lastJoinUser;
    }

    public String getLastJoinUserName() {
        return lastJoinUserName;
    }

    public void setLastJoinUserName(String lastJoinUserName) {
        this.lastJoinUserName = lastJoinUserName;
    }

    public LocalDateTime getLastJoinTime() {
        return lastJoinTime;
    }

    public void setLastJoinTime(LocalDateTime lastJoinTime) {
        this.lastJoinTime = lastJoinTime;
    }

    public String getLastJoinReason() {
        return lastJoinReason;
    }

    public void setLastJoinReason(String lastJoinReason) {
        this.lastJoinReason = lastJoinReason;
    }

    public String getLastJoinType() {
        return lastJoinType;
    }

    public void setLastJoinType(String lastJoinType) {
        this.lastJoinType = lastJoinType;
    }

    public LocalDateTime getLastClaimTime() {
        return lastClaimTime;
    }

    public void setLastClaimTime(LocalDateTime lastClaimTime) {
        this.lastClaimTime = lastClaimTime;
    }

    public Long getCustomerPoolId() {
        return customerPoolId;
    }

    public void setCustomerPoolId(Long customerPoolId) {
        this.customerPoolId = customerPoolId;
    }

    /**
     * Overrides the parent getter, so a call through a CustomerEntity reference returns this
     * class's securityLevel field.
     */
    @Override
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    @Override
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
