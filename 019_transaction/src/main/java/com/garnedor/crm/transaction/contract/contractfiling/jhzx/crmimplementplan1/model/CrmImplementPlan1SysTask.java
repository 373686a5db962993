/*
 * Maps one row of CRM_IMPLEMENT_PLAN_SYS_TASK for MyBatis-Plus, with TASK_INFO_ID as the primary
 * key and one named column per other field. CrmImplementPlan1.gainCrmImplementPlan1SysTask can
 * build one from a flattened record, copying every field except businessId. The ApiModelProperty
 * labels describe the fields in Swagger API documentation.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * 任务流程实体类
 *
 */
@Alias("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1SysTask")
@TableName("CRM_IMPLEMENT_PLAN_SYS_TASK")
public class CrmImplementPlan1SysTask implements BaseEntity {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务主键
     */
    @TableId("TASK_INFO_ID")
    @ApiModelProperty("任务主键")
    private Long taskInfoId;

    /**
     * 业务主键
     */
    @TableField("BUSINESS_ID")
    @ApiModelProperty("业务主键")
    private String businessId;

    /**
     * 任务ID
     */
    @TableField("TASK_ID")
    @ApiModelProperty("任务ID")
    private Long taskId;

    /**
     * 参与者
     */
    @TableField("ASSIGNEE")
    @ApiModelProperty("参与者")
    private String assignee;

    /**
     * 节点ID
     */
    @TableField("TASK_DEF_KEY")
    @ApiModelProperty("节点ID")
    private String taskDefKey;

    /**
     * 节点名
     */
    @TableField("TASK_DEF_NAME")
    @ApiModelProperty("节点名")
    private String taskDefName;

    /**
     * 任务状态(0待办、1已办)
     */
    @TableField("TASK_STATE")
    @ApiModelProperty("任务状态(0待办、1已办)")
    private String taskState;

    /**
     * 任务类型(1已办 已办历史、2待办、4协办待办、5协办已办)
     */
    @TableField("TASK_TYPE")
    @ApiModelProperty("任务类型(1已办 已办历史、2待办、4协办待办、5协办已办)")
    private String taskType;

    /**
     * 表单地址
     */
    @TableField("FORM_KEY")
    @ApiModelProperty("表单地址")
    private String formKey;

    /**
     * 表单详情
     */
    @TableField("FORM_DETAIL_KEY")
    @ApiModelProperty("表单详情")
    private String formDetailKey;

    /**
     * 任务创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("任务创建时间")
    private LocalDateTime taskCreateTime;

    /**
     * 任务完成时间
     */
    @TableField(value = "END_TIME", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty("任务完成时间")
    private LocalDateTime endTime;

    public Long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(Long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * BUSINESS_ID is a String here, while CrmImplementPlan1 holds businessId as a Long. A caller
     * linking the two must convert the value, and String.valueOf on a null Long yields the text
     * null rather than a null reference.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * TASK_ID is its own column, separate from the TASK_INFO_ID key. Both are Long, and nothing
     * here ties one to the other.
     */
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

    /**
     * CREATE_TIME uses updateStrategy IGNORED, so an entity-based update always writes this
     * column, even when it is null. Setting null, or never setting it on an object used for an
     * update, erases the stored creation time.
     */
    public void setTaskCreateTime(LocalDateTime taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    /**
     * END_TIME follows the same IGNORED rule, so an update can reset a finished task's end time to
     * NULL. Columns left to MyBatis-Plus's default NOT_NULL strategy are skipped when null, unless
     * the global setting is changed.
     */
    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Lists every instance field. Strings print unquoted and null prints as null, so the
        // output is for reading, not for parsing back.
        return "crmImplementPlan1SysTask{" +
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
