/*
 * Stand-in for the history service of the workflow engine embedded in the maker's platform (its own
 * build of Activiti, whose task history also tells how a task ended: getCompleteType; no registry
 * serves that build). Read over the workflow stand-in's task table wf_task.
 */
package org.activiti.engine;

import org.activiti.engine.history.HistoricTaskInstanceQuery;

public interface HistoryService {
    HistoricTaskInstanceQuery createHistoricTaskInstanceQuery();
}
