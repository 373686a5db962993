package com.garnedor.crm.agent.api.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 *  联系人数据权限模块获取接口
 *
 */
public interface  IAgentContactDataRightModuleService extends IDataRightModuleService {
}
