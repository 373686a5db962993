package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service;

import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 *
 * 开票信息管理 服务类
 *
 */
public interface CrmInvoiceMasterService extends HussarService<CrmInvoiceMaster> {

}
