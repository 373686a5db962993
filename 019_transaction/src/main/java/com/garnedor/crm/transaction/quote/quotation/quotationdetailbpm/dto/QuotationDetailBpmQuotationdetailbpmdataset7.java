package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

/**
 * QuotationDetailBpmQuotationdetailbpmdataset7
 */
@Data
public class QuotationDetailBpmQuotationdetailbpmdataset7 implements BaseEntity {
}
