/*
 * Maps one row of the CRM_PRODUCT table to a MyBatis-Plus entity, registered under a MyBatis type
 * alias so mapper XML can refer to it by that short name. Fields marked with @TableId or
 * @TableField(value) are bound to columns. Fields marked exist = false are never read or written
 * by MyBatis-Plus generated statements; they carry related data (category name, specification
 * types, specifications, target profiles, specifications to delete, quoters) that other code must
 * fill or consume. The accessors are plain field reads and writes, with no validation, defaults or
 * copying. toString renders every field, including the nested lists.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.core.product.model.ProductQuoteConfig;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.model.SpecificationEntity;
import com.garnedor.crm.product.model.SpecificationTypeEntity;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 *  产品实体
 * </p>
 *
 */
@Alias("chanpinguanli.datasourcefolder.crmproduct1.CrmProduct1")
@TableName("CRM_PRODUCT")
public class CrmProduct1 implements BaseEntity {

    /**
     * Java serialization compares this value when an instance is read back, so changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId("PRODUCT_ID")
    private Long productId;

    /**
     * 产品名称
     */
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 产品类别
     */
    @TableField("PRODUCT_TYPE")
    private String productType;

    /**
     * 产品编号
     */
    @TableField("PRODUCT_NUMBER")
    private String productNumber;

    /**
     * 产品价格
     */
    @TableField("PRODUCT_PRICE")
    private Double productPrice;

    /**
     * 计量单位
     */
    @TableField("MEASURE")
    private String measure;

    /**
     * 产品描述
     */
    @TableField("PRODUCT_DESCRIBE")
    private String productDescribe;

    /**
     * 产品投放程度
     */
    @TableField("IS_PUT")
    private String isPut;

    /**
     * 行政区域
     */
    @TableField("PRC_ID")
    private String prcId;

    /**
     * 创建人
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人名称
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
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
     * 最后修改时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 排序值
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 状态
     */
    @TableField("STATE")
    private String state;

    /**
     * 是否删除
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 跟踪活动时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * 产品负责人
     */
    @TableField("PRODUCT_MANAGER")
    private Long productManager;

    /**
     * 产品负责人名称
     */
    @TableField("PRODUCT_MANAGER_NAME")
    private String productManagerName;

    /**
     * 是否为补贴产品
     */
    @TableField("IS_SUBSIDY")
    private String isSubsidy;

    /**
     * 产品简称
     */
    @TableField("SHORT_NAME")
    private String shortName;

    /**
     * 所属文件夹id
     */
    @TableField("FOLDER_ID")
    private String folderId;

    /**
     * 产品分类
     */
    @ApiModelProperty(value = "产品分类id")
    @TableField(value = "PRODUCT_CATEGORY_ID")
    private Long productCategoryId;

    /**
     * Not a column, so a row loaded through generated MyBatis-Plus statements leaves this null
     * until some other step sets it, typically from productCategoryId.
     */
    @ApiModelProperty(value = "产品分类名称")
    @TableField(exist = false)
    private String productCategoryName;

    /**
     * 规格开关
     */
    @ApiModelProperty(value = "是否开启规格（0关闭，1开启）")
    @TableField(value = "SPECIFICATION_SWITCH")
    private String specificationSwitch;

    /**
     * 目标画像开关
     */
    @ApiModelProperty(value = "是否开启目标用户画像（0关闭，1开启）")
    @TableField(value = "TARGET_PROFILE_SWITCH")
    private String targetProfileSwitch;

    /**
     * Transient like the other exist = false lists: it is only populated if callers assign it, and
     * saving the entity through generated statements does not persist its contents.
     */
    @ApiModelProperty(value = "产品规格配置")
    @TableField(exist = false)
    private List<SpecificationTypeEntity> specificationTypeList;

    /**
     * Holds the product's specifications. getSpecificationList and setSpecificationList access it,
     * and toString labels it with the field name exactly as written here.
     */
    @ApiModelProperty(value = "产品规格")
    @TableField(exist = false)
    private List<SpecificationEntity> SpecificationList;

    /**
     * Not mapped, so any target profiles placed here must be saved through their own entity, not
     * by inserting or updating this product.
     */
    @ApiModelProperty(value = "目标画像")
    @TableField(exist = false)
    private List<ProductTargetProfileEntity> productTargetProfileList;

    /**
     * 创建部门
     */
    @ApiModelProperty(value = "创建部门id")
    @TableField(value = "CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * Unlike productCategoryName, this display name has a value mapping, so it is stored in and
     * loaded from CREATE_DEPARTMENT_NAME.
     */
    @ApiModelProperty(value = "创建部门名称")
    @TableField(value = "CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;


    /**
     * 要删除的规格
     */
    @ApiModelProperty(value = "要删除的规格")
    @TableField(exist = false)
    private List<SpecificationEntity> specDelList;

    /**
     * 数据密级
     */
    @ApiModelProperty(value = "数据密级")
    @TableField(value = "SECURITY_LEVEL")
    private Integer securityLevel;
    /**
     * Not a column. It starts as null, not an empty list, so readers must handle null when no
     * quoters were attached.
     */
    @ApiModelProperty(value = "产品报价人")
    @TableField(exist = false)
    private List<ProductQuoteConfig> productQuoterList;

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this entity's quoter list.
     */
    public List<ProductQuoteConfig> getProductQuoterList() {
        return productQuoterList;
    }

    /**
     * Keeps the caller's list object rather than a copy; later changes to that list by the caller
     * are seen through this entity.
     */
    public void setProductQuoterList(List<ProductQuoteConfig> productQuoterList) {
        this.productQuoterList = productQuoterList;
    }

    /**
     * Primary key read from PRODUCT_ID. It is null on a freshly constructed instance until
     * something assigns it.
     */
    public Long getProductId() {
        return productId;
    }

    /**
     * Accepts null; no check is made that the id is positive or unique.
     */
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
     * Boxed Double, so a NULL PRODUCT_PRICE arrives as null, and unboxing it to a primitive double
     * throws NullPointerException.
     */
    public Double getProductPrice() {
        return productPrice;
    }

    /**
     * Stores the value unchanged; no rounding, range or sign check is applied here.
     */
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
     * Returned as the raw string from IS_PUT; this class defines no set of allowed values.
     */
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
    /**
     * A plain string column here; nothing in this class interprets its value or filters rows by
     * it.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    /**
     * Null when TRACK_TIME is NULL; LocalDateTime carries no zone, so the stored value is read
     * as-is.
     */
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

    /**
     * 无参重载，不改变字段值
     */
    public void setIsSubsidy() {
        isSubsidy = isSubsidy;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Stores the given string as is, including null, with no check on its format.
     */
    public void setIsSubsidy(String isSubsidy) {
        this.isSubsidy = isSubsidy;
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

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    /**
     * Returns the raw string; comparisons should be against "0" and "1" as strings, since the type
     * is String and not a number or boolean.
     */
    public String getSpecificationSwitch() {
        return specificationSwitch;
    }

    /**
     * Stores any string. Values other than the documented 0 and 1 are not rejected here.
     */
    public void setSpecificationSwitch(String specificationSwitch) {
        this.specificationSwitch = specificationSwitch;
    }

    public String getTargetProfileSwitch() {
        return targetProfileSwitch;
    }

    /**
     * Like the specification switch, this is free text at this level; nothing here ties it to
     * whether productTargetProfileList is filled.
     */
    public void setTargetProfileSwitch(String targetProfileSwitch) {
        this.targetProfileSwitch = targetProfileSwitch;
    }

    /**
     * Returns the stored reference, or null when no specification types were attached.
     */
    public List<SpecificationTypeEntity> getSpecificationTypeList() {
        return specificationTypeList;
    }

    public void setSpecificationTypeList(List<SpecificationTypeEntity> specificationTypeList) {
        this.specificationTypeList = specificationTypeList;
    }

    public List<SpecificationEntity> getSpecificationList() {
        return SpecificationList;
    }

    /**
     * Assigns straight to the capitalized field. The parameter name differs in case from the
     * field, so no this qualifier is needed.
     */
    public void setSpecificationList(List<SpecificationEntity> specificationList) {
        SpecificationList = specificationList;
    }

    public List<ProductTargetProfileEntity> getProductTargetProfileList() {
        return productTargetProfileList;
    }

    public void setProductTargetProfileList(List<ProductTargetProfileEntity> productTargetProfileList) {
        this.productTargetProfileList = productTargetProfileList;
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
     * List of specifications to be removed; because it is not a column, any removal must be
     * carried out by code that reads this list, not by saving the product.
     */
    public List<SpecificationEntity> getSpecDelList() {
        return specDelList;
    }

    public void setSpecDelList(List<SpecificationEntity> specDelList) {
        this.specDelList = specDelList;
    }

    /**
     * Boxed Integer from SECURITY_LEVEL, so an unset level is null, not 0.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. String fields are wrapped in single
        // quotes, so a null string prints as 'null' while null numbers, times and lists print as
        // bare null; for example productId 5 with no name gives CrmProduct1{productId=5,
        // productName='null', ... Lists print through their own toString, so their element types
        // decide how they look, and large lists make the output long.
        return "CrmProduct1{" +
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
            ", trackTime=" + trackTime +
            ", productManager=" + productManager +
            ", productManagerName='" + productManagerName + '\'' +
            ", isSubsidy='" + isSubsidy + '\'' +
            ", shortName='" + shortName + '\'' +
            ", folderId='" + folderId + '\'' +
            ", productCategoryId=" + productCategoryId +
            ", productCategoryName='" + productCategoryName + '\'' +
            ", specificationSwitch='" + specificationSwitch + '\'' +
            ", targetProfileSwitch='" + targetProfileSwitch + '\'' +
            ", specificationTypeList=" + specificationTypeList +
            ", SpecificationList=" + SpecificationList +
            ", productTargetProfileList=" + productTargetProfileList +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName='" + createDepartmentName + '\'' +
            ", specDelList=" + specDelList +
            ", securityLevel=" + securityLevel +
            '}';
    }
}
