package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * <p>
 * 合同数量权限接口
 * </p>
 *
 */
public interface IContralNumberDataRightModuleService extends IDataRightModuleService {
}
