/*
 * One row of the mobile work-order list. Next to the codes for business type, urgency, status and
 * audit state, it carries their display names. It adds the node code, the overdue flag, the
 * service deadline and remaining-time text so the app can show how close an order is to its limit.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * APP服务工单列表行
 */
@Data
public class WorkOrderMobileVO {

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

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("业务类型名称")
    private String businessTypeName;

    @ApiModelProperty("紧急程度")
    private String urgencyLevel;

    @ApiModelProperty("紧急程度名称")
    private String urgencyLevelName;

    @ApiModelProperty("服务状态")
    private String serviceStatus;

    @ApiModelProperty("服务状态名称")
    private String serviceStatusName;

    /**
     * A string flag. The matching display text is in auditStatusName.
     */
    @ApiModelProperty("是否待审核")
    private String isReview;

    @ApiModelProperty("审核状态名称")
    private String auditStatusName;

    @ApiModelProperty("预警级别")
    private String alertLevel;

    @ApiModelProperty("整改次数")
    private Integer correctionCount;

    @ApiModelProperty("流程ID")
    private Long flowId;

    @ApiModelProperty("当前节点ID")
    private Long nodeNow;

    /**
     * Travels with nodeNow, so the row identifies its current step both by id and by code.
     */
    @ApiModelProperty("当前节点编码")
    private String nodeCode;

    /**
     * A 0 or 1 string, not a boolean.
     */
    @ApiModelProperty("是否已超过服务时效(0否 1是)")
    private String isNext;

    /**
     * The deadline as a LocalDateTime, with no zone or offset.
     */
    @ApiModelProperty("服务时效")
    private LocalDateTime serviceTimeliness;

    /**
     * Remaining time held as ready-made text, so it cannot be compared or sorted as a duration.
     */
    @ApiModelProperty("剩余时间")
    private String surplusTime;

    @ApiModelProperty("当前处理人")
    private String assigneeName;

    @ApiModelProperty("期望解决时间")
    private LocalDateTime expectedTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;
}
