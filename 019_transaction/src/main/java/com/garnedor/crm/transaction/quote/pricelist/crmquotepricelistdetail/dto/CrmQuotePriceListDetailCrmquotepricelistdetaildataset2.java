/*
 * Request holding only a product-name filter string for price list detail rows, with no paging or
 * sort fields. Its single field stays null until set.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * CrmQuotePriceListDetailCrmquotepricelistdetaildataset2
 */
public class CrmQuotePriceListDetailCrmquotepricelistdetaildataset2 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private String crmQuotePriceListDetailproductNameFullLike;

    public String getCrmQuotePriceListDetailproductNameFullLike() {
        return crmQuotePriceListDetailproductNameFullLike;
    }

    public void setCrmQuotePriceListDetailproductNameFullLike(String crmQuotePriceListDetailproductNameFullLike) {
        this.crmQuotePriceListDetailproductNameFullLike = crmQuotePriceListDetailproductNameFullLike;
    }
}
