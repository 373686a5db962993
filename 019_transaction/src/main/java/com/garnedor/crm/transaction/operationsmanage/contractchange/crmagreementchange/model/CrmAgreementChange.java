/*
 * Holds one agreement change form: the stored master columns, the list of changed products, and
 * extra values that only travel with the form, such as a task id, a focus flag and
 * translate-prefixed display texts beside several coded fields. gainCrmAgreementChangeMaster
 * copies the 33 stored fields into a new CrmAgreementChangeMaster, and
 * gainCrmAgreementProductChangeArray hands back the product list. Together they let one form be
 * split into a master row and its detail rows. The class itself carries no table annotations, so
 * it is not mapped to a table directly.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 合同变更表单(主表字段与变更标的物)
 */
public class CrmAgreementChange implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * This is the key of the change record, copied into the master's ASSIGN_ID key, so a null here
     * leaves the key for MyBatis-Plus to assign if the master is inserted.
     */
    private Long agreementChangeId;
    /**
     * This is the id of the agreement being changed; it is copied unchanged into the master, which
     * stores it in AGREEMENT_ID.
     */
    private Long agreementId;
    /**
     * creator through lastTime are audit fields held as given; nothing in this class fills them
     * in, so they stay null unless the caller sets them.
     */
    private Long creator;
    private String creatorName;
    private Long createDepartment;
    private String createDepartmentName;
    private Long lastEditor;
    private String lastEditorName;
    private LocalDateTime lastTime;
    /**
     * flowStatus, delFlag, changeVersion and changeStatus are stored codes passed straight through
     * to the master; their values are not checked here.
     */
    private String flowStatus;
    private String delFlag;
    /**
     * This is an Integer, so it is null until set; it is copied to the master unchanged, with no
     * increment here.
     */
    private Integer changeVersion;
    private String changeStatus;
    private String agreementChangeCode;
    private Long initiator;
    /**
     * processStartTime and processEndTime are held as given; no ordering between them is checked.
     */
    private LocalDateTime processStartTime;
    private LocalDateTime processEndTime;
    /**
     * securityLevel and abandonState likewise go to the master untouched.
     */
    private Integer securityLevel;
    private String abandonState;
    /**
     * These are the changed products of this form. They are not part of the master copy and are
     * read back through gainCrmAgreementProductChangeArray; the field stays null rather than empty
     * when never set.
     */
    private List<CrmAgreementProductChange> crmAgreementProductChange;
    /**
     * taskId and focus exist only on the form: gainCrmAgreementChangeMaster copies neither, so
     * they never reach CRM_AGREEMENT_CHANGE through the master.
     */
    private String taskId;
    /**
     * This is a boxed Boolean, so it can be null; unboxing it straight into a boolean would throw
     * NullPointerException.
     */
    private Boolean focus;
    private String agreementName;
    /**
     * Each coded field from changeText to payProvision is followed by a translate-prefixed partner
     * holding display text (the partner of whetherQualityAmount is named
     * transWhetherQualityAmount). Only the coded field reaches the master: for example, changeType
     * is copied and translateChangeType is dropped.
     */
    private String changeText;
    private String translateChangeText;
    private String changeType;
    private String translateChangeType;
    private String agreementType;
    private String translateAgreementType;
    private String agreementCategory;
    private String translateAgreementCategory;
    private String forecastState;
    private String translateForecastState;
    private String whetherQualityAmount;
    private String transWhetherQualityAmount;
    private String forecastAgreement;
    private String translateForecastAgreement;
    private String payProvision;
    private String translatePayProvision;
    /**
     * agreementNumber through createTime are copied one to one into master fields of the same
     * names.
     */
    private String agreementNumber;
    private String customerName;
    private String requestPersonName;
    private LocalDateTime requestTime;
    private LocalDateTime createTime;

    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

    public void setAgreementChangeId(Long agreementChangeId) {
        this.agreementChangeId = agreementChangeId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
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

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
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

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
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

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getAgreementChangeCode() {
        return agreementChangeCode;
    }

    public void setAgreementChangeCode(String agreementChangeCode) {
        this.agreementChangeCode = agreementChangeCode;
    }

    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    public LocalDateTime getProcessStartTime() {
        return processStartTime;
    }

    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getAbandonState() {
        return abandonState;
    }

    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes to it show up in this form.
     */
    public List<CrmAgreementProductChange> getCrmAgreementProductChange() {
        return crmAgreementProductChange;
    }

    /**
     * Stores the given list reference as is; a null argument clears the products, and
     * gainCrmAgreementProductChangeArray will then return null.
     */
    public void setCrmAgreementProductChange(List<CrmAgreementProductChange> crmAgreementProductChange) {
        this.crmAgreementProductChange = crmAgreementProductChange;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * This may return null; see the focus field.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getChangeText() {
        return changeText;
    }

    public void setChangeText(String changeText) {
        this.changeText = changeText;
    }

    public String getTranslateChangeText() {
        return translateChangeText;
    }

    public void setTranslateChangeText(String translateChangeText) {
        this.translateChangeText = translateChangeText;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getTranslateChangeType() {
        return translateChangeType;
    }

    public void setTranslateChangeType(String translateChangeType) {
        this.translateChangeType = translateChangeType;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getTranslateAgreementType() {
        return translateAgreementType;
    }

    public void setTranslateAgreementType(String translateAgreementType) {
        this.translateAgreementType = translateAgreementType;
    }

    public String getAgreementCategory() {
        return agreementCategory;
    }

    public void setAgreementCategory(String agreementCategory) {
        this.agreementCategory = agreementCategory;
    }

    public String getTranslateAgreementCategory() {
        return translateAgreementCategory;
    }

    public void setTranslateAgreementCategory(String translateAgreementCategory) {
        this.translateAgreementCategory = translateAgreementCategory;
    }

    public String getForecastState() {
        return forecastState;
    }

    public void setForecastState(String forecastState) {
        this.forecastState = forecastState;
    }

    public String getTranslateForecastState() {
        return translateForecastState;
    }

    public void setTranslateForecastState(String translateForecastState) {
        this.translateForecastState = translateForecastState;
    }

    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    public void setWhetherQualityAmount(String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public String getTransWhetherQualityAmount() {
        return transWhetherQualityAmount;
    }

    public void setTransWhetherQualityAmount(String transWhetherQualityAmount) {
        this.transWhetherQualityAmount = transWhetherQualityAmount;
    }

    public String getForecastAgreement() {
        return forecastAgreement;
    }

    public void setForecastAgreement(String forecastAgreement) {
        this.forecastAgreement = forecastAgreement;
    }

    public String getTranslateForecastAgreement() {
        return translateForecastAgreement;
    }

    public void setTranslateForecastAgreement(String translateForecastAgreement) {
        this.translateForecastAgreement = translateForecastAgreement;
    }

    public String getPayProvision() {
        return payProvision;
    }

    public void setPayProvision(String payProvision) {
        this.payProvision = payProvision;
    }

    public String getTranslatePayProvision() {
        return translatePayProvision;
    }

    public void setTranslatePayProvision(String translatePayProvision) {
        this.translatePayProvision = translatePayProvision;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRequestPersonName() {
        return requestPersonName;
    }

    public void setRequestPersonName(String requestPersonName) {
        this.requestPersonName = requestPersonName;
    }

    public LocalDateTime getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(LocalDateTime requestTime) {
        this.requestTime = requestTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * 取出主表字段
     */
    public CrmAgreementChangeMaster gainCrmAgreementChangeMaster() {
        // Builds a fresh master on every call and copies the 33 stored fields one by one by
        // reference. String, boxed numbers and LocalDateTime cannot change, so later edits to this
        // form do not reach a master already taken; take it only after the form is filled.
        CrmAgreementChangeMaster master = new CrmAgreementChangeMaster();
        // The id goes across as is; if it is null, the master also has a null key.
        master.setAgreementChangeId(agreementChangeId);
        master.setAgreementId(agreementId);
        master.setCreator(creator);
        master.setCreatorName(creatorName);
        master.setCreateDepartment(createDepartment);
        master.setCreateDepartmentName(createDepartmentName);
        master.setLastEditor(lastEditor);
        master.setLastEditorName(lastEditorName);
        master.setLastTime(lastTime);
        // Status codes go across without translation or defaulting.
        master.setFlowStatus(flowStatus);
        master.setDelFlag(delFlag);
        master.setChangeVersion(changeVersion);
        master.setChangeStatus(changeStatus);
        master.setAgreementChangeCode(agreementChangeCode);
        master.setInitiator(initiator);
        master.setProcessStartTime(processStartTime);
        master.setProcessEndTime(processEndTime);
        master.setSecurityLevel(securityLevel);
        master.setAbandonState(abandonState);
        // From here only the coded fields are copied. Each translate-prefixed text, taskId, focus
        // and the product list are left out, since the master has no fields for them.
        master.setAgreementName(agreementName);
        master.setChangeText(changeText);
        master.setChangeType(changeType);
        master.setAgreementType(agreementType);
        master.setAgreementCategory(agreementCategory);
        master.setForecastState(forecastState);
        master.setWhetherQualityAmount(whetherQualityAmount);
        master.setForecastAgreement(forecastAgreement);
        master.setPayProvision(payProvision);
        master.setAgreementNumber(agreementNumber);
        master.setCustomerName(customerName);
        master.setRequestPersonName(requestPersonName);
        master.setRequestTime(requestTime);
        // createTime is the last of the 33 copies; a field added to both classes needs its own
        // line here, or it stays null in the master.
        master.setCreateTime(createTime);
        // Returns the new master; two calls give two separate objects with equal field values.
        return master;
    }

    /**
     * 取出从表数据
     */
    public List<CrmAgreementProductChange> gainCrmAgreementProductChangeArray() {
        // Returns the same list the form holds, possibly null; adding or removing items through it
        // changes this form too.
        return crmAgreementProductChange;
    }
}
