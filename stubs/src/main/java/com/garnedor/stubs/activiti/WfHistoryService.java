/*
 * Stand-in for the engine's HistoryService bean: the task history of the workflow stand-in, read from
 * wf_task. A task the stand-in finished as 'done' counts as completed ("complete"); other ended states
 * are handed on as they are.
 */
package com.garnedor.stubs.activiti;

import org.activiti.engine.HistoryService;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class WfHistoryService implements HistoryService {
    private final JdbcTemplate jdbcTemplate;

    public WfHistoryService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public HistoricTaskInstanceQuery createHistoricTaskInstanceQuery() {
        return new Query();
    }

    private final class Query implements HistoricTaskInstanceQuery {
        private String businessKey;
        private boolean orderByCreateTime;
        private boolean desc;

        @Override
        public HistoricTaskInstanceQuery processInstanceBusinessKey(String businessKey) {
            this.businessKey = businessKey;
            return this;
        }

        @Override
        public HistoricTaskInstanceQuery orderByTaskCreateTime() {
            this.orderByCreateTime = true;
            return this;
        }

        @Override
        public HistoricTaskInstanceQuery desc() {
            this.desc = true;
            return this;
        }

        @Override
        public List<HistoricTaskInstance> list() {
            StringBuilder sql = new StringBuilder("SELECT task_definition_key, assignee, handler, state FROM wf_task WHERE 1 = 1");
            List<Object> args = new ArrayList<>();
            if (businessKey != null) {
                sql.append(" AND business_key = ?");
                args.add(businessKey);
            }
            // Here, ordering without asc() or desc() falls back to ascending, and desc() without
            // an ordering is ignored; Activiti's query throws ActivitiIllegalArgumentException in
            // both cases.
            if (orderByCreateTime) {
                sql.append(" ORDER BY create_time").append(desc ? " DESC" : " ASC");
            }
            return jdbcTemplate.query(sql.toString(), (rs, i) -> {
                String key = rs.getString("task_definition_key");
                String handler = rs.getString("handler");
                String assignee = handler != null ? handler : rs.getString("assignee");
                String state = rs.getString("state");
                String completeType = "done".equals(state) ? "complete" : state;
                return new HistoricTaskInstance() {
                    @Override
                    public String getTaskDefinitionKey() {
                        return key;
                    }

                    @Override
                    public String getAssignee() {
                        return assignee;
                    }

                    @Override
                    public String getCompleteType() {
                        return completeType;
                    }
                };
            }, args.toArray());
        }
    }
}
