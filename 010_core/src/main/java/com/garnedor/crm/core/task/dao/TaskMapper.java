package com.garnedor.crm.core.task.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.task.dto.TaskDto;
import com.garnedor.crm.core.task.model.TaskEntity;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 待办事项 Mapper 接口
 * </p>
 */
@Mapper
public interface TaskMapper extends BaseMapper<TaskEntity> {

  /**
   * 查询待办事项
   *
   * @param page   分页参数
   * @param params 查询参数
   * @return 待办事项
   */
  List<TaskEntity> queryTaskList(@Param("page") Page<TaskEntity> page, @Param("taskDto") TaskDto params,
                                 @Param("permissionDto") PermissionDto permissionDto, @Param("userSecurityLevel") Integer userSecurityLevel);

  /**
   * 获取任务的详细信息
   *
   * @param taskId      任务id
   * @param currentTime 当前时间
   * @return 待办任务
   */
  TaskEntity getTaskById(@Param("taskId") Long taskId, @Param("currentTime") String currentTime);

  /**
   * 代办任务统计
   *
   * @param taskDto       查询参数
   * @param permissionDto 数据权限
   * @return 任务数量
   */
  long taskListSum(@Param("taskDto") TaskDto taskDto, @Param("permissionDto") PermissionDto permissionDto);

  /**
   * 查询超期任务提醒
   *
   * @param state   待办事项状态
   * @param delFlag 待办事项的删除标识
   * @param dateNow 当前时间
   * @return 超期任务
   */
  List<TaskEntity> selectOverTaskList(@Param("state") String state, @Param("delFlag") String delFlag,
                                      @Param("dateNow") LocalDateTime dateNow);

}
