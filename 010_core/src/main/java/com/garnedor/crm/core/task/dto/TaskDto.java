package com.garnedor.crm.core.task.dto;

import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 任务查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TaskDto extends QueryDto<TaskEntity> {

    @ApiModelProperty(value = "业务id")
    private Long businessId;

    @ApiModelProperty(value = "业务类型")
    private String businessType;

    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    @ApiModelProperty(value = "当前时间")
    private String currentTime;

    @ApiModelProperty(value = "人员id")
    private Long personId;

    @ApiModelProperty(value = "状态")
    private String state;
}
