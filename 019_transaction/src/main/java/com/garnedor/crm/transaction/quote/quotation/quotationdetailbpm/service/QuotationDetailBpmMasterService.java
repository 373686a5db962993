package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpmMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 报价管理 主表;(quotation_detail_bpm_master) 服务类
 * </p>
 *
 */
public interface QuotationDetailBpmMasterService extends HussarService<QuotationDetailBpmMaster> {

}
