/*
 * Maps one row of the crm_task table through MyBatis-Plus, with TASK_ID as the primary key and
 * every other field bound to a named column. It holds the scalar task data that TaskMemberRalation
 * copies into it through gainTaskMemberRalationMaster, and TaskMemberRalationMasterMapper operates
 * on this type through HussarMapper. LAST_TIME is the only column with the IGNORED update
 * strategy, so entity updates write it even when null. Every other column follows the configured
 * global strategy.
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 任务、成员关联主控
 * </p>
 */
@TableName("crm_task")
@Alias("crm.rw.taskmemberralation.TaskMemberRalationMaster")
public class TaskMemberRalationMaster implements BaseEntity {

    /**
     * Fixed serialization version: if instances are serialized, changing it breaks reading back
     * copies written before the change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务ID
     */
        @TableId("TASK_ID")
    private Long taskId;
            /**
         * @Description 业务类型
         */
        @TableField("BUSINESS_TYPE")
    private String businessType;
            /**
         * @Description 业务ID
         */
        @TableField("BUSINESS_ID")
    private Long businessId;
            /**
         * @Description 任务内容
         */
        @TableField("CONTENT")
    private String content;
            /**
         * @Description 任务状态
         */
        @TableField("STATE")
    private String state;
        /**
         * IGNORED makes MyBatis-Plus put LAST_TIME into the SET clause of entity updates whatever
         * its value. Saving a Master whose lastTime is null therefore clears the column instead of
         * keeping it. The other columns follow the global update strategy, which by default skips
         * null fields.
         */
        @TableField(value = "LAST_TIME" ,updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;
            /**
         * @Description 提醒设置
         */
        @TableField("REMIND_SET")
    private String remindSet;
            /**
         * @Description 优先级
         */
        @TableField("ORDER_LEVEL")
    private String orderLevel;
            /**
         * @Description 变更人
         */
        @TableField("CHANGE_PERSON")
    private Long changePerson;
            /**
         * @Description 变更时间
         */
        @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;
            /**
         * @Description 变更人姓名
         */
        @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;
            /**
         * @Description 归属部门
         */
        @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
            /**
         * @Description 归属部门名称
         */
        @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
            /**
         * @Description 是否删除
         */
        @TableField("DEL_FLAG")
    private String delFlag;
            /**
         * @Description 创建人
         */
        @TableField("CREATE_PERSON")
    private Long createPerson;
            /**
         * @Description 创建人名字
         */
        @TableField("CREATE_PERSON_NAME")
    private String createPersonName;
            /**
         * 负责人名字
         */
        @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;
            /**
         * 负责人
         */
        @TableField("CHARGE_PERSON")
    private Long chargePerson;
            /**
         * 创建时间
         */
        @TableField("CREATE_TIME")
    private LocalDateTime createTime;
            /**
         * @Description 完成情况
         */
        @TableField("FINISH_DETAIL")
    private String finishDetail;


    /**
     * Value of the TASK_ID primary key; updates by id use it to pick the row.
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

    /**
     * Setting null here and then updating by id clears LAST_TIME, unlike the other setters, whose
     * nulls are skipped under the default NOT_NULL strategy.
     */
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

    /**
     * CHANGE_TIME has no fill setting in its mapping, so it changes only when a caller sets it
     * before saving.
     */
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
     * Prints all 20 columns in declaration order; this type has no member list to append.
     */
    @Override
    public String toString() {
        // The lower-case prefix differs from TaskMemberRalation's, so log lines from the two types
        // can be told apart.
        return "taskMemberRalationMaster{" +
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
            "finishDetail=" + finishDetail +
            "}";
    }
}
