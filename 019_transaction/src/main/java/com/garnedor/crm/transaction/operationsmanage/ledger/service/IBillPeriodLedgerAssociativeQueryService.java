package com.garnedor.crm.transaction.operationsmanage.ledger.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * BillPeriodLedgerAssociativeQueryService接口
 * </p>
 */

public interface IBillPeriodLedgerAssociativeQueryService extends IAssociativeQueryAdapterService {
}
