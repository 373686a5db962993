package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * 合同账期台账 互动板块数据权限
 *
 */
public interface IBillPeriodLedgerDataRightModuleService extends IDataRightModuleService {
}
