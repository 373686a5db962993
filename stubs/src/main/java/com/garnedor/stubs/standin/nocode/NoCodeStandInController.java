/*
 * Stand-in for the no-code platform (setting crm.nocode.url, called when crm.nocode.enable is true) and for
 * its user look-ups behind the unified portal's integration gateway (unify.server; the paths are
 * crm.nocode.get-no-code-user-id-url and crm.nocode.get-iam-code-user-id-url). It keeps, in the tables of
 * stubs.sql: its users, each with the CRM user it stands for (nocode_user, made by /users); the records saved
 * on its forms (nocode_form_record, made by /formdata/save with the form's app and form id, the fields, the
 * submitting user and the approvers), each starting the form's process: 发起 -> 审批 (one task per approver,
 * nocode_task) -> 结束; and it completes tasks (/task/complete), ending the process when none is left open.
 * It pages through a form's records under the query conditions sent (/formdata/query, rule _eq, match AND/OR),
 * each record with its process fields (RECORD_ID, PROCESS_KEY, PROCESS_INST_ID, PROCESS_NODE, PROCESS_STATE
 * 0 running / 1 ended, START_TIME, createUser_user, createUserName, title); it finds the open task of a
 * process for a user (/task/current); and through the gateway it maps a CRM user id to its no-code user id and
 * back (a request without a client token gets code 4100, as the gateway answers).
 * Answers are {code, success, msg, data}.
 */
package com.garnedor.stubs.standin.nocode;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@RestController
@RequestMapping("/stand-in")
public class NoCodeStandInController {

    private final JdbcTemplate jdbc;

    public NoCodeStandInController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** the platform's user for a CRM user {crmUserId, userName}: made once, then given back */
    @PostMapping("/nocode/users")
    public Map<String, Object> user(@RequestBody JSONObject request) {
        Long crmUserId = request.getLong("crmUserId");
        if (crmUserId == null) {
            return answer(400, false, "crmUserId 不能为空", null);
        }
        jdbc.update("INSERT IGNORE INTO nocode_user (id, crm_user_id, user_name) VALUES (?, ?, ?)",
                IdWorker.getId(), crmUserId, request.getString("userName"));
        Map<String, Object> user = jdbc.queryForMap("SELECT id, crm_user_id, user_name FROM nocode_user WHERE crm_user_id = ?", crmUserId);
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("id", String.valueOf(user.get("id")));
        data.put("crmUserId", user.get("crm_user_id"));
        data.put("userName", user.get("user_name"));
        return answer(200, true, "success", data);
    }

    /** saves a record on a form {appId, formId, title, userId, approvers: [user ids], data: {fields}} and starts its process */
    @PostMapping("/nocode/formdata/save")
    public Map<String, Object> save(@RequestBody JSONObject request) {
        JSONArray approvers = request.getJSONArray("approvers");
        if (empty(request.getString("appId")) || empty(request.getString("formId")) || request.getLong("userId") == null
                || request.getJSONObject("data") == null || approvers == null || approvers.isEmpty()) {
            return answer(400, false, "appId、formId、userId、data、approvers 不能为空", null);
        }
        if (jdbc.queryForObject("SELECT COUNT(*) FROM nocode_user WHERE id = ?", Integer.class, request.getLong("userId")) == 0) {
            return answer(404, false, "用户不存在", null);
        }
        long recordId = IdWorker.getId();
        long processInstId = IdWorker.getId();
        jdbc.update("INSERT INTO nocode_form_record (record_id, app_id, form_id, title, data, create_user, process_key, process_inst_id, "
                        + "process_node, process_state, start_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?, '审批', '0', ?)",
                recordId, request.getString("appId"), request.getString("formId"), request.getString("title"),
                request.getJSONObject("data").toJSONString(), request.getLong("userId"), "nocode_" + request.getString("formId"),
                processInstId, LocalDateTime.now());
        List<String> tasks = new ArrayList<>();
        for (int i = 0; i < approvers.size(); i++) {
            long taskId = IdWorker.getId();
            jdbc.update("INSERT INTO nocode_task (task_id, process_inst_id, record_id, node_name, assignee, state, create_time) "
                    + "VALUES (?, ?, ?, '审批', ?, 'todo', ?)", taskId, processInstId, recordId, approvers.getLong(i), LocalDateTime.now());
            tasks.add(String.valueOf(taskId));
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("recordId", String.valueOf(recordId));
        data.put("processInstId", String.valueOf(processInstId));
        data.put("taskIds", tasks);
        return answer(200, true, "success", data);
    }

    /** the records of a form (appId, formId) that meet every (AND) or any (OR) condition {field, rule, match, val}, a page of them */
    @PostMapping("/nocode/formdata/query")
    public Map<String, Object> query(@RequestParam String appId, @RequestParam String formId, @RequestBody JSONObject request) {
        JSONArray conditions = request.getJSONArray("superQueryConditionDto");
        List<JSONObject> found = new ArrayList<>();
        for (Map<String, Object> row : jdbc.queryForList("SELECT r.*, DATE_FORMAT(r.start_time, '%Y-%m-%d %H:%i:%s') AS start_text, "
                + "u.user_name FROM nocode_form_record r "
                + "LEFT JOIN nocode_user u ON u.id = r.create_user WHERE r.app_id = ? AND r.form_id = ? ORDER BY r.start_time DESC", appId, formId)) {
            JSONObject record = record(row);
            Boolean meets = null;
            for (int i = 0; conditions != null && i < conditions.size(); i++) {
                JSONObject condition = conditions.getJSONObject(i);
                if (!"_eq".equals(condition.getString("rule"))) {
                    return answer(400, false, "不支持的规则：" + condition.getString("rule"), null);
                }
                boolean one = record.get(condition.getString("field")) != null
                        && Objects.equals(String.valueOf(record.get(condition.getString("field"))), condition.getString("val"));
                meets = meets == null ? one : "OR".equalsIgnoreCase(condition.getString("match")) ? meets || one : meets && one;
            }
            if (meets == null || meets) {
                found.add(record);
            }
        }
        int size = request.getIntValue("size") > 0 ? request.getIntValue("size") : 10;
        int current = Math.max(request.getIntValue("current"), 1);
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("data", found.subList(Math.min((current - 1) * size, found.size()), Math.min(current * size, found.size())));
        data.put("count", found.size());
        return answer(200, true, "success", data);
    }

    /** the open task of a process {businessId (the record), processInstId, userId} for that user: data.taskId, absent when none */
    @PostMapping("/nocode/task/current")
    public Map<String, Object> currentTask(@RequestBody JSONObject request) {
        JSONObject data = new JSONObject();
        if (request.getLong("processInstId") != null && request.getLong("userId") != null) {
            List<Long> tasks = jdbc.queryForList("SELECT task_id FROM nocode_task WHERE process_inst_id = ? AND assignee = ? AND state = 'todo' "
                    + "AND (? IS NULL OR record_id = ?) ORDER BY create_time", Long.class, request.getLong("processInstId"),
                    request.getLong("userId"), request.getLong("businessId"), request.getLong("businessId"));
            if (!tasks.isEmpty()) {
                data.put("taskId", String.valueOf(tasks.get(0)));
            }
        }
        return answer(200, true, "success", data);
    }

    /** completes an open task {taskId, userId}; the process ends (结束, state 1) when none of its tasks is open */
    @PostMapping("/nocode/task/complete")
    public Map<String, Object> complete(@RequestBody JSONObject request) {
        List<Map<String, Object>> tasks = jdbc.queryForList("SELECT * FROM nocode_task WHERE task_id = ? AND state = 'todo'", request.getLong("taskId"));
        if (tasks.isEmpty() || !Objects.equals(tasks.get(0).get("assignee"), request.getLong("userId"))) {
            return answer(404, false, "任务不存在、已处理或不属于该用户", null);
        }
        Object processInstId = tasks.get(0).get("process_inst_id");
        jdbc.update("UPDATE nocode_task SET state = 'done', end_time = ? WHERE task_id = ?", LocalDateTime.now(), request.getLong("taskId"));
        if (jdbc.queryForObject("SELECT COUNT(*) FROM nocode_task WHERE process_inst_id = ? AND state = 'todo'", Integer.class, processInstId) == 0) {
            jdbc.update("UPDATE nocode_form_record SET process_node = '结束', process_state = '1' WHERE process_inst_id = ?", processInstId);
        }
        return answer(200, true, "success", String.valueOf(processInstId));
    }

    /** through the gateway: the no-code user id (text) of a CRM user {crmId} */
    @PostMapping("/unify/nocode/no-code-user-id")
    public Map<String, Object> noCodeUserId(@RequestHeader(value = "Authorization", required = false) String token,
                                            @RequestBody JSONObject request) {
        if (empty(token)) {
            return answer(4100, false, "token失效", null);
        }
        List<Long> ids = jdbc.queryForList("SELECT id FROM nocode_user WHERE crm_user_id = ?", Long.class, request.getLong("crmId"));
        return ids.isEmpty() ? answer(404, false, "用户不存在", null) : answer(200, true, "success", String.valueOf(ids.get(0)));
    }

    /** through the gateway: the CRM user id (a number) of a no-code user {nocodeId} */
    @PostMapping("/unify/nocode/iam-code-user-id")
    public Map<String, Object> crmUserId(@RequestHeader(value = "Authorization", required = false) String token,
                                         @RequestBody JSONObject request) {
        if (empty(token)) {
            return answer(4100, false, "token失效", null);
        }
        List<Long> ids = jdbc.queryForList("SELECT crm_user_id FROM nocode_user WHERE id = ?", Long.class, request.getLong("nocodeId"));
        return ids.isEmpty() ? answer(404, false, "用户不存在", null) : answer(200, true, "success", ids.get(0));
    }

    /** a record as the platform lists it: its fields, then its process fields */
    private static JSONObject record(Map<String, Object> row) {
        JSONObject record = JSONObject.parseObject((String) row.get("data"));
        record.put("RECORD_ID", String.valueOf(row.get("record_id")));
        record.put("title", row.get("title"));
        record.put("PROCESS_KEY", row.get("process_key"));
        record.put("PROCESS_INST_ID", String.valueOf(row.get("process_inst_id")));
        record.put("PROCESS_NODE", row.get("process_node"));
        record.put("PROCESS_STATE", row.get("process_state"));
        record.put("START_TIME", row.get("start_text"));
        record.put("createUser_user", String.valueOf(row.get("create_user")));
        record.put("createUserName", row.get("user_name"));
        return record;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> answer(int code, boolean success, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("success", success);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }
}
