/*
 * Stand-in for the task history query of the workflow engine embedded in the maker's platform (its own
 * build of Activiti; no registry serves it).
 */
package org.activiti.engine.history;

import java.util.List;

public interface HistoricTaskInstanceQuery {
    HistoricTaskInstanceQuery processInstanceBusinessKey(String businessKey);

    HistoricTaskInstanceQuery orderByTaskCreateTime();

    HistoricTaskInstanceQuery desc();

    List<HistoricTaskInstance> list();
}
