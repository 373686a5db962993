package com.garnedor.crm.transaction.operationsmanage.ledger.service;

import com.garnedor.crm.transaction.operationsmanage.ledger.model.WarrantyLedger;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 *
 * 质保台账到期时间接口
 *
 */
@Component("IWarrantyLedgerBillPeriodService")
public interface IWarrantyLedgerBillPeriodService {

    /**
     * 计算账期时间
     *
     * @param warrantyLedger 质保台账数据
     * @return 计算结果
     */
    List<WarrantyLedger> billPeriod(List<WarrantyLedger> warrantyLedger);
}
