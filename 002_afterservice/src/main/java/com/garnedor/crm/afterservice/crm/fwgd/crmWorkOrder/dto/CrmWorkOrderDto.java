/*
 * Carries a work order being created or edited, and also carries an order with its current flow
 * node between processing steps. Its fields follow the stored order's columns. It adds three
 * things the stored row lacks: the node code, the overdue flag, and the attachment ids as one
 * comma-separated string.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 服务工单新增、修改入参（定时任务也以此承载工单与当前节点信息）
 */
@Data
public class CrmWorkOrderDto {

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

    @ApiModelProperty("商机ID")
    private Long boId;

    @ApiModelProperty("商机名称")
    private String boName;

    @ApiModelProperty("联系人")
    private String contactPerson;

    @ApiModelProperty("联系电话")
    private String contactTel;

    @ApiModelProperty("服务类型")
    private String serviceType;

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("紧急程度")
    private String urgencyLevel;

    @ApiModelProperty("是否上门服务")
    private String isOnsite;

    @ApiModelProperty("期望解决时间")
    private LocalDateTime expectedTime;

    @ApiModelProperty("详细内容")
    private String detailContent;

    /**
     * The security level is numeric here; the detail view adds a label for it.
     */
    @ApiModelProperty("密级")
    private Integer securityLevel;

    @ApiModelProperty("服务状态(0保存 其他提交)")
    private String serviceStatus;

    @ApiModelProperty("流程ID")
    private Long flowId;

    @ApiModelProperty("当前节点ID")
    private Long nodeNow;

    @ApiModelProperty("当前节点编码")
    private String nodeCode;

    /**
     * A 0 or 1 string, not a boolean.
     */
    @ApiModelProperty("是否已超过服务时效(0否 1是)")
    private String isNext;

    @ApiModelProperty("当前处理人ID")
    private Long assigneeId;

    /**
     * The service deadline as a LocalDateTime, with no zone or offset.
     */
    @ApiModelProperty("服务时效")
    private LocalDateTime serviceTimeliness;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;

    /**
     * Ids are joined with commas in one string; for example, three files give the text 11,12,13.
     * Split on commas to get them back.
     */
    @ApiModelProperty("附件ID（逗号分隔）")
    private String fileIds;
}
