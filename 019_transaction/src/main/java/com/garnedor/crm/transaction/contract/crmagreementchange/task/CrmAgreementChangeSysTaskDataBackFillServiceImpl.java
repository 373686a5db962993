/*
 * Mirrors workflow-engine callbacks into two tables through the TaskModelService interface:
 * process-level fields go onto agreement change rows matched by AGREEMENT_CHANGE_ID, and tasks go
 * into a per-assignee task table keyed by TASK_ID. Process callbacks update columns in place. Task
 * callbacks insert rows, remove them, or replace them. To replace, a task's rows are looked up,
 * all of them are deleted, and modified copies are saved again. No state is held between calls
 * beyond the two injected services.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.task;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeSysTask;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeTask;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeSysTaskService;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeTaskService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.workflow.engine.bpm.engine.model.ProcessNode;
import com.garnedor.hussar.workflow.task.model.dto.CompleteTaskInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.DeletedProcessInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.DeletedTaskInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.ProcessInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.ProcessNodeInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.TaskInfoDto;
import com.garnedor.hussar.workflow.task.model.dto.UpdateTaskUserDto;
import com.garnedor.hussar.workflow.task.model.dto.WorkflowUserDto;
import com.garnedor.hussar.workflow.task.model.service.TaskModelService;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("bpm_htbg_change")
@HussarDs("master")
public class CrmAgreementChangeSysTaskDataBackFillServiceImpl implements TaskModelService {
    @Autowired
    private CrmAgreementChangeSysTaskService crmAgreementChangeSysTaskService;
    @Autowired
    private CrmAgreementChangeTaskService crmAgreementChangeTaskService;

    @Override
    public boolean changeProcessInfo(ProcessInfoDto processInfoDto) {
        // A null field in the DTO is written as NULL, because UpdateWrapper.set includes the
        // column whatever its value. The result is whatever the update reports, so it is false
        // when no row has this business id.
        UpdateWrapper<CrmAgreementChangeTask> updateWrapper = Wrappers.update();
        updateWrapper.eq("AGREEMENT_CHANGE_ID",processInfoDto.getBusinessId());
        updateWrapper.set("PROCESS_KEY", processInfoDto.getProcessKey());
        updateWrapper.set("PROCESS_STATE", processInfoDto.getProcessState());
        updateWrapper.set("PROCESS_INST_ID", processInfoDto.getProcessInstanceId());
        updateWrapper.set("START_TIME", processInfoDto.getStartTime());
        updateWrapper.set("FINISH_TIME",processInfoDto.getFinishTime());
        return crmAgreementChangeTaskService.update(updateWrapper);

    }

    @Override
    public boolean deleteProcess(List<DeletedProcessInfoDto> deletedProcessInfoDtos) {
        List<Long> ids = new ArrayList<>();
        // A null or empty list returns false without touching the table. Otherwise the method
        // returns true whatever the update reports.
        if (deletedProcessInfoDtos != null && deletedProcessInfoDtos.size() > 0) {
            UpdateWrapper<CrmAgreementChangeTask> updateWrapper = Wrappers.update();
            for (DeletedProcessInfoDto deletedProcessInfoDto : deletedProcessInfoDtos) {
                // Business ids must parse as longs; a non-numeric id throws NumberFormatException
                // before any update runs.
                ids.add(Long.valueOf(deletedProcessInfoDto.getBusinessId()));
            }
            updateWrapper.in("AGREEMENT_CHANGE_ID", ids);
            // Only the first entry's state and finish time are used, and they are written to every
            // listed row, including rows whose own entry carried different values.
            DeletedProcessInfoDto deletedProcessInfo = deletedProcessInfoDtos.get(0);
            updateWrapper.set("PROCESS_STATE", deletedProcessInfo.getProcessState());
            updateWrapper.set("FINISH_TIME", deletedProcessInfo.getFinishTime());
            crmAgreementChangeTaskService.update(updateWrapper);
            return true;
        }
        return false;

    }

    @Override
    public boolean changeProcessNode(ProcessNodeInfoDto processNodeInfoDto) {
        UpdateWrapper<CrmAgreementChangeTask> updateWrapper = Wrappers.update();
        updateWrapper.eq("AGREEMENT_CHANGE_ID", processNodeInfoDto.getBusinessId());
        updateWrapper.set("PROCESS_NODE", analyzeProcessNode(processNodeInfoDto.getProcessNodeList()));
        // The update result is ignored and true is returned.
        crmAgreementChangeTaskService.update(updateWrapper);
        return true;
    }

    /**
     * Joins top-level node names with "-" and puts child names in parentheses, separated by "、".
     * Example: A (no children), then B with children C and D. B becomes "B(", then "B(C、", then
     * "B(C、D、". The last character is cut, giving "B(C、D)". The full result is "A-B(C、D)". A null
     * or empty list gives "".
     */
    private String analyzeProcessNode(List<ProcessNode> nodeList) {
        String processNode = "";
        if (nodeList != null && nodeList.size() > 0) {
            for (ProcessNode node : nodeList) {
                String nodeName = node.getTaskDefinitionName();
                if (node.getChildrenList() != null && node.getChildrenList().size() > 0) {
                    nodeName = nodeName + "(";
                    for (ProcessNode childNode : node.getChildrenList()) {
                        nodeName = nodeName + childNode.getTaskDefinitionName() + "、";
                    }
                    // Removes the trailing "、" left by the loop. The outer check makes sure at
                    // least one child was appended, so the cut never eats the "(".
                    nodeName = nodeName.substring(0, nodeName.length() - 1) + ")";
                }
                // The first name is added without a leading separator; "-" goes only between
                // names.
                if (processNode.length() == 0) {
                    processNode += nodeName;
                } else {
                    processNode = processNode + "-" + nodeName;
                }
            }
        }
        return processNode;
    }

    @Override
    public Integer addTaskInfo(TaskInfoDto taskInfoDto) {
        // With no users, a single row is saved with no assignee set, and 1 or 0 is returned.
        if (taskInfoDto.getUsers() == null || taskInfoDto.getUsers().size() == 0) {
            CrmAgreementChangeSysTask crmAgreementChangeSysTask = taskInfoDtoToTaskEntity(taskInfoDto);
            return crmAgreementChangeSysTaskService.save(crmAgreementChangeSysTask) ? 1 : 0;
        }
        // Otherwise one row is built per user, all from the same DTO, differing only in assignee.
        // Three users give three rows, one batch of size three, and a return of 3 if the batch
        // succeeds or 0 if not.
        List<CrmAgreementChangeSysTask> crmAgreementChangeSysTaskList = new ArrayList<>();
        for (WorkflowUserDto user : taskInfoDto.getUsers()) {
            CrmAgreementChangeSysTask crmAgreementChangeSysTask = taskInfoDtoToTaskEntity(taskInfoDto);
            crmAgreementChangeSysTask.setAssignee(user.getUserId());
            crmAgreementChangeSysTaskList.add(crmAgreementChangeSysTask);
        }
        return crmAgreementChangeSysTaskService.saveBatch(crmAgreementChangeSysTaskList, taskInfoDto.getUsers().size()) ? taskInfoDto.getUsers().size() : 0;
    }

    private CrmAgreementChangeSysTask taskInfoDtoToTaskEntity(TaskInfoDto taskInfoDto) {
        CrmAgreementChangeSysTask crmAgreementChangeSysTask = new CrmAgreementChangeSysTask();
        crmAgreementChangeSysTask.setBusinessId(taskInfoDto.getBusinessId());
        // The task id must be a numeric string; otherwise Long.parseLong throws.
        crmAgreementChangeSysTask.setTaskId(Long.parseLong(taskInfoDto.getTaskId()));
        crmAgreementChangeSysTask.setTaskDefKey(taskInfoDto.getTaskDefinitionKey());
        crmAgreementChangeSysTask.setTaskDefName(taskInfoDto.getTaskDefinitionName());
        crmAgreementChangeSysTask.setFormKey(taskInfoDto.getFormKey());
        crmAgreementChangeSysTask.setFormDetailKey(taskInfoDto.getFormDetailKey());
        // The create time is converted to a LocalDateTime in the JVM's default zone, so the stored
        // value depends on the server's zone. A null create time throws NullPointerException here.
        crmAgreementChangeSysTask.setTaskCreateTime(taskInfoDto.getCreateTime()
                .toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
        crmAgreementChangeSysTask.setTaskState(taskInfoDto.getTaskState());
        crmAgreementChangeSysTask.setTaskType(taskInfoDto.getTaskType());
        return crmAgreementChangeSysTask;
    }

    @Override
    public boolean completeTask(List<CompleteTaskInfoDto> completeTaskInfoDtos) {
        boolean flag = true;
        // The list must be non-null. An entry with a null or empty task id is skipped, and so is a
        // task with no stored row.
        for (CompleteTaskInfoDto completeTaskInfoDto : completeTaskInfoDtos) {
            if (completeTaskInfoDto.getTaskId() != null && completeTaskInfoDto.getTaskId().length() > 0) {
                QueryWrapper<CrmAgreementChangeSysTask> queryWrapper = new QueryWrapper();
                queryWrapper.eq("TASK_ID", completeTaskInfoDto.getTaskId());
                // "limit 1" is appended as raw SQL so that getOne sees at most one row even when
                // the task has a row per assignee.
                queryWrapper.last("limit 1");
                CrmAgreementChangeSysTask crmAgreementChangeSysTask = crmAgreementChangeSysTaskService.getOne(queryWrapper);
                if (crmAgreementChangeSysTask == null) {
                    continue;
                }
                QueryWrapper<CrmAgreementChangeSysTask> removeWrapper = new QueryWrapper();
                removeWrapper.eq("TASK_ID", completeTaskInfoDto.getTaskId());
                // Deletes every row for the task, including rows of other candidate assignees, so
                // only the single re-saved row below remains. Its key is left as fetched.
                crmAgreementChangeSysTaskService.remove(removeWrapper);
                // A null end time throws NullPointerException. This happens after the delete, so
                // the task's rows are then gone.
                crmAgreementChangeSysTask.setEndTime(completeTaskInfoDto.getEndTime().toInstant()
                        .atZone(ZoneId.systemDefault()).toLocalDateTime());
                crmAgreementChangeSysTask.setTaskType(completeTaskInfoDto.getTaskType());
                crmAgreementChangeSysTask.setTaskState(completeTaskInfoDto.getTaskState());
                crmAgreementChangeSysTask.setAssignee(completeTaskInfoDto.getAssignee());
                boolean saveFlag = crmAgreementChangeSysTaskService.save(crmAgreementChangeSysTask);
                // One failed save makes the whole result false, but the remaining entries are
                // still processed.
                if (!saveFlag) {
                    flag = saveFlag;
                }
            }
        }
        return flag;
    }

    @Override
    public Integer updateTaskUser(List<UpdateTaskUserDto> updateTaskUserDtos) {
        // Counts the rows saved across all entries. Entries that are skipped add nothing.
        Integer article = 0;
        for (UpdateTaskUserDto updateTaskUserDto : updateTaskUserDtos) {
            if (updateTaskUserDto.getTaskId() != null && updateTaskUserDto.getTaskId().length() > 0) {
                QueryWrapper<CrmAgreementChangeSysTask> queryWrapper = new QueryWrapper();
                queryWrapper.eq("TASK_ID", updateTaskUserDto.getTaskId());
                queryWrapper.last("limit 1");
                CrmAgreementChangeSysTask crmAgreementChangeSysTask = crmAgreementChangeSysTaskService.getOne(queryWrapper);
                if (crmAgreementChangeSysTask == null) {
                    continue;
                }
                // The key is cleared so that the saved row and each clone below do not carry the
                // fetched row's id.
                crmAgreementChangeSysTask.setTaskInfoId(null);
                QueryWrapper<CrmAgreementChangeSysTask> removeWrapper = new QueryWrapper();
                removeWrapper.eq("TASK_ID", updateTaskUserDto.getTaskId());
                // All existing rows for the task are deleted before the new assignees are written.
                // Example: a task with three rows reassigned to two users ends with two rows and
                // adds 2 to the count.
                crmAgreementChangeSysTaskService.remove(removeWrapper);
                // With no users, the task is kept as one unassigned row.
                if (updateTaskUserDto.getUsers() == null || updateTaskUserDto.getUsers().size() == 0) {
                    crmAgreementChangeSysTask.setAssignee(null);
                    boolean saveFlag = crmAgreementChangeSysTaskService.save(crmAgreementChangeSysTask);
                    if (saveFlag) {
                        article++;
                    }
                } else {
                    List<CrmAgreementChangeSysTask> crmAgreementChangeSysTaskList = new ArrayList<>();
                    for (WorkflowUserDto user : updateTaskUserDto.getUsers()) {
                        // Each user gets its own clone, so setting the assignee does not change
                        // the shared template or the other rows.
                        CrmAgreementChangeSysTask cloneTaskModelEntity = HussarUtils.clone(crmAgreementChangeSysTask);
                        cloneTaskModelEntity.setAssignee(user.getUserId());
                        crmAgreementChangeSysTaskList.add(cloneTaskModelEntity);
                    }
                    // The count grows by the number of users only when the whole batch succeeds;
                    // otherwise this entry adds nothing.
                    boolean saveBatchFlag = crmAgreementChangeSysTaskService.saveBatch(crmAgreementChangeSysTaskList, updateTaskUserDto.getUsers().size());
                    if (saveBatchFlag) {
                        article += updateTaskUserDto.getUsers().size();
                    }
                }
            }
        }
        return article;
    }

    /**
     * Entries with task ids contribute those ids; other entries contribute their business ids.
     * Rows matching either list are removed. Returns false when neither list has anything to
     * remove.
     */
    @Override
    public boolean deleteTaskInfo(List<DeletedTaskInfoDto> deletedTaskInfoDtos) {
        List<String> taskIdList = new ArrayList<>();
        List<String> businessIdList = new ArrayList<>();
        for (DeletedTaskInfoDto deletedTaskInfoDto : deletedTaskInfoDtos) {
            if (deletedTaskInfoDto.getTaskIdList() != null && deletedTaskInfoDto.getTaskIdList().size() > 0) {
                taskIdList.addAll(deletedTaskInfoDto.getTaskIdList());
            }else{
                // An entry without task ids must carry a non-null business id list, because addAll
                // on null throws NullPointerException.
                businessIdList.addAll(deletedTaskInfoDto.getBusinessIdList());
            }
        }
        boolean removed = false;
        if (taskIdList.size() > 0) {
            QueryWrapper<CrmAgreementChangeSysTask> queryWrapper = new QueryWrapper();
            queryWrapper.in("TASK_ID", taskIdList);
            removed = crmAgreementChangeSysTaskService.remove(queryWrapper);
        }
        if (businessIdList.size() > 0) {
            QueryWrapper<CrmAgreementChangeSysTask> queryWrapper = new QueryWrapper();
            queryWrapper.in("BUSINESS_ID", businessIdList);
            // The remove call sits on the left of the || so it always runs, even when the task-id
            // delete already succeeded. The result is true if either delete removed rows.
            removed = crmAgreementChangeSysTaskService.remove(queryWrapper) || removed;
        }
        return removed;
    }
}
