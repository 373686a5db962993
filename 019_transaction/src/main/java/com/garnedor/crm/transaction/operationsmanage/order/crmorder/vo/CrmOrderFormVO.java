/*
 * Holds the header data of one order form as a mutable bean: identifiers, display names, dates,
 * amounts, state strings and process details, each behind a plain getter and setter. No method
 * computes, checks or links one field to another; every setter stores its argument as given, null
 * included, and every getter returns the stored value. Every field has a boxed or reference type,
 * so a new instance reads null everywhere rather than zero. The one non-accessor method returns a
 * new empty list of CrmOrderProduct, so the form itself carries no product lines.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field type here (Long, String, Double, Integer, LocalDateTime) is immutable, so a getter
 * can hand out the stored reference without letting a caller change this object's state through
 * it.
 */
public class CrmOrderFormVO {

    /**
     * A Long rather than a long, so a form that has no id yet can leave this null; no setter
     * rejects null.
     */
    private Long orderId;
    private String agreementOrder;
    /**
     * The id and the name are separate fields, and setting one never updates the other, so code
     * that fills the form must set both to keep them matching; the same holds for every id and
     * name pair below.
     */
    private Long customerId;
    private String customerName;
    /**
     * Agreement id, name and number are three independent values; changing the id leaves the
     * stored name and number as they were.
     */
    private Long agreementId;
    private String agreementName;
    private String agreementNumber;
    /**
     * LocalDateTime carries no zone or offset, so turning orderDate or deliveryDate into an
     * instant depends on the zone the caller assumes.
     */
    private LocalDateTime orderDate;
    /**
     * The taxed amount, untaxed amount and taxes are stored separately and never derived from one
     * another here; setting one leaves the other two unchanged.
     */
    private Double orderAmountTax;
    private Double orderAmountNotTax;
    private LocalDateTime deliveryDate;
    private Long contactId;
    private String contactName;
    private Long opportunityId;
    private String opportunityName;
    private Long consigneeUnitId;
    private String consigneeUnitName;
    private String mobilePhone;
    private String deliveryType;
    private String deliveryAddress;
    private String transportType;
    private String packageStandard;
    private String transportCostType;
    private String packageCostType;
    private String effectiveState;
    private String otherMatter;
    /**
     * These four settlement amounts are set one by one and never recomputed when another amount
     * changes. As Double values they use binary floating point, for example 0.1 + 0.2 gives
     * 0.30000000000000004, so exact equality tests on sums of them can fail.
     */
    private Double invoicedAmount;
    private Double unbilledAmount;
    private Double collectedAmount;
    private Double uncollectedAmount;
    /**
     * The state fields are plain Strings with no enum behind them, so the setters accept any text,
     * including null and the empty string.
     */
    private String orderState;
    /**
     * The creator, last editor, charge person and owning unit fields follow the same pattern of a
     * Long id plus a separately stored display name.
     */
    private Long creator;
    private String creatorName;
    private LocalDateTime createTime;
    private Long createDepartment;
    private String createDepartmentName;
    private Long lastEditor;
    private String lastEditorName;
    private LocalDateTime lastTime;
    private Long chargePerson;
    private String chargePersonName;
    private Long ownDepartment;
    private String ownDepartmentName;
    private Long ownUnit;
    private String ownUnitName;
    /**
     * Stored as a String, and the setter accepts any value, so the form does not restrict which
     * flag values appear.
     */
    private String delFlag;
    private String orderNumber;
    /**
     * The process fields are held as given; nothing here ties flowStatus, processState or
     * processNode to each other.
     */
    private Long initiator;
    private String flowStatus;
    private String processState;
    private String processKey;
    private String processNode;
    /**
     * An Integer, unlike the Long ids above, so it cannot hold a value above Integer.MAX_VALUE,
     * 2147483647.
     */
    private Integer processInstId;
    /**
     * The start and end times are independent; no code checks that the end is set only after the
     * start or comes later than it.
     */
    private LocalDateTime processStartTime;
    private LocalDateTime processEndTime;
    private Double taxes;
    private String abandonState;
    private String opportunityType;
    /**
     * 密级
     */
    private Integer securityLevel;

    /**
     * 获取子实体，此处返回空列表
     *
     * @return {@link List } {@code <}{@link CrmOrderProduct }{@code >}
     */
    public List<CrmOrderProduct> gainCrmOrderProductArray(){
        // A new ArrayList is built on each call, so adding to the returned list changes neither
        // this object nor what the next call returns. Because the name does not begin with get,
        // JavaBeans introspection does not see it as a property.
        return new ArrayList<>();
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getAgreementOrder() {
        return agreementOrder;
    }

    public void setAgreementOrder(String agreementOrder) {
        this.agreementOrder = agreementOrder;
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

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public LocalDateTime getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(LocalDateTime orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Returns null when the amount was never set, so a caller that unboxes it to double for
     * arithmetic gets a NullPointerException.
     */
    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    /**
     * Stores the value exactly as passed; a negative or null amount is kept as it is.
     */
    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    public Double getOrderAmountNotTax() {
        return orderAmountNotTax;
    }

    public void setOrderAmountNotTax(Double orderAmountNotTax) {
        this.orderAmountNotTax = orderAmountNotTax;
    }

    public LocalDateTime getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(LocalDateTime deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public Long getConsigneeUnitId() {
        return consigneeUnitId;
    }

    public void setConsigneeUnitId(Long consigneeUnitId) {
        this.consigneeUnitId = consigneeUnitId;
    }

    public String getConsigneeUnitName() {
        return consigneeUnitName;
    }

    public void setConsigneeUnitName(String consigneeUnitName) {
        this.consigneeUnitName = consigneeUnitName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getPackageStandard() {
        return packageStandard;
    }

    public void setPackageStandard(String packageStandard) {
        this.packageStandard = packageStandard;
    }

    public String getTransportCostType() {
        return transportCostType;
    }

    public void setTransportCostType(String transportCostType) {
        this.transportCostType = transportCostType;
    }

    public String getPackageCostType() {
        return packageCostType;
    }

    public void setPackageCostType(String packageCostType) {
        this.packageCostType = packageCostType;
    }

    public String getEffectiveState() {
        return effectiveState;
    }

    public void setEffectiveState(String effectiveState) {
        this.effectiveState = effectiveState;
    }

    public String getOtherMatter() {
        return otherMatter;
    }

    public void setOtherMatter(String otherMatter) {
        this.otherMatter = otherMatter;
    }

    /**
     * Like the other amount getters, this returns null rather than 0.0 for an unset value.
     */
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

    public Double getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(Double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public Double getUncollectedAmount() {
        return uncollectedAmount;
    }

    /**
     * Writing the uncollected amount does not adjust collectedAmount or the order totals.
     */
    public void setUncollectedAmount(Double uncollectedAmount) {
        this.uncollectedAmount = uncollectedAmount;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Any string is stored; no transition rule between order states is enforced here.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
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

    /**
     * Returns the stored timestamp unchanged; no default such as the current time is filled in
     * when it is unset.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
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

    public Long getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * The order number is kept apart from orderId; the setter does not check that it is unique or
     * non-empty.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    /**
     * Compare the returned Integer with equals, not ==, because == compares references and boxes
     * are reliably shared only for values from -128 to 127.
     */
    public Integer getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(Integer processInstId) {
        this.processInstId = processInstId;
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

    /**
     * Returns the stored tax figure, which is not recomputed from the taxed and untaxed amounts.
     */
    public Double getTaxes() {
        return taxes;
    }

    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    public String getAbandonState() {
        return abandonState;
    }

    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    /**
     * Returns null when no level was set, so a caller that unboxes it to int, or compares it with
     * ==, has to handle null and the Integer box first.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Stores any Integer, null included; no range of levels is checked here.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
}
