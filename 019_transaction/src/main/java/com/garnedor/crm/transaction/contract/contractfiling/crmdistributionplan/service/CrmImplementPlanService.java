package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmImplementPlan;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 执行方案 服务类
 * </p>
 *
 */
public interface CrmImplementPlanService extends HussarService<CrmImplementPlan> {

}
