/*
 * Holds a contract's performance summary: order amounts with and without tax, invoiced and
 * uninvoiced amounts, collected and uncollected amounts, and tax. Each figure is a boxed Double
 * that is set and read through plain accessors. The class computes none of them, so a relation
 * such as invoiced plus unbilled equalling the order amount holds only if whoever fills the object
 * keeps it.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo;

/**
 * 合同履约情况vo
 */
public class PerformanceStatusVo {
    //订单金额含税
    private Double orderAmountTax;
    //订单金额不含税
    private Double orderAmountNotTax;
    //已开票金额
    private Double invoicedAmount;
    //未开票金额
    private Double unbilledAmount;
    //已收款金额
    private Double collectedAmount;
    //未收款金额
    private Double uncollectedAmount;
    // 税金
    private Double taxes;

    /**
     * Unlike the contract beans, this class is neither Serializable nor given a toString, so
     * logging an instance prints the default class-and-hash text.
     */
    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    public Double getOrderAmountNotTax() {
        return orderAmountNotTax;
    }

    public void setOrderAmountNotTax(Double orderAmountNotTax) {
        this.orderAmountNotTax = orderAmountNotTax;
    }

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
