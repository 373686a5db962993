package com.garnedor.crm.core.task.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.task.model.TaskPersonEntity;

/**
 * 任务参与人 服务类
 *
 */
public interface TaskPersonService extends IService<TaskPersonEntity> {

}
