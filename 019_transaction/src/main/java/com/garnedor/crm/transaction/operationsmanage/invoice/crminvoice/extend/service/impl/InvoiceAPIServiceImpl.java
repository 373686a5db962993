/*
 * Looks up one invoice master row by its primary key and returns it copied into the API value
 * object, so callers receive an InvoiceAPIVO rather than the persistence entity.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.extend.service.impl;

import com.garnedor.crm.transaction.api.service.IInvoiceAPIService;
import com.garnedor.crm.transaction.api.vo.InvoiceAPIVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceMaster;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 发票 api实现类
 * </p>
 *
 */
@Service
public class InvoiceAPIServiceImpl implements IInvoiceAPIService {

    @Resource
    private CrmInvoiceMasterMapper crmInvoiceMapper;

    /**
     * 根据发票id获取发票信息
     * @param invoiceId  发票ID
     * @return 发票信息
     */
    public InvoiceAPIVO getInvoiceInfo(Long invoiceId) {
        // The mapper reads the single row whose id equals invoiceId.
        CrmInvoiceMaster crmInvoice = crmInvoiceMapper.selectById(invoiceId);
        // Matching properties are copied by name into a new InvoiceAPIVO.
        return HussarUtils.copyProperties(crmInvoice, InvoiceAPIVO.class);
    }

}
