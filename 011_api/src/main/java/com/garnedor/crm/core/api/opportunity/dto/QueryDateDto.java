/*
 * Holds a time filter as either a named timeRange or explicit start and end dates; all three
 * fields may be null.
 */
package com.garnedor.crm.core.api.opportunity.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;

/**
 * 时间筛选条件（时间范围或起止日期）
 */
@Data
@ApiModel("时间筛选条件")
public class QueryDateDto {

    @ApiModelProperty("时间范围")
    private String timeRange;

    @ApiModelProperty("开始时间")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    private LocalDate endTime;
}
