package com.garnedor.crm.transaction.operationsmanage.ledger.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

/**
 * <p>
 * AgreementLedgerAssociativeQueryService接口
 * </p>
 */

public interface IAgreementLedgerAssociativeQueryService extends IAssociativeQueryAdapterService {
}
