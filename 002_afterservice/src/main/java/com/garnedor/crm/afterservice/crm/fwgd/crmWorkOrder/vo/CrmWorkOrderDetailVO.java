/*
 * Extends the stored work-order row with what the detail page needs. It adds display names for
 * coded fields, overdue and warning details, and attachments. It also adds the functions open at
 * the current node, the flow's nodes, the team size, and the acceptance and evaluation records.
 * Because it inherits from CrmTktWorkOrders, equals and hashCode also cover every inherited
 * column.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderNodeDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 服务工单详情
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CrmWorkOrderDetailVO extends CrmTktWorkOrders {

    @ApiModelProperty("服务类型名称")
    private String serviceTypeName;

    @ApiModelProperty("业务类型名称")
    private String businessTypeName;

    @ApiModelProperty("是否上门服务名称")
    private String isOnsiteName;

    @ApiModelProperty("紧急程度名称")
    private String urgencyLevelName;

    @ApiModelProperty("密级名称")
    private String securityLevelLabel;

    /**
     * Not a column of the inherited row; it is a 0 or 1 string held only on this view.
     */
    @ApiModelProperty("是否已超过服务时效(0否 1是)")
    private String isNext;

    @ApiModelProperty("逾期时长（小时）")
    private Integer overdueDuration;

    @ApiModelProperty("预警级别")
    private String alertLevel;

    @ApiModelProperty("剩余时间")
    private String surplusTime;

    /**
     * The same attachments can appear twice: as numbers in this list and as one comma-joined
     * string in fileIds.
     */
    @ApiModelProperty("附件ID列表")
    private List<Long> fileIdList;

    @ApiModelProperty("附件ID（逗号分隔）")
    private String fileIds;

    @ApiModelProperty("当前节点可用功能")
    private List<CrmTktFunctionDto> functionList;

    @ApiModelProperty("流程节点")
    private List<WorkOrderNodeDto> nodeList;

    /**
     * A Long, so it holds a count directly, and null means it was not filled.
     */
    @ApiModelProperty("团队成员数")
    private Long memberCount;

    @ApiModelProperty("验收记录")
    private CrmTktAcceptRecords acceptRecord;

    /**
     * Attachments of the acceptance record, kept apart from the order's own attachments in
     * fileIdList.
     */
    @ApiModelProperty("验收附件ID列表")
    private List<Long> acceptFileIdList;

    @ApiModelProperty("评价记录")
    private CrmTktEvaluateRecords evaluateRecord;
}
