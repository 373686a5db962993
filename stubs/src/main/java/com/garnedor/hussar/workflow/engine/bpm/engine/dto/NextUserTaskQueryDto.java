/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): asks for the node
 * that follows a task.
 */
package com.garnedor.hussar.workflow.engine.bpm.engine.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class NextUserTaskQueryDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskId;
}
