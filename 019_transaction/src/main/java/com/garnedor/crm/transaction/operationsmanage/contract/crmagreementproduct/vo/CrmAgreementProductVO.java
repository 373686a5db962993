/*
 * Holds one contract line item, a product row attached to a contract, as a plain serializable
 * value object with no logic beyond storing values. Every field is a nullable wrapper or reference
 * type. Each is read and written through a matching getter/setter pair that copies the reference
 * with no checks or conversions, and toString renders all of them. Price, quantity and tax fields
 * are stored independently, so any consistency between totals, unit prices, quantity and tax rate
 * has to come from the code that fills the object.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 实体类
 * </p>
 *
 */
public class CrmAgreementProductVO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps treating streams as compatible after fields are
     * added or removed: fields unknown to the class are dropped, and fields missing from the
     * stream read as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同标的物id
     */
    
    private Long agreementProductId;

    /**
     * 合同id
     */
    
    private Long agreementId;

    /**
     * 合同名称
     */
    
    private String agreementName;

    /**
     * 产品id
     */
    
    private Long productId;

    /**
     * 名称/产品
     */
    
    private String productName;

    /**
     * 中分
     */
    
    private String mediumSize;

    /**
     * 型号
     */
    
    private String specificationModel;

    /**
     * 单位编号
     */
    
    private String productUnit;

    /**
     * 数量
     */
    
    private Integer productAmount;

    /**
     * 含税单价
     */
    
    private Double includeTaxUnitPrice;

    /**
     * 未含税单价
     */
    
    private Double unincludeTaxUnitPrice;

    /**
     * 税率
     */
    
    private Double taxRate;

    /**
     * 含税总价
     */
    
    private Double includeTaxTotalPrice;

    /**
     * 未含税总价
     */
    
    private Double unincludeTaxTotalPrice;

    /**
     * 数据创建者
     */
    
    private Long creator;
    /**
     * 数据创建者名称
     */
    
    private String creatorName;

    /**
     * 数据创建时间
     */
    
    private LocalDateTime createTime;

    /**
     * 数据创建者所在部门
     */
    
    private Long createDepartment;
    /**
     * 数据创建者所在部门名称
     */
    
    private String createDepartmentName;

    /**
     * 数据最后修改者
     */
    
    private Long lastEditor;
    /**
     * 数据最后修改者名称
     */
    
    private String lastEditorName;

    /**
     * 数据最后修改时间
     */
    
    private LocalDateTime lastTime;

    /**
     * 逻辑删除0未删除1已删除
     */
    
    private String delFlag;
    /**
     * 产品规格id
     */
    
    private Long specificationId;

    /**
     * This id and the other id fields are Long, so an unset id comes back as null rather than 0.
     */
    public Long getAgreementProductId() {
        return agreementProductId;
    }

    public void setAgreementProductId(Long agreementProductId) {
        this.agreementProductId = agreementProductId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    /**
     * The product and its specification are held as two separate ids, productId and
     * specificationId, and this class does not check that they belong together.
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

    public String getMediumSize() {
        return mediumSize;
    }

    public void setMediumSize(String mediumSize) {
        this.mediumSize = mediumSize;
    }

    public String getSpecificationModel() {
        return specificationModel;
    }

    public void setSpecificationModel(String specificationModel) {
        this.specificationModel = specificationModel;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * Returns an Integer; unboxing a null result into an int throws NullPointerException, so
     * callers doing arithmetic on the quantity must check for null first.
     */
    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Unit prices are stored as given and none is derived here, so setting the tax-inclusive price
     * leaves the tax-exclusive one unchanged.
     */
    public Double getIncludeTaxUnitPrice() {
        return includeTaxUnitPrice;
    }

    public void setIncludeTaxUnitPrice(Double includeTaxUnitPrice) {
        this.includeTaxUnitPrice = includeTaxUnitPrice;
    }

    public Double getUnincludeTaxUnitPrice() {
        return unincludeTaxUnitPrice;
    }

    public void setUnincludeTaxUnitPrice(Double unincludeTaxUnitPrice) {
        this.unincludeTaxUnitPrice = unincludeTaxUnitPrice;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Totals are not recomputed. For example, changing productAmount from 2 to 3 leaves
     * includeTaxTotalPrice at whatever value was last set.
     */
    public Double getIncludeTaxTotalPrice() {
        return includeTaxTotalPrice;
    }

    public void setIncludeTaxTotalPrice(Double includeTaxTotalPrice) {
        this.includeTaxTotalPrice = includeTaxTotalPrice;
    }

    public Double getUnincludeTaxTotalPrice() {
        return unincludeTaxTotalPrice;
    }

    public void setUnincludeTaxTotalPrice(Double unincludeTaxTotalPrice) {
        this.unincludeTaxTotalPrice = unincludeTaxTotalPrice;
    }

    /**
     * The creator id and creatorName are separate fields set independently, so changing one does
     * not update the other. The same holds for the department and last-editor pairs.
     */
    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * createTime and lastTime are LocalDateTime values with no zone or offset, so this object does
     * not carry the time zone they were recorded in.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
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

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * The flag is a String, not a number, so checks against it must compare text with equals.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    /**
     * Lists all 24 fields in declaration order. String values appear unquoted and null fields
     * print as the text null.
     */
    @Override
    public String toString() {
        // The label starts with a lowercase crmAgreementProduct rather than the class name, so log
        // searches must use that text.
        return "crmAgreementProduct{" +
                "agreementProductId=" + agreementProductId +
                ", agreementId=" + agreementId +
                ", agreementName=" + agreementName +
                ", productId=" + productId +
                ", productName=" + productName +
                ", mediumSize=" + mediumSize +
                ", specificationModel=" + specificationModel +
                ", productUnit=" + productUnit +
                ", productAmount=" + productAmount +
                ", includeTaxUnitPrice=" + includeTaxUnitPrice +
                ", unincludeTaxUnitPrice=" + unincludeTaxUnitPrice +
                ", taxRate=" + taxRate +
                ", includeTaxTotalPrice=" + includeTaxTotalPrice +
                ", unincludeTaxTotalPrice=" + unincludeTaxTotalPrice +
                ", creator=" + creator +
                ", creatorName=" + creatorName +
                ", createTime=" + createTime +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastTime=" + lastTime +
                ", delFlag=" + delFlag +
                ", specificationId=" + specificationId +
                "}";
    }
}
