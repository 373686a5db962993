/*
 * Marks the order module's associative query adapter by extending IAssociativeQueryAdapterService,
 * adding no methods.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service;

import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;

public interface ICrmOrderAssociativeQueryService extends IAssociativeQueryAdapterService {
}
