/*
 * Stand-in for the maker's workflow engine class of this name (not served by any registry): tasks of
 * the plain process kept by WorkflowStore (发起 -> 审批 -> 结束): complete, reject, withdraw, query.
 */
package com.garnedor.hussar.workflow.manage.engine;

import com.alibaba.fastjson.JSONArray;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

public final class TaskEngineService {
    private TaskEngineService() {
    }

    public static BpmResponseResult queryProcessTask(String taskId) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null) {
            return BpmResponseResult.fail("任务不存在");
        }
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(task)));
    }

    /** the assignees of a task: result[0] is the array of user ids */
    public static BpmResponseResult queryAssigneeByTaskId(String taskId) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null) {
            return BpmResponseResult.fail("任务不存在");
        }
        JSONArray ids = new JSONArray();
        Object assignee = task.get("assignee");
        if (assignee != null) {
            for (String id : String.valueOf(assignee).split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return BpmResponseResult.success(WorkflowStore.one(ids));
    }

    /** completes an open task: 发起 moves on to 审批, 审批 ends the process (taskDefinitionName 结束) */
    public static BpmResponseResult completeTask(String taskId, String userId, Map<String, String> appointMap, String candidateUsers,
                                                 String comment, Map<String, Object> variables) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null || !"todo".equals(task.get("state"))) {
            return BpmResponseResult.fail("任务不存在或已处理");
        }
        String procInstId = (String) task.get("proc_inst_id");
        String businessKey = (String) task.get("business_key");
        WorkflowStore.finishTask(taskId, userId, comment, "done");
        if (WorkflowStore.START_KEY.equals(task.get("task_definition_key"))) {
            String next = WorkflowStore.createTask(procInstId, businessKey, WorkflowStore.APPROVE_KEY, WorkflowStore.APPROVE_NAME,
                    WorkflowStore.approver(appointMap, variables, userId), taskId);
            return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(WorkflowStore.task(next))));
        }
        WorkflowStore.jdbc().update("UPDATE wf_process_instance SET state = 'ended', end_time = ? WHERE proc_inst_id = ?",
                LocalDateTime.now(), procInstId);
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.endJson(procInstId)));
    }

    public static BpmResponseResult rejectToFirstTask(String taskId, String userId, String comment, Map<String, Object> variables,
                                                      boolean returnToRejecter, String appointAssignee) {
        return reject(taskId, userId, comment);
    }

    public static BpmResponseResult rejectToLastTask(String taskId, String userId, String comment, Map<String, Object> variables,
                                                     boolean returnToRejecter, String appointAssignee) {
        return reject(taskId, userId, comment);
    }

    public static BpmResponseResult rejectToAnyTask(String taskId, String userId, String backActivityId, String comment,
                                                    Map<String, Object> variables, boolean returnToRejecter, String appointAssignee) {
        return reject(taskId, userId, comment);
    }

    /** the plain process has one node before 审批: a reject goes back to 发起, to the starter */
    private static BpmResponseResult reject(String taskId, String userId, String comment) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null || !"todo".equals(task.get("state"))) {
            return BpmResponseResult.fail("任务不存在或已处理");
        }
        if (WorkflowStore.START_KEY.equals(task.get("task_definition_key"))) {
            return BpmResponseResult.fail("当前节点为首节点，不能驳回");
        }
        String procInstId = (String) task.get("proc_inst_id");
        Map<String, Object> instance = WorkflowStore.instance(procInstId, null);
        WorkflowStore.finishTask(taskId, userId, comment, "rejected");
        String next = WorkflowStore.createTask(procInstId, (String) task.get("business_key"), WorkflowStore.START_KEY,
                WorkflowStore.START_NAME, (String) instance.get("start_user_id"), taskId);
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(WorkflowStore.task(next))));
    }

    /** result[0]: whether the user may withdraw the task he completed (its next task still open); result[1]: why not */
    public static BpmResponseResult withdrawState(String taskId) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null) {
            return BpmResponseResult.fail("任务不存在");
        }
        JSONArray result = new JSONArray();
        List<Map<String, Object>> next = WorkflowStore.jdbc().queryForList(
                "SELECT task_id FROM wf_task WHERE prev_task_id = ? AND state = 'todo'", taskId);
        if ("done".equals(task.get("state")) && !next.isEmpty()) {
            result.add(true);
        } else {
            result.add(false);
            result.add("done".equals(task.get("state")) ? "下一节点已处理，不能撤回" : "当前任务未办理，不能撤回");
        }
        return BpmResponseResult.success(result);
    }

    /** withdraws a completed task: its open next task is cancelled and the task is opened again for the user */
    public static BpmResponseResult revokeTask(String taskId, String userId, String comment, boolean isSubmit, Map<String, Object> variables) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null) {
            return BpmResponseResult.fail("任务不存在");
        }
        int n = WorkflowStore.jdbc().update("UPDATE wf_task SET state = 'revoked', comment = ?, end_time = ? "
                + "WHERE prev_task_id = ? AND state = 'todo'", comment, LocalDateTime.now(), taskId);
        if (n == 0) {
            return BpmResponseResult.fail("下一节点已处理，不能撤回");
        }
        String again = WorkflowStore.createTask((String) task.get("proc_inst_id"), (String) task.get("business_key"),
                (String) task.get("task_definition_key"), (String) task.get("task_definition_name"), userId, null);
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(WorkflowStore.task(again))));
    }
}
