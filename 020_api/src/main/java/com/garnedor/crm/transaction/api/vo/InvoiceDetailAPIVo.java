/*
 * Carries one invoice's link to an agreement and an order, together with the agreement and order
 * amounts, the cumulative applied amount, the applicant and the apply date. Each private field has
 * a getter and setter that store and return the value as given, with no checks and no derived
 * values.
 */
package com.garnedor.crm.transaction.api.vo;

import java.time.LocalDateTime;

/**
 * No constructor, equals, hashCode or toString is declared. Printing an instance gives Object's
 * class-name-and-hash form, and two instances holding equal fields are not equal under equals.
 */
public class InvoiceDetailAPIVo {
    private static final long serialVersionUID=1L;


    /**
     * 发票id
     */
    private Long invoiceId;

    /**
     * 申请编号
     */
    private String applyNumber;

    /**
     * 申请客户id
     */
    private Long customerId;

    /**
     * 申请客户简称
     */
    private String customerReferredName;

    /**
     * 协议id
     */
    private Long agreementId;

    /**
     * 协议编号
     */
    private String agreementNumber;

    /**
     * 协议不含税金额
     */
    private Double totalAmountNotTax;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * 订单总金额（含税
     */
    private Double orderAmountTax;

    /**
     * 订单总金额（不含税）
     */
    private Double orderAmountNotTax;

    /**
     * 累计申请金额（不含税）
     */
    private Double norTaxInvoicedAmount;

    /**
     * 申请人id
     */
    private Long applyPerson;

    /**
     * 申请人名称
     */
    private String applyPersonName;

    /**
     * 申请日期
     */
    private LocalDateTime applyDate;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerReferredName() {
        return customerReferredName;
    }

    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    /**
     * The agreement amount is stored on its own. The class never compares it with
     * orderAmountNotTax or norTaxInvoicedAmount, so any limit between them must be enforced by
     * callers.
     */
    public Double getTotalAmountNotTax() {
        return totalAmountNotTax;
    }

    public void setTotalAmountNotTax(Double totalAmountNotTax) {
        this.totalAmountNotTax = totalAmountNotTax;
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

    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    /**
     * Accessor names follow the field spelling norTaxInvoicedAmount. The value is stored as given
     * and is not summed here, so a null means no amount was supplied rather than zero.
     */
    public Double getNorTaxInvoicedAmount() {
        return norTaxInvoicedAmount;
    }

    public void setNorTaxInvoicedAmount(Double norTaxInvoicedAmount) {
        this.norTaxInvoicedAmount = norTaxInvoicedAmount;
    }

    public Long getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(Long applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getApplyPersonName() {
        return applyPersonName;
    }

    public void setApplyPersonName(String applyPersonName) {
        this.applyPersonName = applyPersonName;
    }

    /**
     * LocalDateTime carries no zone, so the apply date is the wall-clock value the caller set.
     */
    public LocalDateTime getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(LocalDateTime applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Accessors for orderAmountNotTax come after applyDate even though the field sits beside
     * orderAmountTax. Their position has no effect on behavior or on bean-property lookup.
     */
    public Double getOrderAmountNotTax() {
        return orderAmountNotTax;
    }

    public void setOrderAmountNotTax(Double orderAmountNotTax) {
        this.orderAmountNotTax = orderAmountNotTax;
    }
}
