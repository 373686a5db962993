/*
 * Holds one product line of an order as a mutable, serializable bean. Each field has a getter and
 * setter that pass the value through unchanged, with no validation or derivation. The line refers
 * to its order by both orderId and orderNumber, and to its product by productId and
 * specificationId, and each of these is stored independently. Quantities are Integer and prices
 * are Double, all nullable until set, and toString prints every field in declaration order.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 订单产品表
 * </p>
 *
 */
public class CrmOrderProductVO implements Serializable {

    /**
     * Fixed serialization version, with the same compatibility rule as any Serializable class:
     * adding fields keeps old streams readable, while changing a field's type does not.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderId and orderNumber both refer to the owning order, and nothing here checks that they
     * name the same one. The same holds for productId and productName, and for specificationId and
     * specificationModel.
     */
    private Long orderProductId;
    private Long orderId;
    private String orderName;
    private Long productId;
    private String productName;
    private String specificationModel;
    private String productUnit;
    /**
     * productAmount is an Integer count while the prices are Double, and the totals are not
     * derived here. For example, with productAmount 3 and includeTaxUnitPrice 10.0,
     * includeTaxTotalPrice stays null until a caller stores 30.0.
     */
    private Integer productAmount;
    private Double includeTaxUnitPrice;
    /**
     * taxRate is stored exactly as passed. This class does not fix whether it is a fraction or a
     * percentage, and no tax-exclusive price is derived from it.
     */
    private Double taxRate;
    private Double includeTaxTotalPrice;
    private Double unincludeTaxTotalPrice;
    private Long creator;
    private String creatorName;
    private LocalDateTime createTime;
    private Long createDepartment;
    private String createDepartmentName;
    private Long lastEditor;
    private String lastEditorName;
    private LocalDateTime lastTime;
    private String delFlag;
    /**
     * The shipped, invoiced, within and outgoing counts are independent Integers. None of them is
     * capped by productAmount or tied to the others, so any value passed to their setters is kept.
     */
    private Integer shippedNumber;
    private Integer invoicedNumber;
    private Integer withinNumber;
    private Integer outgoingNumber;
    private Long specificationId;
    private Double unincludeTaxUnitPrice;
    private String orderNumber;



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
     * Returns the boxed Integer as stored. Unboxing it into an int while it is unset throws
     * NullPointerException, so arithmetic on quantities must handle null.
     */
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

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getShippedNumber() {
        return shippedNumber;
    }

    public void setShippedNumber(Integer shippedNumber) {
        this.shippedNumber = shippedNumber;
    }

    public Integer getInvoicedNumber() {
        return invoicedNumber;
    }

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

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public Double getUnincludeTaxUnitPrice() {
        return unincludeTaxUnitPrice;
    }

    public void setUnincludeTaxUnitPrice(Double unincludeTaxUnitPrice) {
        this.unincludeTaxUnitPrice = unincludeTaxUnitPrice;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order under the label crmOrderProduct, printing
        // nulls as null and strings without quotes. For example, orderProductId 4 with nothing
        // else set gives crmOrderProduct{orderProductId=4, orderId=null, ... orderNumber=null}. A
        // new field shows up here only when it is added to this chain.
        return "crmOrderProduct{" +
            "orderProductId=" + orderProductId +
            ", orderId=" + orderId +
            ", orderName=" + orderName +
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
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", lastEditor=" + lastEditor +
            ", lastEditorName=" + lastEditorName +
            ", lastTime=" + lastTime +
            ", delFlag=" + delFlag +
            ", shippedNumber=" + shippedNumber +
            ", invoicedNumber=" + invoicedNumber +
            ", withinNumber=" + withinNumber +
            ", outgoingNumber=" + outgoingNumber +
            ", specificationId=" + specificationId +
            ", unincludeTaxUnitPrice=" + unincludeTaxUnitPrice +
            ", orderNumber=" + orderNumber +
                "}";
    }
}
