/*
 * Declares the service for invoice detail rows. It adds one paged detail query to the generic
 * HussarService operations.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetail;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 开票信息明细 服务类
 * </p>
 */
public interface CrmInvoiceDetailService extends HussarService<CrmInvoiceDetail> {

    /**
     * CrmInvoiceDetailServiceImpl implements this by building the page from the DTO's current and
     * size values.
     */
    Page<CrmInvoiceDetail> selectInvoiceDetailList(CrmInvoiceDetailIncrementDTO crmInvoiceDetailIncrementDTO);
}
