/*
 * Carries the same task and participant fields as the crm_task_person entity, but without any
 * table mapping.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.vo;

import java.io.Serializable;
import lombok.Data;

/**
 * <p>
 * 任务参与人
 * </p>
 */
@Data
public class CrmTaskPersonVO implements Serializable {

    /**
     * Keeping this fixed lets serialized copies survive recompilation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 任务id
     */
    private Long taskId;

    /**
     * 人员id
     */
    private String personId;

    /**
     * 数据状态
     */
    private String dataStatus;
}
