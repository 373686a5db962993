package com.garnedor.crm.agent.api.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 *  代理商数据权限模块获取接口
 *
 */
public interface  IAgentDataRightModuleService extends IDataRightModuleService {
}
