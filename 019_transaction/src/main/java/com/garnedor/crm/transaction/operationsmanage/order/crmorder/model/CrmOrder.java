/*
 * A flat order record that carries one order's header columns, its product lines and some
 * display-only values, and can split itself into a header object. It registers the MyBatis type
 * alias operationsmanage.order.crmorder.CrmOrder, so mapper XML can refer to the class by that
 * string. Each header field has a QueryAlias naming its column under the T2 qualifier. The
 * translate fields, focus, taskId and fileCount are marked TableField(exist = false), so
 * MyBatis-Plus keeps them out of the SQL it builds. Values move in through the setters or a mapper
 * and move out through the getters, toString, gainCrmOrderProductArray and gainCrmOrderMaster.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.annotations.QueryAlias;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * 表单头部表
 *
 */
@Alias("operationsmanage.order.crmorder.CrmOrder")
public class CrmOrder implements BaseEntity {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @QueryAlias("T2.ORDER_ID")
    private Long orderId;

    /**
     * 拟定合同编号
     */
    @QueryAlias("T2.AGREEMENT_ORDER")
    private String agreementOrder;

    /**
     * 客户ID
     */
    @QueryAlias("T2.CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @QueryAlias("T2.CUSTOMER_NAME")
    private String customerName;

    /**
     * 合同ID
     */
    @QueryAlias("T2.AGREEMENT_ID")
    private Long agreementId;

    /**
     * 合同名称
     */
    @QueryAlias("T2.AGREEMENT_NAME")
    private String agreementName;

    /**
     * 合同编号
     */
    @QueryAlias("T2.AGREEMENT_NUMBER")
    private String agreementNumber;

    /**
     * 签购日期
     */
    @QueryAlias("T2.ORDER_DATE")
    private LocalDateTime orderDate;

    /**
     * 签购金额(含税)
     */
    @QueryAlias("T2.ORDER_AMOUNT_TAX")
    private Double orderAmountTax;

    /**
     * 签购金额(不含税)
     */
    @QueryAlias("T2.ORDER_AMOUNT_NOT_TAX")
    private Double orderAmountNotTax;

    /**
     * 预计交货日期
     */
    @QueryAlias("T2.DELIVERY_DATE")
    private LocalDateTime deliveryDate;

    /**
     * 客户(对方签约人)ID
     */
    @QueryAlias("T2.CONTACT_ID")
    private Long contactId;

    /**
     * 客户(对方签约人)
     */
    @QueryAlias("T2.CONTACT_NAME")
    private String contactName;

    /**
     * 商机ID
     */
    @QueryAlias("T2.OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @QueryAlias("T2.OPPORTUNITY_NAME")
    private String opportunityName;

    /**
     * 收货单位ID
     */
    @QueryAlias("T2.CONSIGNEE_UNIT_ID")
    private Long consigneeUnitId;

    /**
     * 收货单位
     */
    @QueryAlias("T2.CONSIGNEE_UNIT_NAME")
    private String consigneeUnitName;

    /**
     * 手机号码
     */
    @QueryAlias("T2.MOBILE_PHONE")
    private String mobilePhone;

    /**
     * 发货方式
     */
    @QueryAlias("T2.DELIVERY_TYPE")
    private String deliveryType;

    /**
     * 发货地址
     */
    @QueryAlias("T2.DELIVERY_ADDRESS")
    private String deliveryAddress;

    /**
     * 运输方式
     */
    @QueryAlias("T2.TRANSPORT_TYPE")
    private String transportType;

    /**
     * 包装标准
     */
    @QueryAlias("T2.PACKAGE_STANDARD")
    private String packageStandard;

    /**
     * 运输费用承担方
     */
    @QueryAlias("T2.TRANSPORT_COST_TYPE")
    private String transportCostType;

    /**
     * 包装费用承担方
     */
    @QueryAlias("T2.PACKAGE_COST_TYPE")
    private String packageCostType;

    /**
     * 生效状态
     */
    @QueryAlias("T2.EFFECTIVE_STATE")
    private String effectiveState;

    /**
     * 其他事项
     */
    @QueryAlias("T2.OTHER_MATTER")
    private String otherMatter;

    /**
     * 已开票金额
     */
    @QueryAlias("T2.INVOICED_AMOUNT")
    private Double invoicedAmount;

    /**
     * 未开票金额
     */
    @QueryAlias("T2.UNBILLED_AMOUNT")
    private Double unbilledAmount;

    /**
     * 已收款金额
     */
    @QueryAlias("T2.COLLECTED_AMOUNT")
    private Double collectedAmount;

    /**
     * 未收款金额
     */
    @QueryAlias("T2.UNCOLLECTED_AMOUNT")
    private Double uncollectedAmount;

    /**
     * 签购状态
     */
    @QueryAlias("T2.ORDER_STATE")
    private String orderState;

    /**
     * 创建人ID
     */
    @QueryAlias("T2.CREATOR")
    private Long creator;

    /**
     * 创建人
     */
    @QueryAlias("T2.CREATOR_NAME")
    private String creatorName;

    /**
     * 创建时间
     */
    @QueryAlias("T2.CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 创建人所属部门
     */
    @QueryAlias("T2.CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建人所属部门
     */
    @QueryAlias("T2.CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 最后修改人ID
     */
    @QueryAlias("T2.LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改人
     */
    @QueryAlias("T2.LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    @QueryAlias("T2.LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * 负责人ID
     */
    @QueryAlias("T2.CHARGE_PERSON")
    private Long chargePerson;

    /**
     * 负责人
     */
    @QueryAlias("T2.CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 所属部门ID
     */
    @QueryAlias("T2.OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门
     */
    @QueryAlias("T2.OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @QueryAlias("T2.OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位
     */
    @QueryAlias("T2.OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 删除状态
     */
    @QueryAlias("T2.DEL_FLAG")
    private String delFlag;

    /**
     * 订单编号
     */
    @QueryAlias("T2.ORDER_NUMBER")
    private String orderNumber;

    /**
     * 发起人
     */
    @QueryAlias("T2.INITIATOR")
    private Long initiator;

    /**
     * 流程状态
     */
    @QueryAlias("T2.FLOW_STATUS")
    private String flowStatus;

    /**
     * 审批状态
     */
    @QueryAlias("T2.PROCESS_STATE")
    private String processState;

    /**
     * 审批Key
     */
    @QueryAlias("T2.PROCESS_KEY")
    private String processKey;

    /**
     * 当前审批节点
     */
    @QueryAlias("T2.PROCESS_NODE")
    private String processNode;

    /**
     * 流程实例ID
     */
    @QueryAlias("T2.PROCESS_INST_ID")
    private Integer processInstId;

    /**
     * 流程开始时间
     */
    @QueryAlias("T2.PROCESS_START_TIME")
    private LocalDateTime processStartTime;

    /**
     * 流程结束时间
     */
    @QueryAlias("T2.PROCESS_END_TIME")
    private LocalDateTime processEndTime;

    /**
     * 税率
     */
    @QueryAlias("T2.TAXES")
    private Double taxes;

    /**
     * 作废状态
     */
    @QueryAlias("T2.ABANDON_STATE")
    private String abandonState;

    /**
     * 商机类型
     */
    @QueryAlias("T2.OPPORTUNITY_TYPE")
    private String opportunityType;

    /**
     * 安全等级
     */
    @QueryAlias("T2.SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * 表单物料明细数组
     */
    private List<CrmOrderProduct> crmOrderProduct;

    /**
     * 数据翻译参数
     */
    @TableField(exist = false)
    private String translateTransportType;

    /**
     * 运输费用承担方
     */
    @TableField(exist = false)
    private String translateTransportCostType;

    /**
     * 包装费用承担方
     */
    @TableField(exist = false)
    private String translatePackageCostType;

    /**
     * 生效状态
     */
    @TableField(exist = false)
    private String translateEffectiveState;

    /**
     * 签购状态
     */
    @TableField(exist = false)
    private String translateOrderState;

    /**
     * 收藏标识
     */
    @TableField(exist = false)
    private Boolean focus;

    /**
     * 流程任务id
     */
    @TableField(exist = false)
    private String taskId;

    /**
     * 附件数量
     */
    @TableField(exist = false)
    private Long fileCount;

    /**
     * Returns the key without any check. Like every wrapper-typed field here, it stays null until
     * something sets it.
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * Stores the value exactly as given, with no validation or normalising. Every other setter in
     * the class follows this same plain-assignment pattern.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * agreementOrder and agreementNumber are separate string fields. Neither is derived from the
     * other, and gainCrmOrderMaster copies both.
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

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Each id is kept apart from its matching name, as with agreementId and agreementName. Setting
     * one never updates the other, so callers must keep the pair consistent themselves. The same
     * holds for customer, contact, opportunity, consignee unit, creator, last editor, charge
     * person, departments and unit.
     */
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
     * A LocalDateTime with no zone or offset, so any time-zone meaning comes from whatever code
     * fills it.
     */
    public LocalDateTime getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(LocalDateTime orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * The amount with tax is held as a Double and is never computed here. This class does not link
     * orderAmountTax, orderAmountNotTax and taxes to one another, so a caller that changes one
     * must recompute the others.
     */
    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    /**
     * Set on its own. It is not derived from orderAmountTax or taxes anywhere in this class.
     */
    public Double getOrderAmountNotTax() {
        return orderAmountNotTax;
    }

    public void setOrderAmountNotTax(Double orderAmountNotTax) {
        this.orderAmountNotTax = orderAmountNotTax;
    }

    /**
     * No check ties deliveryDate to orderDate, so a delivery date earlier than the order date is
     * stored as given.
     */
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

    /**
     * Kept as a free string with no format check. It is also printed by toString.
     */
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

    /**
     * Holds the raw transport type. Its display text belongs in translateTransportType, which this
     * setter never fills.
     */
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

    /**
     * The raw payer value. Its readable form sits in translateTransportCostType and is filled
     * separately.
     */
    public String getTransportCostType() {
        return transportCostType;
    }

    public void setTransportCostType(String transportCostType) {
        this.transportCostType = transportCostType;
    }

    /**
     * The raw package-cost payer. Its display form is held in translatePackageCostType.
     */
    public String getPackageCostType() {
        return packageCostType;
    }

    public void setPackageCostType(String packageCostType) {
        this.packageCostType = packageCostType;
    }

    /**
     * The raw effective-state value, paired with the separate translateEffectiveState.
     */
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
     * invoicedAmount, unbilledAmount, collectedAmount and uncollectedAmount are four independent
     * Doubles. Nothing here keeps invoiced plus unbilled, or collected plus uncollected, equal to
     * an order total.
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

    /**
     * The raw order state. Its readable form goes in translateOrderState, which is not persisted.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * The creator is stored as a Long id, with the name kept separately in creatorName.
     */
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

    /**
     * createDepartment is the Long id and createDepartmentName is its String label, even though
     * both fields have the same description.
     */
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

    /**
     * The last-modified time. This class does not update it on any set, so it changes only when a
     * caller or mapper writes it.
     */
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

    /**
     * ownUnit is a Long id and ownUnitName is its label. The two are set independently.
     */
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

    /**
     * The delete flag is a String. The class does not restrict which values it may hold.
     */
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

    /**
     * initiator is a Long id with no name field beside it, unlike creator or chargePerson.
     */
    public Long getInitiator() {
        return initiator;
    }

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    /**
     * flowStatus and processState are two separate String fields. Neither is derived from the
     * other here.
     */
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
     * The process instance id is an Integer, while the related taskId is a String and is not
     * persisted.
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
     * The tax value is stored as given. No amount in this class is computed from it.
     */
    public Double getTaxes() {
        return taxes;
    }

    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    /**
     * The abandon state is a String, held apart from delFlag and effectiveState.
     */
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
     * An Integer, so it stays null until set. Unboxing it before a value arrives throws
     * NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Returns the same list object the field holds, or null if it was never set. The field has
     * neither QueryAlias nor TableField, unlike every other field in the class.
     */
    public List<CrmOrderProduct> getCrmOrderProduct() {
        return crmOrderProduct;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * through this object.
     */
    public void setCrmOrderProduct(List<CrmOrderProduct> crmOrderProduct) {
        this.crmOrderProduct = crmOrderProduct;
    }

    /**
     * The translate fields only carry values some other layer sets. Because they are
     * TableField(exist = false), MyBatis-Plus leaves them out of the insert, update and select SQL
     * it generates.
     */
    public String getTranslateTransportType() {
        return translateTransportType;
    }

    public void setTranslateTransportType(String translateTransportType) {
        this.translateTransportType = translateTransportType;
    }

    public String getTranslateTransportCostType() {
        return translateTransportCostType;
    }

    public void setTranslateTransportCostType(String translateTransportCostType) {
        this.translateTransportCostType = translateTransportCostType;
    }

    public String getTranslatePackageCostType() {
        return translatePackageCostType;
    }

    public void setTranslatePackageCostType(String translatePackageCostType) {
        this.translatePackageCostType = translatePackageCostType;
    }

    public String getTranslateEffectiveState() {
        return translateEffectiveState;
    }

    public void setTranslateEffectiveState(String translateEffectiveState) {
        this.translateEffectiveState = translateEffectiveState;
    }

    public String getTranslateOrderState() {
        return translateOrderState;
    }

    public void setTranslateOrderState(String translateOrderState) {
        this.translateOrderState = translateOrderState;
    }

    /**
     * A Boolean wrapper that is null until set. Testing it directly in an if statement throws
     * NullPointerException in that state.
     */
    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    /**
     * A String task id used only in memory, since it is marked TableField(exist = false).
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * The attachment count, a Long kept outside the table columns and null until filled.
     */
    public Long getFileCount() {
        return fileCount;
    }

    public void setFileCount(Long fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * Prints the 59 QueryAlias-annotated fields plus the product list. The translate fields,
     * focus, taskId and fileCount are left out.
     */
    @Override
    public String toString() {
        // The label begins with a lowercase crmOrder. Null fields print as null through string
        // concatenation, and the product list prints through the list's own toString, which calls
        // each element's toString.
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

    /**
     * @return 表单物料明细数组
     */
    public List<CrmOrderProduct> gainCrmOrderProductArray() {
        // Returns exactly what getCrmOrderProduct returns: the stored list reference, or null when
        // it was never set. It makes no copy and no wrapper.
        return this.getCrmOrderProduct();
    }

    /**
     * @return 返回表单头
     */
    public CrmOrderMaster gainCrmOrderMaster() {
        // Builds a new CrmOrderMaster on each call, so two calls give two distinct objects filled
        // from the current field values.
        CrmOrderMaster crmOrderMaster = new CrmOrderMaster();
        // Copies fields in the order they are declared, one setter per QueryAlias-annotated field,
        // passing each value as it stands, null included.
        crmOrderMaster.setOrderId(orderId);
        crmOrderMaster.setAgreementOrder(agreementOrder);
        crmOrderMaster.setCustomerId(customerId);
        crmOrderMaster.setCustomerName(customerName);
        crmOrderMaster.setAgreementId(agreementId);
        crmOrderMaster.setAgreementName(agreementName);
        crmOrderMaster.setAgreementNumber(agreementNumber);
        crmOrderMaster.setOrderDate(orderDate);
        // The money fields go across as-is, so the header gets the same Double values with no
        // rounding or recomputation.
        crmOrderMaster.setOrderAmountTax(orderAmountTax);
        crmOrderMaster.setOrderAmountNotTax(orderAmountNotTax);
        crmOrderMaster.setDeliveryDate(deliveryDate);
        crmOrderMaster.setContactId(contactId);
        crmOrderMaster.setContactName(contactName);
        crmOrderMaster.setOpportunityId(opportunityId);
        crmOrderMaster.setOpportunityName(opportunityName);
        crmOrderMaster.setConsigneeUnitId(consigneeUnitId);
        crmOrderMaster.setConsigneeUnitName(consigneeUnitName);
        crmOrderMaster.setMobilePhone(mobilePhone);
        crmOrderMaster.setDeliveryType(deliveryType);
        crmOrderMaster.setDeliveryAddress(deliveryAddress);
        crmOrderMaster.setTransportType(transportType);
        crmOrderMaster.setPackageStandard(packageStandard);
        crmOrderMaster.setTransportCostType(transportCostType);
        crmOrderMaster.setPackageCostType(packageCostType);
        crmOrderMaster.setEffectiveState(effectiveState);
        crmOrderMaster.setOtherMatter(otherMatter);
        crmOrderMaster.setInvoicedAmount(invoicedAmount);
        crmOrderMaster.setUnbilledAmount(unbilledAmount);
        crmOrderMaster.setCollectedAmount(collectedAmount);
        crmOrderMaster.setUncollectedAmount(uncollectedAmount);
        // State fields pass through raw. Their translate counterparts are not copied, so the
        // header carries codes only.
        crmOrderMaster.setOrderState(orderState);
        crmOrderMaster.setCreator(creator);
        crmOrderMaster.setCreatorName(creatorName);
        crmOrderMaster.setCreateTime(createTime);
        crmOrderMaster.setCreateDepartment(createDepartment);
        crmOrderMaster.setCreateDepartmentName(createDepartmentName);
        crmOrderMaster.setLastEditor(lastEditor);
        crmOrderMaster.setLastEditorName(lastEditorName);
        crmOrderMaster.setLastTime(lastTime);
        crmOrderMaster.setChargePerson(chargePerson);
        crmOrderMaster.setChargePersonName(chargePersonName);
        crmOrderMaster.setOwnDepartment(ownDepartment);
        crmOrderMaster.setOwnDepartmentName(ownDepartmentName);
        crmOrderMaster.setOwnUnit(ownUnit);
        crmOrderMaster.setOwnUnitName(ownUnitName);
        // delFlag is copied like any other field. This method does no filtering based on it.
        crmOrderMaster.setDelFlag(delFlag);
        crmOrderMaster.setOrderNumber(orderNumber);
        crmOrderMaster.setInitiator(initiator);
        crmOrderMaster.setFlowStatus(flowStatus);
        crmOrderMaster.setProcessState(processState);
        crmOrderMaster.setProcessKey(processKey);
        crmOrderMaster.setProcessNode(processNode);
        // The process fields, including the Integer instance id, are copied. taskId is not.
        crmOrderMaster.setProcessInstId(processInstId);
        crmOrderMaster.setProcessStartTime(processStartTime);
        crmOrderMaster.setProcessEndTime(processEndTime);
        crmOrderMaster.setTaxes(taxes);
        crmOrderMaster.setAbandonState(abandonState);
        crmOrderMaster.setOpportunityType(opportunityType);
        // The last of the 59 copied fields. A new persisted field added to this class must also be
        // added here and in toString, or the header will silently miss it.
        crmOrderMaster.setSecurityLevel(securityLevel);
        // The returned header holds no product lines, no display texts, and no focus, taskId or
        // fileCount. Use gainCrmOrderProductArray to get the lines.
        return crmOrderMaster;
    }
}
