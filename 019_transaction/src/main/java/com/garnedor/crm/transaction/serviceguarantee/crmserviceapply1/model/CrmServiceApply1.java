/*
 * Maps one row of the CRM_SERVICE_APPLY table onto a MyBatis-Plus entity. Each private field is
 * bound to a column through @TableField, with APPLY_ID as the key, and plain getters and setters
 * move values in and out with no checks or conversion. Fields marked @FieldName carry a display
 * label, and where @Dict is also present they name a dictionary code. The audit, workflow and
 * department columns carry neither annotation. Several timestamp columns use the IGNORED update
 * strategy, so an update built from this object writes them even when they are null.
 */
package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.util.operateRecord.Dict;
import com.garnedor.crm.common.api.util.operateRecord.FieldName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

@TableName("CRM_SERVICE_APPLY")
@ApiModel(value = "服务请求1")
@Alias("serviceguarantee.crmserviceapply1.CrmServiceApply1")
public class CrmServiceApply1 implements BaseEntity{

    private static final long serialVersionUID = 1L;

    /**
     * Primary key column. No IdType is given, so how a key is produced on insert follows the
     * MyBatis-Plus global id configuration and not anything declared here.
     */
    @TableId("APPLY_ID")
    private String applyId;

    @TableField("SERVICE_ID")
    private String serviceId;

    @TableField("CONTACT_ID")
    private String contactId;

    @TableField("CONTACT_NAME")
    @FieldName("联系人")
    private String contactName;

    @TableField("CONTACT_INFO")
    @FieldName("联系方式")
    private String contactInfo;

    /**
     * With the IGNORED update strategy, MyBatis-Plus puts this column in the SET clause of
     * entity-based updates whatever its value. Saving an object whose applyTime is null therefore
     * clears the stored time, so load the row or set the field before updating. The same holds for
     * DEAL_TIME, REQUIRED_PROCESSING_TIME, CREATE_TIME, CHANGE_TIME, START_TIME and FINISH_TIME.
     */
    @TableField(value = "APPLY_TIME",updateStrategy = FieldStrategy.IGNORED)
    @FieldName("服务请求时间")
    private LocalDateTime applyTime;

    @TableField(value = "DEAL_TIME",updateStrategy = FieldStrategy.IGNORED)
    @FieldName("处理时间")
    private LocalDateTime dealTime;

    /**
     * DEAL_PERSON_ID and DEAL_PERSON_NAME are independent columns, and nothing in this class keeps
     * the id and the name consistent. Callers must set both together; the same applies to the
     * creator, changer and department id/name pairs.
     */
    @TableField("DEAL_PERSON_ID")
    private String dealPersonId;

    @TableField("DEAL_PERSON_NAME")
    @FieldName("处理人")
    private String dealPersonName;

    @TableField(value = "REQUIRED_PROCESSING_TIME",updateStrategy = FieldStrategy.IGNORED)
    @FieldName("要求服务时间")
    private LocalDateTime requiredProcessingTime;

    @TableField("DEAL_STATUS")
    @FieldName("处理状态")
    @Dict(code = "deal_status")
    private String dealStatus;

    @TableField("SERVICE_INFO")
    @FieldName("服务内容")
    private String serviceInfo;

    @TableField("DEAL_RESULT")
    @FieldName("处理结果")
    private String dealResult;

    @TableField("CREATE_PERSON")
    private String createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * Unlike the creator columns beside it, CREATE_TIME is written on every entity update. An
     * update built from a fresh object that lacks it would erase the creation time.
     */
    @TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    @TableField("CHANGE_PERSON")
    private String changePerson;

    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @TableField(value = "CHANGE_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime changeTime;

    @TableField("DEL_FLAG")
    private String delFlag;

    @TableField("CREATE_DEPARTMENT")
    private String createDepartment;

    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    @TableField("BUSINESS_TYPE")
    @FieldName("业务类型")
    @Dict(code = "work_business_type")
    private String businessType;

    @TableField("PRIORITY")
    @FieldName("优先级")
    @Dict(code = "service_priority")
    private String priority;

    /**
     * Boxed Double, so null means no amount was recorded. Unboxing a null into a primitive double
     * throws NullPointerException.
     */
    @TableField("AMOUNT")
    @FieldName("收费金额")
    private Double amount;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("SOLUTION")
    private String solution;

    @TableField("SUGGESTION")
    private String suggestion;

    /**
     * These workflow columns use mixed types: PROCESS_INST_ID is a Long, while TASK_ID and the
     * state, key, node and step columns are Strings. Callers must not treat the two kinds of id as
     * interchangeable.
     */
    @TableField("PROCESS_STATE")
    private String processState;

    @TableField("PROCESS_KEY")
    private String processKey;

    @TableField("PROCESS_NODE")
    private String processNode;

    @TableField("PROCESS_INST_ID")
    private Long processInstId;

    @TableField(value = "START_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime startTime;

    @TableField(value = "FINISH_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime finishTime;

    @TableField("CREATE_NAME")
    private String createName;

    /**
     * Boxed Integer, so null is a possible value and must be handled before any numeric
     * comparison.
     */
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    @TableField("STATUS")
    private String status;

    @TableField("TASK_ID")
    private String taskId;

    @TableField("FLOW_STEP")
    private String flowStep;

    /**
     * Accessors from here down only read or assign the field. They do no validation, trimming or
     * copying, so any rule on values must be enforced by callers. Sharing LocalDateTime references
     * is harmless because that type is immutable.
     */
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getServiceId() {
            return serviceId;
    }

    public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
    }

    public String getContactId() {
            return contactId;
    }

    public void setContactId(String contactId) {
            this.contactId = contactId;
    }

    public String getContactName() {
            return contactName;
    }

    public void setContactName(String contactName) {
            this.contactName = contactName;
    }

    public String getContactInfo() {
            return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
    }

    public LocalDateTime getApplyTime() {
            return applyTime;
    }

    public void setApplyTime(LocalDateTime applyTime) {
            this.applyTime = applyTime;
    }

    public LocalDateTime getDealTime() {
            return dealTime;
    }

    public void setDealTime(LocalDateTime dealTime) {
            this.dealTime = dealTime;
    }

    public String getDealPersonId() {
            return dealPersonId;
    }

    public void setDealPersonId(String dealPersonId) {
            this.dealPersonId = dealPersonId;
    }

    public String getDealPersonName() {
            return dealPersonName;
    }

    public void setDealPersonName(String dealPersonName) {
            this.dealPersonName = dealPersonName;
    }

    public LocalDateTime getRequiredProcessingTime() {
            return requiredProcessingTime;
    }

    public void setRequiredProcessingTime(LocalDateTime requiredProcessingTime) {
            this.requiredProcessingTime = requiredProcessingTime;
    }

    public String getDealStatus() {
            return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
            this.dealStatus = dealStatus;
    }

    public String getServiceInfo() {
            return serviceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
            this.serviceInfo = serviceInfo;
    }

    public String getDealResult() {
            return dealResult;
    }

    public void setDealResult(String dealResult) {
            this.dealResult = dealResult;
    }

    public String getCreatePerson() {
            return createPerson;
    }

    public void setCreatePerson(String createPerson) {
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

    public String getChangePerson() {
            return changePerson;
    }

    public void setChangePerson(String changePerson) {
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

    public String getDelFlag() {
            return delFlag;
    }

    public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
    }

    public String getCreateDepartment() {
            return createDepartment;
    }

    public void setCreateDepartment(String createDepartment) {
            this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
            return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
            this.createDepartmentName = createDepartmentName;
    }

    public String getBusinessType() { return businessType; }

    public void setBusinessType(String businessType) { this.businessType = businessType; }

    public String getPriority() { return priority; }

    public void setPriority(String priority) { this.priority = priority; }

    /**
     * May return null when no amount was set or loaded, so check before unboxing.
     */
    public Double getAmount() { return amount; }

    public void setAmount(Double amount) { this.amount = amount; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getSolution() { return solution; }

    public void setSolution(String solution) { this.solution = solution; }

    public String getSuggestion() { return suggestion; }

    public void setSuggestion(String suggestion) { this.suggestion = suggestion; }

    public String getProcessState() { return processState; }

    public void setProcessState(String processState) { this.processState = processState; }

    public String getProcessKey() { return processKey; }

    public void setProcessKey(String processKey) { this.processKey = processKey; }

    public String getProcessNode() { return processNode; }

    public void setProcessNode(String processNode) { this.processNode = processNode; }

    /**
     * Returns the boxed Long as stored, which is null until a process instance id is assigned or
     * loaded.
     */
    public Long getProcessInstId() {return processInstId;}

    public void setProcessInstId(Long processInstId) {this.processInstId = processInstId;}

    public LocalDateTime getStartTime() {return startTime;}

    public void setStartTime(LocalDateTime startTime) {this.startTime = startTime;}

    public LocalDateTime getFinishTime() {return finishTime;}

    public void setFinishTime(LocalDateTime finishTime) {this.finishTime = finishTime;}

    public String getCreateName() {return createName;}

    public void setCreateName(String createName) {this.createName = createName;}

    public Integer getSecurityLevel() {return securityLevel;}

    public void setSecurityLevel(Integer securityLevel) {this.securityLevel = securityLevel;}

    public String getStatus() {return status;}

    public void setStatus(String status) {this.status = status;}

    public String getTaskId() {return taskId;}

    public void setTaskId(String taskId) {this.taskId = taskId;}

    public String getFlowStep() {return flowStep;}

    public void setFlowStep(String flowStep) {this.flowStep = flowStep;}

    /**
     * Builds the text by concatenating fields in declaration order. Null fields print as the word
     * null, and times use LocalDateTime's ISO-8601 form. For example, an object with only applyId
     * set to A1 yields crmServiceApply1{applyId=A1, serviceId=null, and so on through
     * flowStep=null}. Contact details appear verbatim, so logging this object writes them out.
     */
    @Override
    public String toString() {
        return "crmServiceApply1{" +
            "applyId=" + applyId +
            ", serviceId=" + serviceId +
            ", contactId=" + contactId +
            ", contactName=" + contactName +
            ", contactInfo=" + contactInfo +
            ", applyTime=" + applyTime +
            ", dealTime=" + dealTime +
            ", dealPersonId=" + dealPersonId +
            ", dealPersonName=" + dealPersonName +
            ", requiredProcessingTime=" + requiredProcessingTime +
            ", dealStatus=" + dealStatus +
            ", serviceInfo=" + serviceInfo +
            ", dealResult=" + dealResult +
            ", createPerson=" + createPerson +
            ", createPersonName=" + createPersonName +
            ", createTime=" + createTime +
            ", changePerson=" + changePerson +
            ", changePersonName=" + changePersonName +
            ", changeTime=" + changeTime +
            ", delFlag=" + delFlag +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", businessType=" + businessType +
            ", priority=" + priority +
            ", amount=" + amount +
            ", description=" + description +
            ", solution=" + solution +
            ", suggestion=" + suggestion +
            ", processState=" + processState +
            ", processKey=" + processKey +
            ", processNode=" + processNode +
            ", processInstId=" + processInstId +
            ", startTime=" + startTime +
            ", finishTime=" + finishTime +
            ", createName=" + createName +
            ", securityLevel=" + securityLevel +
            ", status=" + status +
            ", taskId=" + taskId +
            ", flowStep=" + flowStep +
        "}";
    }
}
