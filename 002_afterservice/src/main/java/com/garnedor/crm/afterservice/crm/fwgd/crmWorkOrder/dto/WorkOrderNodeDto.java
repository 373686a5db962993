/*
 * One node of an order's flow as shown in the detail page's progress view, with its position, a
 * finished mark and the service status it stands for.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 工单流程节点（详情页流程进度）
 */
@Data
public class WorkOrderNodeDto {

    @ApiModelProperty("节点ID")
    private Long nodeId;

    @ApiModelProperty("节点名称")
    private String nodeName;

    @ApiModelProperty("节点编码")
    private String nodeCode;

    @ApiModelProperty("节点顺序")
    private Integer nodeOrder;

    /**
     * An Integer holding 1 or 0, not a boolean.
     */
    @ApiModelProperty("是否已完成(1是 0否)")
    private Integer isFinished;

    @ApiModelProperty("节点对应的服务状态")
    private String status;
}
