/*
 * Row shape for a paged list of after-sales flows. It combines the flow's name, description,
 * service type and sort position with its enabled, default-flow and all-customer flags, a customer
 * name and timestamps.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 售后流程分页视图对象
 */
@Data
public class CrmTktFlowPageVO {

    @ApiModelProperty("流程ID")
    private Long flowId;

    @ApiModelProperty("流程名称")
    private String flowName;

    @ApiModelProperty("流程描述")
    private String flowDescription;

    @ApiModelProperty("服务类型")
    private String serviceType;

    @ApiModelProperty("流程排序")
    private Integer flowOrder;

    /**
     * This flag and the two after it are held as strings rather than booleans, so read them as
     * codes.
     */
    @ApiModelProperty("是否启用(0未启用 1启用)")
    private String isEnabled;

    @ApiModelProperty("是否默认流程")
    private String isDefFlow;

    @ApiModelProperty("是否适用全部客户")
    private String isAllCust;

    @ApiModelProperty("客户名称")
    private String custName;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;
}
