/*
 * Declares MyBatis queries for a single agreement's overview. BaseMapper adds generic CRUD on
 * BillPeriodLedger rows, and each of the four extra statements binds the agreement id under the
 * name agreementId.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.AgreementOverviewVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.InvoiceCollectDateVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.SaleProductVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 合同概览 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface AgreementOverviewMapper extends BaseMapper<BillPeriodLedger> {

    /**
     * Returns the invoice amount as a String rather than a numeric type, so any arithmetic on it
     * needs parsing first.
     */
    String selectInvoiceAmount(@Param("agreementId") String agreementId);

    List<SaleProductVo> selectSaleProduct(@Param("agreementId") String agreementId);

    AgreementOverviewVo selectContractAmount(@Param("agreementId") String agreementId);

    List<InvoiceCollectDateVo> selectDateLine(@Param("agreementId") String agreementId);
}
