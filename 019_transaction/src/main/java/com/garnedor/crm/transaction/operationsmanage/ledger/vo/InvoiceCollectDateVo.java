/*
 * One entry on a timeline of invoicing and collection events: a date, a type and an amount. The
 * Swagger annotations describe each field for the API.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 开票回款时间线上的一项: 日期、类型(开票/回款)与金额
 */
public class InvoiceCollectDateVo {

    /**
     * Kept as a String rather than a date type, so sorting or parsing depends on the format the
     * producer writes.
     */
    @ApiModelProperty("日期")
    private String date;

    @ApiModelProperty("类型: invoice 开票, refund 回款")
    private String type;

    /**
     * Boxed Double, so it is null until set.
     */
    @ApiModelProperty("金额")
    private Double amount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
