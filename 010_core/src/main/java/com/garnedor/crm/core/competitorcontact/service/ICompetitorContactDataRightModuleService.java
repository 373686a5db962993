package com.garnedor.crm.core.competitorcontact.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * 竞争对手联系人 数据权限模块
 *
 */
public interface ICompetitorContactDataRightModuleService extends IDataRightModuleService {
}
