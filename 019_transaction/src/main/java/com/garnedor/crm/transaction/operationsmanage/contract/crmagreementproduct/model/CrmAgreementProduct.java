/*
 * Maps one row of table crm_agreement_product to a MyBatis-Plus entity that links an agreement to
 * a product, with quantity, tax-inclusive and tax-exclusive prices, audit columns and a deletion
 * flag. Each persisted field names its column explicitly, so Java renames do not change the SQL,
 * while mediumSize is carried only in memory. The @Alias value is the name by which MyBatis
 * statements can refer to this type. The class holds plain state through getters and setters, and
 * toString prints every instance field for logging.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 合同标的物
 * </p>
 *
 */
@TableName("crm_agreement_product")
@Alias("operationsmanage.contract.crmagreementproduct.CrmAgreementProduct")
public class CrmAgreementProduct implements BaseEntity {

    /**
     * Fixed version id for Java serialization of this entity; changing it makes previously
     * serialized instances fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column; no IdType is given, so how the value is produced on insert follows the
     * MyBatis-Plus default or global setting.
     */
    @TableId(value = "AGREEMENT_PRODUCT_ID")
    private Long agreementProductId;

    /**
     * Agreement key stored alongside a copied agreement name in the next column; nothing in this
     * class keeps the two in step.
     */
    @TableField("AGREEMENT_ID")
    private Long agreementId;

    @TableField("AGREEMENT_NAME")
    private String agreementName;

    @TableField("PRODUCT_ID")
    private Long productId;

    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * exist = false keeps this field out of every generated insert, update and select, so it is
     * null after a load until a caller sets it.
     */
    @TableField(exist = false)
    private String mediumSize;

    @TableField("SPECIFICATION_MODEL")
    private String specificationModel;

    @TableField("PRODUCT_UNIT")
    private String productUnit;

    /**
     * Boxed Integer, so the count can be null and auto-unboxing it in arithmetic would throw
     * NullPointerException.
     */
    @TableField("PRODUCT_AMOUNT")
    private Integer productAmount;

    /**
     * Stored as a boxed Double, so the value may be null and is a binary floating-point number
     * rather than an exact decimal.
     */
    @TableField("INCLUDE_TAX_UNIT_PRICE")
    private Double includeTaxUnitPrice;

    @TableField("UNINCLUDE_TAX_UNIT_PRICE")
    private Double unincludeTaxUnitPrice;

    @TableField("TAX_RATE")
    private Double taxRate;

    @TableField("INCLUDE_TAX_TOTAL_PRICE")
    private Double includeTaxTotalPrice;

    @TableField("UNINCLUDE_TAX_TOTAL_PRICE")
    private Double unincludeTaxTotalPrice;

    @TableField("CREATOR")
    private Long creator;

    @TableField(value = "CREATOR_NAME")
    private String creatorName;

    /**
     * The IGNORED update strategy writes this column on every entity update even when the field is
     * null, so updating from an entity whose createTime is unset clears the stored creation time.
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * Same IGNORED strategy as createTime: a null here on an entity update writes NULL, so the
     * value must be set before each such update to keep a timestamp.
     */
    @TableField(value = "LAST_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * Specification key stored next to the free-text specificationModel column, with no link
     * between the two enforced here.
     */
    @TableField("SPECIFICATION_ID")
    private Long specificationId;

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

    /**
     * Returns whatever a caller last set, since this value is never loaded from the table.
     */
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

    public Integer getProductAmount() {
        return productAmount;
    }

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

    /**
     * Passing null here and then updating by entity erases the stored creation time because of the
     * IGNORED strategy.
     */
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

    /**
     * Setting this before an entity update keeps the column populated; leaving it null writes
     * NULL.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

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
     * Concatenates every instance field, printing null ones as the text null; the prefix starts
     * with a lowercase c, so log searches must match that spelling.
     */
    @Override
    public String toString() {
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
