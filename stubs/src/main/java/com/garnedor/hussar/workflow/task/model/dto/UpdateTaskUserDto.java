/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): a workflow task whose users changed, handed to the business's task-model bean.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UpdateTaskUserDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String taskId;
    private List<WorkflowUserDto> users;
}
