/*
 * Names the person an order is dispatched or reassigned to, by id, name and department, together
 * with the order and its node before the change.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 派单、转派的人员信息入参
 */
@Data
public class UserInfoDto {

    @ApiModelProperty("工单ID")
    private Long woId;

    @ApiModelProperty("用户ID")
    private Long userId;

    @ApiModelProperty("用户名称")
    private String userName;

    @ApiModelProperty("部门名称")
    private String deptName;

    @ApiModelProperty("节点ID（处理前当前节点）")
    private Long nodeNow;
}
