/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): a workflow
 * listener bean that the engine notifies with the event's data (businessId, taskId, assignee, ...).
 */
package com.garnedor.hussar.workflow.manage.bpm.listener.visitor;

import java.util.Map;

public interface HussarWorkflowListener {
    void notify(Map<String, Object> map);
}
