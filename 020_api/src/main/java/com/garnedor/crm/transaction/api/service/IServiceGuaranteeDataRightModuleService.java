package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * <p>
 * 服务保障权限接口
 * </p>
 *
 */
public interface IServiceGuaranteeDataRightModuleService extends IDataRightModuleService {
}
