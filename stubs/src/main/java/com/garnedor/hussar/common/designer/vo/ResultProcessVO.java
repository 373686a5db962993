/*
 * Stand-in for the maker's platform class of this name (not served by any registry): what a form gets
 * back after starting its process: the process, the business record and the first task.
 */
package com.garnedor.hussar.common.designer.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ResultProcessVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String processKey;
    private String businessId;
    private String taskId;
    private String taskDefKey;
    private String taskType;
}
