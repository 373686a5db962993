/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): a process's state as the engine hands it to the business's task-model bean.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class ProcessInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String businessId;
    private String processKey;
    private String processState;
    private String processInstanceId;
    private Date startTime;
    private Date finishTime;
}
