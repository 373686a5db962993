/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): a new workflow task handed to the business's task-model bean.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class TaskInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String businessId;
    private String taskId;
    private String taskDefinitionKey;
    private String taskDefinitionName;
    private String formKey;
    private String formDetailKey;
    private Date createTime;
    private String taskState;
    private String taskType;
    private List<WorkflowUserDto> users;
}
