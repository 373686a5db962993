/*
 * Stand-in for the maker's workflow class of this name (not served by any registry): deleted workflow tasks (by task ids or by business ids) handed to the business's task-model bean.
 */
package com.garnedor.hussar.workflow.task.model.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DeletedTaskInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<String> taskIdList;
    private List<String> businessIdList;
}
