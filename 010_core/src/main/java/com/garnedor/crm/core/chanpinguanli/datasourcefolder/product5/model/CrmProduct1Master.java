/*
 * Maps one row of the CRM_PRODUCT table to a mutable JavaBean through MyBatis-Plus annotations.
 * The class-level table name ties the type to the table, the id annotation marks PRODUCT_ID as the
 * key column, and each field annotation binds one property to its column. The MyBatis alias gives
 * mapper XML a short name for the type. Every property is a boxed or reference type with a plain
 * getter and setter, so any column can come back as null, and toString renders the whole row as
 * one line of text.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 产品管理表
 * </p>
 */
@Alias("chanpinguanli.datasourcefolder.product5.CrmProduct1Master")
@TableName("CRM_PRODUCT")
public class CrmProduct1Master implements BaseEntity {

    /**
     * Only Java serialization reads this value; changing it makes previously serialized copies of
     * this type fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column; MyBatis-Plus uses the field marked with TableId when it builds by-id
     * statements, and as a boxed Long it stays null on a new object until something sets it.
     */
    @TableId("PRODUCT_ID")
    private Long productId;

    /**
     * Each annotation value must match the column name in the database; renaming the Java field
     * alone leaves the mapping unchanged, but changing the annotation string moves the property to
     * a different column.
     */
    @TableField("PRODUCT_NAME")
    private String productName;

    @TableField("PRODUCT_TYPE")
    private String productType;

    @TableField("PRODUCT_NUMBER")
    private String productNumber;

    /**
     * Held as a boxed Double, so it can be null, and it follows binary floating-point rounding
     * rather than keeping exact decimal digits.
     */
    @TableField("PRODUCT_PRICE")
    private Double productPrice;

    @TableField("MEASURE")
    private String measure;

    @TableField("PRODUCT_DESCRIBE")
    private String productDescribe;

    /**
     * IS_PUT is kept as text, as are STATE, DEL_FLAG and IS_SUBSIDY, so code that checks these
     * must compare strings rather than use boolean logic, and must treat null separately.
     */
    @TableField("IS_PUT")
    private String isPut;

    /**
     * PRC_ID and FOLDER_ID are Strings while the other id columns are Long, so they cannot be
     * passed where a Long id is expected without conversion.
     */
    @TableField("PRC_ID")
    private String prcId;

    /**
     * The creator's id and display name are separate columns, and nothing in this class keeps them
     * consistent, so code that changes one should change the other. The change-person,
     * own-department, own-unit, product-manager and create-department fields are paired the same
     * way.
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * LocalDateTime carries no zone or offset, so the zone in which a value was written is not
     * recorded with it.
     */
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

    /**
     * Boxed Integer that is null when the column is null, so unboxing it, for example to sort
     * rows, throws NullPointerException unless null is checked first.
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    @TableField("STATE")
    private String state;

    @TableField("DEL_FLAG")
    private String delFlag;

    @TableField("PRODUCT_MANAGER")
    private Long productManager;

    @TableField("PRODUCT_MANAGER_NAME")
    private String productManagerName;

    /**
     * Another zone-less timestamp; no method in this class updates it when other fields change.
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    @TableField("IS_SUBSIDY")
    private String isSubsidy;
    @TableField("SHORT_NAME")
    private String shortName;
    @TableField("FOLDER_ID")
    private String folderId;

    /**
     * The Swagger annotation only affects generated API documentation; the column binding comes
     * from the TableField annotation alone.
     */
    @ApiModelProperty("产品分类id")
    @TableField("PRODUCT_CATEGORY_ID")
    private Long productCategoryId;

    /**
     * The switch is stored as text rather than a boolean, so tests must compare it against the
     * stored string and handle null explicitly.
     */
    @ApiModelProperty("是否开启规格（0关闭，1开启）")
    @TableField("SPECIFICATION_SWITCH")
    private String specificationSwitch;

    @ApiModelProperty("是否开启目标用户画像（0关闭，1开启）")
    @TableField("TARGET_PROFILE_SWITCH")
    private String targetProfileSwitch;


    @ApiModelProperty("创建部门id")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    /**
     * 安全等级
     */
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;
    /**
     * The accessors are plain field reads and writes with no validation, copying or defaulting. A
     * setter given null stores null, and by default MyBatis-Plus update-by-id statements leave out
     * null fields, so passing null does not clear that column.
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

    public Long getProductManager() {
        return productManager;
    }

    public void setProductManager(Long productManager) {
        this.productManager = productManager;
    }

    public String getProductManagerName() {
        return productManagerName;
    }

    public void setProductManagerName(String productManagerName) {
        this.productManagerName = productManagerName;
    }

    public String getIsSubsidy() {
        return isSubsidy;
    }

    public void setIsSubsidy(String isSubsidy) {
        this.isSubsidy = isSubsidy;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getSpecificationSwitch() {
        return specificationSwitch;
    }

    public void setSpecificationSwitch(String specificationSwitch) {
        this.specificationSwitch = specificationSwitch;
    }

    public String getTargetProfileSwitch() {
        return targetProfileSwitch;
    }

    public void setTargetProfileSwitch(String targetProfileSwitch) {
        this.targetProfileSwitch = targetProfileSwitch;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    /**
     * Returns the boxed level, which is null when the column is empty, so numeric comparisons must
     * check for null first.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order; null values print as the text null, and
        // text fields are wrapped in single quotes so empty strings stay visible.
        return "CrmProduct1Master{" +
        "productId=" + productId +
        ", productName='" + productName + '\'' +
        ", productType='" + productType + '\'' +
        ", productNumber='" + productNumber + '\'' +
        ", productPrice=" + productPrice +
        ", measure='" + measure + '\'' +
        ", productDescribe='" + productDescribe + '\'' +
        ", isPut='" + isPut + '\'' +
        ", prcId='" + prcId + '\'' +
        ", createPerson=" + createPerson +
        ", createPersonName='" + createPersonName + '\'' +
        ", createTime=" + createTime +
        ", changePerson=" + changePerson +
        ", changePersonName='" + changePersonName + '\'' +
        ", changeTime=" + changeTime +
        ", ownDepartment=" + ownDepartment +
        ", ownDepartmentName='" + ownDepartmentName + '\'' +
        ", ownUnit=" + ownUnit +
        ", ownUnitName='" + ownUnitName + '\'' +
        ", orderNumber=" + orderNumber +
        ", state='" + state + '\'' +
        ", delFlag='" + delFlag + '\'' +
        ", productManager=" + productManager +
        ", productManagerName='" + productManagerName + '\'' +
        ", trackTime=" + trackTime +
                ", isSubsidy='" + isSubsidy + '\'' +
                ", shortName='" + shortName + '\'' +
                ", folderId='" + folderId + '\'' +
                ", productCategoryId=" + productCategoryId +
                ", specificationSwitch='" + specificationSwitch + '\'' +
                ", targetProfileSwitch='" + targetProfileSwitch + '\'' +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName='" + createDepartmentName + '\'' +
                ", securityLevel='" + securityLevel + '\'' +
        "}";
    }
}
