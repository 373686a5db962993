/*
 * Gives the opportunity module its own data-right service type, adding nothing.
 */
package com.garnedor.crm.core.api.opportunity.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

public interface IOpportunityDataRightModuleService extends IDataRightModuleService {
}
