package com.garnedor.crm.core.businessprocess.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 业务流程实例vo
 */
@Data
@ApiModel("业务流程实例vo")
public class BusinessProcessInstVo {

    /**
     * 业务ID
     */
    @ApiModelProperty("业务ID")
    private Long businessId;

    /**
     * 流程key
     */
    @ApiModelProperty("流程key")
    private String processKey;

    /**
     * 流程名称
     */
    @ApiModelProperty("流程名称")
    private String processName;

    /**
     * 流程实例ID
     */
    @ApiModelProperty("流程实例ID")
    private Long processInstId;

    /**
     * 流程实例状态（0进行中 1已结束）
     */
    @ApiModelProperty("流程实例状态（0进行中 1已结束）")
    private String processInstState;

    /**
     * 发起人ID
     */
    @ApiModelProperty("发起人ID")
    private Long createPerson;

    /**
     * 发起人
     */
    @ApiModelProperty("发起人")
    private String createPersonName;

    /**
     * 发起时间
     */
    @ApiModelProperty("发起时间")
    private Date createTime;

    /**
     * 当前任务ID
     */
    @ApiModelProperty("当前任务ID")
    private Long taskId;

    /**
     * 当前任务节点key
     */
    @ApiModelProperty("当前任务节点key")
    private String taskDefKey;

    /**
     * 当前节点名称
     */
    @ApiModelProperty("当前节点名称")
    private String processNodeName;

    /**
     * 流程来源类型
     */
    @ApiModelProperty("流程来源类型")
    private String type;
}
