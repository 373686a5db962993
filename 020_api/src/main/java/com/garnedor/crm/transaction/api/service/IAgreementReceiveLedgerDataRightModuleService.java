package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * 数据权限方法接口
 *
 */
public interface IAgreementReceiveLedgerDataRightModuleService extends IDataRightModuleService {
}
