/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): a user a workflow task is assigned to.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WorkflowUserDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
}
