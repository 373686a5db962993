package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service;

/**
 * <p>
 * 分销方案业务部分 服务类
 * </p>
 *
 */
public interface CrmDistributionPlanService {

}
