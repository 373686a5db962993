package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * <p>
 * crm查询用户角色数据权限服务api接口
 * </p>
 *
 */
public interface IDistributionPlanDataRightModuleService extends IDataRightModuleService {

}
