package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonRankingDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ContractVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.IncomeVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.InvoiceVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SaleDataVo;

/**
 * @fileName ISalesDateService
 * @description 销售数据Service接口
 */
public interface ISalesDateService {

    /**
     * 获取销售数据总览
     *
     * @param salespersonRankingDto dto
     * @return 返回销售数据总览
     */
    SaleDataVo saleDataOverview(SalespersonRankingDto salespersonRankingDto);

    /**
     * 获取合同信息分页数据列表
     *
     * @param salespersonRankingDto dto
     * @return Page
     */
    Page<ContractVo> contractPageList(SalespersonRankingDto salespersonRankingDto);

    /**
     * 获取发票信息分页数据列表
     *
     * @param salespersonRankingDto dto
     * @return Page
     */
    Page<InvoiceVo> invoicePageList(SalespersonRankingDto salespersonRankingDto);

    /**
     * 获取回款信息分页数据列表
     *
     * @param salespersonRankingDto dto
     * @return Page
     */
    Page<IncomeVo> incomePageList(SalespersonRankingDto salespersonRankingDto);
}
