package com.garnedor.crm.core.task.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 任务参与人
 */
@Data
@ApiModel("任务参与人")
@TableName("CRM_TASK_PERSON")
public class TaskPersonEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    @ApiModelProperty(value = "任务id")
    @TableField("TASK_ID")
    private Long taskId;

    @ApiModelProperty(value = "人员id")
    @TableField("PERSON_ID")
    private String personId;

    @ApiModelProperty(value = "数据状态")
    @TableField("DATA_STATUS")
    private String dataStatus;

}
