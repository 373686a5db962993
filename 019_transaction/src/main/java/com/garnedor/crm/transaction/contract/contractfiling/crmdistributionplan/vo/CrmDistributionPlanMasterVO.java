/*
 * Carries one distribution plan master record as a plain mutable bean, with a private field per
 * column, a public getter and setter for each, and a toString that prints every field. It
 * implements Serializable, so instances can be written to Java object streams. Every field is a
 * wrapper or reference type, so any of them may be null, and the class fills in none of them
 * itself. No method validates or derives anything: each setter stores the given value as is, and
 * each getter returns the stored reference.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 契约管理-归档分发计划-主表
 * </p>
 */
public class CrmDistributionPlanMasterVO implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to read back as this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务主键
     */
    private Long businessId;

    /**
     * 计划名称
     */
    private String planName;

    /**
     * 归档级别
     */
    private String archiveLevel;

    /**
     * 审批状态
     */
    private String status;

    /**
     * 负责人
     */
    private String chargePerson;

    /**
     * 负责人姓名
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
     * 删除标志
     */
    private String delFlag;

    /**
     * 最后编辑人
     */
    private Long lastEditor;

    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 数据持有者
     */
    private Long dataHolder;

    /**
     * 数据所属组织
     */
    private Long dataOrgan;

    /**
     * 序列号
     */
    private String serialNumber;

    /**
     * 密级
     */
    private Integer securityLevel;

    /**
     * 版本信息
     */
    private Integer version;

    /**
     * 创建人所属部门id
     */
    private String createDeptId;

    /**
     * 创建人所属部门
     */
    private String createDeptName;

    /**
     * 创建人所属单位id
     */
    private String createUnit;

    /**
     * 创建人所属单位
     */
    private String createUnitName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人姓名
     */
    private String createName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建者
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
     * 流程实例ID
     */
    private Long processInstId;

    /**
     * 审批发起时间
     */
    private LocalDateTime startTime;

    /**
     * 审批通过时间
     */
    private LocalDateTime finishTime;

    /**
     * businessId is a Long, so an unset key reads back as null rather than 0; unboxing it into a
     * long on such a record throws a NullPointerException.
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

    /**
     * chargePerson and chargePersonName are set independently and nothing here keeps the name in
     * step with the id, so a caller that changes one has to change the other for them to agree.
     * The id is a String, unlike the Long user ids held in lastEditor and creator, so copying a
     * user id between them needs a conversion.
     */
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

    /**
     * The same id-plus-name pairing holds for ownUnit and ownDepartment and their name fields:
     * each half is stored separately with no cross-check.
     */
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
     * delFlag is plain text here; the setter accepts any string, including null, and the class
     * gives it no meaning of its own.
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
     * securityLevel is an Integer and may be null; unboxing the result into an int, as in int
     * level = getSecurityLevel(), throws a NullPointerException when it is unset.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * version is likewise a nullable Integer and is only stored here; no method increments or
     * compares it.
     */
    public Integer getVersion() {
        return version;
    }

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

    /**
     * createUnit holds an id without an Id suffix and pairs with createUnitName, while the
     * department pair uses createDeptId; code that maps fields by name has to follow these exact
     * spellings.
     */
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
     * The property is spelled with a lowercase k, so the bean property name derived from
     * getProcesskey and setProcesskey is processkey; mappings that match by name need that
     * spelling, not processKey.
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

    /**
     * processInstId is a Long while processkey and processNode are Strings; the process fields are
     * set independently, and nothing here checks that they describe the same workflow instance.
     */
    public Long getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Long processInstId) {
        this.processInstId = processInstId;
    }

    /**
     * startTime and finishTime are independent LocalDateTime values with no time zone, and the
     * class does not check that finishTime comes after startTime.
     */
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

    /**
     * Concatenates all 32 instance fields in declaration order. Null fields print as the word
     * null, and LocalDateTime fields use their own toString form. The prefix is
     * crmDistributionPlanMaster rather than the class name, so log searches should look for that
     * text. equals and hashCode are not overridden, so two instances with identical values still
     * compare by identity.
     */
    @Override
    public String toString() {
        return "crmDistributionPlanMaster{" +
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
        "}";
    }
}
