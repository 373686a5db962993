/*
 * Implements IInvoiceDetailAPIService by adapting the API DTOs to the invoice module. Paged detail
 * rows come straight from CrmInvoiceDetailMapper. The per-WBS query is copied into the internal
 * filter type, handed to CrmInvoiceService, and its results are copied back into API view objects.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.CrmInvoiceCrminvoicedatasetAPIDto;
import com.garnedor.crm.transaction.api.dto.InvoiceDetailAPIDto;
import com.garnedor.crm.transaction.api.service.IInvoiceDetailAPIService;
import com.garnedor.crm.transaction.api.vo.CrmInvoiceDetailByWbsAPIVo;
import com.garnedor.crm.transaction.api.vo.InvoiceDetailAPIVo;
import com.garnedor.crm.transaction.api.vo.WarrantyInvoiceDetailAPIVo;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceDetailMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailByWbsVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InvoiceDetailAPIServiceImpl implements IInvoiceDetailAPIService {

    @Resource
    private CrmInvoiceDetailMapper crmInvoiceDetailMapper;

    @Resource
    private CrmInvoiceService crmInvoiceService;

    /**
     * 根据开票信息id 组件明细
     *
     * @param invoiceDetailAPIDto
     * @return
     */
    @Override
    public Page<InvoiceDetailAPIVo> getInvoiceDate(InvoiceDetailAPIDto invoiceDetailAPIDto) {
        Page<InvoiceDetailAPIVo> page = new Page<>();
        // Current and size must both be present, because they are unboxed with intValue and a null
        // value raises a NullPointerException.
        page.setCurrent(invoiceDetailAPIDto.getCurrent().intValue());
        page.setSize(invoiceDetailAPIDto.getSize().intValue());
        List<InvoiceDetailAPIVo> invoiceDetailAPIVoList = crmInvoiceDetailMapper.getInvoiceDate(page, invoiceDetailAPIDto);

        // The mapper fills only a list, so that list becomes the records of the page built above.
        page.setRecords(invoiceDetailAPIVoList);
        return page;
    }

    @Override
    public List<CrmInvoiceDetailByWbsAPIVo> getInvoiceDetailByWbs(CrmInvoiceCrminvoicedatasetAPIDto dto) {
        // BeanUtil.copy moves the API DTO's properties into CrmInvoiceCrminvoicedataset1, the
        // filter type that CrmInvoiceService.invoiceDetailListByWbsVo expects.
        CrmInvoiceCrminvoicedataset1 crmInvoiceCrminvoicedataset1 = BeanUtil.copy(dto, CrmInvoiceCrminvoicedataset1.class);
        // 按WBS查询开票明细
        List<CrmInvoiceDetailByWbsVo> crmInvoiceDetailByCustomerAPIVoList = crmInvoiceService.invoiceDetailListByWbsVo(crmInvoiceCrminvoicedataset1);

        // The internal per-WBS rows are copied into CrmInvoiceDetailByWbsAPIVo before being
        // returned to API callers.
        List<CrmInvoiceDetailByWbsAPIVo> crmInvoiceDetailByWbsAPIVoList = BeanUtil.copy(crmInvoiceDetailByCustomerAPIVoList,CrmInvoiceDetailByWbsAPIVo.class);

        return crmInvoiceDetailByWbsAPIVoList;
    }

    @Override
    public List<WarrantyInvoiceDetailAPIVo> selectWarrantyInvoiceDetailAPIVoList(CrmInvoiceCrminvoicedatasetAPIDto dto) {
        return null;
    }
}
