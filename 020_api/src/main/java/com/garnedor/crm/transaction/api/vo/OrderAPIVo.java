/*
 * Summarizes one order: its number, its agreement and customer, the order date, the tax-inclusive
 * total, the responsible person, and the owning department and unit. Values live in private fields
 * read and written through getters and setters that apply no checks or defaults. The class can go
 * through Java serialization.
 */
package com.garnedor.crm.transaction.api.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * No equals, hashCode or toString is declared. Two orders with the same orderId are distinct under
 * equals, and printing shows only the class name and hash.
 */
public class OrderAPIVo implements Serializable {
    /**
     * Fixed serialization version. Adding fields keeps old streams readable, with the new fields
     * null; renaming a field or giving it a different type can make reading fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * 协议id
     */
    private Long agreementId;

    /**
     * 协议编号
     */
    private String agreementNumber;

    /**
     * 客户id
     */
    private Long customerId;

    /**
     * 客户简称
     */
    private String customerReferredName;

    /**
     * 接单日期
     */
    private LocalDateTime orderDate;

    /**
     * 订单总金额
     */
    private Double orderAmountTax;

    /**
     * 负责人
     */
    private Long chargePerson;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    /**
     * The order date is a LocalDateTime with no zone, returned as the immutable instance that was
     * set.
     */
    public LocalDateTime getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(LocalDateTime orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * The total is a boxed Double, so a null return means unset, and unboxing it into a double
     * throws NullPointerException.
     */
    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    public Long getChargePerson() {
        return chargePerson;
    }

    /**
     * The responsible-person id and its name are set separately. Changing one leaves the other as
     * it was.
     */
    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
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

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }
}
