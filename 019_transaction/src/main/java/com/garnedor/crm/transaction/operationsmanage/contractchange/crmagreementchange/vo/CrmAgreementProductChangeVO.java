/*
 * Carries one product line of an agreement change as a plain serializable bean. It holds ids
 * linking the line to the change, the agreement product, the agreement, the product and its
 * specification, plus names, quantity, four prices, a tax rate, audit fields, a delete flag and a
 * change version. Each field is a boxed type with a matching getter and setter and no logic, so a
 * field that was never set reads as null. No setter checks or derives anything, so callers must
 * keep ids in line with names and prices in line with each other. toString dumps every field for
 * logging.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmAgreementProductChangeVO implements Serializable {

    /**
     * Java serialization rejects a stream whose serial id differs from this value. Changing it
     * makes instances serialized earlier unreadable, while keeping it lets streams with added or
     * removed fields load, with defaults for the gaps.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同产品记录编号
     */
    private Long agreementProductChangeId;
    /**
     * 合同变更编号
     */
    private Long agreementChangeId;
    /**
     * 合同产品编号
     */
    private Long agreementProductId;
    /**
     * 合同编号
     */
    private Long agreementId;
    /**
     * 合同名称
     */
    private String agreementName;
    /**
     * 产品编号
     */
    private Long productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 规格型号
     */
    private String specificationModel;
    /**
     * 产品单位
     */
    private String productUnit;
    /**
     * 产品数量
     */
    private Integer productAmount;
    /**
     * 含税单价
     */
    private Double includeTaxUnitPrice;
    /**
     * 不含税单价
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
     * 不含税总价
     */
    private Double unincludeTaxTotalPrice;
    /**
     * 规格编号
     */
    private Long specificationId;
    /**
     * 创建人
     */
    private Long creator;
    /**
     * Display name kept alongside the creator id; nothing in this class fills it from the id, so
     * it stays null unless a caller sets it.
     */
    private String creatorName;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 创建人部门
     */
    private Long createDepartment;
    /**
     * Name paired with createDepartment, set separately from the id and never checked against it.
     */
    private String createDepartmentName;
    /**
     * 创建人单位
     */
    private Long createUnit;
    /**
     * Name paired with createUnit; like the other name fields it holds only what a caller stored.
     */
    private String createUnitName;
    /**
     * 最后编辑人
     */
    private Long lastEditor;
    /**
     * Name paired with lastEditor, filled independently of the id.
     */
    private String lastEditorName;
    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;
    /**
     * 删除状态
     */
    private String delFlag;
    /**
     * 变更版本
     */
    private Integer changeVersion;

    public Long getAgreementProductChangeId() {
        return agreementProductChangeId;
    }

    public void setAgreementProductChangeId(Long agreementProductChangeId) {
        this.agreementProductChangeId = agreementProductChangeId;
    }

    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

    /**
     * Sets the link to the parent agreement change; nothing ties it to agreementId, so the two are
     * only as consistent as the caller makes them.
     */
    public void setAgreementChangeId(Long agreementChangeId) {
        this.agreementChangeId = agreementChangeId;
    }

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
     * Returns null when never set, and unboxing that null into an int in calling code throws
     * NullPointerException.
     */
    public Integer getProductAmount() {
        return productAmount;
    }

    /**
     * Stores the quantity only and recomputes no totals. If the totals were filled for a quantity
     * of 2 and this is then set to 3, includeTaxTotalPrice and unincludeTaxTotalPrice keep their
     * old values.
     */
    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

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

    /**
     * The rate is stored as given; neither unit price is derived from it here, so a new rate
     * leaves both unit prices and both totals untouched.
     */
    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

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

    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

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
     * LocalDateTime holds no time zone, so the value is whatever local time the writer stored, and
     * comparing values across zones needs outside context.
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

    public Long getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(Long createUnit) {
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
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

    /**
     * No values for delFlag are defined in this class, so any string, including null, is accepted.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns null until setChangeVersion is called; nothing here increments it.
     */
    public Integer getChangeVersion() {
        return changeVersion;
    }

    public void setChangeVersion(Integer changeVersion) {
        this.changeVersion = changeVersion;
    }

    @Override
    public String toString() {
        // Lists all 28 fields in declaration order under the label crmAgreementProductChange.
        // Nulls print as null, strings appear unquoted, and LocalDateTime values use their
        // ISO-8601 toString form.
        return "crmAgreementProductChange{" +
                "agreementProductChangeId=" + agreementProductChangeId +
                ", agreementChangeId=" + agreementChangeId +
                ", agreementProductId=" + agreementProductId +
                ", agreementId=" + agreementId +
                ", agreementName=" + agreementName +
                ", productId=" + productId +
                ", productName=" + productName +
                ", specificationModel=" + specificationModel +
                ", productUnit=" + productUnit +
                ", productAmount=" + productAmount +
                ", includeTaxUnitPrice=" + includeTaxUnitPrice +
                ", unincludeTaxUnitPrice=" + unincludeTaxUnitPrice +
                ", taxRate=" + taxRate +
                ", includeTaxTotalPrice=" + includeTaxTotalPrice +
                ", unincludeTaxTotalPrice=" + unincludeTaxTotalPrice +
                ", specificationId=" + specificationId +
                ", creator=" + creator +
                ", creatorName=" + creatorName +
                ", createTime=" + createTime +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", createUnit=" + createUnit +
                ", createUnitName=" + createUnitName +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastTime=" + lastTime +
                ", delFlag=" + delFlag +
                ", changeVersion=" + changeVersion +
                "}";
    }
}
