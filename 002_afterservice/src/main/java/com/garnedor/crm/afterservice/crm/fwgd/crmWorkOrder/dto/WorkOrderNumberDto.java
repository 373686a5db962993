/*
 * Pairs an order-number prefix with the largest number already issued under it, both held as text.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 工单号前缀及其最大工单号
 */
@Data
public class WorkOrderNumberDto {

    @ApiModelProperty("工单号前缀")
    private String prefixTime;

    @ApiModelProperty("最大工单号")
    private String maxNumber;
}
