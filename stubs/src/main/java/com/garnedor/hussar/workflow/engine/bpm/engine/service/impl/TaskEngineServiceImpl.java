/*
 * Stand-in for the maker's workflow bean behind ITaskEngineService (not served by any registry): reads
 * the workflow stand-in's task table wf_task.
 */
package com.garnedor.hussar.workflow.engine.bpm.engine.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.hussar.workflow.engine.bpm.engine.dto.NextAssigneeQueryDto;
import com.garnedor.hussar.workflow.engine.bpm.engine.dto.NextUserTaskQueryDto;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.WorkflowStore;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.List;
import java.util.Map;

@Service
public class TaskEngineServiceImpl implements ITaskEngineService {
    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public BpmResponseResult queryTaskIdByBusinessId(String businessId) {
        JSONArray result = new JSONArray();
        for (Map<String, Object> task : jdbcTemplate.queryForList("SELECT task_id, proc_inst_id, task_definition_key, "
                + "task_definition_name, assignee FROM wf_task WHERE business_key = ? AND state = 'todo' ORDER BY create_time", businessId)) {
            JSONObject json = new JSONObject();
            json.put("taskId", task.get("task_id"));
            json.put("processInstanceId", task.get("proc_inst_id"));
            json.put("taskDefinitionKey", task.get("task_definition_key"));
            json.put("taskDefinitionName", task.get("task_definition_name"));
            json.put("assignee", task.get("assignee"));
            result.add(json);
        }
        return BpmResponseResult.success(result);
    }

    @Override
    public BpmResponseResult queryNextNode(NextUserTaskQueryDto dto) {
        List<Map<String, Object>> tasks = jdbcTemplate.queryForList("SELECT t.task_definition_key, p.process_key FROM wf_task t "
                + "JOIN wf_process_instance p ON p.proc_inst_id = t.proc_inst_id WHERE t.task_id = ?", dto.getTaskId());
        if (tasks.isEmpty()) {
            return BpmResponseResult.fail("任务不存在");
        }
        // the plain process of the stand-in: start -> approve... -> end
        String nextNode = WorkflowStore.nextNode((String) tasks.get(0).get("process_key"), (String) tasks.get(0).get("task_definition_key"));
        JSONObject node = new JSONObject();
        if (nextNode != null) {
            node.put("id", nextNode);
            node.put("name", "审批");
        } else {
            node.put("id", "end");
            node.put("name", "结束");
        }
        JSONArray nodes = new JSONArray();
        nodes.add(node);
        JSONArray data = new JSONArray();
        data.add(nodes);
        JSONObject entry = new JSONObject();
        entry.put("data", data);
        JSONArray result = new JSONArray();
        result.add(entry);
        return BpmResponseResult.success(result);
    }

    @Override
    public BpmResponseResult queryNextAssignee(NextAssigneeQueryDto dto) {
        JSONArray result = new JSONArray();
        for (Map<String, Object> task : jdbcTemplate.queryForList("SELECT t.assignee FROM wf_task t JOIN wf_task c "
                + "ON c.proc_inst_id = t.proc_inst_id WHERE c.task_id = ? AND t.task_definition_key = ? AND t.state = 'todo'",
                dto.getTaskId(), dto.getNodeId())) {
            Object assignee = task.get("assignee");
            if (assignee != null) {
                for (String id : String.valueOf(assignee).split(",")) {
                    if (!id.trim().isEmpty()) {
                        JSONObject json = new JSONObject();
                        json.put("id", id.trim());
                        result.add(json);
                    }
                }
            }
        }
        return BpmResponseResult.success(result);
    }
}
