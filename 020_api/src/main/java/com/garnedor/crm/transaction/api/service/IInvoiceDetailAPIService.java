package com.garnedor.crm.transaction.api.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.CrmInvoiceCrminvoicedatasetAPIDto;
import com.garnedor.crm.transaction.api.dto.InvoiceDetailAPIDto;
import com.garnedor.crm.transaction.api.vo.CrmInvoiceDetailByWbsAPIVo;
import com.garnedor.crm.transaction.api.vo.InvoiceDetailAPIVo;
import com.garnedor.crm.transaction.api.vo.WarrantyInvoiceDetailAPIVo;

import java.util.List;

/**
 * <p>
 * 发票明细 服务类
 * </p>
 */
public interface IInvoiceDetailAPIService {

    /**
     * 发票明细表的发票金额更新入账
     *
     * @param invoiceDetailApiDTO:
     * @return Page<InvoiceDetailAPIVo>
     */
    Page<InvoiceDetailAPIVo> getInvoiceDate(InvoiceDetailAPIDto invoiceDetailApiDTO);

    /**
     * 根据wbsId获取合同下的发票详情
     * @param invoiceCrminvoicedatasetAPIDTO 发票明细表实体
     * @return 实体集合
     */
    List<CrmInvoiceDetailByWbsAPIVo> getInvoiceDetailByWbs(CrmInvoiceCrminvoicedatasetAPIDto invoiceCrminvoicedatasetAPIDTO);

    /**
     * 查询合同下可用发票信息(开了保修单的不能在开保修单)
     * @param dto
     * @return
     */
    List<WarrantyInvoiceDetailAPIVo> selectWarrantyInvoiceDetailAPIVoList(CrmInvoiceCrminvoicedatasetAPIDto dto);

}
