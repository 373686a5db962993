/*
 * Stand-in for the maker's workflow interface of this name (not served by any registry): task queries
 * of the workflow stand-in (wf_task).
 */
package com.garnedor.hussar.workflow.engine.bpm.engine.service;

import com.garnedor.hussar.workflow.engine.bpm.engine.dto.NextAssigneeQueryDto;
import com.garnedor.hussar.workflow.engine.bpm.engine.dto.NextUserTaskQueryDto;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;

public interface ITaskEngineService {
    /** the open tasks of the business record: one {taskId, taskDefinitionKey, ...} per task */
    BpmResponseResult queryTaskIdByBusinessId(String businessId);

    /** the node after the task's node (start -> approve... -> end): result[0].data[0][0] = {id, name} */
    BpmResponseResult queryNextNode(NextUserTaskQueryDto dto);

    /** the assignees of the open task at node nodeId in the task's process: one {id} per user */
    BpmResponseResult queryNextAssignee(NextAssigneeQueryDto dto);
}
