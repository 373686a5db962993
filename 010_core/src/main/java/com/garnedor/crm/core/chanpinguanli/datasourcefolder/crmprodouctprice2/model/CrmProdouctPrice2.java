/*
 * Maps one row of the CRM_PRODOUCT_PRICE table, a product's price within a price manual, to a
 * MyBatis-Plus entity. The @TableId field is the key column, and each @TableField field names its
 * own column, so renaming a column only means changing its annotation string. The @Alias string is
 * the name MyBatis mappings can use for this type. Every field is a wrapper or reference type, so
 * null stands for a column with no value, and the getters and setters add no checks.
 * CrmProdouctPrice2ServiceImpl reads the id, manual id, product id and price after saving a quote.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * 产品报价
 */
@TableName("CRM_PRODOUCT_PRICE")
@Alias("chanpinguanli.datasourcefolder.crmprodouctprice2.CrmProdouctPrice2")
public class CrmProdouctPrice2 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 产品报价id
     */
    @TableId(value = "PRODOUCT_PRICE_ID")
    private Long prodouctPriceId;

    /**
     * 价格手册id
     */
    @TableField(value = "PRICE_MANUAL_ID")
    private Long priceManualId;

    /**
     * 价格手册名称
     */
    @TableField(value = "PRICE_MANUAL_NAME")
    private String priceManualName;

    /**
     * 产品id
     */
    @TableField(value = "PRODUCT_ID")
    private Long productId;

    /**
     * 产品名称
     */
    @TableField(value = "PRODUCT_NAME")
    private String productName;

    /**
     * 价格
     */
    @TableField(value = "PRICE")
    private Double price;

    /**
     * 备注
     */
    @TableField(value = "REMARK")
    private String remark;

    /**
     * 创建人id
     */
    @TableField(value = "CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人名称
     */
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 最后修改人id
     */
    @TableField(value = "CHANGE_PERSON")
    private Long changePerson;

    /**
     * 最后修改人名称
     */
    @TableField(value = "CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 修改时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField(value = "OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @TableField(value = "OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序号
     */
    @TableField(value = "ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 状态
     */
    @TableField(value = "STATE")
    private String state;

    /**
     * 是否删除
     */
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    /**
     * 产品价格单号
     */
    @TableField("PRODUCT_PRICE_NUMBER")
    private String productPriceNumber;

    /**
     * 跟踪时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * Leave this null on a new quote so saveOrUpdate in the service inserts it; once it is set,
     * saveOrUpdate looks up this key to choose between update and insert.
     */
    public void setProdouctPriceId(Long prodouctPriceId) {
        this.prodouctPriceId = prodouctPriceId;
    }

    /**
     * insertOrUpdate reads this after saving and returns it as text, so if no id was assigned the
     * caller receives the string null.
     */
    public Long getProdouctPriceId() {
        return prodouctPriceId;
    }

    /**
     * Set separately from priceManualName; the entity does not keep the two in step, so the name
     * is whatever the caller supplied.
     */
    public void setPriceManualId(Long priceManualId) {
        this.priceManualId = priceManualId;
    }

    /**
     * insertOrUpdate calls equals on this value whenever a standard, enabled manual exists, so a
     * null here then raises an exception that the service reports as a save failure.
     */
    public Long getPriceManualId() {
        return priceManualId;
    }

    public void setPriceManualName(String priceManualName) {
        this.priceManualName = priceManualName;
    }

    public String getPriceManualName() {
        return priceManualName;
    }

    /**
     * Must hold a product key: insertOrUpdate uses it as the match condition when it copies the
     * price to the product table, and a value that matches no product changes no row.
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * insertOrUpdate copies exactly this value, null included, into the product's price column
     * when the quote belongs to the standard manual.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getPrice() {
        return price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    /**
     * LocalDateTime carries no zone, so create and change times are stored as the wall-clock
     * values given.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    /**
     * The paging query in the service applies no ordering, so this sort key does not decide the
     * order of page results there.
     */
    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setProductPriceNumber(String productPriceNumber) {
        this.productPriceNumber = productPriceNumber;
    }

    public String getProductPriceNumber() {
        return productPriceNumber;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    /**
     * Prints all 22 mapped fields in declaration order under the lowercase prefix
     * crmProdouctPrice2, leaving out serialVersionUID.
     */
    @Override
    public String toString() {
        // Null fields are printed as the text null rather than skipped.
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
