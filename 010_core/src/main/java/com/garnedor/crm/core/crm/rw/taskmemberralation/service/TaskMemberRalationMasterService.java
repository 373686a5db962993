package com.garnedor.crm.core.crm.rw.taskmemberralation.service;

import com.garnedor.crm.core.crm.rw.taskmemberralation.model.TaskMemberRalationMaster;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 工作计划主任务表 服务类
 * </p>
 */
public interface TaskMemberRalationMasterService extends HussarService<TaskMemberRalationMaster> {
}
