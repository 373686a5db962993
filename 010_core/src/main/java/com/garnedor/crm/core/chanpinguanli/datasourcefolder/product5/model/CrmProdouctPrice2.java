/*
 * Maps one row of table CRM_PRODOUCT_PRICE to a plain object for MyBatis-Plus. @TableId marks the
 * primary key column, and @TableField binds every other column to a field of the same meaning.
 * @Alias registers a MyBatis type alias under its dotted string, so mapper XML can refer to this
 * class by that name. Fields are read and written only through plain getters and setters with no
 * checks. toString lists every field in declaration order.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 产品价格实体
 * </p>
 */
@Alias("chanpinguanli.datasourcefolder.product5.CrmProdouctPrice2")
@TableName("CRM_PRODOUCT_PRICE")
public class CrmProdouctPrice2 implements BaseEntity {
    /**
     * Pins the serialization version id, so adding or reordering fields does not by itself change
     * it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key column and the field keep the spelling "Prodouct"; renaming either one breaks the
     * mapping to the table.
     */
    @TableId("PRODOUCT_PRICE_ID")
    private Long prodouctPriceId;

    /**
     * Each field uses a wrapper type such as Long rather than long, so an unset column can be held
     * as null instead of 0.
     */
    @TableField(value = "PRICE_MANUAL_ID")
    private Long priceManualId;

    /**
     * The id and name columns are stored side by side, and nothing in this class keeps a name in
     * step with its id.
     */
    @TableField(value = "PRICE_MANUAL_NAME")
    private String priceManualName;

    @TableField(value = "PRODUCT_ID")
    private Long productId;

    @TableField(value = "PRODUCT_NAME")
    private String productName;

    /**
     * Price is held as a Double, so amounts pass through binary floating point when they are read
     * or written.
     */
    @TableField(value = "PRICE")
    private Double price;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "CREATE_PERSON")
    private Long createPerson;

    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * LocalDateTime carries no time zone, so these columns hold local date-times exactly as
     * stored.
     */
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    @TableField(value = "CHANGE_PERSON")
    private Long changePerson;

    @TableField(value = "CHANGE_PERSON_NAME")
    private String changePersonName;

    @TableField(value = "CHANGE_TIME")
    private LocalDateTime changeTime;

    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;

    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    @TableField(value = "OWN_UNIT")
    private Long ownUnit;

    @TableField(value = "OWN_UNIT_NAME")
    private String ownUnitName;

    @TableField(value = "ORDER_NUMBER")
    private Integer orderNumber;

    @TableField(value = "STATE")
    private String state;

    /**
     * The state and delete flag are plain strings, and this class gives no meaning to their
     * values.
     */
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    @TableField(value = "PRODUCT_PRICE_NUMBER")
    private String productPriceNumber;

    @TableField(value = "TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * The accessors just return or assign the field, with no copying or validation, so callers see
     * and share the same instances.
     */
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

    /**
     * LocalDateTime is immutable, so sharing one instance between this entity and a caller cannot
     * change either side later.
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

    @Override
    public String toString() {
        // Concatenation prints "null" for unset fields and does not quote strings, so a
        // productName of "A, B" appears as ", productName=A, B," and cannot be told apart from a
        // field boundary. The prefix starts with a lowercase letter, unlike the class name.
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
