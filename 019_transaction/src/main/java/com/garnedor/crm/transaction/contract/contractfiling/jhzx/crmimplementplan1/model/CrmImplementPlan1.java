/*
 * Holds one flattened record that joins implementation-plan data, its workflow process data and
 * one workflow task, and splits it back into two objects on request. gainCrmImplementPlan1Task
 * copies the 33 plan and process fields, businessId through creator, into a new
 * CrmImplementPlan1Task. gainCrmImplementPlan1SysTask copies the 11 task fields, taskInfoId
 * through endTime, into a new CrmImplementPlan1SysTask, so each of the 44 fields goes to exactly
 * one of the two results. The class carries no table annotations. MyBatis can refer to it by its
 * type alias, and its property names come from the getter and setter pairs.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * 实施计划流程实体类
 *
 */
@Alias("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1")
public class CrmImplementPlan1 implements BaseEntity {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务主键
     */
    private Long businessId;

    /**
     * 实施计划业务主键
     */
    private Long planBusinessId;

    /**
     * 协议ID
     */
    private Long agreementId;

    /**
     * 协议编号
     */
    private String agreementNumber;

    /**
     * 协议名称
     */
    private String agreementName;

    /**
     * 密级
     */
    private Integer securityLevel;

    /**
     * 状态
     */
    private String status;

    /**
     * 最后修改人
     */
    private String lastEditor;

    /**
     * 最后修改时间
     */
    private LocalDateTime lastTime;

    /**
     * 数据持有单位
     */
    private String dataHolder;

    /**
     * 所属机构
     */
    private String dataOrgan;

    /**
     * 创建部门
     */
    private String createDepatment;

    /**
     * 创建部门名称
     */
    private String createDepatmentName;

    /**
     * 创建单位
     */
    private String createUnit;

    /**
     * 创建单位名称
     */
    private String createUnitName;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 备注
     */
    private String remark;

    /**
     * 负责人
     */
    private String chargePerson;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 协议单位
     */
    private String agreementUnit;

    /**
     * 协议单位名称
     */
    private String agreementUnitName;

    /**
     * 预计归档时间
     */
    private LocalDateTime planArchiveTime;

    /**
     * 评审用户ID
     */
    private String reviewId;

    /**
     * 评审用户名字
     */
    private String reviewName;

    /**
     * 创建人名字
     */
    private String createName;

    /**
     * 流程key
     */
    private String processkey;

    /**
     * 节点信息
     */
    private String processNode;

    /**
     * 流程状态
     */
    private String processState;

    /**
     * 流程实例id
     */
    private Long processInstId;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime finishTime;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 任务主键
     */
    private Long taskInfoId;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 参与者
     */
    private String assignee;

    /**
     * 节点ID
     */
    private String taskDefKey;

    /**
     * 节点名
     */
    private String taskDefName;

    /**
     * 任务状态
     */
    private String taskState;

    /**
     * 任务类型
     */
    private String taskType;

    /**
     * 表单地址
     */
    private String formKey;

    /**
     * 表单详情
     */
    private String formDetailKey;

    /**
     * 任务创建时间
     */
    private LocalDateTime taskCreateTime;

    /**
     * 任务完成时间
     */
    private LocalDateTime endTime;

    /**
     * A Long here, while CrmImplementPlan1SysTask keeps its businessId as a String. Only
     * gainCrmImplementPlan1Task passes this value on; the task conversion leaves it out.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * Kept apart from businessId, and both are copied unchanged into the plan object. Nothing in
     * this class checks that the two agree.
     */
    public Long getPlanBusinessId() {
        return planBusinessId;
    }

    public void setPlanBusinessId(Long planBusinessId) {
        this.planBusinessId = planBusinessId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    /**
     * A boxed Integer, so null means the level was never set. Unboxing it to an int while it is
     * null throws NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDataHolder() {
        return dataHolder;
    }

    public void setDataHolder(String dataHolder) {
        this.dataHolder = dataHolder;
    }

    public String getDataOrgan() {
        return dataOrgan;
    }

    public void setDataOrgan(String dataOrgan) {
        this.dataOrgan = dataOrgan;
    }

    /**
     * The property name is createDepatment exactly as the getter and setter spell it, and the
     * matching setter on CrmImplementPlan1Task uses the same spelling. Renaming only one side
     * breaks the copy in gainCrmImplementPlan1Task and any mapping that binds this property name.
     */
    public String getCreateDepatment() {
        return createDepatment;
    }

    public void setCreateDepatment(String createDepatment) {
        this.createDepatment = createDepatment;
    }

    public String getCreateDepatmentName() {
        return createDepatmentName;
    }

    public void setCreateDepatmentName(String createDepatmentName) {
        this.createDepatmentName = createDepatmentName;
    }

    public String getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(String createUnit) {
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getAgreementUnit() {
        return agreementUnit;
    }

    public void setAgreementUnit(String agreementUnit) {
        this.agreementUnit = agreementUnit;
    }

    public String getAgreementUnitName() {
        return agreementUnitName;
    }

    public void setAgreementUnitName(String agreementUnitName) {
        this.agreementUnitName = agreementUnitName;
    }

    public LocalDateTime getPlanArchiveTime() {
        return planArchiveTime;
    }

    public void setPlanArchiveTime(LocalDateTime planArchiveTime) {
        this.planArchiveTime = planArchiveTime;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * The JavaBean property is processkey with a lower-case k, matching setProcesskey on
     * CrmImplementPlan1Task. A mapping or caller that uses processKey will not reach this field
     * through these accessors.
     */
    public String getProcesskey() {
        return processkey;
    }

    public void setProcesskey(String processkey) {
        this.processkey = processkey;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    /**
     * A Long, unlike the String process key and state. It is copied as is, and null stays null in
     * the plan object.
     */
    public Long getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Long processInstId) {
        this.processInstId = processInstId;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    /**
     * finishTime belongs to the process and goes to the plan object. endTime belongs to the task
     * and goes to CrmImplementPlan1SysTask. Neither method copies one into the other, so filling
     * the wrong one leaves the other result empty.
     */
    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * createTime is the plan record's creation time. The task's own creation time is kept apart in
     * taskCreateTime, which CrmImplementPlan1SysTask stores in its CREATE_TIME column, so swapping
     * the two would write the plan time onto the task row.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    /**
     * From here down the fields describe one workflow task and are copied only by
     * gainCrmImplementPlan1SysTask. taskInfoId becomes that entity's TASK_INFO_ID primary key.
     */
    public Long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(Long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * Distinct from taskInfoId: this value goes to the TASK_ID column, while taskInfoId goes to
     * the key column. Both are Long and neither is derived from the other.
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

    /**
     * Stored as free text. The codes are documented on CrmImplementPlan1SysTask, and no accessor
     * here checks them.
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
     * The source of the task entity's CREATE_TIME column. That column is written on update even
     * when null, so a record loaded without this value and converted for an update clears the
     * stored time.
     */
    public LocalDateTime getTaskCreateTime() {
        return taskCreateTime;
    }

    public void setTaskCreateTime(LocalDateTime taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    /**
     * The source of the task entity's END_TIME column, which follows the same always-written
     * update rule as CREATE_TIME.
     */
    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Appends all 44 fields in declaration order. Null prints as null and strings are not
        // quoted, so a text value containing ", x=" reads like an extra field. The prefix starts
        // with a lower-case c, unlike the class name.
        return "crmImplementPlan1{" +
                "businessId=" + businessId +
                ", planBusinessId=" + planBusinessId +
                ", agreementId=" + agreementId +
                ", agreementNumber=" + agreementNumber +
                ", agreementName=" + agreementName +
                ", securityLevel=" + securityLevel +
                ", status=" + status +
                ", lastEditor=" + lastEditor +
                ", lastTime=" + lastTime +
                ", dataHolder=" + dataHolder +
                ", dataOrgan=" + dataOrgan +
                ", createDepatment=" + createDepatment +
                ", createDepatmentName=" + createDepatmentName +
                ", createUnit=" + createUnit +
                ", createUnitName=" + createUnitName +
                ", delFlag=" + delFlag +
                ", remark=" + remark +
                ", chargePerson=" + chargePerson +
                ", chargePersonName=" + chargePersonName +
                ", agreementUnit=" + agreementUnit +
                ", agreementUnitName=" + agreementUnitName +
                ", planArchiveTime=" + planArchiveTime +
                ", reviewId=" + reviewId +
                ", reviewName=" + reviewName +
                ", createName=" + createName +
                ", processkey=" + processkey +
                ", processNode=" + processNode +
                ", processState=" + processState +
                ", processInstId=" + processInstId +
                ", startTime=" + startTime +
                ", finishTime=" + finishTime +
                ", createTime=" + createTime +
                ", creator=" + creator +
                ", taskInfoId=" + taskInfoId +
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

    /**
     * 转换为实施计划业务对象
     */
    public CrmImplementPlan1Task gainCrmImplementPlan1Task() {
        // Builds a fresh object on every call and fills only plan and process fields; the task
        // fields stay null in the result. Every field type here (String, Long, Integer,
        // LocalDateTime) is immutable, so the two objects share values but no mutable state.
        CrmImplementPlan1Task crmImplementPlan1Task = new CrmImplementPlan1Task();
        crmImplementPlan1Task.setBusinessId(businessId);
        crmImplementPlan1Task.setPlanBusinessId(planBusinessId);
        crmImplementPlan1Task.setAgreementId(agreementId);
        crmImplementPlan1Task.setAgreementNumber(agreementNumber);
        crmImplementPlan1Task.setAgreementName(agreementName);
        crmImplementPlan1Task.setSecurityLevel(securityLevel);
        crmImplementPlan1Task.setStatus(status);
        crmImplementPlan1Task.setLastEditor(lastEditor);
        crmImplementPlan1Task.setLastTime(lastTime);
        crmImplementPlan1Task.setDataHolder(dataHolder);
        crmImplementPlan1Task.setDataOrgan(dataOrgan);
        crmImplementPlan1Task.setCreateDepatment(createDepatment);
        crmImplementPlan1Task.setCreateDepatmentName(createDepatmentName);
        crmImplementPlan1Task.setCreateUnit(createUnit);
        crmImplementPlan1Task.setCreateUnitName(createUnitName);
        crmImplementPlan1Task.setDelFlag(delFlag);
        crmImplementPlan1Task.setRemark(remark);
        crmImplementPlan1Task.setChargePerson(chargePerson);
        crmImplementPlan1Task.setChargePersonName(chargePersonName);
        crmImplementPlan1Task.setAgreementUnit(agreementUnit);
        crmImplementPlan1Task.setAgreementUnitName(agreementUnitName);
        crmImplementPlan1Task.setPlanArchiveTime(planArchiveTime);
        crmImplementPlan1Task.setReviewId(reviewId);
        crmImplementPlan1Task.setReviewName(reviewName);
        crmImplementPlan1Task.setCreateName(createName);
        crmImplementPlan1Task.setProcesskey(processkey);
        crmImplementPlan1Task.setProcessNode(processNode);
        crmImplementPlan1Task.setProcessState(processState);
        crmImplementPlan1Task.setProcessInstId(processInstId);
        crmImplementPlan1Task.setStartTime(startTime);
        crmImplementPlan1Task.setFinishTime(finishTime);
        crmImplementPlan1Task.setCreateTime(createTime);
        crmImplementPlan1Task.setCreator(creator);
        return crmImplementPlan1Task;
    }

    /**
     * 转换流程任务
     */
    public com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1SysTask gainCrmImplementPlan1SysTask() {
        // The fully qualified name resolves to the same class in this package, so the result is
        // the MyBatis-Plus entity for CRM_IMPLEMENT_PLAN_SYS_TASK.
        com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1SysTask crmImplementPlan1SysTask = new com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1SysTask();
        // businessId is not set here, because the entity holds it as a String and this class holds
        // a Long. The returned entity's businessId stays null unless the caller converts the value
        // and sets it.
        crmImplementPlan1SysTask.setTaskInfoId(taskInfoId);
        crmImplementPlan1SysTask.setTaskId(taskId);
        crmImplementPlan1SysTask.setAssignee(assignee);
        crmImplementPlan1SysTask.setTaskDefKey(taskDefKey);
        crmImplementPlan1SysTask.setTaskDefName(taskDefName);
        crmImplementPlan1SysTask.setTaskState(taskState);
        crmImplementPlan1SysTask.setTaskType(taskType);
        crmImplementPlan1SysTask.setFormKey(formKey);
        crmImplementPlan1SysTask.setFormDetailKey(formDetailKey);
        // taskCreateTime feeds CREATE_TIME and endTime feeds END_TIME. Both use the IGNORED update
        // strategy on the entity, so a null copied here is written as NULL by an entity-based
        // update.
        crmImplementPlan1SysTask.setTaskCreateTime(taskCreateTime);
        crmImplementPlan1SysTask.setEndTime(endTime);
        return crmImplementPlan1SysTask;
    }

}
