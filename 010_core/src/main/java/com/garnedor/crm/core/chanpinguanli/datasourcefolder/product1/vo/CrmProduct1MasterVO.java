/*
 * A serializable holder of one product's own fields, with no nested collection. It holds
 * productId, productName, productType, productNumber, productPrice, measure, productDescribe,
 * isPut and prcId, followed by the same audit, ownership, orderNumber, state, delFlag and
 * trackTime fields that the price holder carries. Each field is a boxed or reference type left
 * null until its setter runs, and the class has no logic beyond accessors and a toString that
 * lists every field.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmProduct1MasterVO implements Serializable {

    /**
     * The explicit 1L keeps the serialized class version stable; changing it makes streams written
     * with the old value fail to load.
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
     * productId is a Long object, so two ids read from here should be compared with equals,
     * because == compares references.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
    /**
     * Returns whatever was last set, with no trimming or default.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
    /**
     * productType is a free-form String; no set of allowed values is enforced here.
     */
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
     * productPrice is null until set, and unboxing it to a double before then throws a
     * NullPointerException.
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
    /**
     * isPut is held as a String, not a boolean, so this class gives it no true or false meaning.
     */
    public String getIsPut() {
        return isPut;
    }

    public void setIsPut(String isPut) {
        this.isPut = isPut;
    }
    /**
     * prcId is a String, while productId and the person, department and unit ids are Long.
     */
    public String getPrcId() {
        return prcId;
    }

    public void setPrcId(String prcId) {
        this.prcId = prcId;
    }
    /**
     * createPerson and createPersonName are set separately; nothing here derives the name from the
     * id.
     */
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
     * Both timestamps are LocalDateTime values without a zone, and neither is filled automatically
     * by this class.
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
    /**
     * ownDepartment and ownUnit are independent Long fields, each with its own name field kept
     * apart.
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
    /**
     * orderNumber is an Integer that is null when unset, so sorting on it must handle null.
     */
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
    /**
     * delFlag is only stored and returned, and is never checked by this class.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    /**
     * trackTime is not touched by any other setter, so it changes only through its own setter.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Lists all fields in declaration order with no quotes; a field added to the class appears
     * here only once it is added by hand.
     */
    @Override
    public String toString() {
        // For example, an object with productId 5 and every other field unset prints
        // crmProduct1Master{productId=5, productName=null, ...}.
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
