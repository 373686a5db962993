/*
 * Holds one order's execution figures as boxed Doubles with plain accessors: invoiced, unbilled,
 * collected and uncollected amounts, plus tax. CrmOrderVO has fields with the same five names.
 * This class computes nothing from them, and unlike CrmOrderVO it does not implement Serializable.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

/**
 * 订单执行情况
 */
public class OrderExecutionVo {


    /**
     * 已开票金额
     */
    private Double invoicedAmount;
    /**
     * 未开票金额
     */
    private Double unbilledAmount;

    /**
     * 已收款金额
     */
    private Double collectedAmount;
    /**
     * 未收款金额
     */
    private Double uncollectedAmount;
    /**
     * 税额
     */
    private Double taxes;

    /**
     * Each value starts null. Every setter writes only its own field, so invoiced plus unbilled
     * matches a total only if the caller sets them that way.
     */
    public Double getInvoicedAmount() {
        return invoicedAmount;
    }

    public void setInvoicedAmount(Double invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public Double getUnbilledAmount() {
        return unbilledAmount;
    }

    public void setUnbilledAmount(Double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    public Double getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(Double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public Double getUncollectedAmount() {
        return uncollectedAmount;
    }

    public void setUncollectedAmount(Double uncollectedAmount) {
        this.uncollectedAmount = uncollectedAmount;
    }

    public Double getTaxes() {
        return taxes;
    }

    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }
}
