/*
 * Stand-in for the maker's workflow engine class of this name (not served by any registry): process
 * instances of the plain process kept by WorkflowStore (发起 -> 审批... -> 结束).
 */
package com.garnedor.hussar.workflow.manage.engine;

import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

public final class InstanceEngineService {
    private InstanceEngineService() {
    }

    public static BpmResponseResult startProcessInstanceByKey(String processDefinitionKey, String userId, String businessKey,
                                                              Map<String, Object> variables) {
        return startProcessInstanceByKey(processDefinitionKey, userId, null, businessKey, variables);
    }

    public static BpmResponseResult startProcessInstanceByKey(String processDefinitionKey, String userId, String deptId,
                                                              String businessKey, Map<String, Object> variables) {
        if (processDefinitionKey == null || processDefinitionKey.isEmpty()) {
            return BpmResponseResult.fail("流程标识不能为空");
        }
        String procInstId = WorkflowStore.newId();
        WorkflowStore.jdbc().update("INSERT INTO wf_process_instance (proc_inst_id, process_key, business_key, start_user_id, "
                        + "start_dept_id, state, start_time) VALUES (?, ?, ?, ?, ?, 'running', ?)",
                procInstId, processDefinitionKey, businessKey, userId, deptId, LocalDateTime.now());
        WorkflowEvents.started(processDefinitionKey, procInstId, businessKey, variables);
        String taskId = WorkflowStore.createTask(procInstId, businessKey, WorkflowStore.startNode(processDefinitionKey),
                WorkflowStore.START_NAME, userId, null);
        WorkflowEvents.taskCreated(taskId, null);
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.taskJson(WorkflowStore.task(taskId))));
    }

    /** code "1" when the business key has no process yet (it may be started), else "0" */
    public static BpmResponseResult checkProcessInstByBusinessKey(String businessKey) {
        Map<String, Object> instance = WorkflowStore.instance(null, businessKey);
        if (instance == null) {
            return BpmResponseResult.success(new JSONArray());
        }
        BpmResponseResult result = BpmResponseResult.fail("流程实例已存在");
        result.setResult(WorkflowStore.one(instance.get("proc_inst_id")));
        return result;
    }

    /** the instance with its open tasks under "todo" */
    public static BpmResponseResult queryProcessInstance(String processInstanceId, String businessKey) {
        Map<String, Object> instance = WorkflowStore.instance(processInstanceId, businessKey);
        if (instance == null) {
            return BpmResponseResult.fail("流程实例不存在");
        }
        String procInstId = (String) instance.get("proc_inst_id");
        JSONObject json = new JSONObject();
        json.put("processInstanceId", procInstId);
        json.put("businessKey", instance.get("business_key"));
        json.put("processKey", instance.get("process_key"));
        json.put("startUserId", instance.get("start_user_id"));
        json.put("startTime", instance.get("start_time"));
        json.put("state", instance.get("state"));
        Object start = instance.get("start_time");
        json.put("startTime", start instanceof LocalDateTime ? Timestamp.valueOf((LocalDateTime) start) : start);
        json.put("startUserName", WorkflowStore.jdbc().queryForList("SELECT user_name FROM sys_users WHERE CAST(id AS CHAR) = ?",
                String.class, instance.get("start_user_id")).stream().findFirst().orElse(null));
        json.put("variables", instance.get("variables") == null ? null : JSONObject.parseObject((String) instance.get("variables")));
        JSONArray todo = new JSONArray();
        for (Map<String, Object> task : WorkflowStore.todoTasks(procInstId)) {
            todo.add(WorkflowStore.taskJson(task));
        }
        json.put("todo", todo);
        return BpmResponseResult.success(WorkflowStore.one(json));
    }

    /** every instance of the business key (newest first), each with its starter and its open tasks under "todo" */
    public static BpmResponseResult queryProcessInstanceList(String businessKey) {
        JSONArray result = new JSONArray();
        List<Map<String, Object>> rows = WorkflowStore.jdbc().queryForList("SELECT i.*, u.user_name AS start_user_name "
                + "FROM wf_process_instance i LEFT JOIN sys_users u ON CAST(u.id AS CHAR) = i.start_user_id "
                + "WHERE i.business_key = ? AND i.state <> 'deleted' ORDER BY i.start_time DESC", businessKey);
        for (Map<String, Object> instance : rows) {
            String procInstId = (String) instance.get("proc_inst_id");
            JSONObject json = new JSONObject();
            json.put("processInsId", procInstId);
            json.put("processKey", instance.get("process_key"));
            json.put("processDefinitionName", instance.get("process_key"));
            json.put("startUser", instance.get("start_user_id"));
            json.put("startUserName", instance.get("start_user_name"));
            Object startTime = instance.get("start_time");
            json.put("startTime", startTime instanceof LocalDateTime ? Timestamp.valueOf((LocalDateTime) startTime) : startTime);
            json.put("state", instance.get("state"));
            JSONArray todo = new JSONArray();
            for (Map<String, Object> task : WorkflowStore.todoTasks(procInstId)) {
                todo.add(WorkflowStore.taskJson(task));
            }
            json.put("todo", todo);
            result.add(json);
        }
        return BpmResponseResult.success(result);
    }

    /** the nodes the instance stands at now */
    public static BpmResponseResult queryCurrentNodes(String processInstanceId, String businessKey) {
        Map<String, Object> instance = WorkflowStore.instance(processInstanceId, businessKey);
        if (instance == null) {
            return BpmResponseResult.fail("流程实例不存在");
        }
        JSONArray nodes = new JSONArray();
        for (Map<String, Object> task : WorkflowStore.todoTasks((String) instance.get("proc_inst_id"))) {
            nodes.add(WorkflowStore.taskJson(task));
        }
        if (nodes.isEmpty()) {
            nodes.add(WorkflowStore.endJson((String) instance.get("proc_inst_id")));
        }
        return BpmResponseResult.success(nodes);
    }

    public static BpmResponseResult endProcess(String taskId, String userId, String comment) {
        Map<String, Object> task = WorkflowStore.task(taskId);
        if (task == null || !"todo".equals(task.get("state"))) {
            return BpmResponseResult.fail("任务不存在或已处理");
        }
        String procInstId = (String) task.get("proc_inst_id");
        WorkflowStore.finishTask(taskId, userId, comment, "done");
        WorkflowStore.jdbc().update("UPDATE wf_task SET state = 'cancelled', end_time = ? WHERE proc_inst_id = ? AND state = 'todo'",
                LocalDateTime.now(), procInstId);
        WorkflowStore.jdbc().update("UPDATE wf_process_instance SET state = 'ended', end_time = ? WHERE proc_inst_id = ?",
                LocalDateTime.now(), procInstId);
        WorkflowEvents.ended(procInstId, taskId, "endProcess");
        return BpmResponseResult.success(WorkflowStore.one(WorkflowStore.endJson(procInstId)));
    }

    public static BpmResponseResult deleteProcessInstanceByBusinessKey(String businessKey) {
        WorkflowStore.jdbc().update("UPDATE wf_task SET state = 'deleted', end_time = ? WHERE business_key = ? AND state = 'todo'",
                LocalDateTime.now(), businessKey);
        int n = WorkflowStore.jdbc().update("UPDATE wf_process_instance SET state = 'deleted', end_time = ? WHERE business_key = ? "
                + "AND state <> 'deleted'", LocalDateTime.now(), businessKey);
        return BpmResponseResult.success(WorkflowStore.one(n));
    }

    /** businessKeys: comma-separated business keys */
    public static BpmResponseResult deleteProcessInstanceByBusinessKeyList(String businessKeys, boolean deleteHistory) {
        int n = 0;
        if (businessKeys != null) {
            for (String businessKey : businessKeys.split(",")) {
                if (!businessKey.trim().isEmpty()) {
                    n += (Integer) deleteProcessInstanceByBusinessKey(businessKey.trim()).getResult().get(0);
                }
            }
        }
        return BpmResponseResult.success(WorkflowStore.one(n));
    }

    /** the countersign (会签) nodes of the process: the plain process has none */
    public static BpmResponseResult queryAllCountersignNodes(String processDefinitionKey, String processInstanceId, String businessKey,
                                                             String taskId, String taskDefinitionKey) {
        return BpmResponseResult.success(new JSONArray());
    }

    /** every task of the business's latest process: taskDefinitionKey, name, assignee, start, end, state */
    public static BpmResponseResult queryMainActivityTask(String businessKey, String processInstanceId) {
        Map<String, Object> instance = WorkflowStore.instance(processInstanceId, businessKey);
        JSONArray tasks = new JSONArray();
        if (instance != null) {
            for (Map<String, Object> task : WorkflowStore.jdbc().queryForList("SELECT * FROM wf_task WHERE proc_inst_id = ? "
                    + "ORDER BY create_time", instance.get("proc_inst_id"))) {
                JSONObject json = WorkflowStore.taskJson(task);
                json.put("start", task.get("create_time"));
                json.put("end", task.get("end_time"));
                tasks.add(json);
            }
        }
        return BpmResponseResult.success(tasks);
    }

    /** the completed tasks of the business's latest process with their comments: taskDefinitionKey, start, endTime, assignee, message */
    public static BpmResponseResult queryCompleteComment(String businessKey, String processInstanceId) {
        Map<String, Object> instance = WorkflowStore.instance(processInstanceId, businessKey);
        JSONArray tasks = new JSONArray();
        if (instance != null) {
            for (Map<String, Object> task : WorkflowStore.jdbc().queryForList("SELECT * FROM wf_task WHERE proc_inst_id = ? "
                    + "AND state <> 'todo' ORDER BY end_time", instance.get("proc_inst_id"))) {
                JSONObject json = WorkflowStore.taskJson(task);
                json.put("assignee", task.get("handler") != null ? task.get("handler") : task.get("assignee"));
                json.put("start", task.get("create_time"));
                json.put("endTime", task.get("end_time"));
                json.put("comment", task.get("comment"));
                tasks.add(json);
            }
        }
        return BpmResponseResult.success(tasks);
    }

    /** code "1" when the business record may be deleted: no process, or its process stands at the start node or has ended */
    public static BpmResponseResult validateDeleteByBusinessKey(String businessKey) {
        Map<String, Object> instance = WorkflowStore.instance(null, businessKey);
        if (instance == null || !"running".equals(instance.get("state"))) {
            return BpmResponseResult.success(new JSONArray());
        }
        for (Map<String, Object> task : WorkflowStore.todoTasks((String) instance.get("proc_inst_id"))) {
            if (!WorkflowStore.startNode((String) instance.get("process_key")).equals(task.get("task_definition_key"))) {
                return BpmResponseResult.fail("流程审批中，不能删除");
            }
        }
        return BpmResponseResult.success(new JSONArray());
    }

    /** success when the business record may be edited: no running process, or its process stands at the start node */
    public static ApiResponse<JSONObject> validateEditAuthority(String businessKey) {
        BpmResponseResult result = validateDeleteByBusinessKey(businessKey);
        JSONObject json = new JSONObject();
        json.put("businessKey", businessKey);
        return result.isSuccess() ? ApiResponse.success(json) : ApiResponse.fail("流程审批中，不能修改");
    }
}
