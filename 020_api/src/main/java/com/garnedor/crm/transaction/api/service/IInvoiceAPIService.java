package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.InvoiceAPIVO;

/**
 * 发票
 */
public interface IInvoiceAPIService {

    /**
     * 根据发票id获取发票信息
     *
     * @param invoiceId 发票id
     * @return 发票信息
     */
    InvoiceAPIVO getInvoiceInfo(Long invoiceId);
}
