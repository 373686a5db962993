package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.impl;

import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceDetailMergeMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceDetailMergeService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 自定义数据表1 服务实现类
 * </p>
 */
@Service
public class CrmInvoiceDetailMergeServiceImpl extends HussarServiceImpl<CrmInvoiceDetailMergeMapper, CrmInvoiceDetailMerge> implements CrmInvoiceDetailMergeService {

}
