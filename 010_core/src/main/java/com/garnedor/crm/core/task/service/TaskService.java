package com.garnedor.crm.core.task.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.task.dto.TaskDto;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.task.vo.TaskEntityVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 任务表 服务类
 *
 */
public interface TaskService extends IService<TaskEntity> {

    /**
     * 获取任务列表
     * @param taskDto
     * @return
     */
    Page<TaskEntity> getTaskPage(TaskDto taskDto);

    /**
     * 获取任务统计数
     * @return
     */
    TaskEntityVo taskListSum(TaskDto taskDto);

    /**
     * 获取任务详情
     * @param taskId
     * @return
     */
    TaskEntity getTaskById(String taskId);

    /**
     * 新增任务
     * @param taskEntity
     * @return
     */
    Boolean addTask(TaskEntity taskEntity);

    /**
     * 更新任务
     * @param taskEntity
     * @return
     */
    Boolean updateTask(TaskEntity taskEntity);

    /**
     * 删除任务
     * @param taskId
     * @return
     */
    Boolean deleteTask(Long taskId);

    /**
     * 发送站内消息
     * @param taskEntity
     * @param firstName
     * @param id
     * @param loginUser
     * @param date
     */
    void sendMessage(TaskEntity taskEntity, String firstName, List<String> id, SecurityUser loginUser, LocalDateTime date);

    /**
     * 插入动态
     * @param taskList
     * @param date
     * @param businessType
     */
    void saveTrackRecordBatch(List<TaskEntity> taskList, LocalDateTime date, String businessType);

    /**
     * 合并任务
     * @param oldBusinessIdList
     * @param newBusinessId
     * @return
     */
    boolean mergeTask(List<Long> oldBusinessIdList, Long newBusinessId);
}
