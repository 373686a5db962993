/*
 * A data holder with 23 nullable instance fields, each read and written directly by its own getter
 * and setter, plus a toString that prints them all in declaration order. Its fields match
 * Product5VO's field for field in name and type, minus the list of price rows, so copying
 * like-named properties from a Product5VO carries every scalar value across. No value is validated
 * or derived here, and the id and name pairs for creator, changer, department and unit are stored
 * independently, with no code keeping them consistent. Without a declared constructor, new
 * instances hold null in every field.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmProduct1MasterVO implements Serializable {

    /**
     * Fixed at 1 rather than computed from the class layout, so serialized instances stay readable
     * after a compatible change such as an added field, which deserializes as null.
     */
    private static final long serialVersionUID=1L;


    private Long productId;
    private String productName;
    private String productType;
    private String productNumber;
    /**
     * Boxed Double, null until setProductPrice is called; unboxing it into a primitive double
     * before then throws a NullPointerException.
     */
    private Double productPrice;
    private String measure;
    private String productDescribe;
    /**
     * isPut is a String rather than a boolean, and no setter limits which strings it accepts; the
     * same holds for state and delFlag.
     */
    private String isPut;
    /**
     * prcId is typed String, unlike the Long ids elsewhere in this class, so for example "007" and
     * "7" are different values here.
     */
    private String prcId;
    private Long createPerson;
    private String createPersonName;
    /**
     * LocalDateTime has no zone or offset; createTime, changeTime and trackTime only line up when
     * whoever sets them uses the same zone.
     */
    private LocalDateTime createTime;
    private Long changePerson;
    private String changePersonName;
    private LocalDateTime changeTime;
    private Long ownDepartment;
    private String ownDepartmentName;
    private Long ownUnit;
    private String ownUnitName;
    /**
     * Boxed Integer, so an unset order number is null, and sorting instances by it with a
     * natural-order comparator throws a NullPointerException unless nulls are handled.
     */
    private Integer orderNumber;
    private String state;
    private String delFlag;
    private LocalDateTime trackTime;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }
    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }
    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }
    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }
    public String getIsPut() {
        return isPut;
    }

    public void setIsPut(String isPut) {
        this.isPut = isPut;
    }
    public String getPrcId() {
        return prcId;
    }

    public void setPrcId(String prcId) {
        this.prcId = prcId;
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
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Concatenates all 23 fields after the fixed literal crmProduct1Master, so the prefix follows
     * neither the class name nor a subclass; nulls print as null and Strings are unquoted. Because
     * equals and hashCode are not overridden, instances compare by identity.
     */
    @Override
    public String toString() {
        return "crmProduct1Master{" +
        "productId=" + productId +
        ", productName=" + productName +
        ", productType=" + productType +
        ", productNumber=" + productNumber +
        ", productPrice=" + productPrice +
        ", measure=" + measure +
        ", productDescribe=" + productDescribe +
        ", isPut=" + isPut +
        ", prcId=" + prcId +
        ", createPerson=" + createPerson +
        ", createPersonName=" + createPersonName +
        ", createTime=" + createTime +
        ", changePerson=" + changePerson +
        ", changePersonName=" + changePersonName +
        ", changeTime=" + changeTime +
        ", ownDepartment=" + ownDepartment +
        ", ownDepartmentName=" + ownDepartmentName +
        ", ownUnit=" + ownUnit +
        ", ownUnitName=" + ownUnitName +
        ", orderNumber=" + orderNumber +
        ", state=" + state +
        ", delFlag=" + delFlag +
        ", trackTime=" + trackTime +
        "}";
    }
}
