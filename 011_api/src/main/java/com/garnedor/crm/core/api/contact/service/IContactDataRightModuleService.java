/*
 * Gives contacts their own subtype of the data-right module service.
 */
package com.garnedor.crm.core.api.contact.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

public interface IContactDataRightModuleService extends IDataRightModuleService {
}
