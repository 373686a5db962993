/*
 * Mirrors workflow engine callbacks into the distribution plan tables. Process-level events update
 * the plan master row matched by BUSINESS_ID with process key, state, instance id, times and a
 * readable node path. Task events keep a to-do table of CrmDistributionPlanSysTask rows, one row
 * per assignee, keyed by TASK_ID. Completing or reassigning a task reads one existing row as a
 * template, deletes every row with that TASK_ID, then inserts rebuilt rows, so the template must
 * be fetched before the delete.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.task;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanSysTask;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanMasterService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanSysTaskService;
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

/**
 * <p>
 * 发放计划服务实现
 * </p>
 *
 */
@Component("bpm_down_plan")
@HussarDs("master")
public class CrmDistributionPlanSysTaskDataBackFillServiceImpl implements TaskModelService {

    /**
     * Holds the per-task to-do rows that addTaskInfo inserts and that completeTask, updateTaskUser
     * and deleteTaskInfo remove and re-insert.
     */
    @Autowired
    private CrmDistributionPlanSysTaskService crmDistributionPlanSysTaskService;

    /**
     * Holds the plan master rows; the process-level methods only update these by BUSINESS_ID and
     * never insert them.
     */
    @Autowired
    private CrmDistributionPlanMasterService crmDistributionPlanMasterService;
    /**
     * <p>转化流程信息</p>
     *
     * @param processInfoDto 流程信息dto
     * @return boolean        true false
     */
    @Override
    public boolean changeProcessInfo(ProcessInfoDto processInfoDto) {
        // One UPDATE matched on BUSINESS_ID writes all five process columns with the values the
        // dto carries.
        UpdateWrapper<CrmDistributionPlanMaster> updateWrapper = Wrappers.update();
        updateWrapper.eq("BUSINESS_ID", processInfoDto.getBusinessId());
        updateWrapper.set("PROCESS_KEY", processInfoDto.getProcessKey());
        updateWrapper.set("PROCESS_STATE", processInfoDto.getProcessState());
        updateWrapper.set("PROCESS_INST_ID", processInfoDto.getProcessInstanceId());
        updateWrapper.set("START_TIME", processInfoDto.getStartTime());
        updateWrapper.set("FINISH_TIME", processInfoDto.getFinishTime());
        // The service's update result is returned directly, so the caller sees whatever it reports
        // for a business id that matches no master row.
        return this.crmDistributionPlanMasterService.update(updateWrapper);
    }
    /**
     * <p>删除流程信息</p>
     *
     * @param deletedProcessInfoDtos 已删除流程信息集合
     * @return boolean            true false
     */
    @Override
    public boolean deleteProcess(List<DeletedProcessInfoDto> deletedProcessInfoDtos) {
        // Each business id is parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException before any update runs.
        List<Long> ids = new ArrayList<>();
        if (deletedProcessInfoDtos != null && deletedProcessInfoDtos.size() > 0) {
            UpdateWrapper<CrmDistributionPlanMaster> updateWrapper = Wrappers.update();
            for (DeletedProcessInfoDto deletedProcessInfoDto: deletedProcessInfoDtos) {
                ids.add(Long.valueOf(deletedProcessInfoDto.getBusinessId()));
            }
            updateWrapper.in("BUSINESS_ID", ids);
            // State and finish time come from the first entry only and are applied to every listed
            // plan; for example, three entries update three rows, all with the first entry's
            // values.
            DeletedProcessInfoDto deletedProcessInfo = deletedProcessInfoDtos.get(0);
            updateWrapper.set("PROCESS_STATE", deletedProcessInfo.getProcessState());
            updateWrapper.set("FINISH_TIME", deletedProcessInfo.getFinishTime());
            this.crmDistributionPlanMasterService.update(updateWrapper);
            // True is returned whatever the update reports; false only for a null or empty list.
            return true;
        } else {
          return false;
        }
    }

    /**
     * <p>转化流程任务节点</p>
     *
     * @param processNodeInfoDto 流程任务节点信息dto
     * @return boolean            true false
     */
    @Override
    public boolean changeProcessNode(ProcessNodeInfoDto processNodeInfoDto) {
        UpdateWrapper<CrmDistributionPlanMaster> updateWrapper = Wrappers.update();
        updateWrapper.eq("BUSINESS_ID", processNodeInfoDto.getBusinessId());
        // PROCESS_NODE receives the flattened path built by analyzeProcessNode, and true is
        // returned without checking the update result.
        updateWrapper.set("PROCESS_NODE", this.analyzeProcessNode(processNodeInfoDto.getProcessNodeList()));
        this.crmDistributionPlanMasterService.update(updateWrapper);
        return true;
    }

    /**
     * <p>分析流程任务节点</p>
     *
     * @param nodeList list集合
     * @return String        流程节点
     */
    private String analyzeProcessNode(List<ProcessNode> nodeList) {
        // A null or empty node list leaves this empty, so PROCESS_NODE is then set to an empty
        // string.
        String processNode = "";
        if (nodeList != null && nodeList.size() > 0) {
            for (ProcessNode node: nodeList) {
                String nodeName = node.getTaskDefinitionName();
                if (node.getChildrenList() != null && node.getChildrenList().size() > 0) {
                    // Children are listed in brackets after their parent; for example, node A with
                    // no children followed by B with children C and D gives "A-B(C、D)".
                    nodeName = nodeName + "(";
                    for (ProcessNode childNode: node.getChildrenList()) {
                        nodeName = nodeName + childNode.getTaskDefinitionName() + "、";
                    }
                    // Drops the trailing "、" left by the loop; this runs only when there is at
                    // least one child, so that separator is always present.
                    nodeName = nodeName.substring(0, nodeName.length() - 1) + ")";
                }
                // Only the first node is added without a leading "-" separator.
                if (processNode.length() == 0) {
                    processNode = processNode + nodeName;
                } else {
                    processNode = processNode + "-" + nodeName;
                }
            }
        }
        return processNode;
    }



    /**
     * 添加代办任务
     *
     * @param taskInfoDto 流程任务新增信息对象实体
     * @return Integer
     */
    @Override
    public Integer addTaskInfo(TaskInfoDto taskInfoDto) {
        // With no users, a single row with no assignee is saved and 1 or 0 is returned.
        if (taskInfoDto.getUsers() == null || taskInfoDto.getUsers().size() == 0) {
            CrmDistributionPlanSysTask crmDistributionPlanSysTask = taskInfoDtoToTaskEntity(taskInfoDto);
            return this.crmDistributionPlanSysTaskService.save(crmDistributionPlanSysTask) ? 1 : 0;
        } else {
            // Each row is built fresh from the same dto and differs only in assignee. The batch
            // size equals the user count, so all rows go in one batch; for example, 3 users return
            // 3 on success and 0 otherwise.
            List<CrmDistributionPlanSysTask> crmDistributionPlanSysTaskList = new ArrayList<>();
            for (WorkflowUserDto user: taskInfoDto.getUsers()) {
                CrmDistributionPlanSysTask crmDistributionPlanSysTask = taskInfoDtoToTaskEntity(taskInfoDto);
                crmDistributionPlanSysTask.setAssignee(user.getUserId());
                crmDistributionPlanSysTaskList.add(crmDistributionPlanSysTask);
            }
            return this.crmDistributionPlanSysTaskService.saveBatch(crmDistributionPlanSysTaskList, taskInfoDto.getUsers().size()) ? taskInfoDto.getUsers().size() : 0;
        }
    }

    /**
     * <p>任务信息dto转任务实体</p>
     *
     * @param taskInfoDto taskInfoDto
     * @return CrmDistributionPlanSysTask
     */
    private CrmDistributionPlanSysTask taskInfoDtoToTaskEntity(TaskInfoDto taskInfoDto) {
        CrmDistributionPlanSysTask crmDistributionPlanSysTask = new CrmDistributionPlanSysTask();
        crmDistributionPlanSysTask.setBusinessId(taskInfoDto.getBusinessId());
        // The task id is parsed with Long.parseLong, so a non-numeric id throws
        // NumberFormatException.
        crmDistributionPlanSysTask.setTaskId(Long.parseLong(taskInfoDto.getTaskId()));
        crmDistributionPlanSysTask.setTaskDefKey(taskInfoDto.getTaskDefinitionKey());
        crmDistributionPlanSysTask.setTaskDefName(taskInfoDto.getTaskDefinitionName());
        crmDistributionPlanSysTask.setFormKey(taskInfoDto.getFormKey());
        crmDistributionPlanSysTask.setFormDetailKey(taskInfoDto.getFormDetailKey());
        // The create time is turned into a LocalDateTime in the JVM's default zone; a null create
        // time throws NullPointerException.
        crmDistributionPlanSysTask.setTaskCreateTime(taskInfoDto.getCreateTime().toInstant()
                .atZone(ZoneId.systemDefault()).toLocalDateTime());
        crmDistributionPlanSysTask.setTaskState(taskInfoDto.getTaskState());
        crmDistributionPlanSysTask.setTaskType(taskInfoDto.getTaskType());
        return crmDistributionPlanSysTask;
    }

    /**
     * <p>完成代办任务</p>
     *
     * @param completeTaskInfoDtos 代办任务完成信息对象实体dto
     * @return boolean
     */
    @Override
    public boolean completeTask(List<CompleteTaskInfoDto> completeTaskInfoDtos) {
        // Stays true unless a save fails; skipped entries (blank task id or no stored row) do not
        // change it.
        boolean flag = true;
        for (CompleteTaskInfoDto completeTaskInfoDto: completeTaskInfoDtos) {
            if (completeTaskInfoDto.getTaskId() != null && completeTaskInfoDto.getTaskId().length() > 0) {
                QueryWrapper<CrmDistributionPlanSysTask> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("TASK_ID", completeTaskInfoDto.getTaskId());
                // "limit 1" is appended as raw SQL, so getOne gets at most one row even when
                // several assignee rows share this task id; that row becomes the template.
                queryWrapper.last("limit 1");
                CrmDistributionPlanSysTask crmDistributionPlanSysTask = this.crmDistributionPlanSysTaskService.getOne(queryWrapper);
                if (crmDistributionPlanSysTask == null) {
                    continue;
                }
                QueryWrapper<CrmDistributionPlanSysTask> removeWrapper = new QueryWrapper<>();
                removeWrapper.eq("TASK_ID", completeTaskInfoDto.getTaskId());
                // Every row with this TASK_ID is removed, including other assignees' rows, and
                // only one row is saved back. That row keeps the template's taskInfoId, which is
                // not cleared here.
                this.crmDistributionPlanSysTaskService.remove(removeWrapper);
                // The end time is converted in the JVM's default zone; a null end time throws
                // NullPointerException.
                crmDistributionPlanSysTask.setEndTime(completeTaskInfoDto.getEndTime().toInstant()
                        .atZone(ZoneId.systemDefault()).toLocalDateTime());
                crmDistributionPlanSysTask.setTaskType(completeTaskInfoDto.getTaskType());
                crmDistributionPlanSysTask.setTaskState(completeTaskInfoDto.getTaskState());
                // The single saved row carries the completing assignee together with the new type
                // and state.
                crmDistributionPlanSysTask.setAssignee(completeTaskInfoDto.getAssignee());
                boolean saveFlag = this.crmDistributionPlanSysTaskService.save(crmDistributionPlanSysTask);
                if (!saveFlag) {
                    flag = saveFlag;
                }
            }
        }
        return flag;
    }


    /**
     * <p>修改处理人</p>
     *
     * @param updateTaskUserDtos 更新代办任务的处理人id集合dto
     * @return Integer 保存成功的任务记录数
     */
    @Override
    public Integer updateTaskUser(List<UpdateTaskUserDto> updateTaskUserDtos) {
        // Counts saved rows, not dto entries; for example, one entry with 3 users and one with
        // none give 4.
        Integer count = 0 ;
        for (UpdateTaskUserDto updateTaskUserDto: updateTaskUserDtos) {
            if (updateTaskUserDto.getTaskId() != null && updateTaskUserDto.getTaskId().length() > 0) {
                QueryWrapper<CrmDistributionPlanSysTask> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("TASK_ID", updateTaskUserDto.getTaskId());
                queryWrapper.last("limit 1");
                CrmDistributionPlanSysTask crmDistributionPlanSysTask = this.crmDistributionPlanSysTaskService.getOne(queryWrapper);
                if (crmDistributionPlanSysTask == null) {
                    continue;
                }
                // 此处一个实体存入多条信息,需要先把主键,处理人置空
                crmDistributionPlanSysTask.setTaskInfoId(null);
                // All rows for the task are removed before the rebuilt rows are inserted, so the
                // old assignee set is fully replaced.
                QueryWrapper<CrmDistributionPlanSysTask> removeWrapper = new QueryWrapper<>();
                removeWrapper.eq("TASK_ID", updateTaskUserDto.getTaskId());
                this.crmDistributionPlanSysTaskService.remove(removeWrapper);
                // With no users, the task is kept as one unassigned row.
                if (updateTaskUserDto.getUsers() == null || updateTaskUserDto.getUsers().size() == 0) {
                    crmDistributionPlanSysTask.setAssignee(null);
                    boolean saveFlag = this.crmDistributionPlanSysTaskService.save(crmDistributionPlanSysTask);
                    if (saveFlag) {
                        count++;
                    }
                } else {
                    List<CrmDistributionPlanSysTask> crmDistributionPlanSysTaskList = new ArrayList<>();
                    for (WorkflowUserDto user: updateTaskUserDto.getUsers()) {
                        // Each clone comes from the template whose taskInfoId was cleared, so no
                        // clone carries the removed row's key.
                        CrmDistributionPlanSysTask cloneTaskModelEntity = HussarUtils.clone(crmDistributionPlanSysTask);
                        cloneTaskModelEntity.setAssignee(user.getUserId());
                        crmDistributionPlanSysTaskList.add(cloneTaskModelEntity);
                    }
                    // The batch size equals the user count, so all clones are inserted in one
                    // batch and the count grows by that many on success.
                    boolean saveBatchFlag = this.crmDistributionPlanSysTaskService.saveBatch(crmDistributionPlanSysTaskList, updateTaskUserDto.getUsers().size());
                    if (saveBatchFlag) {
                        count += updateTaskUserDto.getUsers().size();
                    }
                }
            }
        }
        return count;
    }

    /**
     * <p>删除代办任务信息</p>
     *
     * @param deletedTaskInfoDtos 需要删除的代办任务信息dto
     * @return boolean            true false
     */
    @Override
    public boolean deleteTaskInfo(List<DeletedTaskInfoDto> deletedTaskInfoDtos) {
        List<String> taskIdList = new ArrayList<>();
        List<String> businessIdList = new ArrayList<>();
        for (DeletedTaskInfoDto deletedTaskInfoDto: deletedTaskInfoDtos) {
            // An entry's task ids take precedence; its business ids are read only when its task id
            // list is null or empty, and a null business id list then throws NullPointerException
            // on addAll.
            if (deletedTaskInfoDto.getTaskIdList() != null && deletedTaskInfoDto.getTaskIdList().size() > 0) {
                taskIdList.addAll(deletedTaskInfoDto.getTaskIdList());
            } else {
                businessIdList.addAll(deletedTaskInfoDto.getBusinessIdList());
            }
        }
        // Task-id entries and business-id entries are both removed; with neither, nothing is
        // removed and false is returned.
        boolean removed = false;
        if (taskIdList.size() > 0) {
            QueryWrapper<CrmDistributionPlanSysTask> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("TASK_ID", taskIdList);
            removed = this.crmDistributionPlanSysTaskService.remove(queryWrapper);
        }
        if (businessIdList.size() > 0) {
            QueryWrapper<CrmDistributionPlanSysTask> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("BUSINESS_ID", businessIdList);
            // The remove call sits on the left of the "||" so it always runs; with removed on the
            // left, a successful task-id delete would short-circuit and skip this business-id
            // delete.
            removed = this.crmDistributionPlanSysTaskService.remove(queryWrapper) || removed;
        }
        return removed;
    }

}
