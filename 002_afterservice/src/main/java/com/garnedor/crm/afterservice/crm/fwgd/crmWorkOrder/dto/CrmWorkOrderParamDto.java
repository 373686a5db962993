/*
 * Shared input for single work-order actions and counts: which order, its node before the action,
 * a reason, the acting user and their security level, and the current time.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 工单操作、统计入参
 */
@Data
public class CrmWorkOrderParamDto {

    @ApiModelProperty("工单ID")
    private Long woId;

    @ApiModelProperty("节点ID（处理前当前节点）")
    private Long nodeNow;

    @ApiModelProperty("原因")
    private String reason;

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("当前时间")
    private LocalDateTime currentTime;

    @ApiModelProperty("用户密级")
    private Integer userSecurityLevel;
}
