/*
 * Implements the task API used by other modules: counting the current user's tasks for one
 * business record, creating one task per responsible person with shared attachments and
 * participants, and changing the security level of a record's tasks. Creation builds every task,
 * attachment link and participant row in memory first. It then saves tasks, attachment links and
 * participants in that order, writes track records and sends one message per task. The count goes
 * straight to TaskMapper.taskListSum, while all writes go through TaskService, TaskPersonService
 * and IFileInfoAPIService.
 */
package com.garnedor.crm.core.task.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.task.dto.TaskAPIDto;
import com.garnedor.crm.core.api.task.dto.TaskPersonAPIDto;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.task.service.ITaskDataRightModuleService;
import com.garnedor.crm.core.task.dao.TaskMapper;
import com.garnedor.crm.core.task.dto.TaskDto;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.task.model.TaskPersonEntity;
import com.garnedor.crm.core.task.service.TaskPersonService;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 待办事项 服务实现类
 * </p>
 */
@Service
public class TaskAPIServiceImpl implements ITaskAPIService {

  /**
   * Used here only by the count query; the other methods write through the services below.
   */
  @Resource
  private TaskMapper taskMapper;

  @Resource
  private TaskService taskService;

  @Resource
  private TaskPersonService taskPersonService;

  @Resource
  private IHussarBaseUserBoService hussarBaseUserBoService;

  @Resource
  private IFileInfoAPIService fileInfoAPIService;

  /**
   * Supplies the current user's role permissions, which are handed to the count query next to the
   * filter.
   */
  @Resource
  private ITaskDataRightModuleService taskDataRightModuleService;

  /**
   * 根据 业务类型 和 业务id 查询任务数量
   *
   * @param businessType 业务类型
   * @param businessId   业务id
   * @return 任务数量
   */
  @Override
  public long selectTaskCount(String businessType, Long businessId) {
    // Builds the filter from the given business type and id, delete flag "0", today's date as a
    // yyyy-MM-dd string and the logged-in user as person. How each field limits the count is
    // decided by the taskListSum query.
    TaskDto taskDto = new TaskDto();
    taskDto.setBusinessType(businessType);
    taskDto.setBusinessId(businessId);
    taskDto.setDelFlag("0");
    taskDto.setCurrentTime(DateUtil.format(new Date(), "yyyy-MM-dd"));
    PermissionDto permissionDto = taskDataRightModuleService.getCurrentUserRolePermissions();
    SecurityUser user = BaseSecurityUtil.getUser();
    taskDto.setPersonId(user.getUserId());
    return taskMapper.taskListSum(taskDto, permissionDto);
  }

  /**
   * 批量保存任务，每个负责人一条任务
   *
   * @param dto 任务信息
   * @return 是否成功
   */
  public Boolean saveTaskBatch(TaskAPIDto dto) {
    // 业务数据
    Map<Long, SysUsers> userMap = hussarBaseUserBoService.getUserInfo(dto.getChargePersonList());
    // One user and one timestamp serve the whole batch, so every task gets the same creator,
    // modifier and times. The track records and messages below reuse that same moment.
    SecurityUser user = BaseSecurityUtil.getUser();
    LocalDateTime date = LocalDateTime.now();
    List<TaskEntity> taskList = new ArrayList<>();
    // 保存附件件
    List<FileInfoAPIDto> fileInfoDtoList = new ArrayList<>();
    // Participant rows for all tasks collect here. With N charge persons and M participants this
    // ends with N×M rows; for example, 2 charge persons and 3 participants give 6 rows.
    List<TaskPersonEntity> taskPersonEntityList = new ArrayList<>();
    for (Long chargePersonId : dto.getChargePersonList()) {
      // Each charge person gets a separate copy of the DTO with its own generated id, so the tasks
      // share content but not identity. The id is set before saving, so the assign-id strategy
      // does not replace it.
      TaskEntity entity = BeanUtil.copy(dto, TaskEntity.class);
      Long taskId = Long.valueOf(CommonUtills.generateAssignId());
      entity.setTaskId(taskId);
      entity.setState("1");

      // 保存附件信息
      if (CollectionUtil.isNotEmpty(dto.getFileIds())) {
        // Each task gets its own attachment link record with the same file ids, keyed by that
        // task's id as a string.
        FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
        fileInfoDto.setBusinessId(String.valueOf(taskId));
        fileInfoDto.setIds(dto.getFileIds());
        fileInfoDtoList.add(fileInfoDto);
      }

      // 保存当前用户资料
      // 创建人
      entity.setCreatePerson(user.getUserId());
      // 创建人姓名
      entity.setCreatePersonName(user.getUserName());
      entity.setCreateTime(date);
      // 最新修改人
      entity.setChangePerson(user.getUserId());
      // 最新修改人姓名
      entity.setChangePersonName(user.getUserName());
      // The charge person lookup below requires each charge person id to be a key of userMap, the
      // result of getUserInfo for the same list.
      entity.setChangeTime(date);
      // 设置负责人
      entity.setChargePerson(String.valueOf(chargePersonId));
      // 设置负责人姓名
      entity.setChargePersonName(userMap.get(chargePersonId).getUserName());
      // 所属部门
      entity.setOwnDepartment(user.getDeptId());
      // 部门名称
      entity.setOwnDepartmentName(user.getDeptName());
      entity.setDelFlag("0");
      // 参与人
      if (CollectionUtil.isNotEmpty(dto.getPersonList())) {
        for (TaskPersonAPIDto personAPIDto : dto.getPersonList()) {
          // Participants are copied again for each task so every row carries this task's id. The
          // person id is converted through translateUserId before it is stored.
          TaskPersonEntity personEntity = BeanUtil.copyProperties(personAPIDto, TaskPersonEntity.class);
          assert personEntity != null;
          // 删除标识
          personEntity.setDataStatus("0");
          // 用户id转换
          personEntity.setPersonId(CommonUtills.translateUserId(personEntity.getPersonId()));
          personEntity.setTaskId(taskId);
          taskPersonEntityList.add(personEntity);
        }
      }
      taskList.add(entity);
    }
    // Tasks are saved before the attachment links and participants that point at their ids. All
    // three saves are called even when a list is empty.
    taskService.saveBatch(taskList);
    fileInfoAPIService.insertFileInfoBatch(fileInfoDtoList);
    taskPersonService.saveBatch(taskPersonEntityList);
    // 存储跟踪记录
    if (ToolUtil.isNotEmpty(dto.getBusinessId())) {
      // Track records are written only when the DTO names a business record, and they get the
      // batch timestamp.
      taskService.saveTrackRecordBatch(taskList, date, "1");
    }
    // 发送消息通知
    for (TaskEntity entity : taskList) {
      // A failed message for one task is printed and skipped, so the remaining tasks still get
      // their messages and the method still returns true.
      try {
        taskService.sendMessage(entity, "1", null, user, date);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Returns true whenever no earlier step throws; failures show up as exceptions, not as false.
    return true;
  }

  /**
   * Sets the security level on every task of the business id whose delete flag is "0". Deleted
   * tasks keep their old level, and a business with no tasks changes nothing.
   */
  @Override
  public void updateTaskSecurityLevel(Long businessId, Integer securityLevel) {
    taskService.update(new LambdaUpdateWrapper<TaskEntity>()
      .eq(TaskEntity::getBusinessId, businessId)
      .eq(TaskEntity::getDelFlag, "0")
      .set(TaskEntity::getSecurityLevel, securityLevel));
  }
}
