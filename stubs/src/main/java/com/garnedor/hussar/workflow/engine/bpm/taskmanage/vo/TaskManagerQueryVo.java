/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): one row of a
 * user's to-do or done task list.
 */
package com.garnedor.hussar.workflow.engine.bpm.taskmanage.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class TaskManagerQueryVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String taskId;
    private String processInstanceId;
    private String processKey;
    private String businessId;
    private String taskDefinitionKey;
    private String taskDefinitionName;
    private String assignee;
}
