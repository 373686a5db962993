package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanSysTask;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 分销方案系统任务 服务类
 * </p>
 *
 */
public interface CrmDistributionPlanSysTaskService extends HussarService<CrmDistributionPlanSysTask> {

}
