package com.garnedor.crm.transaction.operationsmanage.ledger.constant;

/**
 * <p>
 * 合同应收台账-数据权限常量
 * </p>
 *
 */
public interface AgreementReceiveLedgerConstant {

    /**
     * 数据权限标识
     */
    String DATA_RIGHT_MODULE ="25";

}
