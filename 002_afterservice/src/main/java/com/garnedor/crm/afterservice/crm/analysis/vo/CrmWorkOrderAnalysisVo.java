/*
 * One work-order row listed when a statistic is drilled into. It gives the order's number, topic,
 * customer, type and status, the current handler and the principal, and the expected-resolution
 * and creation times.
 */
package com.garnedor.crm.afterservice.crm.analysis.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 数据穿透-工单信息
 */
@Data
public class CrmWorkOrderAnalysisVo {

    @ApiModelProperty("工单ID")
    private Long woId;

    @ApiModelProperty("工单编号")
    private String serviceNumber;

    @ApiModelProperty("服务主题")
    private String serviceTopic;

    @ApiModelProperty("客户ID")
    private Long custId;

    @ApiModelProperty("客户名称")
    private String custName;

    @ApiModelProperty("服务类型")
    private String serviceType;

    @ApiModelProperty("服务状态")
    private String serviceStatus;

    /**
     * Handler and principal arrive as names, not ids, so rows can be shown without another lookup.
     */
    @ApiModelProperty("当前处理人")
    private String assigneeName;

    @ApiModelProperty("负责人")
    private String principalName;

    @ApiModelProperty("期望解决时间")
    private LocalDateTime expectedTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
}
