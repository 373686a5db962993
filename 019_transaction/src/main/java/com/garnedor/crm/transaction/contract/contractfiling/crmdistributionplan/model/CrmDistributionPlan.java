/*
 * Carries one distribution plan as a single flat object holding three groups of data: the plan's
 * own columns from businessId through finishTime, a list of CrmImplementPlan children, and
 * workflow task fields from taskInfoId through endTime. Values go in through the plain setters and
 * come back out through the getters. The three gain methods then split the object apart:
 * gainCrmDistributionPlanMaster copies the plan columns, gainCrmImplementPlanArray returns the
 * child list, and gainCrmDistributionPlanSysTask copies the task fields. Each split reads the
 * fields as they are when it is called, so the setters a caller relies on must run before the
 * matching gain call. The version field carries the MyBatis-Plus @Version marker, and @Alias
 * registers the class under a MyBatis type alias that mapper XML can name.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model;

import com.baomidou.mybatisplus.annotation.Version;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * crm_distribution_plan实体类
 */
@Alias("contract.contractfiling.crmdistributionplan.CrmDistributionPlan")
public class CrmDistributionPlan implements BaseEntity {

    /**
     * 序列化id
     **/
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     **/
    private Long businessId;

    /**
     * 发放计划名称
     **/
    private String planName;

    /**
     * 归档等级
     **/
    private String archiveLevel;

    /**
     * 状态
     **/
    private String status;

    /**
     * 负责人
     **/
    private String chargePerson;

    /**
     * 负责人姓名
     **/
    private String chargePersonName;

    /**
     * 所属单位
     **/
    private String ownUnit;

    /**
     * 所属单位名称
     **/
    private String ownUnitName;

    /**
     * 所属部门
     **/
    private String ownDepartment;

    /**
     * 所属部门名称
     **/
    private String ownDepartmentName;

    /**
     * 删除标志
     **/
    private String delFlag;

    /**
     * 最后修改人
     **/
    private Long lastEditor;

    /**
     * 最后修改时间
     **/
    private LocalDateTime lastTime;

    /**
     * 数据持有者
     **/
    private Long dataHolder;

    /**
     * 数据所属机构
     **/
    private Long dataOrgan;

    /**
     * 流水号
     **/
    private String serialNumber;

    /**
     * 安全密级
     **/
    private Integer securityLevel;

    /**
     * 版本号
     **/
    @Version
    private Integer version;

    /**
     * 创建人部门ID
     **/
    private String createDeptId;

    /**
     * 创建人部门名称
     **/
    private String createDeptName;

    /**
     * 创建单位
     **/
    private String createUnit;

    /**
     * 创建单位名称
     **/
    private String createUnitName;

    /**
     * 备注
     **/
    private String remark;

    /**
     * 创建人名称
     **/
    private String createName;

    /**
     * 创建时间
     **/
    private LocalDateTime createTime;

    /**
     * 创建人id
     **/
    private Long creator;

    /**
     * 工作流程状态
     **/
    private String processState;

    /**
     * 处理待办的key
     **/
    private String processkey;

    /**
     * 当前流程节点
     **/
    private String processNode;

    /**
     * 流程实例id
     **/
    private Long processInstId;

    /**
     * 开始时间
     **/
    private LocalDateTime startTime;

    /**
     * 结束时间
     **/
    private LocalDateTime finishTime;

    /**
     * 实施计划
     **/
    private List<CrmImplementPlan> crmImplementPlan;

    /**
     * 待办ID
     **/
    private Long taskInfoId;

    /**
     * 任务ID
     **/
    private Long taskId;

    /**
     * 代理人
     **/
    private String assignee;

    /**
     * 任务模型Id
     **/
    private String taskDefKey;

    /**
     * 任务名称
     **/
    private String taskDefName;

    /**
     * 任务状态
     **/
    private String taskState;

    /**
     * 任务类型
     **/
    private String taskType;

    /**
     * 待办业务表单key
     **/
    private String formKey;

    /**
     * 表单详情
     **/
    private String formDetailKey;

    /**
     * 任务创建时间
     **/
    private LocalDateTime taskCreateTime;

    /**
     * 任务结束时间
     **/
    private LocalDateTime endTime;


    /**
     * Primary key of the plan. gainCrmDistributionPlanMaster copies it into the master record, but
     * gainCrmDistributionPlanSysTask does not copy it into the task record, so the task record
     * built here carries no plan key.
     */
    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getArchiveLevel() {
        return archiveLevel;
    }

    public void setArchiveLevel(String archiveLevel) {
        this.archiveLevel = archiveLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(String ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public String getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(String ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * Deletion marker kept as a String. This class gives its values no meaning and passes the flag
     * unchanged into the master record.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getDataHolder() {
        return dataHolder;
    }

    public void setDataHolder(Long dataHolder) {
        this.dataHolder = dataHolder;
    }

    public Long getDataOrgan() {
        return dataOrgan;
    }

    public void setDataOrgan(Long dataOrgan) {
        this.dataOrgan = dataOrgan;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Held as a boxed Integer, so it can be null. In that case toString prints null and the master
     * copy also receives null.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * The value set here is also copied into the master record, so a split-off master carries the
     * same lock counter that this object held at split time.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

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
     * processState, processkey, processNode and processInstId belong to the plan group and go to
     * the master record. They are kept apart from the task-group fields further down, which go
     * only to the task record.
     */
    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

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
     * finishTime belongs to the plan group and is copied into the master record. The separate
     * endTime field belongs to the task group, and neither value is ever copied into the other.
     */
    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object. It is null unless a list has been assigned.
     */
    public List<CrmImplementPlan> getCrmImplementPlan() {
        return crmImplementPlan;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so the caller and this object share
     * one list from then on.
     */
    public void setCrmImplementPlan(List<CrmImplementPlan> crmImplementPlan) {
        this.crmImplementPlan = crmImplementPlan;
    }

    /**
     * First field of the task group. taskInfoId through endTime are read by
     * gainCrmDistributionPlanSysTask and never by the master split.
     */
    public Long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(Long taskInfoId) {
        this.taskInfoId = taskInfoId;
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
     * Lists all 44 fields in declaration order behind a lowercase crmDistributionPlan prefix. Null
     * fields print as the word null through string concatenation, and the child list is rendered
     * through its own toString, so the output grows with the number of implement plans.
     */
    @Override
    public String toString() {
        return "crmDistributionPlan{" +
            "businessId=" + businessId +
            ", planName=" + planName +
            ", archiveLevel=" + archiveLevel +
            ", status=" + status +
            ", chargePerson=" + chargePerson +
            ", chargePersonName=" + chargePersonName +
            ", ownUnit=" + ownUnit +
            ", ownUnitName=" + ownUnitName +
            ", ownDepartment=" + ownDepartment +
            ", ownDepartmentName=" + ownDepartmentName +
            ", delFlag=" + delFlag +
            ", lastEditor=" + lastEditor +
            ", lastTime=" + lastTime +
            ", dataHolder=" + dataHolder +
            ", dataOrgan=" + dataOrgan +
            ", serialNumber=" + serialNumber +
            ", securityLevel=" + securityLevel +
            ", version=" + version +
            ", createDeptId=" + createDeptId +
            ", createDeptName=" + createDeptName +
            ", createUnit=" + createUnit +
            ", createUnitName=" + createUnitName +
            ", remark=" + remark +
            ", createName=" + createName +
            ", createTime=" + createTime +
            ", creator=" + creator +
            ", processState=" + processState +
            ", processkey=" + processkey +
            ", processNode=" + processNode +
            ", processInstId=" + processInstId +
            ", startTime=" + startTime +
            ", finishTime=" + finishTime +
            ", crmImplementPlan=" + crmImplementPlan +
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
     * Builds a new master record from the 32 plan fields, businessId through finishTime, leaving
     * out the child list and every task field. The copied values are String, Long, Integer and
     * LocalDateTime, which are immutable, so later setter calls on this object do not alter a
     * master already returned. Example: with businessId 7 and version 3 set, the result holds 7
     * and 3, and calling setVersion(4) afterwards leaves that result at 3.
     */
    public CrmDistributionPlanMaster gainCrmDistributionPlanMaster() {
        CrmDistributionPlanMaster crmDistributionPlanMaster = new CrmDistributionPlanMaster();
        crmDistributionPlanMaster.setBusinessId(businessId);
        crmDistributionPlanMaster.setPlanName(planName);
        crmDistributionPlanMaster.setArchiveLevel(archiveLevel);
        crmDistributionPlanMaster.setStatus(status);
        crmDistributionPlanMaster.setChargePerson(chargePerson);
        crmDistributionPlanMaster.setChargePersonName(chargePersonName);
        crmDistributionPlanMaster.setOwnUnit(ownUnit);
        crmDistributionPlanMaster.setOwnUnitName(ownUnitName);
        crmDistributionPlanMaster.setOwnDepartment(ownDepartment);
        crmDistributionPlanMaster.setOwnDepartmentName(ownDepartmentName);
        crmDistributionPlanMaster.setDelFlag(delFlag);
        crmDistributionPlanMaster.setLastEditor(lastEditor);
        crmDistributionPlanMaster.setLastTime(lastTime);
        crmDistributionPlanMaster.setDataHolder(dataHolder);
        crmDistributionPlanMaster.setDataOrgan(dataOrgan);
        crmDistributionPlanMaster.setSerialNumber(serialNumber);
        crmDistributionPlanMaster.setSecurityLevel(securityLevel);
        // The lock counter travels with the master, so an update of the master row is checked
        // against the version this object was loaded with.
        crmDistributionPlanMaster.setVersion(version);
        crmDistributionPlanMaster.setCreateDeptId(createDeptId);
        crmDistributionPlanMaster.setCreateDeptName(createDeptName);
        crmDistributionPlanMaster.setCreateUnit(createUnit);
        crmDistributionPlanMaster.setCreateUnitName(createUnitName);
        crmDistributionPlanMaster.setRemark(remark);
        crmDistributionPlanMaster.setCreateName(createName);
        crmDistributionPlanMaster.setCreateTime(createTime);
        crmDistributionPlanMaster.setCreator(creator);
        crmDistributionPlanMaster.setProcessState(processState);
        crmDistributionPlanMaster.setProcesskey(processkey);
        crmDistributionPlanMaster.setProcessNode(processNode);
        crmDistributionPlanMaster.setProcessInstId(processInstId);
        crmDistributionPlanMaster.setStartTime(startTime);
        crmDistributionPlanMaster.setFinishTime(finishTime);
        return crmDistributionPlanMaster ;
    }

    /**
     * Unlike the other two gain methods, this builds nothing. It returns the same list as
     * getCrmImplementPlan, possibly null, and edits to it act on this object's own list.
     */
    public List<CrmImplementPlan> gainCrmImplementPlanArray() {
        return getCrmImplementPlan() ;
    }

    /**
     * Builds a new task record from the 11 task fields, taskInfoId through endTime. No plan field
     * is copied, not even businessId, so the result by itself does not say which plan it belongs
     * to. Each call returns a separate object, so two calls give two records with equal values.
     */
    public CrmDistributionPlanSysTask gainCrmDistributionPlanSysTask() {
        CrmDistributionPlanSysTask crmDistributionPlanSysTask = new CrmDistributionPlanSysTask();
        crmDistributionPlanSysTask.setTaskInfoId(taskInfoId);
        crmDistributionPlanSysTask.setTaskId(taskId);
        crmDistributionPlanSysTask.setAssignee(assignee);
        crmDistributionPlanSysTask.setTaskDefKey(taskDefKey);
        crmDistributionPlanSysTask.setTaskDefName(taskDefName);
        crmDistributionPlanSysTask.setTaskState(taskState);
        crmDistributionPlanSysTask.setTaskType(taskType);
        crmDistributionPlanSysTask.setFormKey(formKey);
        crmDistributionPlanSysTask.setFormDetailKey(formDetailKey);
        crmDistributionPlanSysTask.setTaskCreateTime(taskCreateTime);
        // endTime becomes the task record's end time. The plan's finishTime is not passed here;
        // only the master receives it.
        crmDistributionPlanSysTask.setEndTime(endTime);
        return crmDistributionPlanSysTask ;
    }

}
