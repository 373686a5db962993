/*
 * Carries one order's header fields together with an incremental set of its product lines, as a
 * flat holder filled through its setters. Every field is a boxed or reference type with a plain
 * getter and setter and no checks, so any of them may be null, and nothing here keeps related
 * fields consistent with each other. gainCrmOrderMaster copies every header field into a new
 * CrmOrderMaster and leaves the product increment out. A caller fills this object first, then
 * takes the header from gainCrmOrderMaster and the product lines from getCrmOrderProduct, handling
 * the two separately.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto;

import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.hussar.common.dto.Increment;

import java.time.LocalDateTime;

/**
 * @description: 订单增量表对象
 */
public class CrmOrderIncrementTable {

    /**
     * Copied unchanged into the order master by gainCrmOrderMaster. Nothing in this class
     * generates or checks it, so a holder built without calling setOrderId yields a master whose
     * orderId is null.
     */
    private Long orderId;

    /**
     * Passed through to the master exactly as given, with no format or length check in this class.
     */
    private String agreementOrder;

    /**
     * customerId and customerName are set separately and are never checked against each other. If
     * the id is changed through setCustomerId and the name is not, the master built afterwards
     * carries the new id with the old name.
     */
    private Long customerId;

    private String customerName;

    /**
     * The agreement id, name and number form another id-and-label group that is kept only by the
     * caller. Each of the three is copied on its own into the master.
     */
    private Long agreementId;

    private String agreementName;

    private String agreementNumber;

    /**
     * A LocalDateTime carries no time zone, so the master receives the same wall-clock value that
     * was set here, with no conversion.
     */
    private LocalDateTime orderDate;

    /**
     * The taxed and untaxed totals are independent Double fields with no arithmetic between them.
     * For example, with orderAmountTax 113.0 and orderAmountNotTax 100.0, taxes is not derived as
     * 13.0 here and stays whatever setTaxes stored, possibly null.
     */
    private Double orderAmountTax;

    private Double orderAmountNotTax;

    /**
     * Nothing compares deliveryDate with orderDate, so a delivery time earlier than the order time
     * passes through to the master unchanged.
     */
    private LocalDateTime deliveryDate;

    private Long contactId;

    private String contactName;

    private Long opportunityId;

    private String opportunityName;

    private Long consigneeUnitId;

    private String consigneeUnitName;

    private String mobilePhone;

    /**
     * The delivery, transport and packaging fields that follow are free strings. Whatever codes or
     * text the caller puts in them reach the master verbatim, because this class has no validation
     * or mapping.
     */
    private String deliveryType;

    private String deliveryAddress;

    private String transportType;

    private String packageStandard;

    private String transportCostType;

    private String packageCostType;

    private String effectiveState;

    private String otherMatter;

    /**
     * The four billing and collection amounts are stored as given and never recomputed from one
     * another. With orderAmountTax 100.0 and invoicedAmount 30.0, unbilledAmount is not set to
     * 70.0 by this class and must be filled by the caller to appear in the master.
     */
    private Double invoicedAmount;

    private Double unbilledAmount;

    private Double collectedAmount;

    private Double uncollectedAmount;

    /**
     * orderState and effectiveState are separate strings, each copied on its own. Neither is
     * changed by the other inside this class.
     */
    private String orderState;

    /**
     * The creator id, name, creation time and creating department make up one audit group. This
     * class never fills them itself, so the master only has them if the caller set them here.
     */
    private Long creator;

    private String creatorName;

    private LocalDateTime createTime;

    private Long createDepartment;

    private String createDepartmentName;

    /**
     * The last editor and lastTime are copied like the creator fields. Nothing here updates
     * lastTime when a setter is called, so the value reflects only what was explicitly set.
     */
    private Long lastEditor;

    private String lastEditorName;

    private LocalDateTime lastTime;

    /**
     * Responsible person and owning department or unit are each stored as an id with a separate
     * name. As with the customer fields, the master receives whatever pair was last set, matched
     * or not.
     */
    private Long chargePerson;

    private String chargePersonName;

    private Long ownDepartment;

    private String ownDepartmentName;

    private Long ownUnit;

    private String ownUnitName;

    /**
     * Carried through as a plain string, and this class attaches no meaning to it; filtering on
     * it, if any, happens wherever the resulting master is used.
     */
    private String delFlag;

    private String orderNumber;

    /**
     * initiator and the process fields that follow are copied verbatim into the master. This class
     * does not start, advance or inspect any process.
     */
    private Long initiator;

    private String flowStatus;

    private String processState;

    private String processKey;

    private String processNode;

    /**
     * Unlike the Long ids elsewhere in this class, this id is an Integer, and it is passed to the
     * master's setter with that same type.
     */
    private Integer processInstId;

    /**
     * The process start and end times are independent. Nothing requires the end to follow the
     * start, or to be null while the process is running.
     */
    private LocalDateTime processStartTime;

    private LocalDateTime processEndTime;

    /**
     * Stored as given and not derived from the two order totals; see the amount fields above.
     */
    private Double taxes;

    private String abandonState;

    private String opportunityType;

    /**
     * An Integer copied unchanged into the master. Its range and meaning are not checked here.
     */
    private Integer securityLevel;

    /**
     * The only field that gainCrmOrderMaster does not copy. Product lines travel in this increment
     * wrapper, not inside the master, so they must be read and applied through getCrmOrderProduct.
     */
    private Increment<CrmOrderProduct> crmOrderProduct;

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
     * Returns the held reference itself, so changes made through the returned object are seen by
     * this holder and by any later call.
     */
    public Increment<CrmOrderProduct> getCrmOrderProduct() {
        return crmOrderProduct;
    }

    /**
     * Stores the given reference as is. Passing null leaves this holder with no product increment,
     * and the master built from it is unaffected either way.
     */
    public void setCrmOrderProduct(Increment<CrmOrderProduct> crmOrderProduct) {
        this.crmOrderProduct = crmOrderProduct;
    }

    /**
     * 获取订单主表
     *
     * @return 订单主表
     */
    public CrmOrderMaster gainCrmOrderMaster() {
        // A fresh master is created on each call. Two calls return two distinct objects that share
        // only the field values copied from this holder, so changing one master does not change
        // the other or this holder.
        CrmOrderMaster crmOrderMaster = new CrmOrderMaster();
        // The assignments below map each header field one to one onto the master setter of the
        // same name. A header field added to this class later reaches the master only if a
        // matching line is added here.
        crmOrderMaster.setOrderId(this.orderId);
        crmOrderMaster.setAgreementOrder(this.agreementOrder);
        crmOrderMaster.setCustomerId(this.customerId);
        crmOrderMaster.setCustomerName(this.customerName);
        crmOrderMaster.setAgreementId(this.agreementId);
        crmOrderMaster.setAgreementName(this.agreementName);
        crmOrderMaster.setAgreementNumber(this.agreementNumber);
        crmOrderMaster.setOrderDate(this.orderDate);
        crmOrderMaster.setOrderAmountTax(this.orderAmountTax);
        crmOrderMaster.setOrderAmountNotTax(this.orderAmountNotTax);
        crmOrderMaster.setDeliveryDate(this.deliveryDate);
        crmOrderMaster.setContactId(this.contactId);
        crmOrderMaster.setContactName(this.contactName);
        crmOrderMaster.setOpportunityId(this.opportunityId);
        crmOrderMaster.setOpportunityName(this.opportunityName);
        crmOrderMaster.setConsigneeUnitId(this.consigneeUnitId);
        crmOrderMaster.setConsigneeUnitName(this.consigneeUnitName);
        crmOrderMaster.setMobilePhone(this.mobilePhone);
        crmOrderMaster.setDeliveryType(this.deliveryType);
        crmOrderMaster.setDeliveryAddress(this.deliveryAddress);
        crmOrderMaster.setTransportType(this.transportType);
        crmOrderMaster.setPackageStandard(this.packageStandard);
        crmOrderMaster.setTransportCostType(this.transportCostType);
        crmOrderMaster.setPackageCostType(this.packageCostType);
        crmOrderMaster.setEffectiveState(this.effectiveState);
        crmOrderMaster.setOtherMatter(this.otherMatter);
        crmOrderMaster.setInvoicedAmount(this.invoicedAmount);
        crmOrderMaster.setUnbilledAmount(this.unbilledAmount);
        crmOrderMaster.setCollectedAmount(this.collectedAmount);
        crmOrderMaster.setUncollectedAmount(this.uncollectedAmount);
        crmOrderMaster.setOrderState(this.orderState);
        crmOrderMaster.setCreator(this.creator);
        crmOrderMaster.setCreatorName(this.creatorName);
        crmOrderMaster.setCreateTime(this.createTime);
        crmOrderMaster.setCreateDepartment(this.createDepartment);
        crmOrderMaster.setCreateDepartmentName(this.createDepartmentName);
        crmOrderMaster.setLastEditor(this.lastEditor);
        crmOrderMaster.setLastEditorName(this.lastEditorName);
        crmOrderMaster.setLastTime(this.lastTime);
        crmOrderMaster.setChargePerson(this.chargePerson);
        crmOrderMaster.setChargePersonName(this.chargePersonName);
        crmOrderMaster.setOwnDepartment(this.ownDepartment);
        crmOrderMaster.setOwnDepartmentName(this.ownDepartmentName);
        crmOrderMaster.setOwnUnit(this.ownUnit);
        crmOrderMaster.setOwnUnitName(this.ownUnitName);
        crmOrderMaster.setDelFlag(this.delFlag);
        crmOrderMaster.setOrderNumber(this.orderNumber);
        crmOrderMaster.setInitiator(this.initiator);
        crmOrderMaster.setFlowStatus(this.flowStatus);
        crmOrderMaster.setProcessState(this.processState);
        crmOrderMaster.setProcessKey(this.processKey);
        crmOrderMaster.setProcessNode(this.processNode);
        crmOrderMaster.setProcessInstId(this.processInstId);
        crmOrderMaster.setProcessStartTime(this.processStartTime);
        crmOrderMaster.setProcessEndTime(this.processEndTime);
        crmOrderMaster.setTaxes(this.taxes);
        crmOrderMaster.setAbandonState(this.abandonState);
        crmOrderMaster.setOpportunityType(this.opportunityType);
        // securityLevel is the last field copied, and crmOrderProduct is deliberately not
        // included.
        crmOrderMaster.setSecurityLevel(this.securityLevel);
        // The master returned holds this holder's field values as they were at call time. Setters
        // called on this holder afterwards do not reach a master that has already been built.
        return crmOrderMaster;
    }

}
