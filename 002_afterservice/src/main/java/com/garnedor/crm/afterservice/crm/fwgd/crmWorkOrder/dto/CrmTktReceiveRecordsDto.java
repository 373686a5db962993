/*
 * Input for recording a receive action on a work order, such as taking, refusing or closing it. It
 * records who acted, from which department, when and why, and whether materials are requested
 * along with their name.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 工单接收（接单、拒绝、关闭）记录入参
 */
@Data
public class CrmTktReceiveRecordsDto {

    @ApiModelProperty("接收记录ID")
    private Long receiveId;

    @ApiModelProperty("接收人ID")
    private Long receiverId;

    @ApiModelProperty("接收人")
    private String receiver;

    @ApiModelProperty("接收人部门")
    private String receiverDept;

    @ApiModelProperty("接收时间")
    private LocalDateTime receiveTime;

    /**
     * The receive type is a string code, so compare it as text.
     */
    @ApiModelProperty("接收类型")
    private String receiveType;

    @ApiModelProperty("是否申领物资")
    private String isApply;

    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("原因")
    private String reason;

    @ApiModelProperty("工单ID")
    private Long woId;

    /**
     * An Integer, so it is null, not 0, when the caller leaves it out.
     */
    @ApiModelProperty("整改次数")
    private Integer correctionCount;

    @ApiModelProperty("节点ID（处理前当前节点）")
    private Long nodeNow;
}
