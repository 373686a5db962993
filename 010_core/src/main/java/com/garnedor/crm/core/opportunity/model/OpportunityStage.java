/*
 * Maps one row of the CRM_OPPORTUNITY_STAGE table to an object, with each field bound to its
 * column by a MyBatis-Plus annotation. Lombok @Data generates the accessors, equals, hashCode and
 * toString, so no methods are written by hand. Jackson leaves null fields out when it serialises a
 * stage.
 */
package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@TableName("CRM_OPPORTUNITY_STAGE")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class OpportunityStage  {

    /**
     * With ASSIGN_ID, MyBatis-Plus fills in an id on insert when this field is null, so callers
     * need not set it before saving.
     */
    @TableId(value = "CUSTOMER_STAGE_ID", type = IdType.ASSIGN_ID)
    private Long customerStageId;

    /**
     * 阶段名称
     */
    @TableField("CUSTOMER_STAGE_NAME")
    private String customerStageName;

    /**
     * 阶段名称中文
     */
    @TableField("STAGE_NAME_VALUE")
    private String stageNameValue;

    /**
     * 阶段分组id
     */
    @TableField("CUSTOMER_GROUP_ID")
    private String customerGroupId;

    /**
     * 阶段分组
     */
    @TableField("CUSTOMER_GROUP_NAME")
    private String customerGroupName;

    /**
     * 赢率
     */
    @TableField("WIN_PROBABILITY")
    private String winProbabilty;

    /**
     * 达成条件
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 顺序
     */
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * 删除标记
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 流程id
     */
    @TableField("STAGE_PROCESS_ID")
    private Long stageProcessId;
    /**
     * 阶段类型名称
     */
    @TableField("STAGE_TYPE")
    private String stageType;
    /**
     * 赢率
     */
    @TableField("SUCCESS_RATE")
    private Integer successRate;
    /**
     * 是否配置
     */
    @TableField("HAS_CONFIG")
    private String hasConfig;
    /**
     * Like the other marker fields here (delFlag, hasConfig, hasKeyTask, backable), this is stored
     * as a String rather than a boolean.
     */
    @TableField("TIP_DISPLAY")
    private String tipDisplay;
    /**
     * The title is kept in its own column, apart from tipContent.
     */
    @TableField("TIP_TITLE")
    private String tipTitle;
    /**
     * tip内容
     */
    @TableField("TIP_CONTENT")
    private String tipContent;

    /**
     * 阶段是否有关键任务
     */
    @TableField("HAS_KEY_TASK")
    private String hasKeyTask;

    /**
     * 是否可回滚标识
     */
    @TableField("BACKABLE")
    private String backable;
}
