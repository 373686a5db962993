/*
 * Takes workflow-engine callbacks through TaskModelService and mirrors them into two tables.
 * Process-level data goes onto CrmImplementPlan1Task rows matched by BUSINESS_ID: key, state,
 * instance id, start and finish times, and a readable node path. Per-task data goes into
 * CrmImplementPlan1SysTask rows keyed by TASK_ID. addTaskInfo inserts one task row per candidate
 * user. completeTask and updateTaskUser fetch one row by TASK_ID, delete every row with that
 * TASK_ID, then insert modified copies. deleteTaskInfo removes rows by task id or business id. The
 * class keeps no state of its own beyond the two injected services.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.task;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1SysTask;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1SysTaskService;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1TaskService;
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
 * 任务回填方法实现类
 *
 */
@Component("bpm_exceute_plan")
@HussarDs("master")
public class CrmImplementPlan1SysTaskDataBackFillServiceImpl implements TaskModelService {

    /**
     * Owns the per-task rows (CrmImplementPlan1SysTask) that every task callback reads, deletes
     * and reinserts.
     */
    @Autowired
    private CrmImplementPlan1SysTaskService crmImplementPlan1SysTaskService;

    /**
     * Owns the process-level rows (CrmImplementPlan1Task) that only the process callbacks update.
     */
    @Autowired
    private CrmImplementPlan1TaskService crmImplementPlan1TaskService;

    /**
     * 流程运行状态回填
     *
     * @param processInfoDto 流程信息DTO
     */
    @Override
    public boolean changeProcessInfo(ProcessInfoDto processInfoDto) {
        // Every row with this BUSINESS_ID gets all six columns set, so a null value in the DTO,
        // such as FINISH_TIME on a running process, is written as null. The result is whatever
        // update reports.
        UpdateWrapper<CrmImplementPlan1Task> updateWrapper = Wrappers.update();
        updateWrapper.eq("BUSINESS_ID", processInfoDto.getBusinessId());
        updateWrapper.set("PROCESS_KEY",processInfoDto.getProcessKey());
        updateWrapper.set("PROCESS_STATE",processInfoDto.getProcessState());
        updateWrapper.set("PROCESS_INST_ID", processInfoDto.getProcessInstanceId());
        updateWrapper.set("START_TIME", processInfoDto.getStartTime());
        updateWrapper.set("FINISH_TIME", processInfoDto.getFinishTime());
        return crmImplementPlan1TaskService.update(updateWrapper);
    }

    /**
     * 流程删除信息
     *
     * @param deletedProcessInfoDtos 流程删除信息DTO
     */
    @Override
    public boolean deleteProcess(List<DeletedProcessInfoDto> deletedProcessInfoDtos) {
        // Each business id must parse as a long, or Long.valueOf throws before any update runs.
        List<Long> ids = new ArrayList<>();
        // A null or empty list updates nothing and is the only case that returns false.
        if(deletedProcessInfoDtos == null || deletedProcessInfoDtos.size() <= 0)
            return false;
        UpdateWrapper<CrmImplementPlan1Task> updateWrapper = Wrappers.update();
        for(DeletedProcessInfoDto deletedProcessInfoDto : deletedProcessInfoDtos){
            ids.add(Long.valueOf(deletedProcessInfoDto.getBusinessId()));
        }
        updateWrapper.in("BUSINESS_ID", ids);
        //设置流程状态和结束时间
        DeletedProcessInfoDto deletedProcessInfo = deletedProcessInfoDtos.get(0);
        // State and finish time are taken from the first DTO and applied to every listed business
        // id. For example, deleting ids 5 and 9 gives both rows the first DTO's state.
        updateWrapper.set("PROCESS_STATE",deletedProcessInfo.getProcessState());
        updateWrapper.set("FINISH_TIME",deletedProcessInfo.getFinishTime());
        // The update's result is ignored; true is returned once the update has been issued.
        crmImplementPlan1TaskService.update(updateWrapper);
        return true;
    }

    /**
     * 流程节点信息回填
     *
     * @param processNodeInfoDto 流程节点信息DTO
     */
    @Override
    public boolean changeProcessNode(ProcessNodeInfoDto processNodeInfoDto) {
        // Only PROCESS_NODE changes, rebuilt from the node list.
        UpdateWrapper<CrmImplementPlan1Task> updateWrapper = Wrappers.update();
        updateWrapper.eq("BUSINESS_ID", processNodeInfoDto.getBusinessId());
        //流程节点的备份节点信息
        updateWrapper.set("PROCESS_NODE", analyzeProcessNode(processNodeInfoDto.getProcessNodeList()));
        // Returns true regardless of how many rows matched.
        crmImplementPlan1TaskService.update(updateWrapper);
        return true;
    }

    /**
     * 解析流程节点的备份节点信息
     */
    private String analyzeProcessNode(List<ProcessNode> nodeList){
        // Joins top-level node names with "-", and lists a node's children in parentheses
        // separated by "、". For example, node A, then B with children C and D, trace as "A", then
        // "B(C、D、", which is trimmed to "B(C、D)", giving "A-B(C、D)". A null or empty list gives
        // "".
        String processNode = "";
        if(nodeList != null && nodeList.size() > 0){
            for(ProcessNode node : nodeList){
                String nodeName = node.getTaskDefinitionName();
                if(node.getChildrenList() != null && node.getChildrenList().size() > 0){
                    nodeName += "(";
                    for(ProcessNode childNode : node.getChildrenList()){
                        nodeName += childNode.getTaskDefinitionName()+"、";
                    }
                    // Drops the trailing "、" left by the loop before closing the parenthesis.
                    nodeName = nodeName.substring(0,nodeName.length()-1) + ")";
                }
                // Only the first name is added without a "-" separator.
                if(processNode.length() == 0){
                    processNode += nodeName;
                }else{
                    processNode += "-" + nodeName;
                }
            }
        }
        return processNode;
    }

    /**
     * 流程任务信息回填
     *
     * @param taskInfoDto 流程任务信息DTO
     */
    @Override
    public Integer addTaskInfo(TaskInfoDto taskInfoDto) {
        // With users, each user gets a fresh entity built from the same DTO, differing only in
        // assignee. The batch size equals the user count, so they go in one batch.
        if (taskInfoDto.getUsers() != null && taskInfoDto.getUsers().size() != 0) {
            List<CrmImplementPlan1SysTask> crmImplementPlan1SysTaskList = new ArrayList<>();
            for (WorkflowUserDto user : taskInfoDto.getUsers()) {
                CrmImplementPlan1SysTask crmImplementPlan1SysTask = taskInfoDtoToTaskEntity(taskInfoDto);
                crmImplementPlan1SysTask.setAssignee(user.getUserId());
                crmImplementPlan1SysTaskList.add(crmImplementPlan1SysTask);
            }
            // Reports the number of rows written, or 0 if the batch save fails; three users give
            // 3.
            return crmImplementPlan1SysTaskService.saveBatch(crmImplementPlan1SysTaskList, taskInfoDto.getUsers().size())
                    ? taskInfoDto.getUsers().size() : 0;
        }else {
            // With no users, a single row is stored with no assignee set, and the result is 1 or
            // 0.
            CrmImplementPlan1SysTask crmImplementPlan1SysTask = taskInfoDtoToTaskEntity(taskInfoDto);
            return crmImplementPlan1SysTaskService.save(crmImplementPlan1SysTask) ? 1 : 0;
        }
    }

    /**
     * TaskInfoDto转CrmImplementPlan1SysTask
     * @return CrmImplementPlan1SysTask
     */
    private CrmImplementPlan1SysTask taskInfoDtoToTaskEntity(TaskInfoDto taskInfoDto){
        CrmImplementPlan1SysTask crmImplementPlan1SysTask = new CrmImplementPlan1SysTask();
        crmImplementPlan1SysTask.setBusinessId(taskInfoDto.getBusinessId());
        // The engine's task id must be numeric, or parseLong throws.
        crmImplementPlan1SysTask.setTaskId(Long.parseLong(taskInfoDto.getTaskId()));
        crmImplementPlan1SysTask.setTaskDefKey(taskInfoDto.getTaskDefinitionKey());
        crmImplementPlan1SysTask.setTaskDefName(taskInfoDto.getTaskDefinitionName());
        crmImplementPlan1SysTask.setFormKey(taskInfoDto.getFormKey());
        crmImplementPlan1SysTask.setFormDetailKey(taskInfoDto.getFormDetailKey());
        // Converts the Date to LocalDateTime in the JVM's default time zone, so the stored time
        // depends on server zone settings.
        crmImplementPlan1SysTask.setTaskCreateTime(taskInfoDto.getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
        crmImplementPlan1SysTask.setTaskState(taskInfoDto.getTaskState());
        crmImplementPlan1SysTask.setTaskType(taskInfoDto.getTaskType());
        return crmImplementPlan1SysTask;
    }

    /**
     * 流程任务完成信息回填
     *
     * @param completeTaskInfoDtos 流程任务完成信息DTO
     */
    @Override
    public boolean completeTask(List<CompleteTaskInfoDto> completeTaskInfoDtos) {
        boolean flag = true;
        // An empty list leaves flag true.
        for(CompleteTaskInfoDto completeTaskInfoDto : completeTaskInfoDtos){
            // DTOs without a task id are skipped without affecting the result.
            if(completeTaskInfoDto.getTaskId() != null && completeTaskInfoDto.getTaskId().length()>0){
                QueryWrapper<CrmImplementPlan1SysTask> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("TASK_ID", completeTaskInfoDto.getTaskId());
                // Any one matching row serves as the template for the completed record.
                queryWrapper.last("limit 1");
                CrmImplementPlan1SysTask crmImplementPlan1SysTask = crmImplementPlan1SysTaskService.getOne(queryWrapper);
                // A task unknown to this table is skipped and does not make the result false.
                if (crmImplementPlan1SysTask == null) {
                    continue;
                }
                //先删除已存在的任务
                QueryWrapper<CrmImplementPlan1SysTask> removeWrapper = new QueryWrapper<>();
                removeWrapper.eq("TASK_ID", completeTaskInfoDto.getTaskId());
                // Every row with this TASK_ID is deleted, one per candidate user, so only one
                // completed row, the re-saved template, remains for the task.
                crmImplementPlan1SysTaskService.remove(removeWrapper);
                //更新任务的完成时间
                crmImplementPlan1SysTask.setEndTime(completeTaskInfoDto.getEndTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                // Unlike updateTaskUser, taskInfoId is not cleared here; the template keeps every
                // fetched value except the four fields set here.
                crmImplementPlan1SysTask.setTaskType(completeTaskInfoDto.getTaskType());
                crmImplementPlan1SysTask.setTaskState(completeTaskInfoDto.getTaskState());
                //更新任务当前执行人
                crmImplementPlan1SysTask.setAssignee(completeTaskInfoDto.getAssignee());
                //保存完成任务
                boolean saveFlag = crmImplementPlan1SysTaskService.save(crmImplementPlan1SysTask);
                // One failed save makes the whole call return false, but later DTOs are still
                // processed.
                if(saveFlag == false){
                    flag = saveFlag;
                }
            }
        }
        return flag;
    }

    /**
     * 流程任务处理人修改回填
     *
     * @param updateTaskUserDtos 流程任务处理人修改DTO
     */
    @Override
    public Integer updateTaskUser(List<UpdateTaskUserDto> updateTaskUserDtos) {
        // Counts rows written across all DTOs. For example, one task reassigned to 3 users plus
        // one task left unassigned gives 3 + 1 = 4.
        Integer article = 0;
        for (UpdateTaskUserDto updateTaskUserDto : updateTaskUserDtos){
            if(updateTaskUserDto.getTaskId() != null && updateTaskUserDto.getTaskId().length()>0){
                QueryWrapper<CrmImplementPlan1SysTask> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("TASK_ID", updateTaskUserDto.getTaskId());
                queryWrapper.last("limit 1");
                CrmImplementPlan1SysTask crmImplementPlan1SysTask = crmImplementPlan1SysTaskService.getOne(queryWrapper);
                if (crmImplementPlan1SysTask == null) {
                    continue;
                }
                // Cleared before cloning, so the fetched row's taskInfoId is not carried into the
                // reinserted rows.
                crmImplementPlan1SysTask.setTaskInfoId(null);
                //先删除已存在的任务
                QueryWrapper<CrmImplementPlan1SysTask> removeWrapper = new QueryWrapper<>();
                removeWrapper.eq("TASK_ID", updateTaskUserDto.getTaskId());
                crmImplementPlan1SysTaskService.remove(removeWrapper);
                // Deleting before reinserting replaces the task's whole assignee set rather than
                // adding to it.
                if (updateTaskUserDto.getUsers() != null && updateTaskUserDto.getUsers().size() != 0) {
                    List<CrmImplementPlan1SysTask> crmImplementPlan1SysTaskList = new ArrayList<>();
                    for (WorkflowUserDto user : updateTaskUserDto.getUsers()) {
                        // Each user needs its own copy, since one shared instance would give every
                        // row the last assignee.
                        CrmImplementPlan1SysTask cloneTaskModelEntity = HussarUtils.clone(crmImplementPlan1SysTask);
                        cloneTaskModelEntity.setAssignee(user.getUserId());
                        crmImplementPlan1SysTaskList.add(cloneTaskModelEntity);
                    }
                    boolean saveBatchFlag = crmImplementPlan1SysTaskService.saveBatch(crmImplementPlan1SysTaskList,
                            updateTaskUserDto.getUsers().size());
                    // A failed batch adds nothing to the count.
                    if (saveBatchFlag) article += updateTaskUserDto.getUsers().size();
                } else {
                    // An empty user list keeps the task as a single unassigned row.
                    crmImplementPlan1SysTask.setAssignee(null);
                    boolean saveFlag = crmImplementPlan1SysTaskService.save(crmImplementPlan1SysTask);
                    if (saveFlag) article++;
                }
            }
        }
        return article;
    }

    /**
     * 流程任务删除信息回填
     *
     * @param deletedTaskInfoDtos 流程任务删除信息DTO
     */
    @Override
    public boolean deleteTaskInfo(List<DeletedTaskInfoDto> deletedTaskInfoDtos) {
        List<String> taskIdList = new ArrayList<>();
        List<String> businessIdList = new ArrayList<>();
        // A DTO with task ids contributes only those. Its business ids are used only when it has
        // no task ids.
        for(DeletedTaskInfoDto deletedTaskInfoDto : deletedTaskInfoDtos){
            if(deletedTaskInfoDto.getTaskIdList() != null && deletedTaskInfoDto.getTaskIdList().size() > 0){
                taskIdList.addAll(deletedTaskInfoDto.getTaskIdList());
            }else{
                businessIdList.addAll(deletedTaskInfoDto.getBusinessIdList());
            }
        }
        boolean removed = false;
        //统一删除任务根据taskID
        if(taskIdList.size()>0){
            QueryWrapper<CrmImplementPlan1SysTask> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("TASK_ID", taskIdList);
            // Removes every row matching any collected task id in one statement.
            removed = crmImplementPlan1SysTaskService.remove(queryWrapper);
        }
        if(businessIdList.size()>0){
            QueryWrapper<CrmImplementPlan1SysTask> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("BUSINESS_ID",businessIdList);
            // The remove call comes before "|| removed" so it always runs, even when the task-id
            // removal already succeeded.
            removed = crmImplementPlan1SysTaskService.remove(queryWrapper) || removed;
        }
        // True if either removal deleted rows; false if both lists were empty or nothing matched.
        return removed;
    }
}
