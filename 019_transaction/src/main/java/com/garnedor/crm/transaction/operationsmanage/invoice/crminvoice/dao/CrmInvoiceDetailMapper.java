/*
 * Declares the MyBatis mapper for invoice detail rows. @Mapper lets MyBatis build the
 * implementation, and @Repository registers it as a Spring bean under an explicit name. Extending
 * HussarMapper typed to CrmInvoiceDetail brings in that base interface's operations. The query
 * methods declared here hold no SQL: each is bound to a statement by method name, and the @Param
 * names are the keys those statements use to reach the arguments.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.InvoiceDetailAPIDto;
import com.garnedor.crm.transaction.api.vo.InvoiceDetailAPIVo;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetail;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailByWbsVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 开票信息渲染 Mapper
 */
@Mapper
@Repository("operationsmanage.invoice.crminvoice.CrmInvoiceDetailMapper")
public interface CrmInvoiceDetailMapper extends HussarMapper<CrmInvoiceDetail> {

    /**
     * 按照客户汇总开票数量与金额
     * @param page 分页对象
     * @param crminvoicedataset1 查询条件
     * @return 按客户汇总的开票信息
     */
    List<CrmInvoiceDetailMerge> selectInvoiceDetailByCustomer(@Param("page") Page page, @Param("crminvoicedataset1") CrmInvoiceCrminvoicedataset1 crminvoicedataset1);

    /**
     * Paged query that returns InvoiceDetailAPIVo rows; the statement reaches the filter under the
     * key invoiceDetailAPIDto.
     */
    List<InvoiceDetailAPIVo> getInvoiceDate(@Param("page") Page<InvoiceDetailAPIVo> page, @Param("invoiceDetailAPIDto") InvoiceDetailAPIDto invoiceDetailAPIDto);

    List<CrmInvoiceDetail> selectCrmInvoiceDetailList(@Param("page") Page page, @Param("dto") CrmInvoiceDetailIncrementDTO dto);

    /**
     * This method takes no Page, so every matching row comes back in one list; the filter uses the
     * same key, crminvoicedataset1, as the customer summary query above.
     */
    List<CrmInvoiceDetailByWbsVo> invoiceDetailListByWbsVo(@Param("crminvoicedataset1") CrmInvoiceCrminvoicedataset1 crminvoicedataset1);
}
