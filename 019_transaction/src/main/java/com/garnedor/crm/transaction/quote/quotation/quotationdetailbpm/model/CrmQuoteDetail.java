/*
 * Holds one line item of a quotation as a plain data object that MyBatis-Plus maps onto the
 * CRM_QUOTE_DETAIL table, one field per column through the table annotations. The line refers to
 * its parent quotation, a product and a product spec by numeric ids. It carries pricing, quantity,
 * subtotal, fee and audit columns plus a soft-delete marker. The class computes nothing itself:
 * every value arrives through a setter or from a query result, and callers keep the amounts
 * consistent with each other.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * The table name ties this class to the physical table, and the alias lets MyBatis XML mappers
 * refer to the type by that short name instead of its full class name, so renaming either breaks
 * mapped statements that use them.
 */
@TableName("CRM_QUOTE_DETAIL")
@Alias("quote.quotation.quotationdetailbpm.CrmQuoteDetail")
public class CrmQuoteDetail implements BaseEntity {

    /**
     * Fixed serialization version used by Java serialization for instances of this class; changing
     * it makes earlier serialized forms of the class unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 报价单明细ID
     */
    @ApiModelProperty(value = "报价单明细ID")
    @TableId("QUOTE_DETAIL_ID")
    private Long quoteDetailId;

    /**
     * 报价单ID
     */
    @ApiModelProperty(value = "报价单ID")
    @TableField("QUOTE_ID")
    private Long quoteId;

    /**
     * 产品ID
     */
    @ApiModelProperty(value = "产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 标准价格
     */
    @ApiModelProperty(value = "标准价格")
    @TableField("STANDARD_PRICE")
    private BigDecimal standardPrice;

    /**
     * 价格表价格
     */
    @ApiModelProperty(value = "价格表价格")
    @TableField("LIST_PRICE")
    private BigDecimal listPrice;

    /**
     * 销售单价
     */
    @ApiModelProperty(value = "销售单价")
    @TableField("SALE_PRICE")
    private BigDecimal salePrice;

    /**
     * 报价折扣
     */
    @ApiModelProperty(value = "报价折扣")
    @TableField("DISCOUNT")
    private BigDecimal discount;

    /**
     * 数量
     */
    @ApiModelProperty(value = "数量")
    @TableField("PRODUCT_NUMBER")
    private Integer productNumber;

    /**
     * 销售金额小计
     */
    @ApiModelProperty(value = "销售金额小计")
    @TableField("SALE_TOTAL_AMOUNT")
    private BigDecimal saleTotalAmount;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    @TableField("CREATOR")
    private Long creator;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 最后一次修改人
     */
    @ApiModelProperty(value = "最后一次修改人")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后一次修改时间
     */
    @ApiModelProperty(value = "最后一次修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * 删除标识 1：已删除，0：未删除
     */
    @ApiModelProperty(value = "删除标识 1：已删除，0：未删除")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 规格ID
     */
    @ApiModelProperty(value = "规格ID")
    @TableField("SPEC_ID")
    private Long specId;

    /**
     * 规格名称
     */
    @ApiModelProperty(value = "规格名称")
    @TableField("SPEC_NAME")
    private String specName;

    /**
     * Marked as not existing in the table, so MyBatis-Plus leaves it out of generated inserts,
     * updates and selects; it is only filled when a caller or a custom query sets it, and it stays
     * null otherwise.
     */
    @TableField(exist = false)
    private String measure;


    /**
     * 定制费
     */
    @ApiModelProperty(value = "定制费")
    @TableField("CUSTOM_FEE")
    private BigDecimal customFee;
    /**
     * 实施费
     */
    @ApiModelProperty(value = "实施费")
    @TableField("IMPLEMENTATION_FEE")
    private BigDecimal implementationFee;
    /**
     * 外采费
     */
    @ApiModelProperty(value = "外采费")
    @TableField("EXTERNAL_PROCUREMENT_FEE")
    private BigDecimal externalProcurementFee;
    /**
     * 预计毛利率(含外采)
     */
    @ApiModelProperty(value = "预计毛利率(含外采)")
    @TableField("ESTIMATED_GROSS_MARGIN")
    private String estimatedGrossMargin;
    /**
     * 预计毛利率(不含外采)
     */
    @ApiModelProperty(value = "预计毛利率(不含外采)")
    @TableField("ESTIMATED_GROSS_NOT_MARGIN")
    private String estimatedGrossNotMargin;
    /**
     * 差旅成本
     */
    @ApiModelProperty(value = "差旅成本")
    @TableField("BUSINESS_TRIP_FEE")
    private String businessTripFee;


    /**
     * Every accessor below reads or writes its field directly with no validation or conversion, so
     * null is accepted everywhere, and wrapper types such as Long, Integer and BigDecimal keep an
     * unset column distinct from zero.
     */
    public Long getQuoteDetailId() {
        return quoteDetailId;
    }

    public void setQuoteDetailId(Long quoteDetailId) {
        this.quoteDetailId = quoteDetailId;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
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

    public BigDecimal getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(BigDecimal standardPrice) {
        this.standardPrice = standardPrice;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    /**
     * Quantity is an Integer while prices are BigDecimal, so a subtotal such as salePrice 12.50
     * times productNumber 4 giving 50.00 has to be worked out by the caller with
     * BigDecimal.multiply; nothing here derives saleTotalAmount from them.
     */
    public Integer getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public BigDecimal getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(BigDecimal saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The flag is a String, so callers compare it as text against the values the field comment
     * names rather than as a number or boolean.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * Returns only what was set on this instance, since the value is never loaded from the table
     * by the default mapping.
     */
    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    /**
     * The three fee fields are BigDecimal, so comparisons should use compareTo: equals treats 1.0
     * and 1.00 as different because their scales differ.
     */
    public BigDecimal getCustomFee() {
        return customFee;
    }

    public void setCustomFee(BigDecimal customFee) {
        this.customFee = customFee;
    }

    public BigDecimal getImplementationFee() {
        return implementationFee;
    }

    public void setImplementationFee(BigDecimal implementationFee) {
        this.implementationFee = implementationFee;
    }

    public BigDecimal getExternalProcurementFee() {
        return externalProcurementFee;
    }

    public void setExternalProcurementFee(BigDecimal externalProcurementFee) {
        this.externalProcurementFee = externalProcurementFee;
    }

    /**
     * Both margin values are stored and returned as free text rather than numbers, so any
     * arithmetic on them requires the caller to parse the string and handle values that do not
     * parse.
     */
    public String getEstimatedGrossMargin() {
        return estimatedGrossMargin;
    }

    public void setEstimatedGrossMargin(String estimatedGrossMargin) {
        this.estimatedGrossMargin = estimatedGrossMargin;
    }

    public String getEstimatedGrossNotMargin() {
        return estimatedGrossNotMargin;
    }

    public void setEstimatedGrossNotMargin(String estimatedGrossNotMargin) {
        this.estimatedGrossNotMargin = estimatedGrossNotMargin;
    }

    /**
     * Stored as text, unlike the other fees, so it cannot be added to customFee or
     * implementationFee without first converting it to a number.
     */
    public String getBusinessTripFee() {
        return businessTripFee;
    }

    public void setBusinessTripFee(String businessTripFee) {
        this.businessTripFee = businessTripFee;
    }

    /**
     * Builds a one-line dump of the field values for logging; string concatenation prints null
     * fields as the word null and BigDecimal values in their toString form.
     */
    @Override
    public String toString() {
        // The list covers the persisted columns and skips measure, so the transient value never
        // appears in this output; a new field has to be appended here by hand to show up.
        return "crmQuoteDetail{" +
        "quoteDetailId=" + quoteDetailId +
        ", quoteId=" + quoteId +
        ", productId=" + productId +
        ", productName=" + productName +
        ", standardPrice=" + standardPrice +
        ", listPrice=" + listPrice +
        ", salePrice=" + salePrice +
        ", discount=" + discount +
        ", productNumber=" + productNumber +
        ", saleTotalAmount=" + saleTotalAmount +
        ", creator=" + creator +
        ", createTime=" + createTime +
        ", lastEditor=" + lastEditor +
        ", lastTime=" + lastTime +
        ", delFlag=" + delFlag +
        ", specId=" + specId +
        ", specName=" + specName +
        ", customFee=" + customFee +
            ", implementationFee=" + implementationFee +
            ", externalProcurementFee=" + externalProcurementFee +
            ", estimatedGrossMargin=" + estimatedGrossMargin +
            ", estimatedGrossNotMargin=" + estimatedGrossNotMargin +
            ", businessTripFee=" + businessTripFee +
        "}";
    }
}
