/*
 * Carries one task together with its list of CrmTaskPerson members as a single object, with no
 * table mapping of its own. The scalar fields match those of TaskMemberRalationMaster one for one.
 * gainTaskMemberRalationMaster copies them into a new Master, which maps to crm_task, while
 * gainCrmTaskPersonArray hands the member list back separately. The two gain methods thus split
 * one combined object into the task row and its children, and the list takes no part in the Master
 * copy.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 任务、成员关联
 * </p>
 */
public class TaskMemberRalation implements BaseEntity {

    /**
     * Fixed serialization version: if instances are serialized, changing this value stops
     * previously written instances from being read back.
     */
    private static final long serialVersionUID = 1L;

        /**
         * 任务ID
         */
            private Long taskId;
        /**
         * @Description 业务类型
         */
            private String businessType;
        /**
         * @Description 业务ID
         */
            private Long businessId;
        /**
         * @Description 任务内容
         */
            private String content;
        /**
         * @Description 任务状态
         */
            private String state;
            /**
             * Has no update rule of its own; the null-writing rule applies only after the value is
             * copied into TaskMemberRalationMaster, where a null here clears LAST_TIME on an
             * entity update.
             */
            private LocalDateTime lastTime;
        /**
         * @Description 提醒设置
         */
            private String remindSet;
        /**
         * @Description 优先级
         */
            private String orderLevel;
        /**
         * @Description 变更人
         */
            private Long changePerson;
        /**
         * @Description 变更时间
         */
            private LocalDateTime changeTime;
            /**
             * Name kept beside the changePerson id; the two are set independently and nothing in
             * this class checks them against each other.
             */
            private String changePersonName;
        /**
         * @Description 归属部门
         */
            private Long ownDepartment;
            /**
             * Department name kept beside the ownDepartment id; like the other name fields it is
             * carried and copied as given.
             */
            private String ownDepartmentName;
        /**
         * @Description 是否删除
         */
            private String delFlag;
        /**
         * @Description 创建人
         */
            private Long createPerson;
            /**
             * Creator name paired with createPerson; it is copied to the Master unchanged by
             * gainTaskMemberRalationMaster.
             */
            private String createPersonName;
            /**
             * Name of the person in charge, paired with chargePerson below; both go to the Master
             * as separate columns.
             */
            private String chargePersonName;
        /**
         * 负责人
         */
            private Long chargePerson;
        /**
         * 创建时间
         */
            private LocalDateTime createTime;
        /**
         * @Description 完成情况
         */
            private String finishDetail;
    /**
     * 成员信息
     */
    private List<CrmTaskPerson> crmTaskPerson ;

    /**
     * The value that becomes the Master's TASK_ID key when this object is split for saving.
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

    /**
     * State is a free-form String here; no set of allowed values is enforced in this class.
     */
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

    /**
     * Returns the live list reference rather than a copy, so changes made through it alter this
     * object; it is null until set.
     */
    public List<CrmTaskPerson> getCrmTaskPerson() { return crmTaskPerson; }

    /**
     * Stores the given list reference as is; null is accepted and later returned by both list
     * accessors.
     */
    public void setCrmTaskPerson(List<CrmTaskPerson> crmTaskPerson) { this.crmTaskPerson = crmTaskPerson; }


    /**
     * Prints every field in declaration order and ends with the member list, which is rendered by
     * the list's own toString; null fields print as null.
     */
    @Override
    public String toString() {
        return "taskMemberRalation{" +
            "taskId=" + taskId + ", " +
            "businessType=" + businessType + ", " +
            "businessId=" + businessId + ", " +
            "content=" + content + ", " +
            "state=" + state + ", " +
            "lastTime=" + lastTime + ", " +
            "remindSet=" + remindSet + ", " +
            "orderLevel=" + orderLevel + ", " +
            "changePerson=" + changePerson + ", " +
            "changeTime=" + changeTime + ", " +
            "changePersonName=" + changePersonName + ", " +
            "ownDepartment=" + ownDepartment + ", " +
            "ownDepartmentName=" + ownDepartmentName + ", " +
            "delFlag=" + delFlag + ", " +
            "createPerson=" + createPerson + ", " +
            "createPersonName=" + createPersonName + ", " +
            "chargePersonName=" + chargePersonName + ", " +
            "chargePerson=" + chargePerson + ", " +
            "createTime=" + createTime + ", " +
            "finishDetail=" + finishDetail + ", "+
            "crmTaskPerson=" + crmTaskPerson +
            "}";
    }

    /**
     * Returns the same reference as getCrmTaskPerson, so a caller saving members apart from the
     * Master receives the list unchanged and possibly null.
     */
    public List<CrmTaskPerson> gainCrmTaskPersonArray(){
        return this.getCrmTaskPerson();
    }

    /**
     * Builds a fresh Master from this object's 20 scalar fields and leaves crmTaskPerson out. The
     * copy shares the String and LocalDateTime values, which are immutable, so reassigning fields
     * on this object afterwards does not affect the returned Master.
     */
    public TaskMemberRalationMaster gainTaskMemberRalationMaster(){
        TaskMemberRalationMaster taskMemberRalationMaster = new TaskMemberRalationMaster();
        // taskId is copied even when null, so the Master's @TableId value is exactly what this
        // object holds.
        taskMemberRalationMaster.setTaskId(taskId);
        taskMemberRalationMaster.setBusinessType(businessType);
        taskMemberRalationMaster.setBusinessId(businessId);
        taskMemberRalationMaster.setContent(content);
        taskMemberRalationMaster.setState(state);
        // lastTime is copied even when null, and on the Master that null is written on update
        // because of its IGNORED strategy.
        taskMemberRalationMaster.setLastTime(lastTime);
        taskMemberRalationMaster.setRemindSet(remindSet);
        taskMemberRalationMaster.setOrderLevel(orderLevel);
        taskMemberRalationMaster.setChangePerson(changePerson);
        taskMemberRalationMaster.setChangeTime(changeTime);
        taskMemberRalationMaster.setChangePersonName(changePersonName);
        taskMemberRalationMaster.setOwnDepartment(ownDepartment);
        taskMemberRalationMaster.setOwnDepartmentName(ownDepartmentName);
        // delFlag passes through unchanged; no default is applied here, so an unset flag reaches
        // the Master as null.
        taskMemberRalationMaster.setDelFlag(delFlag);
        taskMemberRalationMaster.setCreatePerson(createPerson);
        taskMemberRalationMaster.setCreatePersonName(createPersonName);
        taskMemberRalationMaster.setChargePersonName(chargePersonName);
        taskMemberRalationMaster.setChargePerson(chargePerson);
        // createTime and the other audit fields are copied as given; this method fills in no
        // timestamps or user ids itself.
        taskMemberRalationMaster.setCreateTime(createTime);
        taskMemberRalationMaster.setFinishDetail(finishDetail);
        // Each call returns a new instance, so repeated calls give independent Masters.
        return taskMemberRalationMaster;
    }

}
