/*
 * Maps one row of the CRM_AGREEMENT_CHANGE_SYS_TASK table to a MyBatis-Plus entity for the tasks
 * of a contract change. TASK_INFO_ID is the primary key, and the other fields hold the task's
 * business key, task id, assignee, node key and name, state and type codes, form keys, and
 * creation and completion times. The class holds no logic beyond accessors, so it is read and
 * written entirely through its getters and setters. CrmAgreementChangeSysTaskServiceImpl uses it
 * as its entity type. MyBatis can refer to it by the declared alias.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.model;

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
 * 合同变更任务表实体类
 * </p>
 *
 */
@Alias("contract.crmagreementchange.CrmAgreementChangeSysTask")
@TableName("CRM_AGREEMENT_CHANGE_SYS_TASK")
public class CrmAgreementChangeSysTask implements BaseEntity {

    /**
     * Explicit serialization id: if instances are serialized, changing this value makes earlier
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     *
     * 任务主键
     *
     */

    @TableId("TASK_INFO_ID")
    @ApiModelProperty(value = "任务主键")
    private Long taskInfoId;

    /**
     *
     * 业务主键
     *
     */

    @TableField("BUSINESS_ID")
    @ApiModelProperty(value = "业务主键")
    private String businessId;

    /**
     *
     * 任务ID
     *
     */

    @TableField("TASK_ID")
    @ApiModelProperty(value = "任务ID")
    private Long taskId;

    /**
     *
     * 参与者
     *
     */

    @TableField("ASSIGNEE")
    @ApiModelProperty(value = "参与者")
    private String assignee;

    /**
     *
     * 节点ID
     *
     */

    @TableField("TASK_DEF_KEY")
    @ApiModelProperty(value = "节点ID")
    private String taskDefKey;

    /**
     *
     * 节点名
     *
     */

    @TableField("TASK_DEF_NAME")
    @ApiModelProperty(value = "节点名")
    private String taskDefName;

    /**
     *
     * 任务状态(0待办、1已办)
     *
     */

    @TableField("TASK_STATE")
    @ApiModelProperty(value = "任务状态(0待办、1已办)")
    private String taskState;

    /**
     *
     * 任务类型(1已办 已办历史、2待办、4协办待办、5协办已办)
     *
     */

    @TableField("TASK_TYPE")
    @ApiModelProperty(value = "任务类型(1已办 已办历史、2待办、4协办待办、5协办已办)")
    private String taskType;

    /**
     *
     * 表单地址
     *
     */
    @TableField("FORM_KEY")
    @ApiModelProperty(value = "表单地址")
    private String formKey;
    /**
     *
     * 表单详情
     *
     */
    @TableField("FORM_DETAIL_KEY")
    @ApiModelProperty(value = "表单详情")
    private String formDetailKey;

    /**
     *
     * 任务创建时间
     *
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "任务创建时间")
    private LocalDateTime taskCreateTime;

    /**
     *
     * 任务完成时间
     *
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
     * The business key is a String while both ids are Long, matching the String businessId
     * parameter that CrmAgreementChangeTaskService takes for formQuery and deleteData.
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
     * The state is a string code, "0" for pending and "1" for done per the column note, so compare
     * it with equals on strings and not as a number.
     */
    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    /**
     * The type is also a string code: "1" done or done history, "2" pending, "4" assisted pending,
     * "5" assisted done. No "3" is listed.
     */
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
     * The Java name differs from the column: taskCreateTime is stored in CREATE_TIME.
     */
    public LocalDateTime getTaskCreateTime() {
        return taskCreateTime;
    }

    /**
     * CREATE_TIME uses FieldStrategy.IGNORED for updates, so an update by entity writes this value
     * even when it is null. Passing an entity with this field left null into an update therefore
     * clears the column.
     */
    public void setTaskCreateTime(LocalDateTime taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    /**
     * END_TIME has the same IGNORED update strategy, so setting null here and then updating erases
     * a recorded completion time rather than leaving it untouched.
     */
    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order under a lowercase
        // "crmAgreementChangeSysTask{" prefix. Fields that are not set print as "null".
        return "crmAgreementChangeSysTask{" +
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
