/*
 * Stand-in for the maker's workflow interface of this name (not served by any registry): task queries
 * of the workflow stand-in (wf_task).
 */
package com.garnedor.hussar.workflow.engine.bpm.engine.service;

import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;

public interface ITaskEngineService {
    /** the open tasks of the business record: one {taskId, taskDefinitionKey, ...} per task */
    BpmResponseResult queryTaskIdByBusinessId(String businessId);
}
