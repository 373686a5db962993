package com.garnedor.crm.core.crm.sj.crmopportunitytask.service;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 商机所有者变更表 服务接口
 * </p>
 *
 */
public interface CrmOpportunityTaskMasterService extends HussarService<CrmOpportunityTaskMaster> {

}
