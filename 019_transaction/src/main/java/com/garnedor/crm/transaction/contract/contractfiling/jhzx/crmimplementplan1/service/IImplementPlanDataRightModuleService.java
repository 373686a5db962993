/*
 * Declares no members of its own, so its whole contract is the inherited IDataRightModuleService.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

public interface IImplementPlanDataRightModuleService extends IDataRightModuleService {
}
