/*
 * Carries one contract product line between layers as a serializable bean: the product, its
 * specification, quantity, unit, tax-inclusive and tax-exclusive unit and total prices, tax rate
 * and audit data. It mirrors the contract matter bean but has no model-size field. It adds its own
 * row id, the creating department id, a specification id and an untaxed unit price. Every value
 * passes through plain getters and setters with no checks or derived fields, and toString lists
 * them all for logging.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmAgreementProductVO implements Serializable {
    /**
     * An explicit UID of 1 stops Java serialization from computing one from the class shape. A
     * stream written before a field was added still reads, and the new field is left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同id
     */
    private Long agreementId;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 产品名称id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品规格、型号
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
     * 创建人
     */
    private Long creator;

    /**
     * 创建人姓名
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 部门名称
     */
    private String createDepartmentName;

    /**
     * 最后编辑人
     */
    private Long lastEditor;

    /**
     * 最后编辑人姓名
     */
    private String lastEditorName;

    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * 合同产品ID
     */
    private Long agreementProductId;

    /**
     * 创建人部门ID
     */
    private Long createDepartment;

    /**
     * 产品规格id
     */
    private Long specificationId;

    /**
     * 不含税单价
     */
    private Double unincludeTaxUnitPrice;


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

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Price getters return boxed Double values that are null when unset, so arithmetic on them
     * needs a null check. Binary floating point can also leave tiny rounding residue in sums.
     */
    public Double getIncludeTaxUnitPrice() {
        return includeTaxUnitPrice;
    }

    public void setIncludeTaxUnitPrice(Double includeTaxUnitPrice) {
        this.includeTaxUnitPrice = includeTaxUnitPrice;
    }

    /**
     * A boxed Double, null until set; nothing in the class says whether it holds a fraction or a
     * percentage.
     */
    public Double getTaxRate() {
        return taxRate;
    }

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

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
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

    /**
     * Kept as a raw string, with no meaning applied here.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The line's own id is declared after the audit fields rather than first. toString follows
     * that order, so the id is printed near the end.
     */
    public Long getAgreementProductId() {
        return agreementProductId;
    }

    public void setAgreementProductId(Long agreementProductId) {
        this.agreementProductId = agreementProductId;
    }

    /**
     * Holds the creating department's id under the name createDepartment, while the matter bean
     * calls the same kind of value createDepartmentId. A property copy that matches names between
     * the two classes would not carry it across.
     */
    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    /**
     * specificationId and specificationModel are stored separately: setting the id leaves the text
     * untouched, and setting the text leaves the id untouched.
     */
    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    /**
     * The untaxed unit price is set apart from the taxed unit price and the tax rate, and nothing
     * here derives one from the others. A caller that changes one of them must update the rest
     * itself.
     */
    public Double getUnincludeTaxUnitPrice() {
        return unincludeTaxUnitPrice;
    }

    public void setUnincludeTaxUnitPrice(Double unincludeTaxUnitPrice) {
        this.unincludeTaxUnitPrice = unincludeTaxUnitPrice;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, with strings unquoted and nulls shown as
        // null. With agreementId 3 and productAmount 10 set, it begins
        // crmAgreementProduct{agreementId=3, agreementName=null, and later shows productAmount=10.
        // A new field appears here only if it is added to this chain by hand.
        return "crmAgreementProduct{" +
        "agreementId=" + agreementId +
        ", agreementName=" + agreementName +
        ", productId=" + productId +
        ", productName=" + productName +
        ", specificationModel=" + specificationModel +
        ", productUnit=" + productUnit +
        ", productAmount=" + productAmount +
        ", includeTaxUnitPrice=" + includeTaxUnitPrice +
        ", taxRate=" + taxRate +
        ", includeTaxTotalPrice=" + includeTaxTotalPrice +
        ", unincludeTaxTotalPrice=" + unincludeTaxTotalPrice +
        ", creator=" + creator +
        ", creatorName=" + creatorName +
        ", createTime=" + createTime +
        ", createDepartmentName=" + createDepartmentName +
        ", lastEditor=" + lastEditor +
        ", lastEditorName=" + lastEditorName +
        ", lastTime=" + lastTime +
        ", delFlag=" + delFlag +
        ", agreementProductId=" + agreementProductId +
        ", createDepartment=" + createDepartment +
        ", specificationId=" + specificationId +
        ", unincludeTaxUnitPrice=" + unincludeTaxUnitPrice +
        "}";
    }
}
