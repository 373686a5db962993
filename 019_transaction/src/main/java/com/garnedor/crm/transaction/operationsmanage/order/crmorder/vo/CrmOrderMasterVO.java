/*
 * Holds one order's header data as a plain mutable bean. Each private field has a getter and
 * setter that store and return the value unchanged, with no validation, defaulting or derived
 * computation. Every field is a boxed or reference type, so any of them reads null until a caller
 * sets it. The class implements Serializable so instances can be written and read with Java
 * serialization. toString renders every field in declaration order as one line of text. No call
 * order is needed, because no field depends on another.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. A new instance
 * therefore starts with every field null, and code that creates it reflectively and then calls the
 * setters can use it.
 */
public class CrmOrderMasterVO implements Serializable {

    /**
     * Fixed serialization version. While it stays 1L, streams written before a compatible change,
     * such as an added field, still read back, and the new field comes back null. An incompatible
     * change, such as changing a field's type, makes old streams fail to read whatever this value
     * is.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifiers are Long and their display names are String, kept as separate pairs such as
     * customerId with customerName and agreementId with agreementName. Nothing here keeps a name
     * in step with its id, so setting one leaves the other as it was.
     */
    private Long orderId;
    private String agreementOrder;
    private Long customerId;
    private String customerName;
    private Long agreementId;
    private String agreementName;
    private String agreementNumber;
    /**
     * Date-time fields use LocalDateTime, which carries no zone or offset. The value is kept
     * exactly as given, and because LocalDateTime is immutable the getters can return the same
     * instance without later changes leaking back into this object.
     */
    private LocalDateTime orderDate;
    /**
     * The taxed total, the untaxed total and taxes are independent Double fields, and this class
     * never computes one from the others. For example, with orderAmountTax 113.0 and
     * orderAmountNotTax 100.0, taxes still reads null until a caller sets it to 13.0.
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
    /**
     * Stored as a String, so leading zeros, spaces and symbols are kept as entered; no format is
     * checked here.
     */
    private String mobilePhone;
    private String deliveryType;
    private String deliveryAddress;
    private String transportType;
    private String packageStandard;
    private String transportCostType;
    private String packageCostType;
    /**
     * Status-like values such as effectiveState, orderState and delFlag are free-form Strings.
     * This class enforces no set of allowed codes, so any string passed to the setter is stored.
     */
    private String effectiveState;
    private String otherMatter;
    /**
     * Invoiced and unbilled amounts, and collected and uncollected amounts, are stored as separate
     * fields, and no setter adjusts its partner. For example, after setInvoicedAmount(40.0) on an
     * order whose unbilledAmount was 100.0, unbilledAmount still reads 100.0.
     */
    private Double invoicedAmount;
    private Double unbilledAmount;
    private Double collectedAmount;
    private Double uncollectedAmount;
    private String orderState;
    /**
     * The creator, last-editor, charge-person and owner fields use the same id-plus-name layout,
     * with createTime and lastTime beside them. None of them is stamped automatically here, so a
     * caller that does not set lastTime leaves whatever value the object already held.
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
    private String delFlag;
    private String orderNumber;
    /**
     * The workflow fields are stored independently of one another. This class checks neither
     * processStartTime against processEndTime nor flowStatus against processState.
     */
    private Long initiator;
    private String flowStatus;
    private String processState;
    private String processKey;
    private String processNode;
    /**
     * processInstId is an Integer while the other ids here are Long, so code that moves it to or
     * from a Long must convert it explicitly.
     */
    private Integer processInstId;
    private LocalDateTime processStartTime;
    private LocalDateTime processEndTime;
    private Double taxes;
    private String abandonState;
    private String opportunityType;
    /**
     * Integer, and null when unset; no range is checked by the setter.
     */
    private Integer securityLevel;// 安全等级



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
     * Returns the boxed Double as stored. Assigning the result to a primitive double while the
     * field is unset throws NullPointerException through auto-unboxing, so code that sums amounts
     * must check for null first.
     */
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
     * Returns the invoiced amount exactly as last set. It is not recomputed from the other amount
     * fields, so it reflects only what a caller stored.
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

    public void setUncollectedAmount(Double uncollectedAmount) {
        this.uncollectedAmount = uncollectedAmount;
    }

    public String getOrderState() {
        return orderState;
    }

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

    public Integer getSecurityLevel() {
        return securityLevel;
    }
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Overrides Object.toString. Equality and hashing are not overridden, so two instances with
     * identical field values are still unequal under equals.
     */
    @Override
    public String toString() {
        // Builds the text by string concatenation in field declaration order, under the label
        // crmOrderMaster. Null fields print as null and strings are not quoted. For example, an
        // orderId of 7 with everything else unset yields crmOrderMaster{orderId=7,
        // agreementOrder=null, ... securityLevel=null}. A field added to the class appears here
        // only if it is also added to this chain.
        return "crmOrderMaster{" +
            "orderId=" + orderId +
            ", agreementOrder=" + agreementOrder +
            ", customerId=" + customerId +
            ", customerName=" + customerName +
            ", agreementId=" + agreementId +
            ", agreementName=" + agreementName +
            ", agreementNumber=" + agreementNumber +
            ", orderDate=" + orderDate +
            ", orderAmountTax=" + orderAmountTax +
            ", orderAmountNotTax=" + orderAmountNotTax +
            ", deliveryDate=" + deliveryDate +
            ", contactId=" + contactId +
            ", contactName=" + contactName +
            ", opportunityId=" + opportunityId +
            ", opportunityName=" + opportunityName +
            ", consigneeUnitId=" + consigneeUnitId +
            ", consigneeUnitName=" + consigneeUnitName +
            ", mobilePhone=" + mobilePhone +
            ", deliveryType=" + deliveryType +
            ", deliveryAddress=" + deliveryAddress +
            ", transportType=" + transportType +
            ", packageStandard=" + packageStandard +
            ", transportCostType=" + transportCostType +
            ", packageCostType=" + packageCostType +
            ", effectiveState=" + effectiveState +
            ", otherMatter=" + otherMatter +
            ", invoicedAmount=" + invoicedAmount +
            ", unbilledAmount=" + unbilledAmount +
            ", collectedAmount=" + collectedAmount +
            ", uncollectedAmount=" + uncollectedAmount +
            ", orderState=" + orderState +
            ", creator=" + creator +
            ", creatorName=" + creatorName +
            ", createTime=" + createTime +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", lastEditor=" + lastEditor +
            ", lastEditorName=" + lastEditorName +
            ", lastTime=" + lastTime +
            ", chargePerson=" + chargePerson +
            ", chargePersonName=" + chargePersonName +
            ", ownDepartment=" + ownDepartment +
            ", ownDepartmentName=" + ownDepartmentName +
            ", ownUnit=" + ownUnit +
            ", ownUnitName=" + ownUnitName +
            ", delFlag=" + delFlag +
            ", orderNumber=" + orderNumber +
            ", initiator=" + initiator +
            ", flowStatus=" + flowStatus +
            ", processState=" + processState +
            ", processKey=" + processKey +
            ", processNode=" + processNode +
            ", processInstId=" + processInstId +
            ", processStartTime=" + processStartTime +
            ", processEndTime=" + processEndTime +
            ", taxes=" + taxes +
            ", abandonState=" + abandonState +
            ", opportunityType=" + opportunityType +
            ", securityLevel=" + securityLevel +
                "}";
    }
}
