/*
 * Stand-in for the maker's workflow interface of this name (not served by any registry): a business's
 * task-model bean (named by its process key), through which the engine writes process and task data
 * back into the business's own tables.
 */
package com.garnedor.hussar.workflow.task.model.service;

import com.garnedor.hussar.workflow.task.model.dto.CompleteTaskInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.DeletedProcessInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.DeletedTaskInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.ProcessInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.ProcessNodeInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.TaskInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.UpdateTaskUserDto;

import java.util.List;

public interface TaskModelService {
    boolean changeProcessInfo(ProcessInfoDto processInfoDto);

    boolean deleteProcess(List<DeletedProcessInfoDto> deletedProcessInfoDtos);

    boolean changeProcessNode(ProcessNodeInfoDto processNodeInfoDto);

    Integer addTaskInfo(TaskInfoDto taskInfoDto);

    boolean completeTask(List<CompleteTaskInfoDto> completeTaskInfoDtos);

    Integer updateTaskUser(List<UpdateTaskUserDto> updateTaskUserDtos);

    boolean deleteTaskInfo(List<DeletedTaskInfoDto> deletedTaskInfoDtos);
}
