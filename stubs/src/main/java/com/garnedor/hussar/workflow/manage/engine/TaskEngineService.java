/*
 * Stand-in for the maker's workflow engine class of this name (not served by any registry): tasks of
 * the plain process kept by WorkflowStore (发起 -> 审批... -> 结束): complete, reject, withdraw, query.
 */
package com.garnedor.hussar.workflow.manage.engine;

import java.util.ArrayList;
import com.garnedor.hussar.workflow.engine.bpm.taskmanage.vo.TaskManagerQueryVo;
import com.alibaba.fastjson.JSONObject;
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

    /** completes an open task: the process moves on to its next node, after the last one it ends (taskDefinitionName 结束) */
    public static BpmResponseResult completeTask(String taskId, String userId, Map<String, String> appointMap, String candidateUsers,
                                                 String comment, Map<String, Object> variables) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null || !"todo".equals(task.get("state"))) {
            return BpmResponseResult.fail("任务不存在或已处理");
        }
        String procInstId = (String) task.get("proc_inst_id");
        String businessKey = (String) task.get("business_key");
        String processKey = (String) WorkflowStore.instance(procInstId, null).get("process_key");
        WorkflowStore.finishTask(taskId, userId, comment, "done");
        String nextNode = WorkflowStore.nextNode(processKey, (String) task.get("task_definition_key"));
        if (nextNode != null) {
            String next = WorkflowStore.createTask(procInstId, businessKey, nextNode, WorkflowStore.APPROVE_NAME,
                    WorkflowStore.approver(appointMap, variables, userId), taskId);
            WorkflowEvents.entered(next);
            WorkflowEvents.taskCreated(next, "complete");
            WorkflowEvents.taskCompleted(taskId, "complete", next);
            return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(WorkflowStore.task(next))));
        }
        WorkflowStore.jdbc().update("UPDATE wf_process_instance SET state = 'ended', end_time = ? WHERE proc_inst_id = ?",
                LocalDateTime.now(), procInstId);
        WorkflowEvents.ended(procInstId, taskId, "complete");
        WorkflowEvents.taskCompleted(taskId, "complete", null);
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.endJson(procInstId)));
    }

    public static BpmResponseResult rejectToFirstTask(String taskId, String userId, String comment, Map<String, Object> variables,
                                                      boolean returnToRejecter, String appointAssignee) {
        return reject(taskId, userId, comment, null);
    }

    public static BpmResponseResult rejectToLastTask(String taskId, String userId, String comment, Map<String, Object> variables,
                                                     boolean returnToRejecter, String appointAssignee) {
        return reject(taskId, userId, comment, "last");
    }

    public static BpmResponseResult rejectToAnyTask(String taskId, String userId, String backActivityId, String comment,
                                                    Map<String, Object> variables, boolean returnToRejecter, String appointAssignee) {
        return reject(taskId, userId, comment, backActivityId);
    }

    /**
     * a reject goes back to the node asked for ("last": the node before the task's), else to 发起; to the user who
     * last completed that node, at 发起 the starter
     */
    private static BpmResponseResult reject(String taskId, String userId, String comment, String backNode) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null || !"todo".equals(task.get("state"))) {
            return BpmResponseResult.fail("任务不存在或已处理");
        }
        String procInstId = (String) task.get("proc_inst_id");
        Map<String, Object> instance = WorkflowStore.instance(procInstId, null);
        String processKey = (String) instance.get("process_key");
        String startNode = WorkflowStore.startNode(processKey);
        if (startNode.equals(task.get("task_definition_key"))) {
            return BpmResponseResult.fail("当前节点为首节点，不能驳回");
        }
        String node = "last".equals(backNode) ? WorkflowStore.previousNode(processKey, (String) task.get("task_definition_key"))
                : WorkflowStore.hasNode(processKey, backNode) ? backNode : startNode;
        String assignee = (String) instance.get("start_user_id");
        if (!startNode.equals(node)) {
            assignee = WorkflowStore.jdbc().queryForList("SELECT handler FROM wf_task WHERE proc_inst_id = ? AND task_definition_key = ? "
                    + "AND state = 'done' ORDER BY end_time DESC", String.class, procInstId, node).stream().findFirst().orElse(assignee);
        }
        WorkflowStore.finishTask(taskId, userId, comment, "rejected");
        String next = WorkflowStore.createTask(procInstId, (String) task.get("business_key"), node,
                startNode.equals(node) ? WorkflowStore.START_NAME : WorkflowStore.APPROVE_NAME, assignee, taskId);
        WorkflowEvents.entered(next);
        WorkflowEvents.taskCreated(next, "reject");
        WorkflowEvents.taskCompleted(taskId, "reject", next);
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
        WorkflowEvents.entered(again);
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(WorkflowStore.task(again))));
    }

    /** hands an open task over to another user (the consignee becomes its assignee) */
    public static BpmResponseResult entrustTask(String taskId, String userId, String consignee) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null || !"todo".equals(task.get("state"))) {
            return BpmResponseResult.fail("任务不存在或已处理");
        }
        WorkflowStore.jdbc().update("UPDATE wf_task SET assignee = ? WHERE task_id = ?", consignee, taskId);
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(WorkflowStore.task(taskId))));
    }

    public static BpmResponseResult queryToDoProcessTaskList(String userId, String processKey, String taskName) {
        return queryToDoProcessTaskList(userId, processKey, taskName, null, Integer.MAX_VALUE);
    }

    /** the user's open tasks: result[0] = {data: List<TaskManagerQueryVo>, count} (at most size rows) */
    public static BpmResponseResult queryToDoProcessTaskList(String userId, String processKey, String taskName, String businessKey, int size) {
        return taskList("t.state = 'todo' AND CONCAT(',', t.assignee, ',') LIKE CONCAT('%,', ?, ',%')", userId, processKey, taskName, businessKey, size);
    }

    public static BpmResponseResult queryFinishedProcessTaskList(String userId, String processKey, String taskName) {
        return queryFinishedProcessTaskList(userId, processKey, taskName, null, Integer.MAX_VALUE);
    }

    /** the tasks the user has handled: result[0] = {data: List<TaskManagerQueryVo>, count} (at most size rows) */
    public static BpmResponseResult queryFinishedProcessTaskList(String userId, String processKey, String taskName, String businessKey, int size) {
        return taskList("t.state = 'done' AND t.handler = ?", userId, processKey, taskName, businessKey, size);
    }

    private static BpmResponseResult taskList(String userCondition, String userId, String processKey, String taskName,
                                              String businessKey, int size) {
        StringBuilder sql = new StringBuilder("SELECT t.*, p.process_key FROM wf_task t JOIN wf_process_instance p "
                + "ON p.proc_inst_id = t.proc_inst_id WHERE ").append(userCondition);
        List<Object> args = new ArrayList<>();
        args.add(userId);
        if (processKey != null) {
            sql.append(" AND p.process_key = ?");
            args.add(processKey);
        }
        if (taskName != null) {
            sql.append(" AND t.task_definition_name LIKE CONCAT('%', ?, '%')");
            args.add(taskName);
        }
        if (businessKey != null) {
            sql.append(" AND t.business_key = ?");
            args.add(businessKey);
        }
        sql.append(" ORDER BY t.create_time DESC");
        List<TaskManagerQueryVo> data = new ArrayList<>();
        for (Map<String, Object> row : WorkflowStore.jdbc().queryForList(sql.toString(), args.toArray())) {
            if (data.size() >= size) {
                break;
            }
            TaskManagerQueryVo vo = new TaskManagerQueryVo();
            vo.setTaskId((String) row.get("task_id"));
            vo.setProcessInstanceId((String) row.get("proc_inst_id"));
            vo.setProcessKey((String) row.get("process_key"));
            vo.setBusinessId((String) row.get("business_key"));
            vo.setTaskDefinitionKey((String) row.get("task_definition_key"));
            vo.setTaskDefinitionName((String) row.get("task_definition_name"));
            vo.setAssignee((String) row.get("assignee"));
            data.add(vo);
        }
        JSONObject json = new JSONObject();
        json.put("data", data);
        json.put("count", data.size());
        return BpmResponseResult.success(WorkflowStore.one(json));
    }
}
