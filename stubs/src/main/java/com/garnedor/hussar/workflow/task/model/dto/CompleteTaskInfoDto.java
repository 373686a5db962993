/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): a completed workflow task handed to the business's task-model bean.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CompleteTaskInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String taskId;
    private Date endTime;
    private String taskType;
    private String taskState;
    private String assignee;
}
