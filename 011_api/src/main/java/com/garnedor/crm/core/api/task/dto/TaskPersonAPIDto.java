/*
 * Links one person to one task, with a string data status.
 */
package com.garnedor.crm.core.api.task.dto;

import lombok.Data;

/**
 * 任务参与人
 */
@Data
public class TaskPersonAPIDto {
    private Long id;

    private Long taskId;

    private Long personId;

    private String dataStatus;
}
