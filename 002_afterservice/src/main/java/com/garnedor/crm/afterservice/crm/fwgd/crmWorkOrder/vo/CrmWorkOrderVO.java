/*
 * One row of the work-order list, also used for export, where only fields marked with ExcelHeader
 * become columns. Times appear twice: once as LocalDateTime and once as a string, and only the
 * string version is exported. Service status and audit state work the same way, exporting a name
 * field rather than the code.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo;

import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 服务工单列表行（导出时按 ExcelHeader 取列）
 */
@Data
public class CrmWorkOrderVO {

    /**
     * Has no ExcelHeader, so ids such as this one, custId, flowId and nodeNow never reach the
     * export.
     */
    @ApiModelProperty("工单ID")
    private Long woId;

    @ExcelHeader("工单编号")
    @ApiModelProperty("工单编号")
    private String serviceNumber;

    @ExcelHeader("服务主题")
    @ApiModelProperty("服务主题")
    private String serviceTopic;

    @ApiModelProperty("客户ID")
    private Long custId;

    @ExcelHeader("客户名称")
    @ApiModelProperty("客户名称")
    private String custName;

    @ApiModelProperty("商机名称")
    private String boName;

    @ApiModelProperty("联系人")
    private String contactPerson;

    @ApiModelProperty("联系电话")
    private String contactTel;

    @ExcelHeader("服务类型")
    @ApiModelProperty("服务类型")
    private String serviceType;

    @ExcelHeader("业务类型")
    @ApiModelProperty("业务类型")
    private String businessType;

    @ExcelHeader("紧急程度")
    @ApiModelProperty("紧急程度")
    private String urgencyLevel;

    @ExcelHeader("是否上门服务")
    @ApiModelProperty("是否上门服务")
    private String isOnsite;

    /**
     * The raw code is not exported; the column headed service status takes serviceStatusName
     * below.
     */
    @ApiModelProperty("服务状态")
    private String serviceStatus;

    @ExcelHeader("服务状态")
    @ApiModelProperty("服务状态名称")
    private String serviceStatusName;

    /**
     * Not exported. The audit status name below is what fills the audit column.
     */
    @ApiModelProperty("是否待审核")
    private String isReview;

    @ExcelHeader("审核状态")
    @ApiModelProperty("审核状态名称")
    private String auditStatusName;

    @ApiModelProperty("预警级别")
    private String alertLevel;

    @ExcelHeader("整改次数")
    @ApiModelProperty("整改次数")
    private Integer correctionCount;

    /**
     * This field, nodeNow, the current handler, the creator, the security level and the alert
     * level carry no ExcelHeader, so they appear only on screen.
     */
    @ApiModelProperty("流程ID")
    private Long flowId;

    @ApiModelProperty("当前节点ID")
    private Long nodeNow;

    @ApiModelProperty("当前处理人")
    private String assigneeName;

    @ExcelHeader("负责人")
    @ApiModelProperty("负责人")
    private String principalName;

    @ExcelHeader("负责人部门")
    @ApiModelProperty("负责人部门")
    private String principalDept;

    @ApiModelProperty("创建人")
    private String creatorName;

    @ApiModelProperty("密级")
    private Integer securityLevel;

    /**
     * Kept for the screen; the export reads expectedTimeStr, so that string must be set before
     * exporting.
     */
    @ApiModelProperty("期望解决时间")
    private LocalDateTime expectedTime;

    @ExcelHeader("期望解决时间")
    @ApiModelProperty("期望解决时间")
    private String expectedTimeStr;

    /**
     * As with the expected time, export reads createTimeStr, not this LocalDateTime.
     */
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ExcelHeader("创建时间")
    @ApiModelProperty("创建时间")
    private String createTimeStr;

    /**
     * As with the expected time, export reads lastTimeStr, not this LocalDateTime.
     */
    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;

    @ExcelHeader("最后修改时间")
    @ApiModelProperty("最后修改时间")
    private String lastTimeStr;
}
