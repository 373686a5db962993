/*
 * Part of the stand-in for the maker's workflow engine (not served by any registry). The engine is not
 * rebuilt: every process is a plain one, 发起 (start) -> 审批 (approve, one or more nodes in a row) -> 结束 (end),
 * with no gateways, kept in the tables wf_process_instance and wf_task (stubs.sql) with numeric instance and
 * task ids. Its task nodes carry the process's own node ids in their order (NODES), hussar_2 and hussar_4
 * where the code shows no others. The approver is the participant the caller appoints for the next node
 * (appointMap / public_appoint_assignee), else the user who completes the task.
 */
package com.garnedor.hussar.workflow.manage.engine;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WorkflowStore {
    static final String START_NAME = "发起";
    static final String APPROVE_NAME = "审批";
    static final String END_KEY = "end";
    static final String END_NAME = "结束";

    /** the node ids {start, approve...} of each process key whose code shows them, in their order */
    private static final Map<String, List<String>> NODES = new HashMap<>();

    /** the others: 发起 hussar_2 (CommonConstant.FIRST_NODE_KEY), 审批 hussar_4 (CustomerPoolConstant.PROCESS_EXAMINE) */
    private static final List<String> DEFAULT_NODES = Arrays.asList("hussar_2", "hussar_4");

    static {
        // 客户认领审批：发起 hussar_2，审批 hussar_8（ClaimProcessApprovedListener）
        NODES.put("crmCustomerClaimReview", Arrays.asList("hussar_2", "hussar_8"));
        // 合同管理：申请 hussar_9，本室领导审核 hussar_11，军工处领导审批 hussar_34，军工处归档 hussar_37（ContractAgreementNodeEnum，
        // 不走所级评审的分支）
        NODES.put("bpm_ht_manage", Arrays.asList("hussar_9", "hussar_11", "hussar_34", "hussar_37"));
        // 合同变更：申请 hussar_2，部门领导 hussar_4，室领导 hussar_6，军工处 hussar_8，军工处型号主管 hussar_10（ContractChangeStepEnum）
        NODES.put("bpm_htbg_change", Arrays.asList("hussar_2", "hussar_4", "hussar_6", "hussar_8", "hussar_10"));
        // 合同号审批：申请 hussar_2，处室 hussar_4，J工处生产主管 hussar_14（ContractNumberStepEnum）
        NODES.put("bpm_ht_num_approve", Arrays.asList("hussar_2", "hussar_4", "hussar_14"));
        // 报价审批：申请 hussar_2，售前支持 hussar_30（申请节点提交须有商机的售前支持）
        NODES.put("bpm_lc1709189531936", Arrays.asList("hussar_2", "hussar_30"));
        // 合同下发计划：申请 hussar_4，军工处领导审核 hussar_6（其节点监听器）
        NODES.put("bpm_down_plan", Arrays.asList("hussar_4", "hussar_6"));
        // 执行归档计划：申请 hussar_2，室领导 hussar_4，J工处 hussar_6，信息化审核 hussar_8（PlanImplementStepEnum；通过后合同归档）
        NODES.put("bpm_exceute_plan", Arrays.asList("hussar_2", "hussar_4", "hussar_6", "hussar_8"));
        // 服务保障申请：申请 hussar_2，室领导 hussar_4，军工处 hussar_8（ServiceApplyStepEnum）
        NODES.put("bpm_service_apply", Arrays.asList("hussar_2", "hussar_4", "hussar_8"));
        // 投标审批：申请 hussar_2，室领导 hussar_4，军工处领导 hussar_8，所领导 hussar_10（BidStepEnum）
        NODES.put("bpm_tbsp", Arrays.asList("hussar_2", "hussar_4", "hussar_8", "hussar_10"));
    }

    private WorkflowStore() {
    }

    public static String startNode(String processKey) {
        return NODES.getOrDefault(processKey, DEFAULT_NODES).get(0);
    }

    /** the node after nodeId, null when the process ends there (its last node, or a node it does not know) */
    public static String nextNode(String processKey, String nodeId) {
        List<String> nodes = NODES.getOrDefault(processKey, DEFAULT_NODES);
        int at = nodes.indexOf(nodeId);
        return at >= 0 && at + 1 < nodes.size() ? nodes.get(at + 1) : null;
    }

    /** the node before nodeId, the start node where there is none */
    static String previousNode(String processKey, String nodeId) {
        List<String> nodes = NODES.getOrDefault(processKey, DEFAULT_NODES);
        return nodes.get(Math.max(nodes.indexOf(nodeId) - 1, 0));
    }

    static boolean hasNode(String processKey, String nodeId) {
        return NODES.getOrDefault(processKey, DEFAULT_NODES).contains(nodeId);
    }

    static JdbcTemplate jdbc() {
        return SpringUtils.getBean(JdbcTemplate.class);
    }

    static String newId() {
        return IdWorker.getIdStr();
    }

    static Map<String, Object> task(String taskId) {
        List<Map<String, Object>> rows = jdbc().queryForList("SELECT * FROM wf_task WHERE task_id = ?", taskId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static Map<String, Object> instance(String procInstId, String businessKey) {
        List<Map<String, Object>> rows;
        if (procInstId != null) {
            rows = jdbc().queryForList("SELECT * FROM wf_process_instance WHERE proc_inst_id = ?", procInstId);
        } else {
            rows = jdbc().queryForList("SELECT * FROM wf_process_instance WHERE business_key = ? AND state <> 'deleted' "
                    + "ORDER BY start_time DESC", businessKey);
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    static List<Map<String, Object>> todoTasks(String procInstId) {
        return jdbc().queryForList("SELECT * FROM wf_task WHERE proc_inst_id = ? AND state = 'todo' ORDER BY create_time", procInstId);
    }

    static String createTask(String procInstId, String businessKey, String key, String name, String assignee, String prevTaskId) {
        String taskId = newId();
        jdbc().update("INSERT INTO wf_task (task_id, proc_inst_id, business_key, task_definition_key, task_definition_name, "
                        + "assignee, state, prev_task_id, create_time) VALUES (?, ?, ?, ?, ?, ?, 'todo', ?, ?)",
                taskId, procInstId, businessKey, key, name, assignee, prevTaskId, LocalDateTime.now());
        return taskId;
    }

    static void finishTask(String taskId, String userId, String comment, String state) {
        jdbc().update("UPDATE wf_task SET state = ?, handler = ?, comment = ?, end_time = ? WHERE task_id = ?",
                state, userId, comment, LocalDateTime.now(), taskId);
    }

    static JSONObject taskJson(Map<String, Object> task) {
        JSONObject json = new JSONObject();
        json.put("taskId", task.get("task_id"));
        json.put("id", task.get("task_id"));
        json.put("processInstanceId", task.get("proc_inst_id"));
        json.put("businessKey", task.get("business_key"));
        json.put("businessId", task.get("business_key"));
        json.put("taskDefinitionKey", task.get("task_definition_key"));
        json.put("taskDefinitionName", task.get("task_definition_name"));
        json.put("name", task.get("task_definition_name"));
        json.put("assignee", task.get("assignee"));
        json.put("message", task.get("comment"));
        json.put("state", task.get("state"));
        return json;
    }

    static JSONObject endJson(String procInstId) {
        JSONObject json = new JSONObject();
        json.put("taskId", null);
        json.put("processInstanceId", procInstId);
        json.put("taskDefinitionKey", END_KEY);
        json.put("taskDefinitionName", END_NAME);
        json.put("name", END_NAME);
        return json;
    }

    static JSONArray one(Object o) {
        JSONArray array = new JSONArray();
        array.add(o);
        return array;
    }

    /** the approver: the participants appointed for a node (appointMap) or public_appoint_assignee, else the user */
    static String approver(Map<String, String> appointMap, Map<String, Object> variables, String userId) {
        if (appointMap != null) {
            for (String participants : appointMap.values()) {
                if (participants != null && !participants.isEmpty()) {
                    return participants;
                }
            }
        }
        if (variables != null) {
            Object assignee = variables.get("public_appoint_assignee");
            if (assignee instanceof Collection) {
                return String.join(",", ((Collection<?>) assignee).stream().map(String::valueOf).toArray(String[]::new));
            }
            if (assignee != null && !String.valueOf(assignee).isEmpty()) {
                return String.valueOf(assignee);
            }
        }
        return userId;
    }
}
