/*
 * Declares a service for CrmOrderMaster entities that adds no methods beyond HussarService.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service;

import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface CrmOrderMasterService extends HussarService<CrmOrderMaster> {
}
