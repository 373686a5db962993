/*
 * Holds one distribution plan record as a serializable bean: private fields, a plain getter and
 * setter for each, and a toString that prints every field. Nothing is computed or checked. Each
 * setter stores its argument as given and each getter hands back the stored value, so a field
 * reads as null until something sets it. The only nested data is the list of CrmImplementPlanVO,
 * which is kept by reference rather than copied.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 分发方案设置
 * </p>
 */
public class CrmDistributionPlanTaskVO implements Serializable {

    /**
     * Fixed at 1 so the serialization identity stays the same when fields are added or removed; an
     * older stream still passes the version check, and fields missing from it come back as null
     * after deserialization.
     */
    private static final long serialVersionUID=1L;

    /**
     * 业务主键id
     */
    private Long businessId;

    /**
     * 计划名称
     */
    private String planName;

    /**
     * 档案等级
     */
    private String archiveLevel;

    /**
     * 状态
     */
    private String status;

    /**
     * 负责人
     */
    private String chargePerson;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 所属单位
     */
    private String ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    /**
     * 所属部门
     */
    private String ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 逻辑删除标识 0：未删除 1：已删除
     */
    private String delFlag;

    /**
     * 编辑者
     */
    private Long lastEditor;

    /**
     * 编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 数据持有者
     */
    private Long dataHolder;

    /**
     * 数据所属机构
     */
    private Long dataOrgan;

    /**
     * 数据序列号
     */
    private String serialNumber;

    /**
     * 密级
     */
    private Integer securityLevel;

    /**
     * 数据版本
     */
    private Integer version;

    /**
     * 创建部门编号
     */
    private String createDeptId;

    /**
     * 创建部门名称
     */
    private String createDeptName;

    /**
     * 所属单位编号
     */
    private String createUnit;

    /**
     * 所属单位名称
     */
    private String createUnitName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人名称
     */
    private String createName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 流程状态
     */
    private String processState;

    /**
     * 流程key
     */
    private String processkey;

    /**
     * 流程节点
     */
    private String processNode;

    /**
     * 流程编号
     */
    private Long processInstId;

    /**
     * 流程开始时间
     */
    private LocalDateTime startTime;

    /**
     * 流程结束时间
     */
    private LocalDateTime finishTime;

    /**
     * 分发计划
     */
    private List<CrmImplementPlanVO> crmImplementPlan;

    /**
     * Returns a Long wrapper that stays null until setBusinessId runs; unboxing it into a long at
     * that point, for example long id = vo.getBusinessId(), throws NullPointerException.
     */
    public Long getBusinessId() {
        return businessId;
    }

    /**
     * Accepts null and any value, including zero or negatives; no uniqueness or range check
     * happens here.
     */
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

    /**
     * status is a free-form String: the setter enforces no set of allowed values, so callers
     * comparing status must agree on the spelling themselves.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    /**
     * Nothing keeps chargePersonName in step with chargePerson; each is set on its own, so a
     * caller changing one must update the other.
     */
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

    /**
     * Stores whatever string is given; the 0/1 convention in the field comment is not enforced, so
     * a value such as "2" or null is kept unchanged and toString prints it as is.
     */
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

    /**
     * LocalDateTime carries no zone or offset, so this and the other time fields can only be
     * compared when every writer uses the same zone.
     */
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

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Integer wrapper with no bounds check; null is allowed and is distinct from 0.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Plain assignment; nothing in this class increments the value, so any versioning of the
     * record happens wherever this setter is called.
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
     * JavaBeans-style introspection derives the property name processkey, with a lower-case k,
     * from this getter and its setter, so anything binding by property name must use that exact
     * spelling.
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

    /**
     * No ordering check against finishTime, so a finish earlier than the start, or a finish
     * without a start, is accepted.
     */
    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(LocalDateTime finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's plan list; it is null until setCrmImplementPlan runs.
     */
    public List<CrmImplementPlanVO> getCrmImplementPlan() {
        return crmImplementPlan;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; serializing this object succeeds only if the list and each of its elements are
     * serializable.
     */
    public void setCrmImplementPlan(List<CrmImplementPlanVO> crmImplementPlan) {
        this.crmImplementPlan = crmImplementPlan;
    }

    /**
     * Lists every field in declaration order as name=value pairs after the prefix
     * crmDistributionPlanTask{ and closes with }.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as null and calls toString on the other objects,
        // so the list delegates to its own toString; for example businessId 7 with planName unset
        // begins crmDistributionPlanTask{businessId=7, planName=null, and so on.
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
}
