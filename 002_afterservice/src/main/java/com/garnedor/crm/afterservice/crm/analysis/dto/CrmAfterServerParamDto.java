/*
 * Carries the filters for after-sales statistics and for drilling into the work orders behind a
 * figure. The inherited QueryDto is typed to CrmWorkOrderAnalysisVo rows. A time range comes
 * either as a dictionary code or, in the custom case, as explicit start and end times.
 */
package com.garnedor.crm.afterservice.crm.analysis.dto;

import com.garnedor.crm.afterservice.crm.analysis.vo.CrmWorkOrderAnalysisVo;
import com.garnedor.crm.afterservice.crm.utils.QueryDto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.springframework.format.annotation.DateTimeFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 售后服务统计分析参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CrmAfterServerParamDto extends QueryDto<CrmWorkOrderAnalysisVo> {

    @ApiModelProperty("时间范围(字典 timeRange，6为自定义)")
    private String timeFlag;

    /**
     * Bound from request parameters written as year-month-day hour:minute:second. Text in any
     * other layout fails to bind.
     */
    @ApiModelProperty("开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime startDate;

    @ApiModelProperty("结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime endDate;

    @ApiModelProperty("当前时间")
    private LocalDateTime currentTime;

    /**
     * The month is plain text, not a date type, so its format is not checked here.
     */
    @ApiModelProperty("月份(yyyy-MM)")
    private String month;

    @ApiModelProperty("服务主题")
    private String serviceTopic;

    @ApiModelProperty("服务类型")
    private String serviceType;

    @ApiModelProperty("服务状态")
    private String serviceStatus;

    @ApiModelProperty("工程师（处理人）ID")
    private Long userId;

    @ApiModelProperty("客户ID")
    private Long customerId;

    /**
     * Chooses which of the four counts a drill-down lists, as a string code from 1 to 4.
     */
    @ApiModelProperty("统计类型：1工单总数、2本月新增、3进行中、4逾期")
    private String type;
}
