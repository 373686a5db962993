/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): the nodes a process stands at, handed to the business's task-model bean.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import com.garnedor.hussar.workflow.engine.bpm.engine.model.ProcessNode;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ProcessNodeInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String businessId;
    private List<ProcessNode> processNodeList;
}
