package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * 商机来源异常
 */
@Data
@ApiModel("商机来源异常")
@EqualsAndHashCode(callSuper = true)
@TableName("CRM_OPPORTUNITY_FROM_ABNORMAL")
public class OpportunityFromAbnormal extends HussarDelflagEntity {

    /**
     * 异常记录ID
     */
    @ApiModelProperty("异常记录ID")
    @TableId(value = "ABNORMAL_ID", type = IdType.INPUT)
    private Long abnormalId;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机来源类型
     */
    @ApiModelProperty("商机来源类型")
    @TableField("OPPORTUNITY_FROM_TYPE")
    private String opportunityFromType;

    /**
     * 客户ID
     */
    @ApiModelProperty("客户ID")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 纳入原因
     */
    @ApiModelProperty("纳入原因")
    @TableField("ABNORMAL_REASON")
    private String abnormalReason;

    /**
     * 纳入方式（0人工 1系统）
     */
    @ApiModelProperty("纳入方式（0人工 1系统）")
    @TableField("INCLUDE_TYPE")
    private String includeType;

    /**
     * 处理状态（0待处理）
     */
    @ApiModelProperty("处理状态（0待处理）")
    @TableField("PROCESS_STATUS")
    private String processStatus;

    /**
     * 处理说明
     */
    @ApiModelProperty("处理说明")
    @TableField("PROCESS_DESC")
    private String processDesc;

    /**
     * 处理时间
     */
    @ApiModelProperty("处理时间")
    @TableField("PROCESS_TIME")
    private LocalDateTime processTime;

    /**
     * 处理人
     */
    @ApiModelProperty("处理人")
    @TableField("PROCESS_PERSON")
    private Long processPerson;
}
