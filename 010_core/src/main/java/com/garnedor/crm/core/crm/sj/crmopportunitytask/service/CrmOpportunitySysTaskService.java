package com.garnedor.crm.core.crm.sj.crmopportunitytask.service;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunitySysTask;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 商机待办任务表 服务接口
 * </p>
 *
 */
public interface CrmOpportunitySysTaskService extends HussarService<CrmOpportunitySysTask> {

}
