/*
 * Pairs a WBS code with an invoice amount as one row of a grouped result. The Swagger annotations
 * supply the field descriptions shown in the API docs.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 按WBS编码汇总的开票金额
 */
public class CrmInvoiceDetailByWbsVo {

    @ApiModelProperty("WBS编码")
    private String wbsCode;

    /**
     * A Double wrapper, so the amount is null until it is set rather than 0.
     */
    @ApiModelProperty("开票金额")
    private Double invoiceAmount;

    public String getWbsCode() {
        return wbsCode;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    public Double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(Double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }
}
