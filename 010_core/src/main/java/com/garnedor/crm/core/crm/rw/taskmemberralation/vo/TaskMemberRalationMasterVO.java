/*
 * Carries one main work-plan task between layers as a plain serializable bean, with a private
 * field per column, a getter and setter for each, and a toString that lists every field. It has no
 * logic, validation or defaults. Every setter stores its argument as given, null included, and
 * every getter returns the stored value.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 工作计划主任务表
 * </p>
 */
public class TaskMemberRalationMasterVO implements Serializable {

    /**
     * Fixed serialization version; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 任务ID
     */
    private Long taskId;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 业务ID
     */
    private Long businessId;
    /**
     * 工作内容
     */
    private String content;
    /**
     * 状态
     */
    private String state;
    /**
     * 最完成时间
     */
    private LocalDateTime lastTime;
    /**
     * 提醒设置
     */
    private String remindSet;
    /**
     * 优先级
     */
    private String orderLevel;
    /**
     * 变更人
     */
    private Long changePerson;
    /**
     * 变更时间
     */
    private LocalDateTime changeTime;
    /**
     * 变更人员名称
     */
    private String changePersonName;
    /**
     * 所属部门
     */
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    private String ownDepartmentName;
    /**
     * 是否删除
     */
    private String delFlag;
    /**
     * 创建人
     */
    private Long createPerson;
    /**
     * 创建人姓名
     */
    private String createPersonName;
    /**
     * 负责人姓名
     */
    private String chargePersonName;
    /**
     * 负责人ID
     */
    private Long chargePerson;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 完成情况
     */
    private String finishDetail;


    /**
     * The task id is a boxed Long, so it is null until set, and unboxing a null result to long
     * throws NullPointerException; the same holds for every Long field here.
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

    /**
     * LocalDateTime carries no time zone, so the code that sets and reads lastTime must agree on
     * which zone it means; the same applies to changeTime and createTime.
     */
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
     * Priority is stored as free text, and no range or set of allowed values is enforced here.
     */
    public String getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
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

    /**
     * The delete marker is a String rather than a boolean, and this class accepts any value for
     * it; its meaning comes from whatever code writes it.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    /**
     * The responsible person's name and id are separate fields with no link kept between them, so
     * setting one does not update the other; the same goes for the change-person, create-person
     * and department id/name pairs.
     */
    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getFinishDetail() {
        return finishDetail;
    }

    public void setFinishDetail(String finishDetail) {
        this.finishDetail = finishDetail;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation under the label taskMemberRalationMaster, so null
        // fields print as "null". With taskId 5 and everything else unset, the result starts
        // "taskMemberRalationMaster{taskId=5, businessType=null, businessId=null" and ends
        // "finishDetail=null}".
        return "taskMemberRalationMaster{" +
        "taskId=" + taskId +
        ", businessType=" + businessType +
        ", businessId=" + businessId +
        ", content=" + content +
        ", state=" + state +
        ", lastTime=" + lastTime +
        ", remindSet=" + remindSet +
        ", orderLevel=" + orderLevel +
        ", changePerson=" + changePerson +
        ", changeTime=" + changeTime +
        ", changePersonName=" + changePersonName +
        ", ownDepartment=" + ownDepartment +
        ", ownDepartmentName=" + ownDepartmentName +
        ", delFlag=" + delFlag +
        ", createPerson=" + createPerson +
        ", createPersonName=" + createPersonName +
        ", chargePersonName=" + chargePersonName +
        ", chargePerson=" + chargePerson +
        ", createTime=" + createTime +
        ", finishDetail=" + finishDetail +
        "}";
    }
}
