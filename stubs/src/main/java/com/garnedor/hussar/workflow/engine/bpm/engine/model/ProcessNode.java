/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): a node a process
 * stands at, with its parallel child nodes.
 */
package com.garnedor.hussar.workflow.engine.bpm.engine.model;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ProcessNode implements Serializable {
    private static final long serialVersionUID = 1L;
    private String taskDefinitionKey;
    private String taskDefinitionName;
    private List<ProcessNode> childrenList;
}
