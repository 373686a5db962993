package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

/**
 * QuotationDetailBpmQuotationdetailbpmdataset6
 */
@Data
public class QuotationDetailBpmQuotationdetailbpmdataset6 implements BaseEntity {
}
