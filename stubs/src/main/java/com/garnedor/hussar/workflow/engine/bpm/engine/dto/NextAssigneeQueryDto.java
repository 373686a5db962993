/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): asks for the
 * assignees of a node of the process a task belongs to.
 */
package com.garnedor.hussar.workflow.engine.bpm.engine.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class NextAssigneeQueryDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskId;
    private String nodeId;
    private String processKey;
}
