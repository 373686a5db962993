/*
 * Pairs a product id with the id of the person who quotes that product; both are nullable Longs
 * set without checks, and unlike CrmRiskVO the class is not Serializable.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo;

public class ProductQuoteConfigVo {
    /**
     * 产品标识
     */
    private Long productId;

    /**
     * 产品报价人标识
     */
    private Long quotePersonId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getQuotePersonId() {
        return quotePersonId;
    }

    public void setQuotePersonId(Long quotePersonId) {
        this.quotePersonId = quotePersonId;
    }
}
