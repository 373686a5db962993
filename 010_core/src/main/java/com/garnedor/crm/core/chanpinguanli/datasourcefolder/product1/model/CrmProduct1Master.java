/*
 * Maps one row of the CRM_PRODUCT table to a plain mutable Java object through MyBatis-Plus
 * annotations, so each field carries its column name and the getters and setters read and write
 * those fields with no checks or conversion. Product1.gainCrmProduct1Master builds instances of
 * this class by copying Product1's fields one by one, and toString renders most fields as text.
 * Every field is a boxed type or an object reference, so any column can come back as null and
 * callers must allow for that.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * Registers a MyBatis type alias so mapper XML can name this class by the alias string instead of
 * its full package path, while the class-level table annotation binds the whole object to
 * CRM_PRODUCT; renaming either means updating any mapper statement that uses them.
 */
@Alias("chanpinguanli.datasourcefolder.product1.CrmProduct1Master")
@TableName("CRM_PRODUCT")
public class CrmProduct1Master implements BaseEntity {

    /**
     * Fixed serialization version; if instances are serialized, changing this value makes data
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableId("PRODUCT_ID")
    private Long productId;

    @TableField("PRODUCT_NAME")
    private String productName;

    @TableField("PRODUCT_TYPE")
    private String productType;

    @TableField("PRODUCT_NUMBER")
    private String productNumber;

    /**
     * Held as a Double, so a price may be null and behaves as binary floating point; arithmetic
     * needs a null check and can show rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    @TableField("PRODUCT_PRICE")
    private Double productPrice;

    @TableField("MEASURE")
    private String measure;

    @TableField("PRODUCT_DESCRIBE")
    private String productDescribe;

    @TableField("IS_PUT")
    private String isPut;

    @TableField("PRC_ID")
    private String prcId;

    /**
     * Creator and changer ids are Longs kept beside separate name strings, and nothing here keeps
     * an id and its name in step, so setting one leaves the other unchanged.
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @TableField("CHANGE_PERSON")
    private Long changePerson;

    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    @TableField("OWN_UNIT")
    private Long ownUnit;

    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * STATE and DEL_FLAG are plain strings with no enum or default in this class, so both are null
     * on a new instance, and MyBatis-Plus's default update strategy skips null fields instead of
     * writing them.
     */
    @TableField("STATE")
    private String state;

    @TableField("DEL_FLAG")
    private String delFlag;

    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * Only field with a Swagger description, which documents it in generated API models; Product1
     * has no matching field, so a master built by Product1.gainCrmProduct1Master leaves this null.
     */
    @ApiModelProperty(value = "产品分类id")
    @TableField("PRODUCT_CATEGORY_ID")
    private Long productCategoryId;

    /**
     * Accessors hand back and store field references directly; Long, String and LocalDateTime are
     * immutable, so sharing them between instances cannot carry later changes across.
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

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    @Override
    public String toString() {
        // Builds one line by string concatenation, where a null field prints as the word null; for
        // example id 5 and name A with all else unset gives crmProduct1Master{productId=5,
        // productName=A, productType=null, ...}, and productCategoryId is not among the printed
        // fields.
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
