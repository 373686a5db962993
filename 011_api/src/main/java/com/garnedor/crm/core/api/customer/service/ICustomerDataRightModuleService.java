/*
 * Gives customers their own subtype of the data-right module service.
 */
package com.garnedor.crm.core.api.customer.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

public interface ICustomerDataRightModuleService extends IDataRightModuleService {
}
