/*
 * A data holder with 22 nullable instance fields, each read and written directly by its own getter
 * and setter, plus a toString that prints them all in declaration order. Nothing here validates,
 * copies or derives a value, so what a caller sets is exactly what later getters, Java
 * serialization and toString see. An id and its paired name field (priceManualId and
 * priceManualName, productId and productName, and the person, department and unit pairs) are
 * stored independently, and no code here keeps them in agreement. With no constructor declared, an
 * instance starts from the implicit no-arg constructor with every field null.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 多对一
 * </p>
 */

public class CrmProdouctPrice2VO implements Serializable {

    /**
     * Fixed at 1 rather than computed from the class layout, so Java serialization keeps reading
     * stored instances after a compatible change such as an added field, which then reads back as
     * null; an incompatible change such as altering a field's type still makes reading fail.
     */
    private static final long serialVersionUID=1L;

    /**
     * Every field is a wrapper type, String or LocalDateTime, so an unset value is null rather
     * than 0 or an empty string.
     */
    private Long prodouctPriceId;
    private Long priceManualId;
    private String priceManualName;
    private Long productId;
    private String productName;
    /**
     * Boxed Double: until setPrice is called, getPrice() returns null, and assigning that result
     * to a primitive double throws a NullPointerException.
     */
    private Double price;
    private String remark;
    private Long createPerson;
    private String createPersonName;
    /**
     * LocalDateTime carries no zone or offset, so createTime, changeTime and trackTime only
     * compare meaningfully when whoever sets them uses the same zone.
     */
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
    /**
     * state and delFlag are plain Strings, and their setters accept any text, including null.
     */
    private String delFlag;
    private String productPriceNumber;
    private LocalDateTime trackTime;

    public Long getProdouctPriceId() {
        return prodouctPriceId;
    }

    public void setProdouctPriceId(Long prodouctPriceId) {
        this.prodouctPriceId = prodouctPriceId;
    }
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
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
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
    public String getProductPriceNumber() {
        return productPriceNumber;
    }

    public void setProductPriceNumber(String productPriceNumber) {
        this.productPriceNumber = productPriceNumber;
    }
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Concatenates every field in declaration order after the fixed literal crmProdouctPrice2
     * rather than getClass(), so a subclass prints the same prefix; null fields print as null and
     * String values appear unquoted. Because equals and hashCode are not overridden, two instances
     * with the same field values compare unequal, and each counts separately in a HashSet.
     */
    @Override
    public String toString() {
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
