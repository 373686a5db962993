/*
 * Carries one distribution plan's master record, its list of implement plans and some progress and
 * label fields, in one object that query results can be mapped into. Each master field has a
 * QueryAlias naming a column under the T2 prefix, so filters on this type refer to that aliased
 * table. The count, rate and label fields have no alias, and nothing here fills them, so a caller
 * sets them after loading. gainCrmDistributionPlanMaster copies the master fields into a new
 * CrmDistributionPlanMaster, and gainCrmImplementPlanArray returns the stored implement-plan list
 * itself.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model;

import com.baomidou.mybatisplus.annotation.Version;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.annotations.QueryAlias;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * Registers a MyBatis type alias, so mapper XML can name this result type by this dotted string
 * instead of the full class name; renaming the alias means changing every mapper that uses it.
 */
@Alias("contract.contractfiling.crmdistributionplan.CrmDistributionPlanTask")
public class CrmDistributionPlanTask implements BaseEntity {

        /**
         * Fixed serialization id, so serialized instances stay readable after field changes that
         * keep the form compatible; change it only to break that on purpose.
         */
        private static final long serialVersionUID = 1L;

    //===========================================CrmDistributionPlanMaster===========================================
    /**
     * 主键id
     */
    @QueryAlias("T2.BUSINESS_ID")
    private Long businessId;

    /**
     * 分配计划名称
     */
    @QueryAlias("T2.PLAN_NAME")
    private String planName;

    /**
     * 归档等级
     */
    @QueryAlias("T2.ARCHIVE_LEVEL")
    private String archiveLevel;

    /**
     * 状态
     */
    @QueryAlias("T2.STATUS")
    private String status;

    /**
     * 发布人
     */
    @QueryAlias("T2.CHARGE_PERSON")
    private String chargePerson;

    /**
     * 发布人名称
     */
    @QueryAlias("T2.CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 所属单位
     */
    @QueryAlias("T2.OWN_UNIT")
    private String ownUnit;

    /**
     * 所属单位名称
     */
    @QueryAlias("T2.OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 所属部门
     */
    @QueryAlias("T2.OWN_DEPARTMENT")
    private String ownDepartment;

    /**
     * 所属部门名称
     */
    @QueryAlias("T2.OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 删除标识
     */
    @QueryAlias("T2.DEL_FLAG")
    private String delFlag;

    /**
     * 最后修改人
     */
    @QueryAlias("T2.LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改时间
     */
    @QueryAlias("T2.LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * 数据归属人
     */
    @QueryAlias("T2.DATA_HOLDER")
    private Long dataHolder;

    /**
     * 数据归属机构
     */
    @QueryAlias("T2.DATA_ORGAN")
    private Long dataOrgan;

    /**
     * 流水号
     */
    @QueryAlias("T2.SERIAL_NUMBER")
    private String serialNumber;

    /**
     * 密级
     */
    @QueryAlias("T2.SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * 版本号
     */
    @Version
    @QueryAlias("T2.VERSION")
    private Integer version;

    /**
     * 创建部门Id
     */
    @QueryAlias("T2.CREATE_DEPT_ID")
    private String createDeptId;

    /**
     * 创建部门名称
     */
    @QueryAlias("T2.CREATE_DEPT_NAME")
    private String createDeptName;

    /**
     * 创建单位
     */
    @QueryAlias("T2.CREATE_UNIT")
    private String createUnit;

    /**
     * 创建单位名称
     */
    @QueryAlias("T2.CREATE_UNIT_NAME")
    private String createUnitName;

    /**
     * 备注
     */
    @QueryAlias("T2.REMARK")
    private String remark;

    /**
     * 创建人姓名
     */
    @QueryAlias("T2.CREATE_NAME")
    private String createName;

    /**
     * 创建时间
     */
    @QueryAlias("T2.CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 创建人ID
     */
    @QueryAlias("T2.CREATOR")
    private Long creator;

    /**
     * 审批状态
     */
    @QueryAlias("T2.PROCESS_STATE")
    private String processState;

    /**
     * 审批key
     */
    @QueryAlias("T2.PROCESS_KEY")
    private String processkey;

    /**
     * 审批节点
     */
    @QueryAlias("T2.PROCESS_NODE")
    private String processNode;

    /**
     * 审批流程实例id
     */
    @QueryAlias("T2.PROCESS_INST_ID")
    private Long processInstId;

    /**
     * 审批流程开始时间
     */
    @QueryAlias("T2.START_TIME")
    private LocalDateTime startTime;

    /**
     * 审批流程结束时间
     */
    @QueryAlias("T2.FINISH_TIME")
    private LocalDateTime finishTime;
    //===========================================CrmImplementPlan===========================================
    private List<CrmImplementPlan> crmImplementPlan;
    /**
     * Primitive int, so it reads 0 until a caller sets it; no method here counts implement plans
     * to fill it.
     */
    private int doneCount;
    /**
     * Also starts at 0 and is only ever set from outside; nothing here ties it to doneCount or to
     * the size of crmImplementPlan.
     */
    private int noFinishCount;
    /**
     * No code keeps totalCount equal to doneCount plus noFinishCount: setting done to 3 and
     * not-finished to 2 leaves total at 0 until setTotalCount(5) is called as well.
     */
    private int totalCount;
    /**
     * Held as a String, so any rounding or percent sign is the caller's choice; it is null until
     * set and is not worked out from the three counts.
     */
    private String completionRate;
    /**
     * Display text that goes with the Integer securityLevel; it is stored separately, never
     * derived here, and gainCrmDistributionPlanMaster does not copy it.
     */
    private String securityLevelLabel;
    /**
     * Display text for the archiveLevel code; like the security label it is set from outside and
     * left out of both toString and the master copy.
     */
    private String archiveLevelLabel;

    public String getArchiveLevelLabel() {
        return archiveLevelLabel;
    }

    public void setArchiveLevelLabel(String archiveLevelLabel) {
        this.archiveLevelLabel = archiveLevelLabel;
    }


    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }


    /**
     * Returns the stored string as it was set, or null if no caller has filled it.
     */
    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public int getDoneCount() {
        return doneCount;
    }

    /**
     * Stores the value without checks, so negative or inconsistent counts are kept as given.
     */
    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getNoFinishCount() {
        return noFinishCount;
    }

    public void setNoFinishCount(int noFinishCount) {
        this.noFinishCount = noFinishCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }



    //===========================================CrmDistributionPlanMaster===========================================
    public Long getBusinessId() {
        // The business id is the first value copied into the master in
        // gainCrmDistributionPlanMaster, so a null here gives a master with no key.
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
     * Returns an Integer that may be null; unboxing it straight to int would throw a
     * NullPointerException when no level was loaded.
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
     * Overwriting the version with a stale or made-up number can make a later version-checked
     * update match no row.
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

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    /**
     * The bean property is spelled processkey with a lowercase k, and
     * gainCrmDistributionPlanMaster calls setProcesskey on the master, so renaming it here means
     * changing that call too.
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

    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    //===========================================CrmImplementPlan===========================================
    public List<CrmImplementPlan> getCrmImplementPlan() {
        // Returns the stored list reference, or null if none was set; changes made through the
        // returned list show up in this task.
        return crmImplementPlan;
    }

    /**
     * Keeps the list passed in rather than a copy, so the caller and this object share one list
     * from then on.
     */
    public void setCrmImplementPlan(List<CrmImplementPlan> crmImplementPlan) {
        this.crmImplementPlan = crmImplementPlan;
    }

    @Override
    public String toString() {
        // The text covers the master fields and the implement-plan list (each plan printed by its
        // own toString), but not the counts, the completion rate or the two labels.
        return "crmDistributionPlanTask{" +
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
        "}";
    }

    /**
     * Builds a separate master object from this task's master fields, leaving out the
     * implement-plan list, counts, rate and labels. Setters called later on the returned master do
     * not change this task, though both point at the same String, Long and LocalDateTime values.
     */
    public CrmDistributionPlanMaster gainCrmDistributionPlanMaster(){
        // A new instance each call, so two calls give two separate masters with the same values.
        CrmDistributionPlanMaster crmDistributionPlanMaster = new CrmDistributionPlanMaster();
                // Fields are copied one setter at a time in declaration order; a master field
                // added to this class must get a matching line here, or it is silently left null
                // in the copy.
                crmDistributionPlanMaster.setBusinessId(this.businessId);
                crmDistributionPlanMaster.setPlanName(this.planName);
                crmDistributionPlanMaster.setArchiveLevel(this.archiveLevel);
                crmDistributionPlanMaster.setStatus(this.status);
                crmDistributionPlanMaster.setChargePerson(this.chargePerson);
                crmDistributionPlanMaster.setChargePersonName(this.chargePersonName);
                crmDistributionPlanMaster.setOwnUnit(this.ownUnit);
                crmDistributionPlanMaster.setOwnUnitName(this.ownUnitName);
                crmDistributionPlanMaster.setOwnDepartment(this.ownDepartment);
                crmDistributionPlanMaster.setOwnDepartmentName(this.ownDepartmentName);
                crmDistributionPlanMaster.setDelFlag(this.delFlag);
                crmDistributionPlanMaster.setLastEditor(this.lastEditor);
                crmDistributionPlanMaster.setLastTime(this.lastTime);
                crmDistributionPlanMaster.setDataHolder(this.dataHolder);
                crmDistributionPlanMaster.setDataOrgan(this.dataOrgan);
                crmDistributionPlanMaster.setSerialNumber(this.serialNumber);
                crmDistributionPlanMaster.setSecurityLevel(this.securityLevel);
                // The version is passed along so that a later update of the master, if
                // version-checked, compares against the value that was loaded, not null.
                crmDistributionPlanMaster.setVersion(this.version);
                crmDistributionPlanMaster.setCreateDeptId(this.createDeptId);
                crmDistributionPlanMaster.setCreateDeptName(this.createDeptName);
                crmDistributionPlanMaster.setCreateUnit(this.createUnit);
                crmDistributionPlanMaster.setCreateUnitName(this.createUnitName);
                crmDistributionPlanMaster.setRemark(this.remark);
                crmDistributionPlanMaster.setCreateName(this.createName);
                crmDistributionPlanMaster.setCreateTime(this.createTime);
                crmDistributionPlanMaster.setCreator(this.creator);
                crmDistributionPlanMaster.setProcessState(this.processState);
                crmDistributionPlanMaster.setProcesskey(this.processkey);
                crmDistributionPlanMaster.setProcessNode(this.processNode);
                crmDistributionPlanMaster.setProcessInstId(this.processInstId);
                crmDistributionPlanMaster.setStartTime(this.startTime);
                crmDistributionPlanMaster.setFinishTime(this.finishTime);
        // Nothing is checked before returning, so a task with every field null gives a master with
        // every field null.
        return crmDistributionPlanMaster;
    }

    /**
     * Unlike the master copy, this gives back the same list object this task holds, not a new one.
     */
    public List<CrmImplementPlan> gainCrmImplementPlanArray(){
        // Goes through the getter rather than the field, so a getter override in a subclass would
        // also change what this returns.
        return getCrmImplementPlan();
    }

}
