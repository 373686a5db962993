/*
 * Service contract for CrmImplementPlan1 that adds no methods, so every operation comes from the
 * inherited HussarService.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface CrmImplementPlan1Service extends HussarService<CrmImplementPlan1> {

}
