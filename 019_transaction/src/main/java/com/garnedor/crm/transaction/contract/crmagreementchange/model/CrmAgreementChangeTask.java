/*
 * Maps each row of CRM_AGREEMENT_CHANGE to a flat entity for an agreement change record. Alongside
 * the agreement data it carries workflow fields: process node, flow and process state, process
 * key, start time, initiator and instance id. Every field is a private property with a plain
 * getter and setter and no validation, so any value, including null, passes straight through. Only
 * the key and processkey name their columns explicitly. All other fields rely on MyBatis-Plus
 * default name mapping, so renaming a field changes the column it reads and writes.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * CrmAgreementChangeTask
 */
@TableName("CRM_AGREEMENT_CHANGE")
public class CrmAgreementChangeTask implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private String agreementName;
    private String processNode;
    private String flowStatus;
    /**
     * Long id whose display text is held separately in createDepartmentName; the two are set
     * independently.
     */
    private Long createDepartment;
    private Long createUnit;
    /**
     * Plain Long link to an agreement record; nothing here loads or checks the referenced
     * agreement.
     */
    private Long agreementId;
    /**
     * Boxed Double, so it is null when unset, and it is stored in binary floating point rather
     * than as an exact decimal.
     */
    private Double totalAmountTax;
    /**
     * Typed LocalDateTime, so a time-of-day part travels with this value.
     */
    private LocalDateTime endDate;
    /**
     * Primary key, the same AGREEMENT_CHANGE_ID column CrmAgreementChange uses; with ASSIGN_ID,
     * MyBatis-Plus fills it on insert when it is null.
     */
    @TableId(value = "AGREEMENT_CHANGE_ID", type = IdType.ASSIGN_ID)
    private Long agreementChangeId;
    /**
     * LocalDateTime carries no zone or offset, so this and the other time fields are local
     * wall-clock values.
     */
    private LocalDateTime createTime;
    private Long creator;
    private String creatorName;
    private String createDepartmentName;
    private Long lastEditor;
    private String lastEditorName;
    private LocalDateTime lastTime;
    private String delFlag;
    /**
     * Boxed Integer, so it reads as null, not 0, when never set.
     */
    private Integer changeVersion;
    private String agreementChangeCode;
    private String changeStatus;
    private String processState;
    /**
     * The field name has no camel-case break, so the default name conversion would not produce
     * PROCESS_KEY; this annotation pins the column.
     */
    @TableField("PROCESS_KEY")
    private String processkey;
    private LocalDateTime processStartTime;
    private Long initiator;
    /**
     * Boxed Integer stored without any range check in this class.
     */
    private Integer securityLevel;
    /**
     * Workflow instance id kept beside processState and processNode; this class does not keep the
     * three in step.
     */
    private Long processInstId;
    private String createUnitName;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public Long getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(Long createUnit) {
        this.createUnit = createUnit;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Double getTotalAmountTax() {
        return totalAmountTax;
    }

    public void setTotalAmountTax(Double totalAmountTax) {
        this.totalAmountTax = totalAmountTax;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

    public void setAgreementChangeId(Long agreementChangeId) {
        this.agreementChangeId = agreementChangeId;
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

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getChangeVersion() {
        return changeVersion;
    }

    public void setChangeVersion(Integer changeVersion) {
        this.changeVersion = changeVersion;
    }

    public String getAgreementChangeCode() {
        return agreementChangeCode;
    }

    public void setAgreementChangeCode(String agreementChangeCode) {
        this.agreementChangeCode = agreementChangeCode;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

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

    public LocalDateTime getProcessStartTime() {
        return processStartTime;
    }

    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public Long getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Long processInstId) {
        this.processInstId = processInstId;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    /**
     * Like every setter here, it stores the value unchecked. Name fields such as this one sit
     * beside their id fields (createUnit) with nothing keeping the pair consistent.
     */
    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }
}
