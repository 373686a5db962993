/*
 * Maps one row of the CRM_PRODOUCT_PRICE table for MyBatis-Plus: @TableName binds the class to the
 * table, @TableId marks PRODOUCT_PRICE_ID as the key, and each @TableField ties a field to its
 * column. A field can therefore be renamed without touching the SQL, while changing an annotation
 * string changes which column is read or written. Several references are stored twice, as an id
 * column and a name column (price manual, product, creator, modifier, department, unit), and
 * nothing here keeps each pair in step. The @Alias name lets MyBatis XML refer to the type without
 * its full class name.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 产品价格表
 * </p>
 *
 */
@Alias("chanpinguanli.datasourcefolder.product1.CrmProdouctPrice2")
@TableName("CRM_PRODOUCT_PRICE")
public class CrmProdouctPrice2 implements BaseEntity {
    /**
     * Java serialization compares this value on read, so an object written by one build is
     * accepted by another only while both carry the same number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId("PRODOUCT_PRICE_ID")
    private Long prodouctPriceId;

    
    /**
     * 产品价格手册ID
     */
    @TableField("PRICE_MANUAL_ID")
    private Long priceManualId;

    /**
     * 产品价格手册
     */
    @TableField("PRICE_MANUAL_NAME")
    private String priceManualName;

    /**
     * 产品
     */
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 产品
     */
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 价格
     */
    @TableField("PRICE")
    private Double price;

    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 建档人
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 建档人
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 建档时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 修改人
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * 修改人名称
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 修改时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    
    /**
     * Id of the owning unit; its readable label is held separately in OWN_UNIT_NAME just below.
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 序号
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    
    /**
     * Status kept as free text; this class checks no allowed values.
     */
    @TableField("STATE")
    private String state;

    /**
     * 删除标记
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    
    /**
     * Business number for the price row, stored as text and separate from the numeric key
     * prodouctPriceId.
     */
    @TableField("PRODUCT_PRICE_NUMBER")
    private String productPriceNumber;

    /**
     * 跟踪时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * The accessors hold no logic. Every field is a boxed type, so an unset column reads back as
     * null rather than 0, and setters accept null without complaint.
     */
    public Long getProdouctPriceId() { return prodouctPriceId; }
    public void setProdouctPriceId(Long prodouctPriceId) { this.prodouctPriceId = prodouctPriceId; }

    public Long getPriceManualId() { return priceManualId; }
    public void setPriceManualId(Long priceManualId) { this.priceManualId = priceManualId; }

    public String getPriceManualName() { return priceManualName; }
    public void setPriceManualName(String priceManualName) { this.priceManualName = priceManualName; }

    public Long getProductId() { return productId; }
    public void setProductId(Long productId) { this.productId = productId; }

    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }

    /**
     * A null price means no value was loaded or set. Unboxing it for arithmetic without a null
     * check throws NullPointerException.
     */
    public Double getPrice() { return price; }
    public void setPrice(Double price) { this.price = price; }

    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }

    public Long getCreatePerson() { return createPerson; }
    public void setCreatePerson(Long createPerson) { this.createPerson = createPerson; }

    public String getCreatePersonName() { return createPersonName; }
    public void setCreatePersonName(String createPersonName) { this.createPersonName = createPersonName; }

    public LocalDateTime getCreateTime() { return createTime; }
    public void setCreateTime(LocalDateTime createTime) { this.createTime = createTime; }

    public Long getChangePerson() { return changePerson; }
    public void setChangePerson(Long changePerson) { this.changePerson = changePerson; }

    public String getChangePersonName() { return changePersonName; }
    public void setChangePersonName(String changePersonName) { this.changePersonName = changePersonName; }

    public LocalDateTime getChangeTime() { return changeTime; }
    public void setChangeTime(LocalDateTime changeTime) { this.changeTime = changeTime; }

    public Long getOwnDepartment() { return ownDepartment; }
    public void setOwnDepartment(Long ownDepartment) { this.ownDepartment = ownDepartment; }

    public String getOwnDepartmentName() { return ownDepartmentName; }
    public void setOwnDepartmentName(String ownDepartmentName) { this.ownDepartmentName = ownDepartmentName; }

    public Long getOwnUnit() { return ownUnit; }
    public void setOwnUnit(Long ownUnit) { this.ownUnit = ownUnit; }

    public String getOwnUnitName() { return ownUnitName; }
    public void setOwnUnitName(String ownUnitName) { this.ownUnitName = ownUnitName; }

    public Integer getOrderNumber() { return orderNumber; }
    public void setOrderNumber(Integer orderNumber) { this.orderNumber = orderNumber; }

    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    /**
     * Delete marker kept as a string with no meaning assigned in this class, so filtering out
     * marked rows is left to whatever queries the table.
     */
    public String getDelFlag() { return delFlag; }
    public void setDelFlag(String delFlag) { this.delFlag = delFlag; }

    public String getProductPriceNumber() { return productPriceNumber; }
    public void setProductPriceNumber(String productPriceNumber) { this.productPriceNumber = productPriceNumber; }

    public LocalDateTime getTrackTime() { return trackTime; }
    public void setTrackTime(LocalDateTime trackTime) { this.trackTime = trackTime; }

    /**
     * Builds its text by string concatenation over the fields in declaration order, reading them
     * directly rather than through getters. A null field prints as the word null, so a row with
     * only prodouctPriceId 5 set starts crmProdouctPrice2{prodouctPriceId=5, priceManualId=null,
     * ...}.
     */
    @Override
    public String toString() {
        // The prefix starts with a lower-case letter, unlike the class name, and the LocalDateTime
        // fields print in their ISO-8601 form.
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
