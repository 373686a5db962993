/*
 * Carries a time range selector plus custom start and end dates, which are kept as yyyy-MM-dd
 * strings, not parsed dates.
 */
package com.garnedor.crm.analysis.unify.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 时间参数：时间范围及自定义起止日期（yyyy-MM-dd）
 */
@Data
public class TimeRangeDto {

    @ApiModelProperty(value = "时间范围")
    private String timeRange;

    @ApiModelProperty(value = "开始日期")
    private String startTime;

    @ApiModelProperty(value = "结束日期")
    private String endTime;
}
