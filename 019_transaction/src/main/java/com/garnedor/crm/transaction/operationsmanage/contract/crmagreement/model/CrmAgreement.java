/*
 * Carries one contract as a form: its header fields plus a list of CrmAgreementProduct rows.
 * gainCrmAgreementMaster copies 59 header fields into a fresh CrmAgreementMaster, the table-mapped
 * entity. gainCrmAgreementProductArray hands back the row list itself. taskId, fileCount, focus,
 * the six translate/trans strings and the product list stay only on this object and never reach
 * the master. Every instance field is a boxed or reference type that setters store exactly as
 * given, so any of them may be null, and nothing here validates one field or derives it from
 * another.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 合同表单(主表字段与合同标的物)
 */
public class CrmAgreement implements BaseEntity {
    /**
     * Java serialization, where it applies to this type, compares this version number; it stays 1L
     * across field changes unless edited, so old and new layouts are treated as compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Passed unchanged to the master's agreementId; if that is still null when MyBatis-Plus
     * inserts the master, the ASSIGN_ID setting on CrmAgreementMaster has a Long id generated for
     * it.
     */
    private Long agreementId;
    /**
     * Like the other String code fields in this class (categories, states, flags, provisions), it
     * takes any text, including empty or null, because no list of allowed codes is checked here.
     */
    private String agreementType;
    /**
     * The rate, qualityAmount and qualityReduceAmount are three separate Doubles, and nothing in
     * this class computes one from another. For example, a rate of 0.05 with a qualityAmount of
     * 300 is kept as set, whatever the totals are.
     */
    private Double qualityAmountRate;
    /**
     * invoicedAmount and unbilledAmount are stored side by side with no sum check, so 600 invoiced
     * and 600 unbilled is accepted for any total.
     */
    private Double invoicedAmount;
    private Double unbilledAmount;
    /**
     * An Integer, unlike the three LocalDateTime quality date fields after it, so it holds a whole
     * number rather than a point in time.
     */
    private Integer qualityDate;
    /**
     * LocalDateTime carries no zone or offset, and the expire, refund and actual dates are never
     * compared here, so any of them may come before another or be null.
     */
    private LocalDateTime qualityExpireDate;
    private LocalDateTime qualityRefundDate;
    private LocalDateTime qualityActualDate;
    private String changeStatus;
    /**
     * lastTime and createTime are not stamped by this class; whatever a caller sets, including
     * null, is what gainCrmAgreementMaster hands on.
     */
    private LocalDateTime lastTime;
    private LocalDateTime createTime;
    private String delFlag;
    private String flowStatus;
    private String transferReceivable;
    /**
     * collectedAmount and uncollectedAmount are not recomputed from each other or from any total
     * when either one is set.
     */
    private Double collectedAmount;
    private Double uncollectedAmount;
    private String abandonState;
    /**
     * The taxed and untaxed order amounts are independent fields; no tax rate is applied here, so
     * changing one leaves the other as it was.
     */
    private Double orderAmountTax;
    private Double orderAmountNotTax;
    private String agreementName;
    /**
     * Integer with no range check; null and negative values pass through to the master unchanged.
     */
    private Integer securityLevel;
    private Long initiator;
    /**
     * No ordering between processStartTime and processEndTime is enforced, and both may be null.
     */
    private LocalDateTime processStartTime;
    private LocalDateTime processEndTime;
    private String forecastState;
    private String agreementCategory;
    /**
     * Ids such as this one are stored apart from their display-name fields (chargePersonName
     * below). Setting the id never refreshes the name, so a caller changing one has to set the
     * other as well.
     */
    private Long chargePerson;
    private Long ownDepartment;
    private String forecastAgreement;
    /**
     * customerId and customerName follow the same rule: two independent values, for example id
     * 1001 with whatever name was last set.
     */
    private Long customerId;
    private String customerName;
    private String agreementNumber;
    /**
     * opportunityId pairs with opportunityName in the same way, and opportunityType below is a
     * separate code that is not derived from the id.
     */
    private Long opportunityId;
    private String opportunityName;
    /**
     * The creator and creating-department ids and names are four separate values, and this class
     * does not default them to anything.
     */
    private Long creator;
    private String creatorName;
    private Long createDepartment;
    private String createDepartmentName;
    /**
     * lastEditor and lastEditorName are not updated automatically by any setter call.
     */
    private Long lastEditor;
    private String lastEditorName;
    private String chargePersonName;
    private String ownDepartmentName;
    /**
     * ownUnit and ownUnitName, like ownDepartment and its name, are copied to the master as two
     * unrelated values.
     */
    private Long ownUnit;
    private String ownUnitName;
    private String opportunityType;
    private String payProvision;
    private String whetherQualityAmount;
    /**
     * signDate, startDate and endDate are not checked against each other, so an end before the
     * start is stored as given.
     */
    private LocalDateTime signDate;
    private LocalDateTime startDate;
    private Double qualityAmount;
    /**
     * The taxed and untaxed totals are two inputs, not a value and one derived from it. For
     * example, 1130 and 1000 stay 1130 and 1000 if one of them is later changed.
     */
    private Double totalAmountTax;
    private Double totalAmountNotTax;
    private LocalDateTime endDate;
    private Double qualityReduceAmount;
    private String agreementNumberOa;
    /**
     * Held as a String rather than a LocalDateTime, so no date parsing or format check happens
     * here, and any text reaches the master.
     */
    private String agreeDeliveryDate;
    /**
     * taskId, fileCount and focus live only on this form object; gainCrmAgreementMaster does not
     * copy them, so values set here never reach the master.
     */
    private String taskId;
    private Long fileCount;
    /**
     * A three-state Boolean: true, false, or null when never set.
     */
    private Boolean focus;
    /**
     * Unlike the fields declared around it, suffixId is copied into the master.
     */
    private Long suffixId;
    /**
     * Setting any of the six translate/trans strings, for example translateAgreementType, leaves
     * the master from gainCrmAgreementMaster unchanged, because the master has no such field.
     */
    private String translateAgreementType;
    private String translateAgreementCategory;
    private String translateForecastState;
    private String transWhetherQualityAmount;
    private String translateForecastAgreement;
    private String translatePayProvision;
    /**
     * forecastAmount is the last field copied into the master; it is not computed from
     * forecastState or forecastAgreement.
     */
    private Double forecastAmount;
    /**
     * Holds whatever list reference the caller supplied; it is null until setCrmAgreementProduct
     * runs, and an empty list is kept as empty.
     */
    private List<CrmAgreementProduct> crmAgreementProduct;

    public Long getAgreementId() {
        return agreementId;
    }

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

    public String getAgreeDeliveryDate() {
        return agreeDeliveryDate;
    }

    public void setAgreeDeliveryDate(String agreeDeliveryDate) {
        this.agreeDeliveryDate = agreeDeliveryDate;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Long getFileCount() {
        return fileCount;
    }

    public void setFileCount(Long fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean when it is null throws
     * NullPointerException.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public Long getSuffixId() {
        return suffixId;
    }

    public void setSuffixId(Long suffixId) {
        this.suffixId = suffixId;
    }

    public String getTranslateAgreementType() {
        return translateAgreementType;
    }

    public void setTranslateAgreementType(String translateAgreementType) {
        this.translateAgreementType = translateAgreementType;
    }

    public String getTranslateAgreementCategory() {
        return translateAgreementCategory;
    }

    public void setTranslateAgreementCategory(String translateAgreementCategory) {
        this.translateAgreementCategory = translateAgreementCategory;
    }

    public String getTranslateForecastState() {
        return translateForecastState;
    }

    public void setTranslateForecastState(String translateForecastState) {
        this.translateForecastState = translateForecastState;
    }

    public String getTransWhetherQualityAmount() {
        return transWhetherQualityAmount;
    }

    public void setTransWhetherQualityAmount(String transWhetherQualityAmount) {
        this.transWhetherQualityAmount = transWhetherQualityAmount;
    }

    public String getTranslateForecastAgreement() {
        return translateForecastAgreement;
    }

    public void setTranslateForecastAgreement(String translateForecastAgreement) {
        this.translateForecastAgreement = translateForecastAgreement;
    }

    public String getTranslatePayProvision() {
        return translatePayProvision;
    }

    public void setTranslatePayProvision(String translatePayProvision) {
        this.translatePayProvision = translatePayProvision;
    }

    public Double getForecastAmount() {
        return forecastAmount;
    }

    public void setForecastAmount(Double forecastAmount) {
        this.forecastAmount = forecastAmount;
    }

    /**
     * Returns the same list object that gainCrmAgreementProductArray returns, so both expose one
     * shared list.
     */
    public List<CrmAgreementProduct> getCrmAgreementProduct() {
        return crmAgreementProduct;
    }

    /**
     * Stores the caller's list itself, not a copy, so later adds or removes on that list show
     * through this object.
     */
    public void setCrmAgreementProduct(List<CrmAgreementProduct> crmAgreementProduct) {
        this.crmAgreementProduct = crmAgreementProduct;
    }

    /**
     * 取出主表字段
     */
    public CrmAgreementMaster gainCrmAgreementMaster() {
        // Each call builds a fresh master, so two calls give two independent objects. Every copied
        // value is an immutable type (Long, Integer, Double, String, LocalDateTime), so later
        // setter calls on either object do not show through on the other.
        CrmAgreementMaster master = new CrmAgreementMaster();
        // The copies follow field-declaration order. A field added to both classes needs its own
        // setter call in this list, or the master keeps null for it without any error.
        master.setAgreementId(agreementId);
        master.setAgreementType(agreementType);
        master.setQualityAmountRate(qualityAmountRate);
        master.setInvoicedAmount(invoicedAmount);
        master.setUnbilledAmount(unbilledAmount);
        master.setQualityDate(qualityDate);
        master.setQualityExpireDate(qualityExpireDate);
        master.setQualityRefundDate(qualityRefundDate);
        master.setQualityActualDate(qualityActualDate);
        master.setChangeStatus(changeStatus);
        master.setLastTime(lastTime);
        master.setCreateTime(createTime);
        master.setDelFlag(delFlag);
        master.setFlowStatus(flowStatus);
        master.setTransferReceivable(transferReceivable);
        master.setCollectedAmount(collectedAmount);
        master.setUncollectedAmount(uncollectedAmount);
        master.setAbandonState(abandonState);
        master.setOrderAmountTax(orderAmountTax);
        master.setOrderAmountNotTax(orderAmountNotTax);
        master.setAgreementName(agreementName);
        master.setSecurityLevel(securityLevel);
        master.setInitiator(initiator);
        master.setProcessStartTime(processStartTime);
        master.setProcessEndTime(processEndTime);
        master.setForecastState(forecastState);
        master.setAgreementCategory(agreementCategory);
        master.setChargePerson(chargePerson);
        master.setOwnDepartment(ownDepartment);
        master.setForecastAgreement(forecastAgreement);
        master.setCustomerId(customerId);
        master.setCustomerName(customerName);
        master.setAgreementNumber(agreementNumber);
        master.setOpportunityId(opportunityId);
        master.setOpportunityName(opportunityName);
        master.setCreator(creator);
        master.setCreatorName(creatorName);
        master.setCreateDepartment(createDepartment);
        master.setCreateDepartmentName(createDepartmentName);
        master.setLastEditor(lastEditor);
        master.setLastEditorName(lastEditorName);
        master.setChargePersonName(chargePersonName);
        master.setOwnDepartmentName(ownDepartmentName);
        master.setOwnUnit(ownUnit);
        master.setOwnUnitName(ownUnitName);
        master.setOpportunityType(opportunityType);
        master.setPayProvision(payProvision);
        master.setWhetherQualityAmount(whetherQualityAmount);
        master.setSignDate(signDate);
        master.setStartDate(startDate);
        master.setQualityAmount(qualityAmount);
        master.setTotalAmountTax(totalAmountTax);
        master.setTotalAmountNotTax(totalAmountNotTax);
        master.setEndDate(endDate);
        master.setQualityReduceAmount(qualityReduceAmount);
        master.setAgreementNumberOa(agreementNumberOa);
        master.setAgreeDeliveryDate(agreeDeliveryDate);
        // Example: a form with suffixId 7 and focus true gives a master with suffixId 7 and no
        // focus value at all.
        master.setSuffixId(suffixId);
        master.setForecastAmount(forecastAmount);
        return master;
    }

    /**
     * 取出从表数据
     */
    public List<CrmAgreementProduct> gainCrmAgreementProductArray() {
        // Returns the held list itself, not a copy, or null if setCrmAgreementProduct was never
        // called. The master from gainCrmAgreementMaster carries no product rows, so a caller
        // needs both gain methods to get the whole form.
        return crmAgreementProduct;
    }
}
