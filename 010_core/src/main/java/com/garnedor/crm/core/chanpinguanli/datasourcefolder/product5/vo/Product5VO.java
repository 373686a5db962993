/*
 * A data holder for one product record together with its price rows. It has the same 23 nullable
 * scalar fields as CrmProduct1MasterVO, plus a List of CrmProdouctPrice2VO, and each is reached
 * through a plain getter and setter. The list is held by reference, so the object graph a caller
 * builds (the parent fields plus each child row) is exactly what toString prints and what Java
 * serialization writes. Nothing here checks that a child's productId matches this object's
 * productId, or that the list is non-null. Every field starts null through the implicit no-arg
 * constructor.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.vo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 产品管理
 * </p>
 */

public class Product5VO implements Serializable {

    /**
     * Fixed at 1 so that compatible changes, such as adding a field, do not make serialized
     * instances unreadable; the nested price rows depend on their own serialVersionUID.
     */
    private static final long serialVersionUID=1L;


    /**
     * Names and types mirror CrmProduct1MasterVO one for one, so adding or renaming a field in one
     * class without the other leaves that property out of any copy matched by name.
     */
    private Long productId;
    private String productName;
    private String productType;
    private String productNumber;
    /**
     * Boxed Double, null until set; it is separate from each child row's price, and no code here
     * derives one from the other.
     */
    private Double productPrice;
    private String measure;
    private String productDescribe;
    /**
     * isPut, prcId, state and delFlag are unconstrained Strings, and their setters accept any
     * text, including null or empty.
     */
    private String isPut;
    private String prcId;
    private Long createPerson;
    private String createPersonName;
    private LocalDateTime createTime;
    private Long changePerson;
    private String changePersonName;
    private LocalDateTime changeTime;
    private Long ownDepartment;
    private String ownDepartmentName;
    private Long ownUnit;
    private String ownUnitName;
    private Integer orderNumber;
    private String state;
    private String delFlag;
    private LocalDateTime trackTime;

    /**
     * Null until setCrmProdouctPrice2 is called, so iterating getCrmProdouctPrice2() on a fresh
     * instance throws a NullPointerException. Serializing this object works only if the concrete
     * list class is itself Serializable, as ArrayList is; otherwise writeObject throws
     * NotSerializableException.
     */
    private List<CrmProdouctPrice2VO> crmProdouctPrice2;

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
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object's contents.
     */
    public List<CrmProdouctPrice2VO> getCrmProdouctPrice2() {
        return crmProdouctPrice2;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the rows.
     */
    public void setCrmProdouctPrice2(List<CrmProdouctPrice2VO> crmProdouctPrice2) {
        this.crmProdouctPrice2 = crmProdouctPrice2;
    }

    /**
     * Concatenates the 23 scalar fields after the fixed literal product5, then appends the list
     * through its own toString. For standard JDK lists this prints each CrmProdouctPrice2VO's
     * toString inside brackets, and it prints null when no list is set.
     */
    @Override
    public String toString() {
        return "product5{" +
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
        ", crmProdouctPrice2=" + crmProdouctPrice2+
        "}";
    }
}
