package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service;

import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 自定义数据表1 服务类
 * </p>
 */
public interface CrmInvoiceDetailMergeService extends HussarService<CrmInvoiceDetailMerge> {

}
