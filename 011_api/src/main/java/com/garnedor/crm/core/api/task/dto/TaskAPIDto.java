/*
 * Holds one task's data: its link to a business record, content, state, deadline, reminder and
 * priority, owner, creation and last-change audit fields, department, attachments and
 * participants. Every field is private with a matching getter and setter that only store and
 * return the value, so collection getters return the same list objects that were set. The Swagger
 * annotations only document each field for generated API docs and do not validate anything.
 */
package com.garnedor.crm.core.api.task.dto;

import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

public class TaskAPIDto {

    @ApiModelProperty("任务id")
    private Long taskId;

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("业务id")
    private Long businessId;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("任务状态")
    private String state;

    /**
     * LocalDateTime carries no zone or offset, so producers and consumers must agree on the zone
     * used for lastTime, createTime and changeTime.
     */
    @ApiModelProperty("截止时间")
    private LocalDateTime lastTime;

    @ApiModelProperty("提醒设置")
    private String remindSet;

    @ApiModelProperty("优先级别")
    private String orderLevel;

    /**
     * The owner id is a String here, while chargePersonList below holds Long ids, so moving
     * between the two needs a parse or toString.
     */
    @ApiModelProperty("负责人id")
    private String chargePerson;

    @ApiModelProperty("负责人姓名")
    private String chargePersonName;

    /**
     * createPerson and changePerson are Long ids, unlike chargePerson, and each has a separate
     * name field that is not derived from the id.
     */
    @ApiModelProperty("创建人")
    private Long createPerson;

    @ApiModelProperty("创建人姓名")
    private String createPersonName;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("上次修改人")
    private Long changePerson;

    @ApiModelProperty("上次修改人姓名")
    private String changePersonName;

    @ApiModelProperty("上次修改时间")
    private LocalDateTime changeTime;

    @ApiModelProperty("所属部门")
    private Long ownDepartment;

    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    /**
     * The flag is a String, not a boolean, so checks must compare text values.
     */
    @ApiModelProperty("是否已删除(0 正常 1 已删除)")
    private String delFlag;

    @ApiModelProperty("完成内容")
    private String finishDetail;

    /**
     * fileIds holds attachment ids as Strings for upload, while fileList holds full FileInfoAPIVo
     * entries, and nothing here keeps the two in sync.
     */
    @ApiModelProperty("上传附件id")
    private List<String> fileIds;

    @ApiModelProperty("附件信息")
    private List<FileInfoAPIVo> fileList;

    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set; unboxing null
     * throws NullPointerException.
     */
    @ApiModelProperty("逾期")
    private Boolean overDeadline;

    /**
     * The field name starts with a capital letter, but the accessors getBusinessName and
     * setBusinessName define the bean property as businessName, which is the name bean-based tools
     * use.
     */
    @ApiModelProperty("业务名称")
    private String BusinessName;

    @ApiModelProperty("参与人")
    private List<TaskPersonAPIDto> personList;

    /**
     * The stage id is held as a String, while StageSelectDto reports stage ids as Long.
     */
    @ApiModelProperty("商机阶段id")
    private String customerStageId;

    @ApiModelProperty("负责人id集合")
    private List<Long> chargePersonList;

    @ApiModelProperty("挂图客户id集合")
    private List<Long> wallchartCustomerList;

    /**
     * taskId is a boxed Long and stays null until set.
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

    public String getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getFinishDetail() {
        return finishDetail;
    }

    public void setFinishDetail(String finishDetail) {
        this.finishDetail = finishDetail;
    }

    public List<String> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }

    public List<FileInfoAPIVo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfoAPIVo> fileList) {
        this.fileList = fileList;
    }

    public Boolean getOverDeadline() {
        return overDeadline;
    }

    public void setOverDeadline(Boolean overDeadline) {
        this.overDeadline = overDeadline;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    /**
     * The parameter name differs from the field only in case, so plain assignment reaches the
     * field without this.
     */
    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    /**
     * Returns the participant list reference as stored, and null if never set.
     */
    public List<TaskPersonAPIDto> getPersonList() {
        return personList;
    }

    public void setPersonList(List<TaskPersonAPIDto> personList) {
        this.personList = personList;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object; null until set.
     */
    public List<Long> getChargePersonList() {
        return chargePersonList;
    }

    public void setChargePersonList(List<Long> chargePersonList) {
        this.chargePersonList = chargePersonList;
    }

    /**
     * Like the other list getters, returns the stored reference rather than a copy, and null if
     * never set.
     */
    public List<Long> getWallchartCustomerList() {
        return wallchartCustomerList;
    }

    public void setWallchartCustomerList(List<Long> wallchartCustomerList) {
        this.wallchartCustomerList = wallchartCustomerList;
    }
}
