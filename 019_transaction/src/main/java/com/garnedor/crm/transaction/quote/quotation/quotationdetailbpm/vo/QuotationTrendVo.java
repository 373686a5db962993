/*
 * Holds one point of a sale-price trend: a quote date and the sale price on it. salePrice is a
 * Double, so it can be null and carries binary floating-point rounding.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo;

import java.time.LocalDate;

public class QuotationTrendVo {
    /**
     * 报价时间
     */
    private LocalDate quoteDate;

    /**
     * 销售价格
     */
    private Double salePrice;

    public LocalDate getQuoteDate() {
        return quoteDate;
    }

    public void setQuoteDate(LocalDate quoteDate) {
        this.quoteDate = quoteDate;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }
}
