/*
 * Stand-in for a task of the workflow history of the engine embedded in the maker's platform (its own
 * build of Activiti; no registry serves it): the task's node, its assignee and how it ended.
 */
package org.activiti.engine.history;

public interface HistoricTaskInstance {
    String getTaskDefinitionKey();

    String getAssignee();

    /** "complete" for a task completed normally; otherwise how it ended (reject, delete, ...) */
    String getCompleteType();
}
