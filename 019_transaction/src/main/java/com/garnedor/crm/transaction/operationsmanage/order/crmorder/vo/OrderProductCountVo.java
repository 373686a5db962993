/*
 * Carries one order product line together with its order, agreement, customer, price, clause and
 * quantity context as a flat, mutable data object. Swagger ApiModel labels document it for the
 * API. Each field has a plain getter and setter, and no method computes, checks or links any
 * value: shipped, unshipped, notified, invoiced and remaining counts, prices and tax rate all come
 * back exactly as a caller stored them. Every field is a reference type, so it reads null until
 * set.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

/**
 * <p>
 * 订单产品Vo
 * </p>
 *
 */
@ApiModel("订单产品数量vo")
public class OrderProductCountVo {

    /**
     * 订单产品ID
     */
    @ApiModelProperty("订单产品ID")
    private Long orderProductId;

    /**
     * ID of the order holding this line; as a Long it must be compared with equals, because == on
     * boxed values outside the small cached range compares object identity.
     */
    @ApiModelProperty("订单ID")
    private Long orderId;

    /**
     * 产品id
     */
    @ApiModelProperty("产品ID")
    private Long productId;

    /**
     * Product name held as given; nothing in this class ties it to productId, so the two can
     * disagree if filled from different sources.
     */
    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("M码")
    private String mediumSize;

    @ApiModelProperty("规格型号")
    private String specificationModel;

    /**
     * Unit text shown next to the quantities; stored as free text with no check against any list
     * of units.
     */
    @ApiModelProperty("单位")
    private String productUnit;

    /**
     * Ordered quantity as Integer; unboxing it while null, as in productAmount - shippedNumber,
     * throws NullPointerException, so callers doing arithmetic must guard for null.
     */
    @ApiModelProperty("数量")
    private Integer productAmount;

    /**
     * 已内发通知数量
     */
    @ApiModelProperty("已内发通知数量")
    private Integer withinNumber;

    /**
     * 已外发通知数量
     */
    @ApiModelProperty("已外发通知数量")
    private Integer outgoingNumber;

    /**
     * 已运数量
     */
    @ApiModelProperty("已发运数量")
    private Integer shippedNumber;

    /**
     * 未运数量
     */
    @ApiModelProperty("未发运数量")
    private Integer unShippedNumber;


    /**
     * 已开票数量
     */
    @ApiModelProperty("已开票数量")
    private Integer invoicedNumber;
    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    private String orderNumber;


    /**
     * Agreement key; agreementNumber and agreementName are separate Strings that this class never
     * fills from this ID.
     */
    @ApiModelProperty("合同ID")
    private Long agreementId;
    /**
     * 合同编号
     */
    @ApiModelProperty("合同编号")
    private String agreementNumber;
    /**
     * 合同名称
     */
    @ApiModelProperty("合同名称")
    private String agreementName;

    /**
     * Customer key; customerName is set on its own and is not looked up from this ID here.
     */
    @ApiModelProperty("客户ID")
    private Long customerId;
    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    private String customerName;

    /**
     * Order date as LocalDate, with no time of day or zone; nothing here checks that deliveryDate
     * falls on or after it.
     */
    @ApiModelProperty("订单日期")
    private LocalDate orderDate;

    /**
     * 交货时间
     */
    @ApiModelProperty("交货日期")
    private LocalDate deliveryDate;

    /**
     * 生效状态
     */
    @ApiModelProperty("生效状态")
    private String effectiveState;

    /**
     * 税率
     */
    @ApiModelProperty("税率")
    private Double taxRate;

    /**
     * 含税总价
     */
    @ApiModelProperty("含税总价")
    private Double includeTaxTotalPrice;

    /**
     * 不含税总价
     */
    @ApiModelProperty("不含税总价")
    private Double unincludeTaxTotalPrice;

    /**
     * 含税单价
     */
    @ApiModelProperty("含税单价")
    private Double includeTaxUnitPrice;

    /**
     * 不含税单价
     */
    @ApiModelProperty("不含税单价")
    private Double unincludeTaxUnitPrice;

    /**
     * 质量技术保要求
     */
    @ApiModelProperty("质量、技术、质保要求")
    private String qualityTechClause;

    /**
     * 交付要求
     */
    @ApiModelProperty("交付要求，验收标准、方法及提出异议期限")
    private String deliveryAcceptanceClause;

    /**
     * 监造要求
     */
    @ApiModelProperty("监造要求")
    private String superDemandClause;

    /**
     * 货款支付及合同资产
     */
    @ApiModelProperty("货款支付及合同资产")
    private String payConAssetsClause;

    /**
     * 违约条款
     */
    @ApiModelProperty("违约条款")
    private String breachClause;

    /**
     * 其它条款
     */
    @ApiModelProperty("其他条款")
    private String otherClause;
    /**
     * 是否有质保金（0：否，1：是）
     */
    @ApiModelProperty("是否有质保金（0：否，1：是）")
    private String  whetherQualityAmount;
    /**
     * 质保金比例
     */
    @ApiModelProperty("质保金比例")
    private String qualityAmountRete;
    /**
     * 剩余数量
     */
    @ApiModelProperty("剩余数量")
    private Integer rest;
    /**
     * 质保金比例
     */
    @ApiModelProperty("质保金比例")
    private Double qualityAmountRate;
    /**
     * Like every accessor in the class, this returns the field itself; LocalDate and the boxed
     * number types are immutable, so handing out the field exposes nothing a caller could change
     * in place.
     */
    public Long getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(Long orderProductId) {
        this.orderProductId = orderProductId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public Integer getShippedNumber() {
        return shippedNumber;
    }

    public void setShippedNumber(Integer shippedNumber) {
        this.shippedNumber = shippedNumber;
    }

    /**
     * Returns the stored figure rather than computing it: with productAmount 10 and shippedNumber
     * 4, this yields 6 only if a caller set 6.
     */
    public Integer getUnShippedNumber() {
        return unShippedNumber;
    }

    public void setUnShippedNumber(Integer unShippedNumber) {
        this.unShippedNumber = unShippedNumber;
    }

    public Integer getInvoicedNumber() {
        return invoicedNumber;
    }

    public void setInvoicedNumber(Integer invoicedNumber) {
        this.invoicedNumber = invoicedNumber;
    }

    /**
     * Internal and outgoing notice counts are kept in separate fields; their sum is not checked
     * against productAmount anywhere in this class.
     */
    public Integer getWithinNumber() {
        return withinNumber;
    }

    public void setWithinNumber(Integer withinNumber) {
        this.withinNumber = withinNumber;
    }

    public Integer getOutgoingNumber() {
        return outgoingNumber;
    }

    public void setOutgoingNumber(Integer outgoingNumber) {
        this.outgoingNumber = outgoingNumber;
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

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public LocalDate getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(LocalDate orderDate) {
        this.orderDate = orderDate;
    }

    public LocalDate getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(LocalDate deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getEffectiveState() {
        return effectiveState;
    }

    public void setEffectiveState(String effectiveState) {
        this.effectiveState = effectiveState;
    }

    /**
     * Rate held as a binary Double with no unit fixed here; a value such as 0.1 is not exact in
     * binary, so price arithmetic built on it can pick up rounding error.
     */
    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Returned as stored; the tax-inclusive and tax-exclusive totals and unit prices are not
     * derived from one another, from taxRate or from productAmount in this class.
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

    public String getQualityTechClause() {
        return qualityTechClause;
    }

    public void setQualityTechClause(String qualityTechClause) {
        this.qualityTechClause = qualityTechClause;
    }

    public String getDeliveryAcceptanceClause() {
        return deliveryAcceptanceClause;
    }

    public void setDeliveryAcceptanceClause(String deliveryAcceptanceClause) {
        this.deliveryAcceptanceClause = deliveryAcceptanceClause;
    }

    public String getSuperDemandClause() {
        return superDemandClause;
    }

    public void setSuperDemandClause(String superDemandClause) {
        this.superDemandClause = superDemandClause;
    }

    public String getPayConAssetsClause() {
        return payConAssetsClause;
    }

    public void setPayConAssetsClause(String payConAssetsClause) {
        this.payConAssetsClause = payConAssetsClause;
    }

    public String getBreachClause() {
        return breachClause;
    }

    public void setBreachClause(String breachClause) {
        this.breachClause = breachClause;
    }

    public String getOtherClause() {
        return otherClause;
    }

    public void setOtherClause(String otherClause) {
        this.otherClause = otherClause;
    }

    /**
     * Flag kept as a String, so test it with "1".equals(value); == would compare references
     * instead of text.
     */
    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    public void setWhetherQualityAmount(String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    /**
     * Remaining quantity exactly as set; no method computes it, and it is not linked to
     * unShippedNumber.
     */
    public Integer getRest() {
        return rest;
    }

    public void setRest(Integer rest) {
        this.rest = rest;
    }

    /**
     * Double form of the warranty-deposit ratio; the String field qualityAmountRete carries the
     * same label, and setting either one leaves the other unchanged.
     */
    public Double getQualityAmountRate() {
        return qualityAmountRate;
    }

    public void setQualityAmountRate(Double qualityAmountRate) {
        this.qualityAmountRate = qualityAmountRate;
    }

    /**
     * String form of the ratio, returned as set; converting it with Double.valueOf throws
     * NumberFormatException on non-numeric text and NullPointerException on null.
     */
    public String getQualityAmountRete() {
        return qualityAmountRete;
    }

    public void setQualityAmountRete(String qualityAmountRete) {
        this.qualityAmountRete = qualityAmountRete;
    }

}
