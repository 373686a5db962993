package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 分销方案 服务类
 * </p>
 *
 */
public interface CrmDistributionPlanMasterService extends HussarService<CrmDistributionPlanMaster> {

}
