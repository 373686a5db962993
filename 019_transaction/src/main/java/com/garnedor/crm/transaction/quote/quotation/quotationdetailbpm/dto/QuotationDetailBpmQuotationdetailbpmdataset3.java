/*
 * Carries one string field, inValues, with no validation or parsing. As a BaseEntity it declares a
 * fixed serialVersionUID of 1.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * QuotationDetailBpmQuotationdetailbpmdataset3
 */
public class QuotationDetailBpmQuotationdetailbpmdataset3 implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private String inValues;

    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }
}
