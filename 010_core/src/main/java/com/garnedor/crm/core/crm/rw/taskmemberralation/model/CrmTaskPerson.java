/*
 * Maps one row of crm_task_person through MyBatis-Plus, linking a task id to a person id and
 * carrying a data status. When id is null on insert, MyBatis-Plus fills it through ASSIGN_ID. The
 * person id is a String while the task id is a Long.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 任务、成员关联(任务参与人)
 * </p>
 */
@Alias("crm.rw.taskmemberralation.CrmTaskPerson")
@Data
@TableName("crm_task_person")
public class CrmTaskPerson implements BaseEntity {

    /**
     * Fixed at 1, so serialized instances stay readable while the class changes compatibly.
     * Changing it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 任务id
     */
    @TableField("TASK_ID")
    private Long taskId;

    /**
     * 人员id
     */
    @TableField("PERSON_ID")
    private String personId;

    /**
     * 数据状态
     */
    @TableField("DATA_STATUS")
    private String dataStatus;
}
