/*
 * Maps one row of the CRM_TASK table to a mutable bean and also carries extra values that are not
 * stored in that table. MyBatis-Plus ignores the fields marked exist = false when it reads or
 * writes the table, so callers must fill them separately: attachment ids and details, the overdue
 * flag, business name, participants and customer stage id. The getters and setters are the only
 * behavior. No field is checked or given a default here, so each value starts as null until a
 * caller or the database sets it.
 */
package com.garnedor.crm.core.task.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * The class sets no defaults. saveTaskBatch must set state, delete flag, people and times itself,
 * or they stay as the copied DTO left them.
 */
@ApiModel(value = "任务基本信息")
@TableName("CRM_TASK")
public class TaskEntity {
    /**
     * 任务id
     */
    @ApiModelProperty(value = "任务id")
    @TableId(value = "TASK_ID", type = IdType.ASSIGN_ID)
    private Long taskId;
    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    @TableField(value = "BUSINESS_TYPE")
    private String businessType;
    /**
     * 业务id
     */
    @ApiModelProperty(value = "业务id")
    @TableField(value = "BUSINESS_ID")
    private Long businessId;
    /**
     * 内容
     */
    @ApiModelProperty(value = "内容")
    @TableField(value = "CONTENT")
    private String content;
    /**
     * 任务状态
     */
    @ApiModelProperty(value = "任务状态")
    @TableField(value = "STATE")
    private String state;
    /**
     * 截止时间
     */
    @ApiModelProperty(value = "截止时间")
    @TableField(value = "LAST_TIME")
    private LocalDateTime lastTime;
    /**
     * 提醒设置
     */
    @ApiModelProperty(value = "提醒设置")
    @TableField(value = "REMIND_SET")
    private String remindSet;
    /**
     * 优先级别
     */
    @ApiModelProperty(value = "优先级别")
    @TableField(value = "ORDER_LEVEL")
    private String orderLevel;
    /**
     * 负责人id
     */
    @ApiModelProperty(value = "负责人id")
    @TableField(value = "CHARGE_PERSON")
    private String chargePerson;

    /**
     * 负责人名称
     */
    @ApiModelProperty(value = "负责人姓名")
    @TableField(value = "CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    @TableField(value = "CREATE_PERSON")
    private Long createPerson;
    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 上次修改人
     */
    @ApiModelProperty(value = "上次修改人")
    @TableField(value = "CHANGE_PERSON")
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    @ApiModelProperty(value = "上次修改人姓名")
    @TableField(value = "CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 上次修改时间
     */
    @ApiModelProperty(value = "上次修改时间")
    @TableField(value = "CHANGE_TIME")
    private LocalDateTime changeTime;
    /**
     * 所属部门
     */
    @ApiModelProperty(value = "所属部门")
    @TableField(value = "OWN_DEPARTMENT")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField(value = "OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 是否已删除(0 正常 1 已删除)
     */
    @ApiModelProperty(value = "是否已删除(0 正常 1 已删除)")
    @TableField(value = "DEL_FLAG")
    private String delFlag;
    /**
     * 完成内容
     */
    @ApiModelProperty(value = "完成内容")
    @TableField(value = "FINISH_DETAIL")
    private String finishDetail;

    /**
     * 上传附件id
     */
    @ApiModelProperty(value = "上传附件id")
    @TableField(exist = false)
    private List<String> fileIds;

    /**
     * 附件信息
     */
    @ApiModelProperty(value = "附件信息")
    @TableField(exist = false)
    private List<FileInfoVo> fileList;

    /**
     * 逾期
     */
    @ApiModelProperty(value = "逾期")
    @TableField(exist = false)
    private Boolean overDeadline;

    /**
     * 业务名称
     */
    @ApiModelProperty(value = "业务名称")
    @TableField(exist = false)
    private String BusinessName;

    /**
     * 参与人
     */
    @ApiModelProperty(value = "参与人")
    @TableField(exist = false)
    private List<TaskPersonEntity> personList;

    /**
     * 商机阶段id
     */
    @ApiModelProperty(value = "商机阶段id")
    @TableField(exist = false)
    private String customerStageId;
    /**
     * 数据密级
     */
    @ApiModelProperty(value = "数据密级")
    @TableField(value = "SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * The assign-id strategy fills this Long when it is null at insert. saveTaskBatch sets it
     * beforehand, and the same value becomes the business id of the attachment links and the task
     * id of the participants.
     */
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * The business id links a task to another record. updateTaskSecurityLevel selects rows by it,
     * and selectTaskCount filters by it together with the business type.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * State is a string code; tasks made by saveTaskBatch start with "1".
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getRemindSet() {
        return remindSet;
    }

    public void setRemindSet(String remindSet) {
        this.remindSet = remindSet;
    }

    /**
     * The charge person is held as a String while creator and modifier ids are Longs. Code holding
     * a Long id converts it with String.valueOf, as saveTaskBatch does.
     */
    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    /**
     * saveTaskBatch overwrites any copied value with the name found by the user lookup for the
     * charge person.
     */
    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    /**
     * When saveTaskBatch creates a task, it sets these creator fields and the modifier fields
     * below to the same user and time. A new task therefore shows its creator as its last
     * modifier.
     */
    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * saveTaskBatch takes the department id and name from the creating user, not from the charge
     * person.
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * The security level update and the count filter both use "0" here, so only tasks carrying "0"
     * take part in them.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * File ids are input only. saveTaskBatch reads them from its DTO and stores the links through
     * the file service; they never reach CRM_TASK.
     */
    public List<String> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }

    /**
     * Attachment details are not loaded with the row and stay null until a caller fills them.
     */
    public List<FileInfoVo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfoVo> fileList) {
        this.fileList = fileList;
    }

    /**
     * Participants live in their own rows keyed by task id, so this list is null after a plain
     * table read.
     */
    public List<TaskPersonEntity> getPersonList() {
        return personList;
    }

    public void setPersonList(List<TaskPersonEntity> personList) {
        this.personList = personList;
    }

    public String getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    /**
     * The overdue flag is not a column, so it is null unless a query or a caller sets it.
     */
    public Boolean getOverDeadline() {
        return overDeadline;
    }

    public void setOverDeadline(Boolean overDeadline) {
        this.overDeadline = overDeadline;
    }

    /**
     * The field behind this property is named BusinessName with a capital letter. These accessors
     * expose it as the property businessName, and it is not a table column.
     */
    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    public String getFinishDetail() {
        return finishDetail;
    }

    public void setFinishDetail(String finishDetail) {
        this.finishDetail = finishDetail;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    /**
     * The security level is stored as a nullable Integer. updateTaskSecurityLevel rewrites it at
     * once for all tasks of one business whose delete flag is "0".
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
