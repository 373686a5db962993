package com.garnedor.crm.transaction.operationsmanage.ledger.constant;

/**
 * <p>
 * 质保金台账-数据权限常量
 * </p>
 *
 */
public interface WarrantyLedgerConstant {

    /**
     * 数据权限标识
     */
    String DATA_RIGHT_MODULE = "23";



}
