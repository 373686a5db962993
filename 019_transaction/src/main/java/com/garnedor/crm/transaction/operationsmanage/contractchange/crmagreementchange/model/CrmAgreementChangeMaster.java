/*
 * Maps one row of the CRM_AGREEMENT_CHANGE table for MyBatis-Plus. TableName names the table,
 * TableId marks AGREEMENT_CHANGE_ID as the key with ASSIGN_ID generation, and each TableField
 * binds a field to its column by explicit name. Instances are plain holders whose setters only
 * assign. CrmAgreementChange.gainCrmAgreementChangeMaster fills one from a change form by copying
 * the 33 fields that share names with these. There are no display-text, task or product fields
 * here, so those values never reach the table through this class.
 */
package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;

/**
 * 合同变更主表
 */
@TableName("CRM_AGREEMENT_CHANGE")
public class CrmAgreementChangeMaster implements BaseEntity {
    /**
     * This is a fixed serial version id; because it is set explicitly, compatible edits to the
     * class do not change the id Java serialization checks.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate a numeric id when this field is null at insert. A
     * value already set is kept, so copying a null id from the form leads to a new key.
     */
    @TableId(value = "AGREEMENT_CHANGE_ID", type = IdType.ASSIGN_ID)
    private Long agreementChangeId;

    /**
     * Column names are given explicitly, so renaming a Java field does not change its column;
     * renaming a column means changing the matching TableField value.
     */
    @TableField("AGREEMENT_ID")
    private Long agreementId;
    /**
     * creator through lastTime hold audit data; this class fills none of them itself.
     */
    @TableField("CREATOR")
    private Long creator;
    @TableField("CREATOR_NAME")
    private String creatorName;
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    @TableField("LAST_EDITOR")
    private Long lastEditor;
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
    /**
     * flowStatus, delFlag, changeStatus and abandonState are stored as raw String codes whose
     * values are not checked here.
     */
    @TableField("FLOW_STATUS")
    private String flowStatus;
    @TableField("DEL_FLAG")
    private String delFlag;
    /**
     * Integer columns such as CHANGE_VERSION and SECURITY_LEVEL may hold null, since the fields
     * are boxed.
     */
    @TableField("CHANGE_VERSION")
    private Integer changeVersion;
    @TableField("CHANGE_STATUS")
    private String changeStatus;
    @TableField("AGREEMENT_CHANGE_CODE")
    private String agreementChangeCode;
    /**
     * INITIATOR is a Long id, with no matching name column in this table.
     */
    @TableField("INITIATOR")
    private Long initiator;
    /**
     * PROCESS_START_TIME and PROCESS_END_TIME map to LocalDateTime, which carries no time zone; no
     * order between them is enforced.
     */
    @TableField("PROCESS_START_TIME")
    private LocalDateTime processStartTime;
    @TableField("PROCESS_END_TIME")
    private LocalDateTime processEndTime;
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;
    @TableField("ABANDON_STATE")
    private String abandonState;
    /**
     * From AGREEMENT_NAME on, the columns hold agreement details copied with the change. They are
     * stored as codes where the form also carries a translate-prefixed display text.
     */
    @TableField("AGREEMENT_NAME")
    private String agreementName;
    @TableField("CHANGE_TEXT")
    private String changeText;
    @TableField("CHANGE_TYPE")
    private String changeType;
    @TableField("AGREEMENT_TYPE")
    private String agreementType;
    @TableField("AGREEMENT_CATEGORY")
    private String agreementCategory;
    @TableField("FORECAST_STATE")
    private String forecastState;
    /**
     * WHETHER_QUALITY_AMOUNT is a String column, not a boolean, so it holds whatever code the form
     * supplied.
     */
    @TableField("WHETHER_QUALITY_AMOUNT")
    private String whetherQualityAmount;
    @TableField("FORECAST_AGREEMENT")
    private String forecastAgreement;
    @TableField("PAY_PROVISION")
    private String payProvision;
    /**
     * AGREEMENT_NUMBER and CUSTOMER_NAME are plain text columns held in this row as copied from
     * the form.
     */
    @TableField("AGREEMENT_NUMBER")
    private String agreementNumber;
    @TableField("CUSTOMER_NAME")
    private String customerName;
    /**
     * REQUEST_PERSON_NAME holds a name, not an id, unlike CREATOR and INITIATOR, which are Long.
     */
    @TableField("REQUEST_PERSON_NAME")
    private String requestPersonName;
    @TableField("REQUEST_TIME")
    private LocalDateTime requestTime;
    /**
     * CREATE_TIME is set only by the caller; nothing in this class stamps it.
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * The getters and setters below only read and assign, with no conversion or checks, so null
     * passes through.
     */
    public Long getAgreementChangeId() {
        return agreementChangeId;
    }

    /**
     * Setting a non-null id before insert overrides ASSIGN_ID generation for that row.
     */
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

    /**
     * No version check or increment happens here; the value is stored as given.
     */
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

    public String getChangeType() {
        return changeType;
    }

    /**
     * Stores the code only; the display text for it exists only on CrmAgreementChange.
     */
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getAgreementCategory() {
        return agreementCategory;
    }

    public void setAgreementCategory(String agreementCategory) {
        this.agreementCategory = agreementCategory;
    }

    public String getForecastState() {
        return forecastState;
    }

    public void setForecastState(String forecastState) {
        this.forecastState = forecastState;
    }

    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    public void setWhetherQualityAmount(String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public String getForecastAgreement() {
        return forecastAgreement;
    }

    public void setForecastAgreement(String forecastAgreement) {
        this.forecastAgreement = forecastAgreement;
    }

    public String getPayProvision() {
        return payProvision;
    }

    public void setPayProvision(String payProvision) {
        this.payProvision = payProvision;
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
}
