/*
 * Carries a distribution plan master record together with its child CrmImplementPlanVO rows in one
 * object. The master fields are the same 32, with the same names and types, as in
 * CrmDistributionPlanMasterVO, each with a plain getter and setter that store and return the value
 * unchanged. The child rows sit in a single CrmDistributionPlanTaskSlavePageVO holder, and
 * gainCrmImplementPlanArray reads them out of it, so it only works after setCrmImplementPlan has
 * been given a non-null holder. Unlike CrmDistributionPlanMasterVO, the class does not implement
 * Serializable, and it overrides neither equals, hashCode nor toString.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 契约管理-归档分发计划-主表 主子表模型实体类
 * </p>
 */
public class CrmDistributionPlanTaskFormVO{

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
     * Holds the child CrmImplementPlanVO rows inside a CrmDistributionPlanTaskSlavePageVO wrapper.
     * It starts as null and is the only field that is not a master column, so code that copies
     * fields between this class and CrmDistributionPlanMasterVO has to handle it separately.
     */
    private CrmDistributionPlanTaskSlavePageVO<CrmImplementPlanVO> crmImplementPlan;

    /**
     * Property names here match CrmDistributionPlanMasterVO one for one, including the processkey
     * spelling, so tools that copy by property name find every master column in both classes.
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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * lastEditor and creator are Long ids while chargePerson is a String id, so moving a user id
     * between them needs a conversion.
     */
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
     * securityLevel and version are nullable Integers here too; unboxing an unset value into an
     * int throws a NullPointerException.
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
     * Note the lowercase k: the bean property name is processkey, and data bound by property name
     * has to use that key to reach this field.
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

    /**
     * startTime and finishTime are stored independently, and nothing here checks their order.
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
     * Returns the holder itself rather than a copy, so a caller that changes its contents changes
     * what gainCrmImplementPlanArray later reads.
     */
    public CrmDistributionPlanTaskSlavePageVO<CrmImplementPlanVO> getCrmImplementPlan() {
        return crmImplementPlan;
    }

    /**
     * Replaces the whole holder; null is accepted, and a later gainCrmImplementPlanArray call then
     * throws.
     */
    public void setCrmImplementPlan(CrmDistributionPlanTaskSlavePageVO<CrmImplementPlanVO> crmImplementPlan) {
        this.crmImplementPlan = crmImplementPlan;
    }

    /**
     * Unwraps the child rows by calling getData on the holder and returns whatever list the holder
     * gives back, with no copy made here. Its name does not start with get, so JavaBeans
     * introspection does not treat it as a property reader.
     */
    public List<CrmImplementPlanVO> gainCrmImplementPlanArray() {
        // There is no null check, so a null crmImplementPlan makes this line throw a
        // NullPointerException before getData runs.
        return getCrmImplementPlan().getData();
    }
}
