/*
 * Maps one row of the CRM_AGREEMENT table for MyBatis-Plus, tying each instance field by
 * annotation to a named column, with agreementId as the primary key. It holds the 59 header values
 * that CrmAgreement.gainCrmAgreementMaster copies in. It has no product rows, task, file, focus or
 * translated-label fields. Apart from the mapping it is a plain bean whose setters store values
 * unchecked, so any column value may be null.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;

/**
 * 合同主表
 */
@TableName("CRM_AGREEMENT")
public class CrmAgreementMaster implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, if agreementId is null at insert time, MyBatis-Plus generates a Long id from
     * its configured IdentifierGenerator and writes that id back into this field.
     */
    @TableId(value = "AGREEMENT_ID", type = IdType.ASSIGN_ID)
    private Long agreementId;

    @TableField("AGREEMENT_TYPE")
    private String agreementType;
    /**
     * Rate and amount columns map to Double, so the values read back are binary floating-point
     * numbers, not exact decimals.
     */
    @TableField("QUALITY_AMOUNT_RATE")
    private Double qualityAmountRate;
    @TableField("INVOICED_AMOUNT")
    private Double invoicedAmount;
    @TableField("UNBILLED_AMOUNT")
    private Double unbilledAmount;
    /**
     * QUALITY_DATE is read into an Integer, so it holds a whole number, unlike the LocalDateTime
     * quality date columns that follow.
     */
    @TableField("QUALITY_DATE")
    private Integer qualityDate;
    /**
     * Timestamp columns map to LocalDateTime, which keeps no zone or offset in the object.
     */
    @TableField("QUALITY_EXPIRE_DATE")
    private LocalDateTime qualityExpireDate;
    @TableField("QUALITY_REFUND_DATE")
    private LocalDateTime qualityRefundDate;
    @TableField("QUALITY_ACTUAL_DATE")
    private LocalDateTime qualityActualDate;
    @TableField("CHANGE_STATUS")
    private String changeStatus;
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
    /**
     * DEL_FLAG, FLOW_STATUS and the other status columns map to String with no constraint here, so
     * any text or null is accepted as set.
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    @TableField("FLOW_STATUS")
    private String flowStatus;
    @TableField("TRANSFER_RECEIVABLE")
    private String transferReceivable;
    @TableField("COLLECTED_AMOUNT")
    private Double collectedAmount;
    @TableField("UNCOLLECTED_AMOUNT")
    private Double uncollectedAmount;
    @TableField("ABANDON_STATE")
    private String abandonState;
    /**
     * ORDER_AMOUNT_TAX and ORDER_AMOUNT_NOT_TAX are separate columns; this entity neither derives
     * nor checks one against the other.
     */
    @TableField("ORDER_AMOUNT_TAX")
    private Double orderAmountTax;
    @TableField("ORDER_AMOUNT_NOT_TAX")
    private Double orderAmountNotTax;
    @TableField("AGREEMENT_NAME")
    private String agreementName;
    /**
     * SECURITY_LEVEL is read into an Integer, so a NULL column value comes back as null rather
     * than 0.
     */
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;
    /**
     * INITIATOR, CHARGE_PERSON, OWN_DEPARTMENT and the other id columns map to Long, which
     * likewise keeps NULL as null.
     */
    @TableField("INITIATOR")
    private Long initiator;
    @TableField("PROCESS_START_TIME")
    private LocalDateTime processStartTime;
    @TableField("PROCESS_END_TIME")
    private LocalDateTime processEndTime;
    @TableField("FORECAST_STATE")
    private String forecastState;
    @TableField("AGREEMENT_CATEGORY")
    private String agreementCategory;
    /**
     * Each id column has its own name column (CHARGE_PERSON_NAME further down). The entity writes
     * both as set and never looks one up from the other.
     */
    @TableField("CHARGE_PERSON")
    private Long chargePerson;
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
    @TableField("FORECAST_AGREEMENT")
    private String forecastAgreement;
    /**
     * CUSTOMER_ID and CUSTOMER_NAME follow that rule, so a row can carry an id and a name that
     * were set at different times.
     */
    @TableField("CUSTOMER_ID")
    private Long customerId;
    @TableField("CUSTOMER_NAME")
    private String customerName;
    @TableField("AGREEMENT_NUMBER")
    private String agreementNumber;
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;
    /**
     * CREATOR, CREATE_DEPARTMENT and their names are ordinary columns with no auto-fill, so the
     * caller supplies them.
     */
    @TableField("CREATOR")
    private Long creator;
    @TableField("CREATOR_NAME")
    private String creatorName;
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    /**
     * LAST_EDITOR and LAST_EDITOR_NAME likewise change only when their setters are called.
     */
    @TableField("LAST_EDITOR")
    private Long lastEditor;
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    @TableField("OWN_UNIT")
    private Long ownUnit;
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;
    /**
     * OPPORTUNITY_TYPE is its own text column in this table beside OPPORTUNITY_ID, not a value
     * read from another table.
     */
    @TableField("OPPORTUNITY_TYPE")
    private String opportunityType;
    @TableField("PAY_PROVISION")
    private String payProvision;
    @TableField("WHETHER_QUALITY_AMOUNT")
    private String whetherQualityAmount;
    /**
     * SIGN_DATE, START_DATE and END_DATE are datetime values with no ordering check between them.
     */
    @TableField("SIGN_DATE")
    private LocalDateTime signDate;
    @TableField("START_DATE")
    private LocalDateTime startDate;
    @TableField("QUALITY_AMOUNT")
    private Double qualityAmount;
    /**
     * The taxed and untaxed totals are two columns set independently, for example 1130 and 1000,
     * and no tax rate is stored or applied here.
     */
    @TableField("TOTAL_AMOUNT_TAX")
    private Double totalAmountTax;
    @TableField("TOTAL_AMOUNT_NOT_TAX")
    private Double totalAmountNotTax;
    @TableField("END_DATE")
    private LocalDateTime endDate;
    @TableField("QUALITY_REDUCE_AMOUNT")
    private Double qualityReduceAmount;
    @TableField("AGREEMENT_NUMBER_OA")
    private String agreementNumberOa;
    /**
     * AGREE_DELIVERY_DATE maps to a String, unlike the LocalDateTime date columns, so its text is
     * written without any date parsing.
     */
    @TableField("AGREE_DELIVERY_DATE")
    private String agreeDeliveryDate;
    /**
     * SUFFIX_ID is one of the columns CrmAgreement copies in, even though form-only fields are
     * declared next to it there.
     */
    @TableField("SUFFIX_ID")
    private Long suffixId;
    /**
     * FORECAST_AMOUNT is the last mapped column. A new column needs an annotated field here and a
     * matching copy line in CrmAgreement.gainCrmAgreementMaster before it can be filled from the
     * form.
     */
    @TableField("FORECAST_AMOUNT")
    private Double forecastAmount;

    /**
     * Null on a fresh instance unless it has been set; after an ASSIGN_ID insert it holds the
     * generated Long.
     */
    public Long getAgreementId() {
        return agreementId;
    }

    /**
     * An id set here before insert, for example 42, is used as the key instead of a generated one.
     */
    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public Double getQualityAmountRate() {
        return qualityAmountRate;
    }

    public void setQualityAmountRate(Double qualityAmountRate) {
        this.qualityAmountRate = qualityAmountRate;
    }

    public Double getInvoicedAmount() {
        return invoicedAmount;
    }

    public void setInvoicedAmount(Double invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public Double getUnbilledAmount() {
        return unbilledAmount;
    }

    public void setUnbilledAmount(Double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    public Integer getQualityDate() {
        return qualityDate;
    }

    public void setQualityDate(Integer qualityDate) {
        this.qualityDate = qualityDate;
    }

    public LocalDateTime getQualityExpireDate() {
        return qualityExpireDate;
    }

    public void setQualityExpireDate(LocalDateTime qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    public LocalDateTime getQualityRefundDate() {
        return qualityRefundDate;
    }

    public void setQualityRefundDate(LocalDateTime qualityRefundDate) {
        this.qualityRefundDate = qualityRefundDate;
    }

    public LocalDateTime getQualityActualDate() {
        return qualityActualDate;
    }

    public void setQualityActualDate(LocalDateTime qualityActualDate) {
        this.qualityActualDate = qualityActualDate;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getTransferReceivable() {
        return transferReceivable;
    }

    public void setTransferReceivable(String transferReceivable) {
        this.transferReceivable = transferReceivable;
    }

    /**
     * Returns the boxed Double; a caller doing arithmetic with it must handle null, because
     * auto-unboxing null throws NullPointerException.
     */
    public Double getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(Double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public Double getUncollectedAmount() {
        return uncollectedAmount;
    }

    public void setUncollectedAmount(Double uncollectedAmount) {
        this.uncollectedAmount = uncollectedAmount;
    }

    public String getAbandonState() {
        return abandonState;
    }

    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    public Double getOrderAmountNotTax() {
        return orderAmountNotTax;
    }

    public void setOrderAmountNotTax(Double orderAmountNotTax) {
        this.orderAmountNotTax = orderAmountNotTax;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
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

    public String getForecastState() {
        return forecastState;
    }

    public void setForecastState(String forecastState) {
        this.forecastState = forecastState;
    }

    public String getAgreementCategory() {
        return agreementCategory;
    }

    public void setAgreementCategory(String agreementCategory) {
        this.agreementCategory = agreementCategory;
    }

    public Long getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getForecastAgreement() {
        return forecastAgreement;
    }

    public void setForecastAgreement(String forecastAgreement) {
        this.forecastAgreement = forecastAgreement;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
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

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    public String getPayProvision() {
        return payProvision;
    }

    public void setPayProvision(String payProvision) {
        this.payProvision = payProvision;
    }

    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    public void setWhetherQualityAmount(String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public LocalDateTime getSignDate() {
        return signDate;
    }

    public void setSignDate(LocalDateTime signDate) {
        this.signDate = signDate;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public Double getQualityAmount() {
        return qualityAmount;
    }

    public void setQualityAmount(Double qualityAmount) {
        this.qualityAmount = qualityAmount;
    }

    public Double getTotalAmountTax() {
        return totalAmountTax;
    }

    public void setTotalAmountTax(Double totalAmountTax) {
        this.totalAmountTax = totalAmountTax;
    }

    public Double getTotalAmountNotTax() {
        return totalAmountNotTax;
    }

    public void setTotalAmountNotTax(Double totalAmountNotTax) {
        this.totalAmountNotTax = totalAmountNotTax;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public Double getQualityReduceAmount() {
        return qualityReduceAmount;
    }

    public void setQualityReduceAmount(Double qualityReduceAmount) {
        this.qualityReduceAmount = qualityReduceAmount;
    }

    public String getAgreementNumberOa() {
        return agreementNumberOa;
    }

    public void setAgreementNumberOa(String agreementNumberOa) {
        this.agreementNumberOa = agreementNumberOa;
    }

    /**
     * Returns the raw text; any date conversion is left to the caller.
     */
    public String getAgreeDeliveryDate() {
        return agreeDeliveryDate;
    }

    public void setAgreeDeliveryDate(String agreeDeliveryDate) {
        this.agreeDeliveryDate = agreeDeliveryDate;
    }

    public Long getSuffixId() {
        return suffixId;
    }

    public void setSuffixId(Long suffixId) {
        this.suffixId = suffixId;
    }

    public Double getForecastAmount() {
        return forecastAmount;
    }

    /**
     * Like every setter here, it stores the value with no rounding or range check, so a negative
     * or fractional amount such as -0.005 is kept as passed.
     */
    public void setForecastAmount(Double forecastAmount) {
        this.forecastAmount = forecastAmount;
    }
}
