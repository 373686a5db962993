/*
 * Carries one contract matter row between layers as a plain serializable bean: a product line
 * inside a contract, with quantity, unit, prices, tax rate and audit fields. Values pass in and
 * out only through the getters and setters, and the class computes nothing. The four price figures
 * and the tax rate are stored exactly as given, and nothing here keeps them consistent with one
 * another. toString renders every field for logging.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmAgreementMatterVO implements Serializable {
    /**
     * Declaring the UID stops Java serialization from deriving one from the class shape. Keeping
     * it at 1 after adding fields lets older streams still deserialize, with the absent fields
     * left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同事项id
     */
    private Long agreementMatterId;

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
     * 产品型号
     */
    private String mSize;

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
     * 创建人部门id
     */
    private Long createDepartmentId;

    /**
     * 创建人部门名称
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

    public Long getAgreementMatterId() {
        return agreementMatterId;
    }

    /**
     * Setters assign without validation, so null, negative or repeated ids are stored as given.
     */
    public void setAgreementMatterId(Long agreementMatterId) {
        this.agreementMatterId = agreementMatterId;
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
     * productId and productName are held independently; setting one does not update the other.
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

    /**
     * These accessors keep the lowercase m after get and set, matching the field name.
     * Reflection-based bean tools derive the property name from the method names, so renaming
     * these methods changes the name under which mSize is read and written.
     */
    public String getmSize() {
        return mSize;
    }

    public void setmSize(String mSize) {
        this.mSize = mSize;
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
     * An Integer, so it is null when no quantity was set.
     */
    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Prices and the tax rate are boxed Double values, so any of them is null until set, and
     * unboxing one into arithmetic without a check throws NullPointerException. Binary floating
     * point also makes a sum such as 0.1 plus 0.2 come out as 0.30000000000000004 rather than
     * exact cents.
     */
    public Double getIncludeTaxUnitPrice() {
        return includeTaxUnitPrice;
    }

    public void setIncludeTaxUnitPrice(Double includeTaxUnitPrice) {
        this.includeTaxUnitPrice = includeTaxUnitPrice;
    }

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

    /**
     * LocalDateTime carries no zone or offset, so the time only means what the zone assumed by
     * whoever set it makes it mean.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreateDepartmentId() {
        return createDepartmentId;
    }

    public void setCreateDepartmentId(Long createDepartmentId) {
        this.createDepartmentId = createDepartmentId;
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
     * Returned as the raw string; this class gives its values no meaning.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in field declaration order, with strings unquoted
        // and nulls printed as null. For a matter with id 7 and nothing else set, it starts
        // crmAgreementMatter{agreementMatterId=7, agreementId=null, agreementName=null. A new
        // field shows up here only if it is added to this chain by hand.
        return "crmAgreementMatter{" +
            "agreementMatterId=" + agreementMatterId +
            ", agreementId=" + agreementId +
            ", agreementName=" + agreementName +
            ", productId=" + productId +
            ", productName=" + productName +
            ", mSize=" + mSize +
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
            ", createDepartmentId=" + createDepartmentId +
            ", createDepartmentName=" + createDepartmentName +
            ", lastEditor=" + lastEditor +
            ", lastEditorName=" + lastEditorName +
            ", lastTime=" + lastTime +
            ", delFlag=" + delFlag +
        "}";
    }
}
