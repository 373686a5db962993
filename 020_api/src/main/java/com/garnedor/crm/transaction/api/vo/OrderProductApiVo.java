/*
 * Carries one product line of a sales order across the API boundary as a plain mutable bean: each
 * private field has a getter that returns it and a setter that overwrites it, with no validation,
 * defaulting or derivation. Quantities, prices and audit data use nullable wrapper types, so every
 * field reads as null until a caller sets it. Totals, tax figures and the shipped, invoiced and
 * pending counts are stored exactly as supplied. Nothing in the class ties one of them to another,
 * so the code that fills an instance decides whether they agree.
 */
package com.garnedor.crm.transaction.api.vo;

import java.time.LocalDateTime;

/**
 * 销售订单下的产品信息
 */
public class OrderProductApiVo {


    /**
     * 订单下产品关系ID
     */
    private Long orderProductId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 订单名称
     */
    private String orderName;

    /**
     * 产品ID
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 类别
     */
    private String mediumSize;

    /**
     * 规格型号
     */
    private String specificationModel;

    /**
     * 产品单位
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
     * 税率
     */
    private Double taxRate;

    /**
     * 含税总价
     */
    private Double includeTaxTotalPrice;

    /**
     * 未含税总金额
     */
    private Double unincludeTaxTotalPrice;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 创建人名称
     */
    private String creatorName;

    /**
     * 建档时间
     */
    private LocalDateTime createTime;

    /**
     * 建档部门
     */
    private Long createDepartment;

    /**
     * 建档部门名称
     */
    private String createDepartmentName;

    /**
     * 最后修改人
     */
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    private LocalDateTime lastTime;

    /**
     * 是否删除（1-是，0-否）
     */
    private String delFlag;

    /**
     * 已发货数量
     */
    private Integer shippedNumber;

    /**
     * 已开票数量
     */
    private Integer invoicedNumber;

    /**
     * 待发货数量
     */
    private Integer withinNumber;

    /**
     * 待开票数量
     */
    private Integer outgoingNumber;

    /**
     * 规格型号关系ID
     */
    private Long specificationId;

    /**
     * 未含税单价
     */
    private Double unincludeTaxUnitPrice;

    /** 订单编号 */
    private String orderNumber;

    /**
     * Returns the id of this order–product pairing itself, which is separate from orderId and
     * productId, the ids of the two sides; null on a freshly constructed instance.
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

    /**
     * The order name is a copied descriptive value; changing it here does not touch orderId or
     * orderNumber.
     */
    public String getOrderName() {
        return orderName;
    }
    public void setOrderName(String orderName) {
        this.orderName = orderName;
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
     * Returns a nullable Integer, so unboxing it into an int, as in int n = vo.getProductAmount(),
     * throws NullPointerException when no amount was set.
     */
    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * The price is a Double, a binary floating-point value, so sums of prices can carry rounding
     * error: 0.1 + 0.2 gives 0.30000000000000004.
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

    /**
     * Stored as given with no range check; nothing here fixes whether a rate arrives as a
     * percentage or a fraction, so the caller and the reader must agree on the scale.
     */
    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public Double getIncludeTaxTotalPrice() {
        return includeTaxTotalPrice;
    }

    /**
     * Setting the total does not recompute it from quantity and unit price, and setting those does
     * not refresh it: for 5 units at 20.0 the total stays at whatever was last set until a caller
     * writes 100.0 itself.
     */
    public void setIncludeTaxTotalPrice(Double includeTaxTotalPrice) {
        this.includeTaxTotalPrice = includeTaxTotalPrice;
    }

    public Double getUnincludeTaxTotalPrice() {
        return unincludeTaxTotalPrice;
    }

    /**
     * Likewise independent of taxRate and includeTaxTotalPrice; no figure is derived from another
     * here.
     */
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
     * The flag is text, so callers compare it with a String through equals; null or any other text
     * is stored without complaint.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getShippedNumber() {
        return shippedNumber;
    }

    /**
     * Updating the shipped count leaves withinNumber unchanged; code that records a shipment must
     * adjust both itself.
     */
    public void setShippedNumber(Integer shippedNumber) {
        this.shippedNumber = shippedNumber;
    }

    public Integer getInvoicedNumber() {
        return invoicedNumber;
    }

    /**
     * Updating the invoiced count likewise leaves outgoingNumber as it was.
     */
    public void setInvoicedNumber(Integer invoicedNumber) {
        this.invoicedNumber = invoicedNumber;
    }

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

    public Long getSpecificationId() {
        return specificationId;
    }

    /**
     * The specification id and the specificationModel text are independent, and setting one leaves
     * the other untouched.
     */
    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public Double getUnincludeTaxUnitPrice() {
        return unincludeTaxUnitPrice;
    }

    /**
     * The pre-tax unit price is not derived from includeTaxUnitPrice and taxRate; each of the
     * three holds whatever was last set.
     */
    public void setUnincludeTaxUnitPrice(Double unincludeTaxUnitPrice) {
        this.unincludeTaxUnitPrice = unincludeTaxUnitPrice;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * The order number is stored as given, independent of orderId and orderName.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
