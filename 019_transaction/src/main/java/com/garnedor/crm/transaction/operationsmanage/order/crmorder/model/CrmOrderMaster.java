/*
 * Holds one row of the crm_order table as a mutable bean that MyBatis-Plus maps column by column,
 * with ORDER_ID as the key. The fields cover several groups: the order header, customer and
 * contract links, delivery and packaging terms, invoicing and collection amounts, ownership and
 * audit data, and approval-workflow tracking. Each getter and setter only reads or writes its own
 * field, with no validation and no derived values. Any agreement between related fields, such as
 * the taxed and untaxed totals or the invoiced and unbilled amounts, therefore depends entirely on
 * the callers. Every LocalDateTime field uses an IGNORED update strategy, so by-id updates write
 * those columns even when they are null.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 *
 * 订单主实体类
 *
 */
@Alias("operationsmanage.order.crmorder.CrmOrderMaster")
@TableName("crm_order")
public class CrmOrderMaster implements BaseEntity {

    /**
     * 序列化id
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单id
     */
    @ApiModelProperty("订单id")
    @TableId("ORDER_ID")
    private Long orderId;

    /**
     * 是否合同订单
     */
    @ApiModelProperty("是否合同订单（0：否，1：是）")
    @TableField("AGREEMENT_ORDER")
    private String agreementOrder;

    /**
     * 客户ID
     */
    @ApiModelProperty("客户ID")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 合同ID
     */
    @ApiModelProperty("合同ID")
    @TableField("AGREEMENT_ID")
    private Long agreementId;

    /**
     * 合同名称
     */
    @ApiModelProperty("合同名称")
    @TableField("AGREEMENT_NAME")
    private String agreementName;

    /**
     * 合同编号
     */
    @ApiModelProperty("合同编号")
    @TableField("AGREEMENT_NUMBER")
    private String agreementNumber;

    /**
     * 订单日期
     */
    @ApiModelProperty("订单日期")
    @TableField(value = "ORDER_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime orderDate;

    /**
     * 订单金额，含税
     */
    @ApiModelProperty("订单金额（含税）")
    @TableField("ORDER_AMOUNT_TAX")
    private Double orderAmountTax;

    /**
     * 订单金额，不含税
     */
    @ApiModelProperty("订单金额（不含税）")
    @TableField("ORDER_AMOUNT_NOT_TAX")
    private Double orderAmountNotTax;

    /**
     * 交货日期
     */
    @ApiModelProperty("交货日期")
    @TableField(value = "DELIVERY_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime deliveryDate;

    /**
     * 联系人ID
     */
    @ApiModelProperty("联系人ID")
    @TableField("CONTACT_ID")
    private Long contactId;

    /**
     * 联系人姓名
     */
    @ApiModelProperty("联系人姓名")
    @TableField("CONTACT_NAME")
    private String contactName;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;

    /**
     * 收货单位ID
     */
    @ApiModelProperty("收货单位ID")
    @TableField("CONSIGNEE_UNIT_ID")
    private Long consigneeUnitId;

    /**
     * 收货单位名称
     */
    @ApiModelProperty("收货单位名称")
    @TableField("CONSIGNEE_UNIT_NAME")
    private String consigneeUnitName;

    /**
     * 联系方式
     */
    @ApiModelProperty("联系方式")
    @TableField("MOBILE_PHONE")
    private String mobilePhone;

    /**
     * 交货方式
     */
    @ApiModelProperty("交货方式")
    @TableField("DELIVERY_TYPE")
    private String deliveryType;

    /**
     * 交货地点
     */
    @ApiModelProperty("交货地点")
    @TableField("DELIVERY_ADDRESS")
    private String deliveryAddress;

    /**
     * 运货方式
     */
    @ApiModelProperty("运货方式")
    @TableField("TRANSPORT_TYPE")
    private String transportType;

    /**
     * 包装标准
     */
    @ApiModelProperty("包装标准")
    @TableField("PACKAGE_STANDARD")
    private String packageStandard;

    /**
     * 运输费用负担方
     */
    @ApiModelProperty("运输费用负担方")
    @TableField("TRANSPORT_COST_TYPE")
    private String transportCostType;

    /**
     * 包装费用负担方
     */
    @ApiModelProperty("包装费用负担方")
    @TableField("PACKAGE_COST_TYPE")
    private String packageCostType;

    /**
     * 生效状态
     */
    @ApiModelProperty("生效状态")
    @TableField("EFFECTIVE_STATE")
    private String effectiveState;

    /**
     * 其他约定事项
     */
    @ApiModelProperty("其他约定事项")
    @TableField("OTHER_MATTER")
    private String otherMatter;

    /**
     * 已开票金额
     */
    @ApiModelProperty("已开票金额")
    @TableField("INVOICED_AMOUNT")
    private Double invoicedAmount;

    /**
     * 未开票金额
     */
    @ApiModelProperty("未开票金额")
    @TableField("UNBILLED_AMOUNT")
    private Double unbilledAmount;

    /**
     * 已回款金额
     */
    @ApiModelProperty("已回款金额")
    @TableField("COLLECTED_AMOUNT")
    private Double collectedAmount;

    /**
     * 未回款金额
     */
    @ApiModelProperty("未回款金额")
    @TableField("UNCOLLECTED_AMOUNT")
    private Double uncollectedAmount;

    /**
     * 订单状态
     */
    @ApiModelProperty("订单状态")
    @TableField("ORDER_STATE")
    private String orderState;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private Long creator;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /**
     * 创建部门ID
     */
    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 最后修改人ID
     */
    @ApiModelProperty("最后修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty("最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty("最后修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 负责人ID
     */
    @ApiModelProperty("负责人ID")
    @TableField("CHARGE_PERSON")
    private Long chargePerson;

    /**
     * 负责人名称
     */
    @ApiModelProperty("负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 所属部门ID
     */
    @ApiModelProperty("所属部门ID")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位ID
     */
    @ApiModelProperty("所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * 流程发起人
     */
    @ApiModelProperty("流程发起人")
    @TableField("INITIATOR")
    private Long initiator;

    /**
     * 数据状态
     */
    @ApiModelProperty("数据状态 1:未提交，2：审核中，3：驳回，4：审批通过")
    @TableField("FLOW_STATUS")
    private String flowStatus;

    /**
     * 流程状态（0运行中、1已完成、2终结、3撤办、4、挂起、5、删除）
     */
    @ApiModelProperty("流程状态（0运行中、1已完成、2终结、3撤办、4、挂起、5、删除）")
    @TableField("PROCESS_STATE")
    private String processState;

    /**
     * 流程标识
     */
    @ApiModelProperty("流程标识")
    @TableField("PROCESS_KEY")
    private String processKey;

    /**
     * 流程环节
     */
    @ApiModelProperty("流程环节")
    @TableField("PROCESS_NODE")
    private String processNode;

    /**
     * 流程实例ID
     */
    @ApiModelProperty("流程实例ID")
    @TableField("PROCESS_INST_ID")
    private Integer processInstId;

    /**
     * 流程发起时间
     */
    @ApiModelProperty("流程发起时间")
    @TableField(value = "PROCESS_START_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime processStartTime;

    /**
     * 流程结束时间
     */
    @ApiModelProperty("流程结束时间")
    @TableField(value = "PROCESS_END_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime processEndTime;

    /**
     * 税金
     */
    @ApiModelProperty("税金")
    @TableField("TAXES")
    private Double taxes;

    /**
     * 废弃状态
     */
    @ApiModelProperty("废弃状态")
    @TableField("ABANDON_STATE")
    private String abandonState;

    /**
     * 商机类型
     */
    @ApiModelProperty("商机类型")
    @TableField("OPPORTUNITY_TYPE")
    private String opportunityType;

    /**
     * 数据密级
     */
    @ApiModelProperty("数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * Returns the ORDER_ID key bound by TableId. It stays null on a new object until a caller or
     * the persistence layer fills it, and MyBatis-Plus by-id updates and deletes put this value in
     * their WHERE clause.
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * The key is the only thing that selects the row, so changing it on a loaded object makes a
     * later by-id update write this object's field values into the row with the new id instead.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * The flag is returned as text, so callers must compare it with the strings "0" and "1", not
     * with numbers. Null only means no value was stored.
     */
    public String getAgreementOrder() {
        return agreementOrder;
    }

    public void setAgreementOrder(String agreementOrder) {
        this.agreementOrder = agreementOrder;
    }

    /**
     * Only the customer key is held here. CUSTOMER_NAME is a separate column, and neither setter
     * looks up or changes the other, so callers must set both to keep the name matching the id.
     */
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
     * The agreement id, name and number are three independent columns. Setting one leaves the
     * other two as they were, so replacing the linked agreement needs all three setters.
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
     * LocalDateTime carries a time of day, so the stored ORDER_DATE includes whatever time part
     * the caller supplied. Day-level comparisons must therefore truncate the value themselves.
     */
    public LocalDateTime getOrderDate() {
        return orderDate;
    }

    /**
     * With the IGNORED update strategy, a by-id update always writes this column. If an update
     * object is built fresh and this setter is never called, the stored order date is overwritten
     * with NULL, so load the row first or set the value explicitly.
     */
    public void setOrderDate(LocalDateTime orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Amounts are binary floating-point Doubles. For example, adding 0.1 and 0.2 gives
     * 0.30000000000000004, so round before comparing this total with another sum.
     */
    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    /**
     * Setting the taxed total does not touch orderAmountNotTax or taxes. A taxed 113.0 and an
     * untaxed 100.0 only come with taxes of 13.0 if a caller also stores it.
     */
    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
    }

    public Double getOrderAmountNotTax() {
        return orderAmountNotTax;
    }

    /**
     * This is the untaxed counterpart of orderAmountTax. It is stored independently, so the code
     * does not check that it is lower than or equal to the taxed total.
     */
    public void setOrderAmountNotTax(Double orderAmountNotTax) {
        this.orderAmountNotTax = orderAmountNotTax;
    }

    public LocalDateTime getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * DELIVERY_DATE is also written on every by-id update because of the IGNORED strategy. Leaving
     * this field null on a partial update object clears the stored delivery date.
     */
    public void setDeliveryDate(LocalDateTime deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getContactId() {
        return contactId;
    }

    /**
     * The contact id and CONTACT_NAME are separate columns with no link between the setters, just
     * like the customer pair.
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

    /**
     * The opportunity id, OPPORTUNITY_NAME and OPPORTUNITY_TYPE are three separate columns.
     * Changing the id here does not update the name or the type.
     */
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

    /**
     * The consignee unit id is kept apart from CONSIGNEE_UNIT_NAME, so the two must be set
     * together to stay consistent.
     */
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
     * The value is stored as free text with no format check, so leading zeros, spaces and plus
     * signs are kept exactly as given.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    /**
     * Delivery type, transport type, package standard and the two cost-bearer fields are plain
     * strings. Nothing here restricts them to a fixed set of codes, so whoever reads them must
     * handle unexpected or null values.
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
     * The effective state is kept as an unchecked string and is independent of orderState,
     * flowStatus and processState. Setting one state field never changes the others.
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
     * The invoiced amount is stored as given. The setter does not recompute unbilledAmount, so
     * with a taxed total of 1000.0 and 300.0 invoiced, the caller must also store 700.0 as the
     * unbilled amount.
     */
    public void setInvoicedAmount(Double invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public Double getUnbilledAmount() {
        return unbilledAmount;
    }

    /**
     * The unbilled amount is a separate stored column, not a difference calculated on read. It
     * stays at its last stored value until a caller sets it again.
     */
    public void setUnbilledAmount(Double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    public Double getCollectedAmount() {
        return collectedAmount;
    }

    /**
     * The collected amount is also stored independently. Raising it from 200.0 to 500.0 on a
     * 1000.0 order leaves uncollectedAmount at its old value until a caller changes it from 800.0
     * to 500.0.
     */
    public void setCollectedAmount(Double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public Double getUncollectedAmount() {
        return uncollectedAmount;
    }

    /**
     * The uncollected amount is never derived from collectedAmount or the order totals, so it is
     * only correct when a caller keeps it in step with them.
     */
    public void setUncollectedAmount(Double uncollectedAmount) {
        this.uncollectedAmount = uncollectedAmount;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * The order state is an unchecked string, separate from the workflow fields flowStatus and
     * processState.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public Long getCreator() {
        return creator;
    }

    /**
     * Creator, creator name and create department are ordinary columns here. Nothing in this class
     * fills them automatically, so they hold only what callers or the persistence layer put in.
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
     * CREATE_TIME uses the IGNORED update strategy. A by-id update built from a new object that
     * never sets it writes NULL over the original creation time.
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
     * The last editor id and name are stored separately, and nothing links them to lastTime, so
     * recording an edit needs all three setters.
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

    /**
     * LAST_TIME is always written by by-id updates, so leaving it null on the update object clears
     * the stored modification time instead of keeping it.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getChargePerson() {
        return chargePerson;
    }

    /**
     * The responsible person, owning department and owning unit are each stored as an id plus a
     * separate name column. None of these setters keeps its pair in step.
     */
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
     * DEL_FLAG is mapped with a plain TableField, not a logical-delete annotation. MyBatis-Plus
     * therefore does not filter flagged rows on its own, and queries must add the condition on
     * this column themselves.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * The order number is a text column separate from the numeric ORDER_ID key. This class neither
     * generates it nor checks that it is unique.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getInitiator() {
        return initiator;
    }

    /**
     * The initiator is stored as a numeric id only, with no matching name column in this entity.
     */
    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    /**
     * Workflow status codes are stored as text. A check for an approved record must compare with
     * the string "4", because the number 4 never equals a String.
     */
    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getProcessState() {
        return processState;
    }

    /**
     * The process state codes are also strings, so "0" for running must be compared as text. This
     * field is independent of flowStatus, and setting one does not update the other.
     */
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
     * This field is an Integer, while the other ids are Long. It cannot hold a process instance id
     * above 2147483647, the largest int value.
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

    /**
     * PROCESS_START_TIME is always written on by-id updates because of the IGNORED strategy. An
     * update that leaves it null erases the stored start time.
     */
    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    /**
     * PROCESS_END_TIME behaves the same way. Setting it to null on purpose is how a by-id update
     * can clear an end time, because the IGNORED strategy keeps nulls in the SET clause.
     */
    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    public Double getTaxes() {
        return taxes;
    }

    /**
     * Taxes are a stored Double, not calculated from the two order totals, and the same
     * floating-point rounding caveat applies to them.
     */
    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    public String getAbandonState() {
        return abandonState;
    }

    /**
     * The abandon state is an unchecked string, independent of delFlag and of the workflow states.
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

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * The security level is a nullable Integer. Unboxing a null value into an int, for example in
     * a numeric comparison, throws a NullPointerException, so check for null first.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Builds one line that lists every field in declaration order, under the lower-case prefix
     * crmOrderMaster.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the text null. Doubles use Java's default
        // formatting, so 12345.5 prints as 12345.5, while ten million prints as 1.0E7.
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
