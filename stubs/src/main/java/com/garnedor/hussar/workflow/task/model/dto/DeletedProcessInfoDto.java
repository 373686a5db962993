/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): a deleted process as the engine hands it to the business's task-model bean.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DeletedProcessInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String businessId;
    private String processState;
    private Date finishTime;
}
