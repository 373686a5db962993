/*
 * Bundles one product's flat columns with the lists of records attached to it: prices,
 * specification types, type values, specifications, target profiles and quote configs. Unlike
 * CrmProduct1Master it carries no table annotations, so it is not itself mapped to a table.
 * gainCrmProduct1Master copies the flat fields into a new CrmProduct1Master and leaves every list
 * behind, while gainCrmProdouctPrice2Array hands back the price list as stored. All properties are
 * boxed or reference types, so each may be null.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model;

import com.garnedor.crm.core.product.model.ProductQuoteConfig;
import com.garnedor.crm.product.model.ProductTargetProfileEntity;
import com.garnedor.crm.product.model.SpecificationEntity;
import com.garnedor.crm.product.model.SpecificationTypeEntity;
import com.garnedor.crm.product.model.SpecificationTypeValueEntity;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 产品管理表
 */

public class Product5 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The flat fields mirror CrmProduct1Master one for one, and gainCrmProduct1Master depends on
     * that match: a field added here must also be added there and copied across, or it is dropped
     * during conversion.
     */
    private Long productId;

    private String productName;

    private String productType;

    private String productNumber;

    /**
     * A boxed Double, copied unchanged into the master row; it may be null and uses binary
     * floating-point rounding.
     */
    private Double productPrice;

    private String measure;

    private String productDescribe;

    private String isPut;

    private String prcId;

    private Long createPerson;

    private String createPersonName;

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

    private String delFlag;

    private LocalDateTime trackTime;

    private Long productManager;

    private String productManagerName;

    private String  isSubsidy;

    private String shortName;

    private String folderId;

    private Long productCategoryId;

    /**
     * Price records attached to this product; gainCrmProduct1Master does not copy them and
     * gainCrmProdouctPrice2Array returns them untouched, so the list stays null unless a caller
     * sets it.
     */
    private List<CrmProdouctPrice2> crmProdouctPrice2;

    /**
     * The switch fields are text and are copied to the master row, while the specification and
     * profile lists below are not.
     */
    private String specificationSwitch;

    private String targetProfileSwitch;

    /**
     * Specification types, their values and the specifications themselves are held as three
     * separate lists; this class neither links their entries to one another nor checks that they
     * agree.
     */
    private List<SpecificationTypeEntity> specificationTypeList;

    private List<SpecificationTypeValueEntity> specificationTypeValueList;

    /**
     * The field name starts with a capital letter, yet its accessors are getSpecificationList and
     * setSpecificationList, and toString labels it SpecificationList; tools that take property
     * names from fields rather than getters may therefore see a different name.
     */
    private List<SpecificationEntity> SpecificationList;

    private List<ProductTargetProfileEntity> productTargetProfileList;
    /**
     * 安全等级
     */
    private  Integer securityLevel;
    /**
     * Accessor pair for productQuoterList, whose field is declared just below; a method body may
     * use a field declared later in the class.
     */
    public List<ProductQuoteConfig> getProductQuoterList() {
        return productQuoterList;
    }

    public void setProductQuoterList(List<ProductQuoteConfig> productQuoterList) {
        this.productQuoterList = productQuoterList;
    }

    /**
     * Quote configurations; this list appears neither in toString nor in gainCrmProduct1Master.
     */
    private List<ProductQuoteConfig> productQuoterList;
    /**
     * The accessors read and write fields directly with no validation or copying, so each list
     * getter returns the same list this object holds, and changes made through it show up here.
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

    public List<CrmProdouctPrice2> getCrmProdouctPrice2() {
        return crmProdouctPrice2;
    }

    public void setCrmProdouctPrice2(List<CrmProdouctPrice2> crmProdouctPrice2) {
        this.crmProdouctPrice2 = crmProdouctPrice2;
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

    public void setIsSubsidy() {
        this.isSubsidy = isSubsidy;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    /**
     * Stores the given subsidy text; gainCrmProduct1Master later copies this field into the master
     * row.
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
     * The parameter differs from the field only in case, so the bare name on the left resolves to
     * the field and no this is needed; renaming either to match the other would make the line
     * assign the parameter to itself.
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

    public List<SpecificationTypeValueEntity> getSpecificationTypeValueList() {
        return specificationTypeValueList;
    }

    public void setSpecificationTypeValueList(List<SpecificationTypeValueEntity> specificationTypeValueList) {
        this.specificationTypeValueList = specificationTypeValueList;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    @Override
    public String toString() {
        // Each list is rendered through its elements' own toString, so the output grows with the
        // number of attached records and null lists print as null; productQuoterList is left out.
        return "Product5{" +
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
                ", crmProdouctPrice2=" + crmProdouctPrice2 +
                ", specificationSwitch='" + specificationSwitch + '\'' +
                ", targetProfileSwitch='" + targetProfileSwitch + '\'' +
                ", specificationTypeList=" + specificationTypeList +
                ", specificationTypeValueList=" + specificationTypeValueList +
                ", SpecificationList=" + SpecificationList +
                ", productTargetProfileList=" + productTargetProfileList +
                ", securityLevel=" + securityLevel +
                '}';
    }

    /**
     * Another name for getCrmProdouctPrice2; it returns the same list reference, or null if none
     * was set, so a caller that alters the list alters this object.
     */
    public List<CrmProdouctPrice2> gainCrmProdouctPrice2Array(){
        return this.getCrmProdouctPrice2();
    }

    /**
     * Builds a fresh CrmProduct1Master and copies each flat field across by reference. Those
     * values are Strings, boxed numbers and LocalDateTime, all immutable, so later setter calls on
     * either object do not affect the other. None of the six list fields is copied, so the result
     * holds only values that map to CRM_PRODUCT columns.
     */
    public CrmProduct1Master gainCrmProduct1Master(){
        // Each call creates a new instance, so repeated calls return independent objects.
        CrmProduct1Master crmProduct1Master = new CrmProduct1Master();
        // Copied as is, so a null productId stays null in the result.
        crmProduct1Master.setProductId(this.productId);
        crmProduct1Master.setProductName(this.productName);
        crmProduct1Master.setProductType(this.productType);
        crmProduct1Master.setProductNumber(this.productNumber);
        crmProduct1Master.setProductPrice(this.productPrice);
        crmProduct1Master.setMeasure(this.measure);
        crmProduct1Master.setProductDescribe(this.productDescribe);
        crmProduct1Master.setIsPut(this.isPut);
        crmProduct1Master.setPrcId(this.prcId);
        crmProduct1Master.setCreatePerson(this.createPerson);
        crmProduct1Master.setCreatePersonName(this.createPersonName);
        crmProduct1Master.setCreateTime(this.createTime);
        crmProduct1Master.setChangePerson(this.changePerson);
        crmProduct1Master.setChangePersonName(this.changePersonName);
        crmProduct1Master.setChangeTime(this.changeTime);
        crmProduct1Master.setOwnDepartment(this.ownDepartment);
        crmProduct1Master.setOwnDepartmentName(this.ownDepartmentName);
        crmProduct1Master.setOwnUnit(this.ownUnit);
        crmProduct1Master.setOwnUnitName(this.ownUnitName);
        crmProduct1Master.setOrderNumber(this.orderNumber);
        crmProduct1Master.setState(this.state);
        crmProduct1Master.setDelFlag(this.delFlag);
        crmProduct1Master.setTrackTime(this.trackTime);
        crmProduct1Master.setProductManager(this.productManager);
        crmProduct1Master.setProductManagerName(this.productManagerName);
        crmProduct1Master.setIsSubsidy(this.isSubsidy);
        crmProduct1Master.setShortName(this.shortName);
        crmProduct1Master.setFolderId(this.folderId);
        crmProduct1Master.setProductCategoryId(this.productCategoryId);
        crmProduct1Master.setSpecificationSwitch(this.specificationSwitch);
        crmProduct1Master.setTargetProfileSwitch(this.targetProfileSwitch);
        // Last field copied; the price, specification, profile and quote lists must be handled
        // separately by whatever uses the returned row.
        crmProduct1Master.setSecurityLevel(this.securityLevel);
        return crmProduct1Master;
    }
}
