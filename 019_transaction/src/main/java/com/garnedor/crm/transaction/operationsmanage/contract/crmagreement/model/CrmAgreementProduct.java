/*
 * Maps one row of CRM_AGREEMENT_PRODUCT, a product line tied to an agreement through agreementId,
 * for MyBatis-Plus: @TableName binds the table, @TableId marks AGREEMENT_PRODUCT_ID as the key and
 * each @TableField binds a column. Besides plain accessors it exposes a derived amount property
 * that reads and writes productAmount as a Double, converting between the Integer column and a
 * floating value. Audit columns record creator, department and last editor, and the two timestamp
 * columns are written on every update even when null.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

@Alias("operationsmanage.contract.crmagreement.CrmAgreementProduct")
@TableName("CRM_AGREEMENT_PRODUCT")
public class CrmAgreementProduct implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 合同ID
     */
    @ApiModelProperty(value = "合同ID")
      @TableField(value ="AGREEMENT_ID" )
    private Long agreementId;

    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称")
      @TableField(value ="AGREEMENT_NAME" )
    private String agreementName;

    /**
     * 产品ID
     */
    @ApiModelProperty(value = "产品ID")
      @TableField(value ="PRODUCT_ID" )
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称")
      @TableField(value ="PRODUCT_NAME" )
    private String productName;

    /**
     * 规格型号
     */
    @ApiModelProperty(value = "规格型号")
      @TableField(value ="SPECIFICATION_MODEL" )
    private String specificationModel;

    /**
     * 单位
     */
    @ApiModelProperty(value = "单位")
      @TableField(value ="PRODUCT_UNIT" )
    private String productUnit;

    /**
     * 数量
     */
    @ApiModelProperty(value = "数量")
      @TableField(value ="PRODUCT_AMOUNT" )
    private Integer productAmount;

    /**
     * 含税单价
     */
    @ApiModelProperty(value = "含税单价")
      @TableField(value ="INCLUDE_TAX_UNIT_PRICE" )
    private Double includeTaxUnitPrice;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率")
      @TableField(value ="TAX_RATE" )
    private Double taxRate;

    /**
     * 含税总价
     */
    @ApiModelProperty(value = "含税总价")
      @TableField(value ="INCLUDE_TAX_TOTAL_PRICE" )
    private Double includeTaxTotalPrice;

    /**
     * 不含税总价
     */
    @ApiModelProperty(value = "不含税总价")
      @TableField(value ="UNINCLUDE_TAX_TOTAL_PRICE" )
    private Double unincludeTaxTotalPrice;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID")
      @TableField(value ="CREATOR" )
    private Long creator;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
      @TableField(value ="CREATOR_NAME" )
    private String creatorName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
      @TableField(value ="CREATE_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /**
     * 创建部门名称
     */
    @ApiModelProperty(value = "创建部门名称")
      @TableField(value ="CREATE_DEPARTMENT_NAME" )
    private String createDepartmentName;

    /**
     * 最后修改人ID
     */
    @ApiModelProperty(value = "最后修改人ID")
      @TableField(value ="LAST_EDITOR" )
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
      @TableField(value ="LAST_EDITOR_NAME" )
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty(value = "最后修改时间")
      @TableField(value ="LAST_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识")
      @TableField(value ="DEL_FLAG" )
    private String delFlag;

    /**
     * 合同标的物ID
     */
    @ApiModelProperty(value = "合同标的物ID")
      @TableId(value = "AGREEMENT_PRODUCT_ID")
    private Long agreementProductId;

    /**
     * 创建部门ID
     */
    @ApiModelProperty(value = "创建部门ID")
      @TableField(value ="CREATE_DEPARTMENT" )
    private Long createDepartment;

    /**
     * 规格id
     */
    @ApiModelProperty(value = "规格id")
      @TableField(value ="SPECIFICATION_ID" )
    private Long specificationId;

    /**
     * 不含税单价
     */
    @ApiModelProperty(value = "不含税单价")
      @TableField(value ="UNINCLUDE_TAX_UNIT_PRICE" )
    private Double unincludeTaxUnitPrice;

    /**
     * agreementName is stored alongside agreementId as a copy; nothing in this class keeps it in
     * step if the agreement is renamed.
     */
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
     * Quantity holds whole numbers only; getAmount and setAmount below expose the same value as a
     * Double.
     */
    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Prices and tax rate are Double, so values such as 0.1 are stored approximately and sums can
     * carry rounding error.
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

    /**
     * Totals are stored exactly as set; nothing in this class derives them from unit price,
     * quantity and taxRate, so callers must keep them consistent.
     */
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
     * CREATE_TIME uses FieldStrategy.IGNORED for updates, so MyBatis-Plus writes this column on
     * every entity update even when it is null; an update built from a fresh object with only some
     * fields set will clear the creation time unless it is copied from the loaded row first.
     */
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

    /**
     * LAST_TIME has the same IGNORED update strategy: a null here is written through as NULL on
     * update, so set it to the edit time before updating.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Stored as free text; this class applies no fixed set of values to it.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getAgreementProductId() {
        return agreementProductId;
    }

    public void setAgreementProductId(Long agreementProductId) {
        this.agreementProductId = agreementProductId;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    /**
     * specificationId and specificationModel are independent columns; setting one does not change
     * the other.
     */
    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public Double getUnincludeTaxUnitPrice() {
        return unincludeTaxUnitPrice;
    }

    public void setUnincludeTaxUnitPrice(Double unincludeTaxUnitPrice) {
        this.unincludeTaxUnitPrice = unincludeTaxUnitPrice;
    }

    /**
     * 合同编号id
     */
    @ApiModelProperty(value = "合同编号id")
    @TableField("CONTRACT_NUMBER_ID")
    private Long contractNumberId;

    /**
     * 数量(导入与归档使用): the quantity of productAmount
     */
    public Double getAmount() {
        // No backing field: returns productAmount widened to Double, so 3 becomes 3.0 and null
        // stays null.
        return productAmount == null ? null : productAmount.doubleValue();
    }

    public void setAmount(Double amount) {
        // Narrowing with intValue truncates toward zero and saturates at the int range: 2.7
        // becomes 2, -2.7 becomes -2, 1e10 becomes 2147483647 and NaN becomes 0; null clears
        // productAmount.
        this.productAmount = amount == null ? null : amount.intValue();
    }

    public Long getContractNumberId() {
        return contractNumberId;
    }

    public void setContractNumberId(Long contractNumberId) {
        this.contractNumberId = contractNumberId;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order up to unincludeTaxUnitPrice; contractNumberId does
        // not appear in the text.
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
