package com.garnedor.crm.core.api.task.service;

import com.garnedor.crm.common.api.dataRightManage.IDataRightModuleService;

/**
 * 任务模块数据权限服务
 */
public interface ITaskDataRightModuleService extends IDataRightModuleService {
}
