package com.garnedor.crm.core.api.task.service;

import com.garnedor.crm.core.api.task.dto.TaskAPIDto;

/**
 * 暴露给外部应用调用的公共方法
 */
public interface ITaskAPIService {

    /**
     * 查询当前相关业务下的任务数
     * @param type
     * @param id
     */
    long selectTaskCount(String type, Long id);

    /**
     * 批量添加任务
     * @param taskAPIDto
     */
    Boolean saveTaskBatch(TaskAPIDto taskAPIDto);

    /**
     * 更新任务安全等级
     * @param businessId
     * @param securityLevel
     */
    void updateTaskSecurityLevel(Long businessId, Integer securityLevel);
}
