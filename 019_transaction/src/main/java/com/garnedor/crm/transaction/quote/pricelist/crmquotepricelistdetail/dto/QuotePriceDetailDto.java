/*
 * Adds no fields of its own: it inherits every field of the price list detail entity and
 * redeclares only serialVersionUID.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto;

import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;

/**
 * 批量新增的价格表明细(字段同价格表明细)
 */
public class QuotePriceDetailDto extends CrmQuotePriceListDetail {
    private static final long serialVersionUID = 1L;
}
