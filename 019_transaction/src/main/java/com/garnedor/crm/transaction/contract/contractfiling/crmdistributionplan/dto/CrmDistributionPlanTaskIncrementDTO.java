/*
 * Carries the editable fields of a distribution plan master record together with an Increment of
 * CrmImplementPlan child rows, so that one object can bring a master and its child changes in a
 * single request. The scalar fields are plain get/set pairs with no validation or defaulting.
 * gainCrmDistributionPlanMaster separates out the master part by copying every scalar field into a
 * new CrmDistributionPlanMaster. The child Increment stays only on this object, so it has to be
 * read through getCrmImplementPlan and handled separately.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmImplementPlan;
import com.garnedor.hussar.common.dto.Increment;

import java.time.LocalDateTime;

/**
 * Mutable bean with the implicit no-argument constructor. Nothing here enforces required fields,
 * so a newly built instance has every field null until it is set.
 */
public class CrmDistributionPlanTaskIncrementDTO {

    /**
     * 归档计划主表ID
     */
    private Long businessId;



    /**
     * 主数据名称
     */
    private String planName;

    /**
     * 保密级别（字典）/归档等级
     */
    private String archiveLevel;

    /**
     * 执行状态（字典）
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
     * 删除标志
     */
    private String delFlag;

    /**
     * 修改人
     */
    private Long lastEditor;

    /**
     * 最后一次修改时间
     */
    private LocalDateTime lastTime;

    /**
     * 数据持有人
     */
    private Long dataHolder;

    /**
     * 数据所属机构
     */
    private Long dataOrgan;

    /**
     * 编号
     */
    private String serialNumber;

    /**
     * 保密级别
     */
    private Integer securityLevel;

    /**
     * 版本号
     */
    private Integer version;

    /**
     * 创建人部门id
     */
    private String createDeptId;

    /**
     * 创建人部门名称
     */
    private String createDeptName;

    /**
     * 创建人单位id
     */
    private String createUnit;

    /**
     * 创建人单位名称
     */
    private String createUnitName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人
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
     * 流程状态逻辑字段
     */
    private String processState;

    /**
     * 流程定义key
     */
    private String processkey;

    /**
     * 流程当前所处节点
     */
    private String processNode;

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
     * 归档计划子表集合
     */
    private Increment<CrmImplementPlan> crmImplementPlan;


    /**
     * This value is passed as is to the master's setBusinessId in gainCrmDistributionPlanMaster,
     * and this class makes no null check on it.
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
     * securityLevel is an Integer, while archiveLevel, which is also described as a security
     * level, is a dictionary String. They are separate fields, and each is copied to the master on
     * its own without being reconciled.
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
     * version is forwarded unchanged to the master, so the master carries whatever value the
     * caller sets here. This class never increments or checks it.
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

    /**
     * creator is a Long, while createName is a String. gainCrmDistributionPlanMaster copies each
     * one on its own, so whoever fills this object must keep the two about the same person.
     */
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
     * The accessor pair uses a lower-case k, so under JavaBeans naming the property is processkey,
     * not processKey. Any bean-based mapping or copying must use that spelling.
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

    /**
     * Returns the stored Increment reference itself, so changes made through the returned object
     * are also seen through this DTO.
     */
    public Increment<CrmImplementPlan> getCrmImplementPlan() {
        return crmImplementPlan;
    }

    /**
     * Stores the given reference directly. This is the only field that
     * gainCrmDistributionPlanMaster leaves out, so code that builds the master must take the child
     * rows from getCrmImplementPlan itself.
     */
    public void setCrmImplementPlan(Increment<CrmImplementPlan> crmImplementPlan) {
        this.crmImplementPlan = crmImplementPlan;
    }

    /**
     * Builds a new CrmDistributionPlanMaster on each call and copies the 32 scalar fields across
     * one by one, leaving out crmImplementPlan. Because each call returns a separate object,
     * calling it twice gives two distinct masters with the same businessId. No field is checked or
     * defaulted on the way.
     */
    public CrmDistributionPlanMaster gainCrmDistributionPlanMaster() {
        // A new instance per call means that reassigning a field on the returned master does not
        // change this DTO. The shared values are Long, String, Integer and LocalDateTime, which
        // are all immutable, so sharing them needs no copy.
        CrmDistributionPlanMaster crmDistributionPlanMaster = new CrmDistributionPlanMaster();
        // The copy follows the field declaration order from businessId through finishTime. A field
        // added to this class must also get a matching setter call here, or the returned master
        // will not receive it.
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
        crmDistributionPlanMaster.setVersion(this.version);
        crmDistributionPlanMaster.setCreateDeptId(this.createDeptId);
        crmDistributionPlanMaster.setCreateDeptName(this.createDeptName);
        crmDistributionPlanMaster.setCreateUnit(this.createUnit);
        crmDistributionPlanMaster.setCreateUnitName(this.createUnitName);
        crmDistributionPlanMaster.setRemark(this.remark);
        crmDistributionPlanMaster.setCreateName(this.createName);
        crmDistributionPlanMaster.setCreateTime(this.createTime);
        crmDistributionPlanMaster.setCreator(this.creator);
        // The process fields processState, processkey, processNode and processInstId are copied
        // one for one, like startTime and finishTime. This method derives none of them from
        // another field.
        crmDistributionPlanMaster.setProcessState(this.processState);
        crmDistributionPlanMaster.setProcesskey(this.processkey);
        crmDistributionPlanMaster.setProcessNode(this.processNode);
        crmDistributionPlanMaster.setProcessInstId(this.processInstId);
        crmDistributionPlanMaster.setStartTime(this.startTime);
        crmDistributionPlanMaster.setFinishTime(this.finishTime);
        // The returned master holds nothing from crmImplementPlan, so pair it with
        // getCrmImplementPlan when both parts are needed.
        return crmDistributionPlanMaster;
    }
}
