package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * 数据权限接口
 *
 */
public interface IQuoteDataRightModuleService extends IDataRightModuleService {
}
