/*
 * Maps one row of CRM_STAGE_TASK_DETAIL, one item inside a stage key task. Each row points back to
 * its task through stageTaskId and also repeats the process and stage ids. It names either a
 * monitored field, keyed by fieldId, or a free-text other task in fieldName. The row also holds
 * whether the item is required and an order value. The accessors only read and write the fields.
 */
package com.garnedor.crm.core.opportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 阶段任务条目详情
 * </p>
 */
@ApiModel(value = "阶段任务条目详情")
@TableName("CRM_STAGE_TASK_DETAIL")
public class StageTaskDetailEntity {

    /**
     * 主键
     */
    @ApiModelProperty(value = "任务详情id")
    @TableId(value = "TASK_DETAIL_ID")
    private Long taskDetailId;
    /**
     * 阶段关键任务ID
     */
    @ApiModelProperty(value = "阶段关键任务id")
    @TableField(value = "STAGE_TASK_ID")
    private Long stageTaskId;

    /**
     * 流程ID
     */
    @ApiModelProperty(value = "流程ID")
    @TableField(value = "PROCESS_ID")
    private Long processId;

    /**
     * 阶段ID
     */
    @ApiModelProperty(value = "阶段ID")
    @TableField(value = "STAGE_ID")
    private Long stageId;
    /**
     * 字段ID(完善字段时用，CRM_MONITORING_RULES_FIELD的主键）
     */
    @ApiModelProperty(value = "字段id（完善字段时使用，为CRM_MONITORING_RULES_FIELD的主键）")
    @TableField(value = "FIELD_ID")
    private Long fieldId;

    /**
     * 字段名/其他任务
     */
    @ApiModelProperty(value = "字段名/其他任务")
    @TableField(value = "FIELD_NAME")
    private String fieldName;
    /**
     * 是否必填 1-必填，0-非必填
     */
    @ApiModelProperty(value = "是否必填 0-非必填，1-必填")
    @TableField(value = "REQUIRED")
    private String required;
    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    @TableField(value = "ORDER_NUMBER")
    private String orderNumber;

    public Long getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(Long taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public Long getStageTaskId() {
        return stageTaskId;
    }

    /**
     * Holds the STAGE_TASK_ID key of a StageKeyTaskEntity; that task's taskType decides whether
     * this row is a field item or an other-task item.
     */
    public void setStageTaskId(Long stageTaskId) {
        this.stageTaskId = stageTaskId;
    }

    public Long getFieldId() {
        return fieldId;
    }

    /**
     * Filled for field-completion items, where it is the primary key of a
     * CRM_MONITORING_RULES_FIELD row; for other kinds of item it has no such meaning.
     */
    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Holds the field's name for field items, or the task text itself for other-task items, so its
     * meaning follows the parent task's type.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getRequired() {
        return required;
    }

    /**
     * "1" means required and "0" optional, held as text rather than a boolean.
     */
    public void setRequired(String required) {
        this.required = required;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * The order is a String, as on the key task, so any comparison made in Java is textual rather
     * than numeric.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
