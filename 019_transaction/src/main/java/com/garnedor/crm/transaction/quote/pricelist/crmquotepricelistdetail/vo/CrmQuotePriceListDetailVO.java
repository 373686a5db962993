/*
 * Adds nothing to the detail model it extends except a serial version, so it carries exactly the
 * inherited fields.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.vo;

import com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model.CrmQuotePriceListDetail;

/**
 * 价格表明细行
 */
public class CrmQuotePriceListDetailVO extends CrmQuotePriceListDetail {
    private static final long serialVersionUID = 1L;
}
