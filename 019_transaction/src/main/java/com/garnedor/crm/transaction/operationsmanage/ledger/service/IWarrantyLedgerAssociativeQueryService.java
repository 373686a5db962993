package com.garnedor.crm.transaction.operationsmanage.ledger.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * WarrantyLedgerAssociativeQuery接口
 * </p>
 */

public interface IWarrantyLedgerAssociativeQueryService extends IAssociativeQueryAdapterService {
}
