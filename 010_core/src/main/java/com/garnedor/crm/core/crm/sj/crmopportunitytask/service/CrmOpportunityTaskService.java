package com.garnedor.crm.core.crm.sj.crmopportunitytask.service;

/**
 * <p>
 * 商机所有者变更表 服务接口
 * </p>
 *
 */
public interface CrmOpportunityTaskService {

}
