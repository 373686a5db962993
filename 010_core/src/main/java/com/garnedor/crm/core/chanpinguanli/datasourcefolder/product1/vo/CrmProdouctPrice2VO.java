/*
 * A serializable holder of flat fields with no behaviour beyond accessors and toString. Its Long
 * id fields are prodouctPriceId, priceManualId, productId, createPerson, changePerson,
 * ownDepartment and ownUnit, and all but the first are paired with a String name field. It also
 * holds price, remark, orderNumber, state, delFlag, productPriceNumber and three LocalDateTime
 * stamps. Every field is a boxed or reference type that starts as null, and nothing in the class
 * validates, defaults or links one field to another.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmProdouctPrice2VO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization treats objects written before and after a field change as
     * the same class version unless this number is edited.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 产品价格id
     */
    private Long prodouctPriceId;
    /**
     * 价格手册id
     */
    private Long priceManualId;
    /**
     * 价格手册名称


     */
    private String priceManualName;
    /**
     * 产品id
     */
    private Long productId;
    /**
     * 产品名称


     */
    private String productName;
    /**
     * 销售价格
     */
    private Double price;
    /**
     * 备注
     */
    private String remark;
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
     * 产品价格编号


     */
    private String productPriceNumber;
    /**
     * 最后跟进时间
     */
    private LocalDateTime trackTime;


    /**
     * Returns null until the setter has run; the getter, the setter and toString all keep the
     * spelling prodouctPriceId.
     */
    public Long getProdouctPriceId() {
        return prodouctPriceId;
    }

    public void setProdouctPriceId(Long prodouctPriceId) {
        this.prodouctPriceId = prodouctPriceId;
    }
    /**
     * Paired with priceManualName, but the two are set independently and nothing here keeps them
     * consistent.
     */
    public Long getPriceManualId() {
        return priceManualId;
    }

    public void setPriceManualId(Long priceManualId) {
        this.priceManualId = priceManualId;
    }
    public String getPriceManualName() {
        return priceManualName;
    }

    public void setPriceManualName(String priceManualName) {
        this.priceManualName = priceManualName;
    }
    /**
     * productId and productName are separate fields too, so setting one leaves the other as it
     * was.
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
    /**
     * Price is a Double, so a caller that unboxes it into a double while it is unset gets a
     * NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * Any value is accepted, including null or a negative number, with no check.
     */
    public void setPrice(Double price) {
        this.price = price;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * createPerson holds a Long id and createPersonName holds text; neither is filled from the
     * other.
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
     * LocalDateTime is immutable, so the instance returned here cannot be altered through that
     * reference.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * The value carries no time zone and is stored exactly as passed.
     */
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
    /**
     * orderNumber is an Integer, so an unset value is null rather than 0.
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
     * delFlag is a plain String, and this class neither interprets it nor filters on it.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    public String getProductPriceNumber() {
        return productPriceNumber;
    }

    public void setProductPriceNumber(String productPriceNumber) {
        this.productPriceNumber = productPriceNumber;
    }
    /**
     * trackTime is independent of createTime and changeTime; no setter updates it as a side
     * effect.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Prints every field in declaration order without quoting, so a null field and the text "null"
     * look the same; a new field shows up only after it is added here by hand.
     */
    @Override
    public String toString() {
        // The prefix starts in lowercase; for example, an object with only price 9.5 set prints
        // crmProdouctPrice2{prodouctPriceId=null, ..., price=9.5, ...}.
        return "crmProdouctPrice2{" +
            "prodouctPriceId=" + prodouctPriceId +
            ", priceManualId=" + priceManualId +
            ", priceManualName=" + priceManualName +
            ", productId=" + productId +
            ", productName=" + productName +
            ", price=" + price +
            ", remark=" + remark +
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
            ", productPriceNumber=" + productPriceNumber +
            ", trackTime=" + trackTime +
        "}";
    }
}
