/*
 * A serializable holder that combines one product's fields with a list of price holders. It
 * repeats every field of CrmProduct1MasterVO under the same names and types and adds
 * crmProdouctPrice2, a List of CrmProdouctPrice2VO. The class only stores and returns values and
 * builds a toString that ends with the list, so the nested objects print through their own
 * toString. Nothing links this object's productId to the productId inside each listed element, so
 * whoever fills the object must keep them matching.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

public class Product1VO implements Serializable {

    /**
     * Fixed at 1L, so the serialized version does not shift when fields are added unless this
     * number is edited.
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
     * 产品价格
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
     * 是否上下架


     */
    private String isPut;
    /**
     * 所属分类结构详细信息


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
     * 变更人
     */
    private Long changePerson;
    /**
     * 变更人名称


     */
    private String changePersonName;
    /**
     * 变更时间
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
     * 排序号
     */
    private Integer orderNumber;
    /**
     * 状态
     */
    private String state;
    /**
     * 是否删除


     */
    private String delFlag;
    /**
     * 最后跟进时间
     */
    private LocalDateTime trackTime;
    /**
     * This list stays null, not empty, until setCrmProdouctPrice2 runs, so code that iterates over
     * it must check for null first.
     */
    private List<CrmProdouctPrice2VO> crmProdouctPrice2;


    /**
     * Returns null until set; this id is not copied into the listed elements.
     */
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
    /**
     * productPrice is a Double that is independent of the prices held in the list elements.
     */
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
    /**
     * prcId is stored as a String, unlike the Long id fields.
     */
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
    /**
     * createTime and changeTime are plain LocalDateTime values, and this class never sets them
     * itself.
     */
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
    /**
     * ownUnit and ownUnitName are set separately, so they can disagree.
     */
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
    /**
     * state is a free-form String that this class does not check.
     */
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
    /**
     * trackTime changes only through its own setter.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object.
     */
    public List<CrmProdouctPrice2VO> getCrmProdouctPrice2() {
        return crmProdouctPrice2;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the field.
     */
    public void setCrmProdouctPrice2(List<CrmProdouctPrice2VO> crmProdouctPrice2) {
        this.crmProdouctPrice2 = crmProdouctPrice2;
    }

    /**
     * Prints the product fields first and the list last, so a long list makes the whole string
     * long.
     */
    @Override
    public String toString() {
        // For example, with productId 7 and a one-element ArrayList, the text ends with
        // crmProdouctPrice2=[crmProdouctPrice2{prodouctPriceId=..., ...}]}, while a null list
        // prints crmProdouctPrice2=null.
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
}
