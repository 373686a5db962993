/*
 * Maps one row of CRM_DISTRIBUTION_PLAN_SYS_TASK to a MyBatis-Plus entity keyed by TASK_INFO_ID,
 * holding one approval task's ids, assignee, node, state, form keys and times. Fields are read and
 * written only through plain accessors. The annotations alone tell MyBatis-Plus how to build its
 * SQL for this row.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 审批任务信息汇总表
 * </p>
 *
 */
@Alias("contract.contractfiling.crmdistributionplan.CrmDistributionPlanSysTask")
@TableName("CRM_DISTRIBUTION_PLAN_SYS_TASK")
public class CrmDistributionPlanSysTask implements BaseEntity {

    /**
     * Only matters when instances are serialized; changing it breaks reading data written under
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务主键
     */
    @TableId(value = "TASK_INFO_ID")
    @ApiModelProperty(value = "任务主键")
    private Long taskInfoId;

    /**
     * 业务主键
     */
    @TableField(value = "BUSINESS_ID")
    @ApiModelProperty(value = "业务主键")
    private String businessId;

    /**
     * 任务ID
     */
    @TableField(value = "TASK_ID")
    @ApiModelProperty(value = "任务ID")
    private Long taskId;

    /**
     * 参与者
     */
    @TableField(value = "ASSIGNEE")
    @ApiModelProperty(value = "参与者")
    private String assignee;

    /**
     * 节点ID
     */
    @TableField(value = "TASK_DEF_KEY")
    @ApiModelProperty(value = "节点ID")
    private String taskDefKey;

    /**
     * 节点名
     */
    @TableField(value = "TASK_DEF_NAME")
    @ApiModelProperty(value = "节点名")
    private String taskDefName;

    /**
     * 任务状态
     */
    @TableField(value = "TASK_STATE")
    @ApiModelProperty(value = "任务状态(0待办、1已办)")
    private String taskState;

    /**
     * 任务类型
     */
    @TableField(value = "TASK_TYPE")
    @ApiModelProperty(value = "任务类型(1已办 已办历史、2待办、4协办待办、5协办已办)")
    private String taskType;

    /**
     * 表单地址
     */
    @TableField(value = "FORM_KEY")
    @ApiModelProperty(value = "表单地址")
    private String formKey;

    /**
     * 表单详情
     */
    @TableField(value = "FORM_DETAIL_KEY")
    @ApiModelProperty(value = "表单详情")
    private String formDetailKey;

    /**
     * 任务创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "任务创建时间")
    private LocalDateTime taskCreateTime;

    /**
     * 任务完成时间
     */
    @TableField(value = "END_TIME", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "任务完成时间")
    private LocalDateTime endTime;

    public Long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(Long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * Unlike the Long businessId of CrmDistributionPlanMaster, this value is a String, so
     * comparing the two requires converting one side first; for example, String.valueOf(12L) gives
     * "12".
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getTaskDefKey() {
        return taskDefKey;
    }

    public void setTaskDefKey(String taskDefKey) {
        this.taskDefKey = taskDefKey;
    }

    public String getTaskDefName() {
        return taskDefName;
    }

    public void setTaskDefName(String taskDefName) {
        this.taskDefName = taskDefName;
    }

    /**
     * taskState and taskType are separate coded Strings. The annotations list 0 and 1 for the
     * state and 1, 2, 4 and 5 for the type, and nothing here keeps the two consistent.
     */
    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getFormDetailKey() {
        return formDetailKey;
    }

    public void setFormDetailKey(String formDetailKey) {
        this.formDetailKey = formDetailKey;
    }

    /**
     * The Java property is taskCreateTime but the column is CREATE_TIME, so string-based wrappers
     * must use CREATE_TIME while lambda wrappers use getTaskCreateTime. Because of updateStrategy
     * IGNORED, an update by entity writes null to this column if the field is unset.
     */
    public LocalDateTime getTaskCreateTime() {
        return taskCreateTime;
    }

    public void setTaskCreateTime(LocalDateTime taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    /**
     * END_TIME is also update-IGNORED, so updating a finished task from an entity that lacks
     * endTime erases its stored completion time.
     */
    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    /**
     * Prints every field, showing the creation time under its Java name taskCreateTime rather than
     * its column name.
     */
    @Override
    public String toString() {
        return "crmDistributionPlanSysTask{" +
        "taskInfoId=" + taskInfoId +
        ", businessId=" + businessId +
        ", taskId=" + taskId +
        ", assignee=" + assignee +
        ", taskDefKey=" + taskDefKey +
        ", taskDefName=" + taskDefName +
        ", taskState=" + taskState +
        ", taskType=" + taskType +
        ", formKey=" + formKey +
        ", formDetailKey=" + formDetailKey +
        ", taskCreateTime=" + taskCreateTime +
        ", endTime=" + endTime +
        "}";
    }
}
