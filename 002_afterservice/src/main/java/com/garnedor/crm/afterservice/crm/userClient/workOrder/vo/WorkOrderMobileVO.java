/*
 * One row of the customer-side work order list: identity, topic and type fields, status, review
 * flag and key times.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 用户端工单列表行
 */
@Data
public class WorkOrderMobileVO {

    @ApiModelProperty("工单ID")
    private Long woId;

    @ApiModelProperty("工单编号")
    private String serviceNumber;

    @ApiModelProperty("服务主题")
    private String serviceTopic;

    @ApiModelProperty("服务类型")
    private String serviceType;

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("紧急程度")
    private String urgencyLevel;

    @ApiModelProperty("服务状态")
    private String serviceStatus;

    /**
     * During the query this holds the client-side status code, not a display name. Its meaning
     * depends on the step that last set it.
     */
    @ApiModelProperty("服务状态名称（查询时为用户端状态码）")
    private String serviceStatusName;

    /**
     * A text flag; the class fixes no set of values for it.
     */
    @ApiModelProperty("是否待审核")
    private String isReview;

    @ApiModelProperty("期望解决时间")
    private LocalDateTime expectedTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;
}
