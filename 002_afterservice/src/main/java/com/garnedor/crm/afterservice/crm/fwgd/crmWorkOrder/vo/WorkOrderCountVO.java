/*
 * Count of work orders in one service status, with the status code, its display name and the
 * number. It can be built empty or with all three values.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 各服务状态的工单数量
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WorkOrderCountVO {

    @ApiModelProperty("服务状态")
    private String serviceStatus;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("数量")
    private Integer number;
}
