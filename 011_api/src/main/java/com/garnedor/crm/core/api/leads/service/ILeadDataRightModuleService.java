package com.garnedor.crm.core.api.leads.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * 数据权限 ILeadDataRightModuleService 接口
 *
 */
public interface ILeadDataRightModuleService extends IDataRightModuleService {
}
