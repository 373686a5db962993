/*
 * Holds one product as the same fields as the CRM_PRODUCT mapping, minus the category id, plus a
 * list of CrmProdouctPrice2 objects, with no table annotations of its own. Callers fill it through
 * the setters, then call gainCrmProduct1Master for a fresh table-mapped CrmProduct1Master with the
 * scalar fields and gainCrmProdouctPrice2Array for the attached list. Both gain methods read field
 * values at call time, so setters must run first, and changing this object afterwards does not
 * alter a master already built.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 产品表
 * </p>
 */
public class Product1 implements BaseEntity {

    /**
     * Fixed serialization version; if instances are serialized, changing it breaks reading data
     * written under the old value, and the elements of the list field must then be serializable as
     * well.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 产品id
     */

    private Long productId;
    /**
     * 产品名称
     */

    private String productName;
    /**
     * 产品类型
     */

    private String productType;
    /**
     * 产品编号
     */

    private String productNumber;
    /**
     * 产品标准价格
     */

    private Double productPrice;
    /**
     * 计量单位
     */

    private String measure;
    /**
     * 产品描述
     */

    private String productDescribe;
    /**
     * 当前状态
     */

    private String isPut;
    /**
     * 产品线ID
     */

    private String prcId;
    /**
     * 创建人
     */

    private Long createPerson;
    /**
     * 创建人名称
     */

    private String createPersonName;
    /**
     * 创建时间
     */

    private LocalDateTime createTime;
    /**
     * 修改人
     */

    private Long changePerson;
    /**
     * 修改人名称
     */

    private String changePersonName;
    /**
     * 修改时间
     */

    private LocalDateTime changeTime;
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
    /**
     * 排序
     */

    private Integer orderNumber;
    /**
     * 产品状态
     */

    private String state;
    /**
     * 删除标志
     */

    private String delFlag;
    /**
     * 跟进时间
     */

    private LocalDateTime trackTime;

    /**
     * List of CrmProdouctPrice2 objects attached to this product; it starts as null and this class
     * never creates a list, so it stays null until setCrmProdouctPrice2 is called.
     */
    private List<CrmProdouctPrice2> crmProdouctPrice2;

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
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's list; it is null if no list was set.
     */
    public List<CrmProdouctPrice2> getCrmProdouctPrice2() {
        return crmProdouctPrice2;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show through
     * this getter and through gainCrmProdouctPrice2Array.
     */
    public void setCrmProdouctPrice2(List<CrmProdouctPrice2> crmProdouctPrice2) {
        this.crmProdouctPrice2 = crmProdouctPrice2;
    }

    @Override
    public String toString() {
        // Same layout as the master's toString under a product1 label, plus the list, whose own
        // toString prints each element; a null list prints as crmProdouctPrice2=null and an empty
        // standard list as crmProdouctPrice2=[].
        return "product1{" +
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
        ", crmProdouctPrice2=" + crmProdouctPrice2 +
        "}";
    }

    /**
     * Returns the same reference as getCrmProdouctPrice2, with no copy, so the result may be null
     * or empty and callers that iterate it need a null check.
     */
    public List<CrmProdouctPrice2> gainCrmProdouctPrice2Array() {
        return this.getCrmProdouctPrice2();
    }

    /**
     * Copies each shared scalar field into a new CrmProduct1Master by reference; since those field
     * types are immutable, the two objects cannot affect each other through them.
     */
    public CrmProduct1Master gainCrmProduct1Master() {
        // A new instance on each call, so two calls give two distinct objects with equal values
        // and nothing is cached here.
        CrmProduct1Master crmProduct1Master = new CrmProduct1Master();
        crmProduct1Master.setProductId(productId);
        crmProduct1Master.setProductName(productName);
        crmProduct1Master.setProductType(productType);
        crmProduct1Master.setProductNumber(productNumber);
        crmProduct1Master.setProductPrice(productPrice);
        crmProduct1Master.setMeasure(measure);
        crmProduct1Master.setProductDescribe(productDescribe);
        crmProduct1Master.setIsPut(isPut);
        crmProduct1Master.setPrcId(prcId);
        crmProduct1Master.setCreatePerson(createPerson);
        crmProduct1Master.setCreatePersonName(createPersonName);
        crmProduct1Master.setCreateTime(createTime);
        crmProduct1Master.setChangePerson(changePerson);
        crmProduct1Master.setChangePersonName(changePersonName);
        crmProduct1Master.setChangeTime(changeTime);
        crmProduct1Master.setOwnDepartment(ownDepartment);
        crmProduct1Master.setOwnDepartmentName(ownDepartmentName);
        crmProduct1Master.setOwnUnit(ownUnit);
        crmProduct1Master.setOwnUnitName(ownUnitName);
        crmProduct1Master.setOrderNumber(orderNumber);
        crmProduct1Master.setState(state);
        crmProduct1Master.setDelFlag(delFlag);
        // productCategoryId is never set because this class has no such field, so it stays null on
        // the returned master, and the price list is not carried over; callers that need either
        // must set or fetch it separately.
        crmProduct1Master.setTrackTime(trackTime);
        return crmProduct1Master;
    }
}
