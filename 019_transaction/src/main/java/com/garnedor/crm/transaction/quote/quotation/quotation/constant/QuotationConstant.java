package com.garnedor.crm.transaction.quote.quotation.quotation.constant;

/**
 * 报价单常量类
 *
 */
public interface QuotationConstant {

    /**
     * 报价单对应的模块
     */
    String DATA_RIGHT_MODULE = "10";
}
