/*
 * Maps one row of crm_agreement_product_change through MyBatis-Plus, linking a contract product
 * line (agreementProductId, productId, specificationId) to a contract change (agreementChangeId)
 * and a contract (agreementId). Each row holds quantity, tax and price figures, audit columns, a
 * delete flag and a change version. State is plain fields with paired accessors and no logic, so
 * every value is set by callers and read back unchanged. Nine fields carry a @ValueChange label;
 * changeType alone is marked as not being a table column, so the mapper never stores or loads it.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.transaction.utils.ValueChange;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 合同标的物变更模型
 * </p>
 */
@Alias("operationsmanage.contractchange.crmagreementchange.CrmAgreementProductChange")
@TableName("crm_agreement_product_change")
public class CrmAgreementProductChange implements BaseEntity {

    /**
     * Fixed serialization version, so serialized copies stay readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column; MyBatis-Plus builds the WHERE clause of its by-id select, update and
     * delete calls from this field, so it must be set before such calls.
     */
    @ApiModelProperty("合同标的物变更ID")
    @TableId("AGREEMENT_PRODUCT_CHANGE_ID")
    private Long agreementProductChangeId;

    /**
     * Ties this row to its parent contract change record; the class itself does not check that the
     * ID exists.
     */
    @ApiModelProperty("合同变更ID")
    @TableField("AGREEMENT_CHANGE_ID")
    private Long agreementChangeId;

    @ApiModelProperty("合同标的物ID")
    @TableField("AGREEMENT_PRODUCT_ID")
    private Long agreementProductId;

    @ApiModelProperty("合同ID")
    @TableField("AGREEMENT_ID")
    private Long agreementId;

    @ApiModelProperty("合同名称")
    @TableField("AGREEMENT_NAME")
    @ValueChange(fieldName = "合同名称")
    private String agreementName;

    @ApiModelProperty("产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;

    @ApiModelProperty("产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    @ApiModelProperty("规格型号")
    @TableField("SPECIFICATION_MODEL")
    @ValueChange(fieldName = "规格型号")
    private String specificationModel;

    @ApiModelProperty("单位")
    @TableField("PRODUCT_UNIT")
    @ValueChange(fieldName = "单位")
    private String productUnit;

    /**
     * Quantity is an Integer, so only whole amounts fit, and null means unset rather than zero.
     */
    @ApiModelProperty("数量")
    @TableField("PRODUCT_AMOUNT")
    @ValueChange(fieldName = "数量")
    private Integer productAmount;

    /**
     * Prices and totals are Double wrappers: null means no value, which differs from 0.0, and
     * callers must unbox with care.
     */
    @ApiModelProperty("含税单价")
    @TableField("INCLUDE_TAX_UNIT_PRICE")
    @ValueChange(fieldName = "含税单价")
    private Double includeTaxUnitPrice;

    @ApiModelProperty("不含税单价")
    @TableField("UNINCLUDE_TAX_UNIT_PRICE")
    @ValueChange(fieldName = "不含税单价")
    private Double unincludeTaxUnitPrice;

    /**
     * Whether the rate is a fraction or a percentage is not fixed by this class; the four price
     * fields are stored as given and are not recomputed from it.
     */
    @ApiModelProperty("税率")
    @TableField("TAX_RATE")
    @ValueChange(fieldName = "税率")
    private Double taxRate;

    @ApiModelProperty("含税总价")
    @TableField("INCLUDE_TAX_TOTAL_PRICE")
    @ValueChange(fieldName = "含税总价")
    private Double includeTaxTotalPrice;

    @ApiModelProperty("不含税总价")
    @TableField("UNINCLUDE_TAX_TOTAL_PRICE")
    @ValueChange(fieldName = "不含税总价")
    private Double unincludeTaxTotalPrice;

    @ApiModelProperty("规格id")
    @TableField("SPECIFICATION_ID")
    private Long specificationId;

    @ApiModelProperty("创建人ID")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty("创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * IGNORED drops the null check on update, so an update by entity writes this column even when
     * the field is null and can clear the stored creation time.
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @ApiModelProperty("创建单位ID")
    @TableField("CREATE_UNIT")
    private Long createUnit;

    @ApiModelProperty("创建单位名称")
    @TableField("CREATE_UNIT_NAME")
    private String createUnitName;

    @ApiModelProperty("最后修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty("最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * Same IGNORED strategy as createTime: a null here is written on update and overwrites the
     * stored last-modified time.
     */
    @ApiModelProperty("最后修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * Stored as a String flag; this class only carries it, and rows are not physically removed
     * through it.
     */
    @ApiModelProperty("是否删除")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * Version counter for the change, held as a nullable Integer; nothing here increments it.
     */
    @ApiModelProperty("变更版本")
    @TableField("CHANGE_VERSION")
    private Integer changeVersion;

    /**
     * Not mapped to any column: it lives only in memory, so it must be set again after every load.
     */
    @TableField(exist = false)
    private String changeType;

    public Long getAgreementProductChangeId() {
        return agreementProductChangeId;
    }

    public void setAgreementProductChangeId(Long agreementProductChangeId) {
        this.agreementProductChangeId = agreementProductChangeId;
    }

    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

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

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * A null passed here is persisted on the next update because of the IGNORED strategy on this
     * column.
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

    /**
     * As with setCreateTime, a null passed here is written through on update.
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

    public Integer getChangeVersion() {
        return changeVersion;
    }

    public void setChangeVersion(Integer changeVersion) {
        this.changeVersion = changeVersion;
    }

    public String getChangeType() {
        return changeType;
    }

    /**
     * Changes only the in-memory copy, since the field has no column.
     */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    /**
     * Lists every mapped field in declaration order, writing nulls as "null"; changeType is left
     * out, and the label starts with a lower-case letter.
     */
    @Override
    public String toString() {
        return "crmAgreementProductChange{" + "agreementProductChangeId=" + agreementProductChangeId +
            ", agreementChangeId=" + agreementChangeId + ", agreementProductId=" + agreementProductId +
            ", agreementId=" + agreementId + ", agreementName=" + agreementName + ", productId=" + productId +
            ", productName=" + productName + ", specificationModel=" + specificationModel + ", productUnit=" +
            productUnit + ", productAmount=" + productAmount + ", includeTaxUnitPrice=" + includeTaxUnitPrice +
            ", unincludeTaxUnitPrice=" + unincludeTaxUnitPrice + ", taxRate=" + taxRate + ", includeTaxTotalPrice=" +
            includeTaxTotalPrice + ", unincludeTaxTotalPrice=" + unincludeTaxTotalPrice + ", specificationId=" +
            specificationId + ", creator=" + creator + ", creatorName=" + creatorName + ", createTime=" + createTime +
            ", createDepartment=" + createDepartment + ", createDepartmentName=" + createDepartmentName +
            ", createUnit=" + createUnit + ", createUnitName=" + createUnitName + ", lastEditor=" + lastEditor +
            ", lastEditorName=" + lastEditorName + ", lastTime=" + lastTime + ", delFlag=" + delFlag +
            ", changeVersion=" + changeVersion +
            "}";
    }
}
