package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 报价单产品明细;(crm_quote_detail) 服务类
 * </p>
 *
 */
public interface CrmQuoteDetailService extends HussarService<CrmQuoteDetail> {

}
