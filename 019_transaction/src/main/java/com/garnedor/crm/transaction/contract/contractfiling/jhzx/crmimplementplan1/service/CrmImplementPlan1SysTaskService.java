/*
 * Service contract for CrmImplementPlan1SysTask that adds no methods of its own; all operations
 * come from the inherited HussarService.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1SysTask;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface CrmImplementPlan1SysTaskService extends HussarService<CrmImplementPlan1SysTask> {

}
