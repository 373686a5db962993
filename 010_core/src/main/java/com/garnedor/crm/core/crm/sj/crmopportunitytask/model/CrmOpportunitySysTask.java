/*
 * Maps one row of the CRM_OPPORTUNITY_SYS_TASK table for MyBatis-Plus as a plain bean: a workflow
 * task tied to a business record, with its assignee, node, state, type, form keys and start and
 * end times. The class annotations bind the table and the key column, and the field annotations
 * bind each property to its column. The @Alias lets mapper XML refer to the class by that short
 * name. Getters, setters and toString only read or write these fields; no other logic lives here.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

@Alias("crm.sj.crmopportunitytask.CrmOpportunitySysTask")
@TableName("CRM_OPPORTUNITY_SYS_TASK")
public class CrmOpportunitySysTask implements BaseEntity {

    private static final long serialVersionUID = 1L;


    /**
     * Primary key column; MyBatis-Plus uses it for the generic byId operations of BaseMapper.
     */
    @TableId("TASK_INFO_ID")
    private Long taskInfoId;

    @ApiModelProperty("业务主键")
    @TableField("BUSINESS_ID")
    private String businessId;

    @ApiModelProperty("任务ID")
    @TableField("TASK_ID")
    private Long taskId;

    @ApiModelProperty("参与者")
    @TableField("ASSIGNEE")
    private String assignee;

    @ApiModelProperty("节点ID")
    @TableField("TASK_DEF_KEY")
    private String taskDefKey;

    @ApiModelProperty("节点名")
    @TableField("TASK_DEF_NAME")
    private String taskDefName;

    /**
     * Held as a String, so callers compare codes such as "0" and "1" as text, not as numbers.
     */
    @ApiModelProperty("任务状态(0待办、1已办)")
    @TableField("TASK_STATE")
    private String taskState;

    @ApiModelProperty("任务类型(1已办 已办历史、2待办、4协办待办、5协办已办)")
    @TableField("TASK_TYPE")
    private String taskType;

    @ApiModelProperty("表单地址")
    @TableField("FORM_KEY")
    private String formKey;

    @ApiModelProperty("表单详情")
    @TableField("FORM_DETAIL_KEY")
    private String formDetailKey;

    /**
     * The Java name differs from the CREATE_TIME column. FieldStrategy.IGNORED means an update
     * always writes this column, even when the value is null, so updating a bean that was never
     * given a create time sets the column to NULL.
     */
    @ApiModelProperty("任务创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime taskCreateTime;

    /**
     * Also IGNORED on update: passing null here through an update clears END_TIME. An open task
     * can be written back this way with no completion time.
     */
    @ApiModelProperty("任务完成时间")
    @TableField(value = "END_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime endTime;


    public Long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(Long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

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

    public LocalDateTime getTaskCreateTime() {
        return taskCreateTime;
    }

    public void setTaskCreateTime(LocalDateTime taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    /**
     * Prints all twelve fields with the raw codes as stored, which is useful in logs when matching
     * a task row to its columns.
     */
    @Override
    public String toString() {
        return "crmOpportunitySysTask{" +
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
