/*
 * Maps one row of CRM_STAGE_KEY_TASK, a key task attached to one stage of one process. The task
 * carries a check time telling whether it is verified before leaving or before entering the stage,
 * a task type, an order value and a description. Its detail items live in CRM_STAGE_TASK_DETAIL,
 * whose rows point back here through STAGE_TASK_ID. The accessors only read and write the fields.
 */
package com.garnedor.crm.core.opportunitystage.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 阶段关键任务
 * </p>
 */
@ApiModel(value = "关键任务")
@TableName("CRM_STAGE_KEY_TASK")
public class StageKeyTaskEntity {

    /**
     * 主键
     */
    @ApiModelProperty(value = "阶段关键任务id")
    @TableId(value = "STAGE_TASK_ID")
    private Long stageTaskId;
    /**
     * 阶段ID
     */
    @ApiModelProperty(value = "阶段ID")
    @TableField(value = "STAGE_ID")
    private Long stageId;

    /**
     * 流程ID
     */
    @ApiModelProperty(value = "流程ID")
    @TableField(value = "PROCESS_ID")
    private Long processId;

    /**
     * 任务名称
     */
    @ApiModelProperty(value = "任务名称")
    @TableField(value = "TASK_NAME")
    private String taskName;
    /**
     * 校验时间
     */
    @ApiModelProperty(value = "校验时间：0-离开阶段前校验，1-进入阶段前校验")
    @TableField(value = "CHECK_TIME")
    private String checkTime;
    /**
     * 任务类型
     */
    @ApiModelProperty(value = "任务类型：0-完善字段，1-完善关联数据，2-其他任务")
    @TableField(value = "TASK_TYPE")
    private String taskType;
    /**
     * 排序字段
     */
    @ApiModelProperty(value = "排序字段")
    @TableField(value = "ORDER_NUMBER")
    private String orderNumber;

    /**
     * 任务描述
     */
    @ApiModelProperty(value = "任务描述")
    @TableField(value = "TASK_DESCRIPTION")
    private String taskDescription;

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public Long getStageTaskId() {
        return stageTaskId;
    }

    public void setStageTaskId(Long stageTaskId) {
        this.stageTaskId = stageTaskId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    /**
     * "0" means the task is checked before the record leaves the stage and "1" before it enters,
     * so the same stage can hold tasks enforced at two different moments.
     */
    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * The type sets what the task's detail rows mean: "0" is completing fields, "1" completing
     * related data and "2" other tasks.
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * The order is a String, so any comparison made in Java is textual, where "10" sorts before
     * "9".
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
