/*
 * Stand-in for the maker's workflow bean behind ITaskEngineService (not served by any registry): reads
 * the workflow stand-in's task table wf_task.
 */
package com.garnedor.hussar.workflow.engine.bpm.engine.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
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
}
