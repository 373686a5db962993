/*
 * An ActiveRecord model from MyBatis-Plus that holds one joined row: twenty columns for a product
 * price record, twenty-two for a product record, and a few extra product attributes. Fields
 * carrying the crmProdouctPrice1 prefix belong to the price side and those carrying crmProduct11
 * belong to the product side. The two gain methods split the flat row back into a
 * CrmProdouctPrice1 and a CrmProduct1 object by copying each prefixed group into a fresh instance.
 * Primary-key operations inherited from Model are keyed on the price id returned by pkVal.
 */
package com.garnedor.crm.core.datasourcefolder.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.io.Serializable;
import java.util.Date;

import org.apache.ibatis.type.Alias;

/**
 * The alias lets mapper XML refer to this class by the short name "datasourcefolder.PropriceUnion"
 * in resultType or parameterType, so renaming or moving the class does not require editing those
 * mappings as long as the alias stays the same.
 */
@Alias("datasourcefolder.PropriceUnion")
@TableName(value = "")
public class PropriceUnion extends Model<PropriceUnion> {
    /**
     * Model is Serializable, so the id is pinned; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The only TableId field; pkVal returns it, so selectById, updateById and deleteById on this
     * model all act on the price id and never on the product id.
     */
    @TableId(value = "PRODOUCT_PRICE_ID")
    private Long crmProdouctPrice1ProdouctPriceId;

    @TableField(value = "PRICE_MANUAL_ID")
    private Long crmProdouctPrice1PriceManualId;

    @TableField(value = "PRICE_MANUAL_NAME")
    private String crmProdouctPrice1PriceManualName;

    /**
     * Price on the price side is a Double, like crmProduct11ProductPrice on the product side; both
     * are boxed, so an unset column reads back as null, not 0.
     */
    @TableField(value = "PRICE")
    private Double crmProdouctPrice1Price;

    /**
     * The price side carries its own product id and name; nothing in this class checks that they
     * match crmProduct11ProductId and crmProduct11ProductName.
     */
    @TableField(value = "PRODUCT_ID")
    private Long crmProdouctPrice1ProductId;

    @TableField(value = "PRODUCT_NAME")
    private String crmProdouctPrice1ProductName;

    @TableField(value = "REMARK")
    private String crmProdouctPrice1Remark;

    @TableField(value = "CREATE_PERSON")
    private Long crmProdouctPrice1CreatePerson;

    @TableField(value = "CREATE_PERSON_NAME")
    private String crmProdouctPrice1CreatePersonName;

    @TableField(value = "CREATE_TIME")
    private Date crmProdouctPrice1CreateTime;

    @TableField(value = "CHANGE_PERSON")
    private Long crmProdouctPrice1ChangePerson;

    @TableField(value = "CHANGE_PERSON_NAME")
    private String crmProdouctPrice1ChangePersonName;

    @TableField(value = "CHANGE_TIME")
    private Date crmProdouctPrice1ChangeTime;

    @TableField(value = "OWN_DEPARTMENT")
    private Long crmProdouctPrice1OwnDepartment;

    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String crmProdouctPrice1OwnDepartmentName;

    @TableField(value = "OWN_UNIT")
    private Long crmProdouctPrice1OwnUnit;

    @TableField(value = "OWN_UNIT_NAME")
    private String crmProdouctPrice1OwnUnitName;

    /**
     * On the price side the order number is a Long, while the product side at
     * crmProduct11OrderNumber uses an Integer; each gain method passes its own type unchanged to
     * the target setter.
     */
    @TableField(value = "ORDER_NUMBER")
    private Long crmProdouctPrice1OrderNumber;

    @TableField(value = "STATE")
    private String crmProdouctPrice1State;

    @TableField(value = "DEL_FLAG")
    private String crmProdouctPrice1DelFlag;

    /**
     * First field of the product group. Each of the twenty-two crmProduct11 fields from here
     * through crmProduct11DelFlag is copied one-to-one by gainCrmProduct1.
     */
    @TableField(value = "PRODUCT_ID")
    private Long crmProduct11ProductId;

    @TableField(value = "PRODUCT_NAME")
    private String crmProduct11ProductName;

    @TableField(value = "PRODUCT_TYPE")
    private String crmProduct11ProductType;

    @TableField(value = "PRODUCT_NUMBER")
    private String crmProduct11ProductNumber;

    @TableField(value = "PRODUCT_PRICE")
    private Double crmProduct11ProductPrice;

    @TableField(value = "MEASURE")
    private String crmProduct11Measure;

    @TableField(value = "PRODUCT_DESCRIBE")
    private String crmProduct11ProductDescribe;

    @TableField(value = "IS_PUT")
    private String crmProduct11IsPut;

    /**
     * Unlike the other id fields, this one is typed as String, so it is handed to setPrcId as text
     * and not as a number.
     */
    @TableField(value = "PRC_ID")
    private String crmProduct11PrcId;

    @TableField(value = "CREATE_PERSON")
    private Long crmProduct11CreatePerson;

    @TableField(value = "CREATE_PERSON_NAME")
    private String crmProduct11CreatePersonName;

    @TableField(value = "CREATE_TIME")
    private Date crmProduct11CreateTime;

    @TableField(value = "CHANGE_PERSON")
    private Long crmProduct11ChangePerson;

    @TableField(value = "CHANGE_PERSON_NAME")
    private String crmProduct11ChangePersonName;

    @TableField(value = "CHANGE_TIME")
    private Date crmProduct11ChangeTime;

    @TableField(value = "OWN_DEPARTMENT")
    private Long crmProduct11OwnDepartment;

    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String crmProduct11OwnDepartmentName;

    @TableField(value = "OWN_UNIT")
    private Long crmProduct11OwnUnit;

    @TableField(value = "OWN_UNIT_NAME")
    private String crmProduct11OwnUnitName;

    /**
     * Integer on the product side, unlike the Long used by crmProdouctPrice1OrderNumber; a mapper
     * that fills both must supply values that fit an int here.
     */
    @TableField(value = "ORDER_NUMBER")
    private Integer crmProduct11OrderNumber;

    @TableField(value = "STATE")
    private String crmProduct11State;

    @TableField(value = "DEL_FLAG")
    private String crmProduct11DelFlag;

    //是否为补充服务属性
    @TableField(value = "IS_SUBSIDY")
    private String isSubsidy;

    /**
     * Mapped to a column but outside both prefixed groups, so neither gain method copies it;
     * callers that need it must read it from this object directly.
     */
    @TableField(value = "SHORT_NAME")
    private String shortName;

    /**
     * exist = false tells MyBatis-Plus to leave this field out of generated SQL, so it is only
     * filled when a custom query or the calling code sets it.
     */
    @TableField(exist = false)
    private Long productManager;

    @TableField(exist = false)
    private String productManagerName;

    /**
     * Unlike productCategoryName, this id is mapped to a column and takes part in generated
     * inserts and updates, but no gain method copies it.
     */
    @TableField(value = "PRODUCT_CATEGORY_ID")
    private Long productCategoryId;

    /**
     * Not a column (exist = false); it stays null unless a custom result mapping or caller code
     * fills it, and it never reaches the database through the inherited ActiveRecord methods.
     */
    @TableField(exist = false)
    private String productCategoryName;


    /**
     * Returns the same value that pkVal exposes to the inherited Model operations.
     */
    public Long getCrmProdouctPrice1ProdouctPriceId() {
        return this.crmProdouctPrice1ProdouctPriceId;
    }

    /**
     * Changing this value changes which row a later updateById or deleteById on this instance
     * targets, because pkVal reads this field.
     */
    public void setCrmProdouctPrice1ProdouctPriceId(Long crmProdouctPrice1ProdouctPriceId) {
        this.crmProdouctPrice1ProdouctPriceId = crmProdouctPrice1ProdouctPriceId;
    }


    public Long getCrmProdouctPrice1PriceManualId() {
        return this.crmProdouctPrice1PriceManualId;
    }

    public void setCrmProdouctPrice1PriceManualId(Long crmProdouctPrice1PriceManualId) {
        this.crmProdouctPrice1PriceManualId = crmProdouctPrice1PriceManualId;
    }


    public String getCrmProdouctPrice1PriceManualName() {
        return this.crmProdouctPrice1PriceManualName;
    }

    public void setCrmProdouctPrice1PriceManualName(String crmProdouctPrice1PriceManualName) {
        this.crmProdouctPrice1PriceManualName = crmProdouctPrice1PriceManualName;
    }


    public Double getCrmProdouctPrice1Price() {
        return this.crmProdouctPrice1Price;
    }

    public void setCrmProdouctPrice1Price(Double crmProdouctPrice1Price) {
        this.crmProdouctPrice1Price = crmProdouctPrice1Price;
    }


    /**
     * The price-side product id; it is independent of getCrmProduct11ProductId and may hold a
     * different value.
     */
    public Long getCrmProdouctPrice1ProductId() {
        return this.crmProdouctPrice1ProductId;
    }

    public void setCrmProdouctPrice1ProductId(Long crmProdouctPrice1ProductId) {
        this.crmProdouctPrice1ProductId = crmProdouctPrice1ProductId;
    }


    public String getCrmProdouctPrice1ProductName() {
        return this.crmProdouctPrice1ProductName;
    }

    public void setCrmProdouctPrice1ProductName(String crmProdouctPrice1ProductName) {
        this.crmProdouctPrice1ProductName = crmProdouctPrice1ProductName;
    }


    public String getCrmProdouctPrice1Remark() {
        return this.crmProdouctPrice1Remark;
    }

    public void setCrmProdouctPrice1Remark(String crmProdouctPrice1Remark) {
        this.crmProdouctPrice1Remark = crmProdouctPrice1Remark;
    }


    public Long getCrmProdouctPrice1CreatePerson() {
        return this.crmProdouctPrice1CreatePerson;
    }

    public void setCrmProdouctPrice1CreatePerson(Long crmProdouctPrice1CreatePerson) {
        this.crmProdouctPrice1CreatePerson = crmProdouctPrice1CreatePerson;
    }


    public String getCrmProdouctPrice1CreatePersonName() {
        return this.crmProdouctPrice1CreatePersonName;
    }

    public void setCrmProdouctPrice1CreatePersonName(String crmProdouctPrice1CreatePersonName) {
        this.crmProdouctPrice1CreatePersonName = crmProdouctPrice1CreatePersonName;
    }


    public Date getCrmProdouctPrice1CreateTime() {
        return this.crmProdouctPrice1CreateTime;
    }

    public void setCrmProdouctPrice1CreateTime(Date crmProdouctPrice1CreateTime) {
        this.crmProdouctPrice1CreateTime = crmProdouctPrice1CreateTime;
    }


    public Long getCrmProdouctPrice1ChangePerson() {
        return this.crmProdouctPrice1ChangePerson;
    }

    public void setCrmProdouctPrice1ChangePerson(Long crmProdouctPrice1ChangePerson) {
        this.crmProdouctPrice1ChangePerson = crmProdouctPrice1ChangePerson;
    }


    public String getCrmProdouctPrice1ChangePersonName() {
        return this.crmProdouctPrice1ChangePersonName;
    }

    public void setCrmProdouctPrice1ChangePersonName(String crmProdouctPrice1ChangePersonName) {
        this.crmProdouctPrice1ChangePersonName = crmProdouctPrice1ChangePersonName;
    }


    public Date getCrmProdouctPrice1ChangeTime() {
        return this.crmProdouctPrice1ChangeTime;
    }

    public void setCrmProdouctPrice1ChangeTime(Date crmProdouctPrice1ChangeTime) {
        this.crmProdouctPrice1ChangeTime = crmProdouctPrice1ChangeTime;
    }


    public Long getCrmProdouctPrice1OwnDepartment() {
        return this.crmProdouctPrice1OwnDepartment;
    }

    public void setCrmProdouctPrice1OwnDepartment(Long crmProdouctPrice1OwnDepartment) {
        this.crmProdouctPrice1OwnDepartment = crmProdouctPrice1OwnDepartment;
    }


    public String getCrmProdouctPrice1OwnDepartmentName() {
        return this.crmProdouctPrice1OwnDepartmentName;
    }

    public void setCrmProdouctPrice1OwnDepartmentName(String crmProdouctPrice1OwnDepartmentName) {
        this.crmProdouctPrice1OwnDepartmentName = crmProdouctPrice1OwnDepartmentName;
    }


    public Long getCrmProdouctPrice1OwnUnit() {
        return this.crmProdouctPrice1OwnUnit;
    }

    public void setCrmProdouctPrice1OwnUnit(Long crmProdouctPrice1OwnUnit) {
        this.crmProdouctPrice1OwnUnit = crmProdouctPrice1OwnUnit;
    }


    public String getCrmProdouctPrice1OwnUnitName() {
        return this.crmProdouctPrice1OwnUnitName;
    }

    public void setCrmProdouctPrice1OwnUnitName(String crmProdouctPrice1OwnUnitName) {
        this.crmProdouctPrice1OwnUnitName = crmProdouctPrice1OwnUnitName;
    }


    /**
     * Returns the Long order number of the price side; compare getCrmProduct11OrderNumber, which
     * returns an Integer.
     */
    public Long getCrmProdouctPrice1OrderNumber() {
        return this.crmProdouctPrice1OrderNumber;
    }

    public void setCrmProdouctPrice1OrderNumber(Long crmProdouctPrice1OrderNumber) {
        this.crmProdouctPrice1OrderNumber = crmProdouctPrice1OrderNumber;
    }


    public String getCrmProdouctPrice1State() {
        return this.crmProdouctPrice1State;
    }

    public void setCrmProdouctPrice1State(String crmProdouctPrice1State) {
        this.crmProdouctPrice1State = crmProdouctPrice1State;
    }


    /**
     * Returns the delete flag as stored text; this class does not interpret it or filter rows by
     * it.
     */
    public String getCrmProdouctPrice1DelFlag() {
        return this.crmProdouctPrice1DelFlag;
    }

    public void setCrmProdouctPrice1DelFlag(String crmProdouctPrice1DelFlag) {
        this.crmProdouctPrice1DelFlag = crmProdouctPrice1DelFlag;
    }


    /**
     * The product-side product id, which gainCrmProduct1 copies into the new CrmProduct1.
     */
    public Long getCrmProduct11ProductId() {
        return this.crmProduct11ProductId;
    }

    public void setCrmProduct11ProductId(Long crmProduct11ProductId) {
        this.crmProduct11ProductId = crmProduct11ProductId;
    }


    public String getCrmProduct11ProductName() {
        return this.crmProduct11ProductName;
    }

    public void setCrmProduct11ProductName(String crmProduct11ProductName) {
        this.crmProduct11ProductName = crmProduct11ProductName;
    }


    public String getCrmProduct11ProductType() {
        return this.crmProduct11ProductType;
    }

    public void setCrmProduct11ProductType(String crmProduct11ProductType) {
        this.crmProduct11ProductType = crmProduct11ProductType;
    }


    public String getCrmProduct11ProductNumber() {
        return this.crmProduct11ProductNumber;
    }

    public void setCrmProduct11ProductNumber(String crmProduct11ProductNumber) {
        this.crmProduct11ProductNumber = crmProduct11ProductNumber;
    }


    public Double getCrmProduct11ProductPrice() {
        return this.crmProduct11ProductPrice;
    }

    public void setCrmProduct11ProductPrice(Double crmProduct11ProductPrice) {
        this.crmProduct11ProductPrice = crmProduct11ProductPrice;
    }


    public String getCrmProduct11Measure() {
        return this.crmProduct11Measure;
    }

    public void setCrmProduct11Measure(String crmProduct11Measure) {
        this.crmProduct11Measure = crmProduct11Measure;
    }


    public String getCrmProduct11ProductDescribe() {
        return this.crmProduct11ProductDescribe;
    }

    public void setCrmProduct11ProductDescribe(String crmProduct11ProductDescribe) {
        this.crmProduct11ProductDescribe = crmProduct11ProductDescribe;
    }


    public String getCrmProduct11IsPut() {
        return this.crmProduct11IsPut;
    }

    public void setCrmProduct11IsPut(String crmProduct11IsPut) {
        this.crmProduct11IsPut = crmProduct11IsPut;
    }


    /**
     * The value is returned as stored text with no conversion.
     */
    public String getCrmProduct11PrcId() {
        return this.crmProduct11PrcId;
    }

    public void setCrmProduct11PrcId(String crmProduct11PrcId) {
        this.crmProduct11PrcId = crmProduct11PrcId;
    }


    public Long getCrmProduct11CreatePerson() {
        return this.crmProduct11CreatePerson;
    }

    public void setCrmProduct11CreatePerson(Long crmProduct11CreatePerson) {
        this.crmProduct11CreatePerson = crmProduct11CreatePerson;
    }


    public String getCrmProduct11CreatePersonName() {
        return this.crmProduct11CreatePersonName;
    }

    public void setCrmProduct11CreatePersonName(String crmProduct11CreatePersonName) {
        this.crmProduct11CreatePersonName = crmProduct11CreatePersonName;
    }


    public Date getCrmProduct11CreateTime() {
        return this.crmProduct11CreateTime;
    }

    public void setCrmProduct11CreateTime(Date crmProduct11CreateTime) {
        this.crmProduct11CreateTime = crmProduct11CreateTime;
    }


    public Long getCrmProduct11ChangePerson() {
        return this.crmProduct11ChangePerson;
    }

    public void setCrmProduct11ChangePerson(Long crmProduct11ChangePerson) {
        this.crmProduct11ChangePerson = crmProduct11ChangePerson;
    }


    public String getCrmProduct11ChangePersonName() {
        return this.crmProduct11ChangePersonName;
    }

    public void setCrmProduct11ChangePersonName(String crmProduct11ChangePersonName) {
        this.crmProduct11ChangePersonName = crmProduct11ChangePersonName;
    }


    public Date getCrmProduct11ChangeTime() {
        return this.crmProduct11ChangeTime;
    }

    public void setCrmProduct11ChangeTime(Date crmProduct11ChangeTime) {
        this.crmProduct11ChangeTime = crmProduct11ChangeTime;
    }


    public Long getCrmProduct11OwnDepartment() {
        return this.crmProduct11OwnDepartment;
    }

    public void setCrmProduct11OwnDepartment(Long crmProduct11OwnDepartment) {
        this.crmProduct11OwnDepartment = crmProduct11OwnDepartment;
    }


    public String getCrmProduct11OwnDepartmentName() {
        return this.crmProduct11OwnDepartmentName;
    }

    public void setCrmProduct11OwnDepartmentName(String crmProduct11OwnDepartmentName) {
        this.crmProduct11OwnDepartmentName = crmProduct11OwnDepartmentName;
    }


    public Long getCrmProduct11OwnUnit() {
        return this.crmProduct11OwnUnit;
    }

    public void setCrmProduct11OwnUnit(Long crmProduct11OwnUnit) {
        this.crmProduct11OwnUnit = crmProduct11OwnUnit;
    }


    public String getCrmProduct11OwnUnitName() {
        return this.crmProduct11OwnUnitName;
    }

    public void setCrmProduct11OwnUnitName(String crmProduct11OwnUnitName) {
        this.crmProduct11OwnUnitName = crmProduct11OwnUnitName;
    }


    /**
     * Returns the Integer order number of the product side, which gainCrmProduct1 copies
     * unchanged.
     */
    public Integer getCrmProduct11OrderNumber() {
        return this.crmProduct11OrderNumber;
    }

    public void setCrmProduct11OrderNumber(Integer crmProduct11OrderNumber) {
        this.crmProduct11OrderNumber = crmProduct11OrderNumber;
    }


    public String getCrmProduct11State() {
        return this.crmProduct11State;
    }

    public void setCrmProduct11State(String crmProduct11State) {
        this.crmProduct11State = crmProduct11State;
    }


    public String getCrmProduct11DelFlag() {
        return this.crmProduct11DelFlag;
    }

    public void setCrmProduct11DelFlag(String crmProduct11DelFlag) {
        this.crmProduct11DelFlag = crmProduct11DelFlag;
    }


    /**
     * MyBatis-Plus ActiveRecord methods call pkVal to find the key of this instance; returning the
     * price id ties every by-id operation to crmProdouctPrice1ProdouctPriceId, and a null id here
     * gives those operations no key to work with.
     */
    @Override
    public Serializable pkVal() {
        return this.crmProdouctPrice1ProdouctPriceId;
    }

    /**
     * Returns the supplementary-service attribute as raw text; no value set is enforced here.
     */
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

    /**
     * Filled only by code or a custom query, since the field is marked exist = false and is
     * skipped in generated SQL.
     */
    public Long getProductManager() {
        return productManager;
    }

    public void setProductManager(Long productManager) {
        this.productManager = productManager;
    }

    /**
     * Like productManager, this value never comes from a generated query, so it is null on rows
     * loaded through plain MyBatis-Plus selects.
     */
    public String getProductManagerName() {
        return productManagerName;
    }

    public void setProductManagerName(String productManagerName) {
        this.productManagerName = productManagerName;
    }

    /**
     * Returns the mapped category id; getProductCategoryName is the unmapped companion and may be
     * null even when this is set.
     */
    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    /**
     * Not backed by a column, so this stays null unless something outside this class fills it.
     */
    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    /**
     * Builds a one-line dump of every field, including the unmapped ones, for logging; the label
     * begins with a lowercase "propriceUnion".
     */
    @Override
    public String toString() {
        // Fields appear in declaration order except crmProduct11DelFlag, which comes last after
        // the extra product attributes; null fields print as "null" through string concatenation.
        return "propriceUnion{" +
        "crmProdouctPrice1ProdouctPriceId=" + crmProdouctPrice1ProdouctPriceId +
                ", crmProdouctPrice1PriceManualId=" + crmProdouctPrice1PriceManualId +
                ", crmProdouctPrice1PriceManualName=" + crmProdouctPrice1PriceManualName +
                ", crmProdouctPrice1Price=" + crmProdouctPrice1Price +
                ", crmProdouctPrice1ProductId=" + crmProdouctPrice1ProductId +
                ", crmProdouctPrice1ProductName=" + crmProdouctPrice1ProductName +
                ", crmProdouctPrice1Remark=" + crmProdouctPrice1Remark +
                ", crmProdouctPrice1CreatePerson=" + crmProdouctPrice1CreatePerson +
                ", crmProdouctPrice1CreatePersonName=" + crmProdouctPrice1CreatePersonName +
                ", crmProdouctPrice1CreateTime=" + crmProdouctPrice1CreateTime +
                ", crmProdouctPrice1ChangePerson=" + crmProdouctPrice1ChangePerson +
                ", crmProdouctPrice1ChangePersonName=" + crmProdouctPrice1ChangePersonName +
                ", crmProdouctPrice1ChangeTime=" + crmProdouctPrice1ChangeTime +
                ", crmProdouctPrice1OwnDepartment=" + crmProdouctPrice1OwnDepartment +
                ", crmProdouctPrice1OwnDepartmentName=" + crmProdouctPrice1OwnDepartmentName +
                ", crmProdouctPrice1OwnUnit=" + crmProdouctPrice1OwnUnit +
                ", crmProdouctPrice1OwnUnitName=" + crmProdouctPrice1OwnUnitName +
                ", crmProdouctPrice1OrderNumber=" + crmProdouctPrice1OrderNumber +
                ", crmProdouctPrice1State=" + crmProdouctPrice1State +
                ", crmProdouctPrice1DelFlag=" + crmProdouctPrice1DelFlag +
                ", crmProduct11ProductId=" + crmProduct11ProductId +
                ", crmProduct11ProductName=" + crmProduct11ProductName +
                ", crmProduct11ProductType=" + crmProduct11ProductType +
                ", crmProduct11ProductNumber=" + crmProduct11ProductNumber +
                ", crmProduct11ProductPrice=" + crmProduct11ProductPrice +
                ", crmProduct11Measure=" + crmProduct11Measure +
                ", crmProduct11ProductDescribe=" + crmProduct11ProductDescribe +
                ", crmProduct11IsPut=" + crmProduct11IsPut +
                ", crmProduct11PrcId=" + crmProduct11PrcId +
                ", crmProduct11CreatePerson=" + crmProduct11CreatePerson +
                ", crmProduct11CreatePersonName=" + crmProduct11CreatePersonName +
                ", crmProduct11CreateTime=" + crmProduct11CreateTime +
                ", crmProduct11ChangePerson=" + crmProduct11ChangePerson +
                ", crmProduct11ChangePersonName=" + crmProduct11ChangePersonName +
                ", crmProduct11ChangeTime=" + crmProduct11ChangeTime +
                ", crmProduct11OwnDepartment=" + crmProduct11OwnDepartment +
                ", crmProduct11OwnDepartmentName=" + crmProduct11OwnDepartmentName +
                ", crmProduct11OwnUnit=" + crmProduct11OwnUnit +
                ", crmProduct11OwnUnitName=" + crmProduct11OwnUnitName +
                ", crmProduct11OrderNumber=" + crmProduct11OrderNumber +
                ", crmProduct11State=" + crmProduct11State +
                ", isSubsidy=" + isSubsidy +
                ", shortName=" + shortName +
                ", productManager=" + productManager +
                ", productManagerName=" + productManagerName +
                ", productCategoryId=" + productCategoryId +
                ", productCategoryName=" + productCategoryName +
                ", crmProduct11DelFlag=" + crmProduct11DelFlag +
        "}";
    }


    /**
     * 获取价格关联对象 crmProdouctPrice
     *
     * @return crmProdouctPrice
     */
    public CrmProdouctPrice1 gainCrmProdouctPrice1() {
        // Each call builds a new CrmProdouctPrice1, so two calls return distinct objects and
        // setting a field on one does not change this row's fields.
        CrmProdouctPrice1 crmProdouctPrice1 = new CrmProdouctPrice1();
        // The price id that pkVal also returns becomes the id of the extracted price object, which
        // keeps the extracted record and this row keyed to the same price row.
        crmProdouctPrice1.setProdouctPriceId(this.crmProdouctPrice1ProdouctPriceId);
        crmProdouctPrice1.setPriceManualId(this.crmProdouctPrice1PriceManualId);
        crmProdouctPrice1.setPriceManualName(this.crmProdouctPrice1PriceManualName);
        crmProdouctPrice1.setPrice(this.crmProdouctPrice1Price);
        crmProdouctPrice1.setProductId(this.crmProdouctPrice1ProductId);
        crmProdouctPrice1.setProductName(this.crmProdouctPrice1ProductName);
        crmProdouctPrice1.setRemark(this.crmProdouctPrice1Remark);
        crmProdouctPrice1.setCreatePerson(this.crmProdouctPrice1CreatePerson);
        crmProdouctPrice1.setCreatePersonName(this.crmProdouctPrice1CreatePersonName);
        crmProdouctPrice1.setCreateTime(this.crmProdouctPrice1CreateTime);
        crmProdouctPrice1.setChangePerson(this.crmProdouctPrice1ChangePerson);
        crmProdouctPrice1.setChangePersonName(this.crmProdouctPrice1ChangePersonName);
        crmProdouctPrice1.setChangeTime(this.crmProdouctPrice1ChangeTime);
        crmProdouctPrice1.setOwnDepartment(this.crmProdouctPrice1OwnDepartment);
        crmProdouctPrice1.setOwnDepartmentName(this.crmProdouctPrice1OwnDepartmentName);
        crmProdouctPrice1.setOwnUnit(this.crmProdouctPrice1OwnUnit);
        crmProdouctPrice1.setOwnUnitName(this.crmProdouctPrice1OwnUnitName);
        // Passes the Long order number straight through; the extra product attributes such as
        // isSubsidy and shortName are not part of the price object and are never copied here.
        crmProdouctPrice1.setOrderNumber(this.crmProdouctPrice1OrderNumber);
        crmProdouctPrice1.setState(this.crmProdouctPrice1State);
        crmProdouctPrice1.setDelFlag(this.crmProdouctPrice1DelFlag);
        // All twenty price-side fields have been copied at this point; fields of the product group
        // are left for gainCrmProduct1.
        return crmProdouctPrice1;
    }

    /**
     * 获取产品关联对象 crmProduct
     *
     * @return crmProduct
     */
    public CrmProduct1 gainCrmProduct1() {
        // Each call builds a new CrmProduct1, so changes made to the result after this method
        // returns do not change this row's fields.
        CrmProduct1 crmProduct1 = new CrmProduct1();
        // Uses the product-side id, not crmProdouctPrice1ProductId, so the extracted product
        // follows the product group even if the two ids differ.
        crmProduct1.setProductId(this.crmProduct11ProductId);
        crmProduct1.setProductName(this.crmProduct11ProductName);
        crmProduct1.setProductType(this.crmProduct11ProductType);
        crmProduct1.setProductNumber(this.crmProduct11ProductNumber);
        crmProduct1.setProductPrice(this.crmProduct11ProductPrice);
        crmProduct1.setMeasure(this.crmProduct11Measure);
        crmProduct1.setProductDescribe(this.crmProduct11ProductDescribe);
        crmProduct1.setIsPut(this.crmProduct11IsPut);
        // Copies the String prc id as text, matching the String type declared on the product side.
        crmProduct1.setPrcId(this.crmProduct11PrcId);
        crmProduct1.setCreatePerson(this.crmProduct11CreatePerson);
        crmProduct1.setCreatePersonName(this.crmProduct11CreatePersonName);
        crmProduct1.setCreateTime(this.crmProduct11CreateTime);
        crmProduct1.setChangePerson(this.crmProduct11ChangePerson);
        crmProduct1.setChangePersonName(this.crmProduct11ChangePersonName);
        crmProduct1.setChangeTime(this.crmProduct11ChangeTime);
        crmProduct1.setOwnDepartment(this.crmProduct11OwnDepartment);
        crmProduct1.setOwnDepartmentName(this.crmProduct11OwnDepartmentName);
        crmProduct1.setOwnUnit(this.crmProduct11OwnUnit);
        crmProduct1.setOwnUnitName(this.crmProduct11OwnUnitName);
        // Passes the Integer order number unchanged, unlike the Long used for the price object.
        crmProduct1.setOrderNumber(this.crmProduct11OrderNumber);
        crmProduct1.setState(this.crmProduct11State);
        crmProduct1.setDelFlag(this.crmProduct11DelFlag);
        // All twenty-two product fields have been copied; isSubsidy, shortName, productManager,
        // productManagerName, productCategoryId and productCategoryName are not carried over and
        // must be read from this object.
        return crmProduct1;
    }

}
