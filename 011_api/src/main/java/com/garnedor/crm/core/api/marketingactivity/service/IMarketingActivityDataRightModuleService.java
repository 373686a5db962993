package com.garnedor.crm.core.api.marketingactivity.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * 数据权限接口
 *
 */
public interface IMarketingActivityDataRightModuleService extends IDataRightModuleService {
}
