/*
 * Carries one order's data in a single object: customer, agreement, amounts, delivery terms,
 * owners, audit fields, workflow state and its product lines. Each field is private and has a
 * getter and setter that return or store the value unchanged. The accessors do no checks, set no
 * defaults and do not link one field to another, so every field is null until a caller sets it.
 * The class implements Serializable with a fixed version id, and toString writes out every
 * instance field for logs.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 订单信息
 * </p>
 *
 */
public class CrmOrderVO implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats streams written before and after field changes as
     * the same class version. Fields added later come back null when old data is read. Changing a
     * field's type can make reading old streams fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单号ID
     */
    private Long orderId;
    /**
     * 协议订单
     */
    private String agreementOrder;
    /**
     * 客户
     */
    private Long customerId;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 协议
     */
    private Long agreementId;
    /**
     * 协议名称
     */
    private String agreementName;
    /**
     * 协议编号
     */
    private String agreementNumber;
    /**
     * 订单日期
     */
    private LocalDateTime orderDate;
    /**
     * 订单金额(含税)
     */
    private Double orderAmountTax;
    /**
     * 订单金额(不含税)
     */
    private Double orderAmountNotTax;
    /**
     * 交货日期
     */
    private LocalDateTime deliveryDate;
    /**
     * 联系人
     */
    private Long contactId;
    /**
     * 联系人
     */
    private String contactName;
    /**
     * 商机
     */
    private Long opportunityId;
    /**
     * 商机
     */
    private String opportunityName;
    /**
     * 收货单位
     */
    private Long consigneeUnitId;
    /**
     * 收货单位
     */
    private String consigneeUnitName;
    /**
     * 联系电话
     */
    private String mobilePhone;
    /**
     * 交货方式
     */
    private String deliveryType;
    /**
     * 交货地点
     */
    private String deliveryAddress;
    /**
     * 运输方式
     */
    private String transportType;
    /**
     * 包装规格
     */
    private String packageStandard;
    /**
     * 运费承担
     */
    private String transportCostType;
    /**
     * 包装费用
     */
    private String packageCostType;
    /**
     * 生效状态
     */
    private String effectiveState;
    /**
     * 其他事项
     */
    private String otherMatter;
    /**
     * 已开票额
     */
    private Double invoicedAmount;
    /**
     * 未开票额
     */
    private Double unbilledAmount;
    /**
     * 已收款额
     */
    private Double collectedAmount;
    /**
     * 未收款额
     */
    private Double uncollectedAmount;
    /**
     * 订单状态
     */
    private String orderState;
    /**
     * 创建人
     */
    private Long creator;
    /**
     * 创建人
     */
    private String creatorName;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 创建部门
     */
    private Long createDepartment;
    /**
     * 创建部门
     */
    private String createDepartmentName;
    /**
     * 最后编辑人
     */
    private Long lastEditor;
    /**
     * 最后编辑人
     */
    private String lastEditorName;
    /**
     * 最后修改时间
     */
    private LocalDateTime lastTime;
    /**
     * 负责人
     */
    private Long chargePerson;
    /**
     * 负责人
     */
    private String chargePersonName;
    /**
     * 所属部门
     */
    private Long ownDepartment;
    /**
     * 所属部门
     */
    private String ownDepartmentName;
    /**
     * 所属单位
     */
    private Long ownUnit;
    /**
     * 所属单位
     */
    private String ownUnitName;
    /**
     * 是否删除
     */
    private String delFlag;
    /**
     * 订单编号
     */
    private String orderNumber;
    /**
     * 流程发起人
     */
    private Long initiator;
    /**
     * 流程状态
     */
    private String flowStatus;
    /**
     * 审批状态
     */
    private String processState;
    /**
     * 流程业务键
     */
    private String processKey;
    /**
     * 当前流程节点
     */
    private String processNode;
    /**
     * 流程实例ID
     */
    private Integer processInstId;
    /**
     * 流程启动时间
     */
    private LocalDateTime processStartTime;
    /**
     * 流程结束时间
     */
    private LocalDateTime processEndTime;
    /**
     * 税额
     */
    private Double taxes;
    /**
     * 废弃状态
     */
    private String abandonState;

    /**
     * 商机类型
     */
    private String opportunityType;

    /**
     * 密级级别
     */
    private Integer securityLevel;

    /**
     * Product lines of this order, and the only collection field. For Java serialization to
     * succeed, the list object held here and each element in it must also be serializable.
     */
    private List<CrmOrderProductVO> crmOrderProduct;

    /**
     * Returns the boxed Long. A caller that unboxes it to a primitive long gets a
     * NullPointerException while the id is unset.
     */
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * agreementOrder is a free String kept apart from agreementId and agreementNumber. Nothing
     * here checks that they agree with each other.
     */
    public String getAgreementOrder() {
        return agreementOrder;
    }

    public void setAgreementOrder(String agreementOrder) {
        this.agreementOrder = agreementOrder;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * customerId and customerName are stored separately. Setting one leaves the other unchanged,
     * so the code that fills this object must keep the pair in step. The same holds for the other
     * id and name pairs below.
     */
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

    /**
     * LocalDateTime holds no zone or offset. Turning orderDate into an instant needs a zone chosen
     * by the caller.
     */
    public LocalDateTime getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(LocalDateTime orderDate) {
        this.orderDate = orderDate;
    }

    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    /**
     * Amounts are Double with no fixed scale, so sums carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004. Compare amounts with a tolerance, or convert them to
     * BigDecimal before exact arithmetic.
     */
    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    public Double getOrderAmountNotTax() {
        return orderAmountNotTax;
    }

    /**
     * orderAmountTax, orderAmountNotTax and taxes are each stored as given. For example, setting
     * orderAmountTax to 113.0 leaves the other two as they were.
     */
    public void setOrderAmountNotTax(Double orderAmountNotTax) {
        this.orderAmountNotTax = orderAmountNotTax;
    }

    public LocalDateTime getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * deliveryDate is not checked against orderDate, so a delivery date earlier than the order
     * date is accepted.
     */
    public void setDeliveryDate(LocalDateTime deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getContactId() {
        return contactId;
    }

    /**
     * contactId and contactName are set separately. Clearing the id to null does not clear the
     * name.
     */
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

    /**
     * The phone number is kept as a String, so leading zeros and a plus sign survive. No format or
     * length is checked.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    /**
     * deliveryType, transportType, packageStandard, transportCostType and packageCostType are free
     * Strings. Their meanings and allowed values are fixed wherever the object is filled.
     */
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

    /**
     * effectiveState is one of several independent String states, along with orderState,
     * flowStatus, processState and abandonState. This class enforces no transitions between them.
     */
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

    /**
     * invoicedAmount and unbilledAmount are not kept in step. Setting invoiced to 40.0 on a 100.0
     * order does not set unbilled to 60.0.
     */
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

    /**
     * collectedAmount and uncollectedAmount follow the same rule: each setter writes only its own
     * field.
     */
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

    /**
     * orderState is stored as given, and no other field changes with it.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public Long getCreator() {
        return creator;
    }

    /**
     * creator is a numeric id. creatorName is filled on its own and is not looked up from it.
     */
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

    /**
     * createTime is not stamped automatically. It stays null until a caller sets it.
     */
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

    /**
     * Calling other setters does not update lastEditor or lastTime. Those audit fields change only
     * when they are set directly.
     */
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

    /**
     * delFlag is only a String marker. Setting it leaves every other field of the object as it
     * was.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * orderNumber is a String held apart from the numeric orderId. Nothing checks that it is
     * present or unique.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getInitiator() {
        return initiator;
    }

    /**
     * initiator is a numeric id with no paired name field in this class.
     */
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

    /**
     * processInstId is an Integer, unlike the Long ids, so it holds values up to 2147483647.
     */
    public void setProcessInstId(Integer processInstId) {
        this.processInstId = processInstId;
    }

    public LocalDateTime getProcessStartTime() {
        return processStartTime;
    }

    /**
     * processStartTime and processEndTime are not checked against each other. An end time before
     * the start time is accepted.
     */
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

    /**
     * taxes is stored as given and is not recomputed from the two order amounts.
     */
    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    public String getAbandonState() {
        return abandonState;
    }

    /**
     * abandonState is independent of delFlag and orderState.
     */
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
     * securityLevel is a boxed Integer, so an unset level is null and not 0.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it change this object, and
     * it is null until set.
     */
    public List<CrmOrderProductVO> getCrmOrderProduct() {
        return crmOrderProduct;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up here. Passing
     * null clears the product lines.
     */
    public void setCrmOrderProduct(List<CrmOrderProductVO> crmOrderProduct) {
        this.crmOrderProduct = crmOrderProduct;
    }

    /**
     * Overrides Object.toString so that logs and debuggers show field values instead of a class
     * name and hash.
     */
    @Override
    public String toString() {
        // Joins each instance field with + concatenation, so unset fields print as "null". The
        // prefix is the literal "crmOrder{" and not the class name. The product list is rendered
        // by the List's own toString, which calls each element's toString.
        return "crmOrder{" +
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
                ", crmOrderProduct=" + crmOrderProduct +
                "}";
    }
}
