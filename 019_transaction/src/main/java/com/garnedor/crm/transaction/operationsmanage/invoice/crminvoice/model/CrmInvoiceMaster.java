/*
 * Maps one row of the crm_invoice table onto a MyBatis-Plus entity. The @TableName, @TableId and
 * @TableField annotations tie each field to its column, and the @Alias string lets MyBatis XML
 * mappers name the class. Data moves in and out only through plain getters and setters. These
 * store and return the given reference with no checks and no derived values, so related figures
 * stay consistent only if callers set them together: the taxed amount, untaxed amount and tax, and
 * the collected and uncollected amounts. Every LocalDateTime column uses updateStrategy IGNORED,
 * so those dates are written on update even when null, while toString dumps every field for logs.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 发票(主表)
 * </p>
 */
@Alias("operationsmanage.invoice.crminvoice.CrmInvoiceMaster")
@TableName("crm_invoice")
public class CrmInvoiceMaster implements BaseEntity {

    /**
     * Fixed at 1, so Java serialization does not derive a version number from the class shape;
     * adding or removing fields keeps the same value, while changing this number makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 发票ID
     */
    @ApiModelProperty(value = "发票ID")
    @TableId("INVOICE_ID")
    private Long invoiceId;

    /**
     * 申请编号
     */
    @ApiModelProperty(value = "申请编号")
    @TableField("APPLY_NUMBER")
    private String applyNumber;

    /**
     * 客户ID
     */
    @ApiModelProperty(value = "客户ID")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @ApiModelProperty(value = "客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 发票类型
     */
    @ApiModelProperty(value = "发票类型")
    @TableField("INVOICE_TYPE")
    private String invoiceType;

    /**
     * 申请日期
     */
    @ApiModelProperty(value = "申请日期")
    @TableField(value = "APPLY_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime applyDate;

    /**
     * 纳税识别号
     */
    @ApiModelProperty(value = "纳税识别号")
    @TableField("TAX_CODE")
    private String taxCode;

    /**
     * 开户行
     */
    @ApiModelProperty(value = "开户行")
    @TableField("OPEN_BANK")
    private String openBank;

    /**
     * 银行账户
     */
    @ApiModelProperty(value = "银行账户")
    @TableField("BANK_ACCOUNT")
    private String bankAccount;

    /**
     * 本次申请开票金额（含税）
     */
    @ApiModelProperty(value = "本次申请开票金额（含税）")
    @TableField("THIS_APPLY_AMOUNT")
    private Double thisApplyAmount;

    /**
     * 领取方式
     */
    @ApiModelProperty(value = "领取方式")
    @TableField("CLAIM_TYPE")
    private String claimType;

    /**
     * 联系人ID
     */
    @ApiModelProperty(value = "联系人ID")
    @TableField("CONTACT_ID")
    private Long contactId;

    /**
     * 联系人姓名
     */
    @ApiModelProperty(value = "联系人姓名")
    @TableField("CONTACT_NAME")
    private String contactName;

    /**
     * 联系方式
     */
    @ApiModelProperty(value = "联系方式")
    @TableField("CONTACT_TYPE")
    private String contactType;

    /**
     * 邮寄地址
     */
    @ApiModelProperty(value = "邮寄地址")
    @TableField("MAIL_ADDRESS")
    private String mailAddress;

    /**
     * 发票备注
     */
    @ApiModelProperty(value = "发票备注")
    @TableField("REMARK")
    private String remark;

    /**
     * 开票日期
     */
    @ApiModelProperty(value = "开票日期")
    @TableField(value = "INVOICE_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime invoiceDate;

    /**
     * 开票确认人ID
     */
    @ApiModelProperty(value = "开票确认人ID")
    @TableField("INVOICE_CONFIRM_ID")
    private Long invoiceConfirmId;

    /**
     * 开票确认人姓名
     */
    @ApiModelProperty(value = "开票确认人姓名")
    @TableField("INVOICE_CONFIRM_NAME")
    private String invoiceConfirmName;

    /**
     * 发票号
     */
    @ApiModelProperty(value = "发票号")
    @TableField("INVOICE_NUMBER")
    private String invoiceNumber;

    /**
     * 开票确认日期
     */
    @ApiModelProperty(value = "开票确认日期")
    @TableField(value = "INVOICE_CONFIRM_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime invoiceConfirmDate;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    @TableField("CREATOR")
    private Long creator;

    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /**
     * 创建部门ID
     */
    @ApiModelProperty(value = "创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty(value = "创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 最后修改人ID
     */
    @ApiModelProperty(value = "最后修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty(value = "最后修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 负责人ID
     */
    @ApiModelProperty(value = "负责人ID")
    @TableField("CHARGE_PERSON")
    private Long chargePerson;

    /**
     * 负责人名称
     */
    @ApiModelProperty(value = "负责人名称")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 所属部门ID
     */
    @ApiModelProperty(value = "所属部门ID")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    @ApiModelProperty(value = "所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位ID
     */
    @ApiModelProperty(value = "所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty(value = "所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 申请人ID
     */
    @ApiModelProperty(value = "申请人ID")
    @TableField("APPLY_PERSON")
    private Long applyPerson;

    /**
     * 申请人姓名
     */
    @ApiModelProperty(value = "申请人姓名")
    @TableField("APPLY_PERSON_NAME")
    private String applyPersonName;

    /**
     * 开票主体
     */
    @ApiModelProperty(value = "开票主体")
    @TableField("APPLY_BODY")
    private String applyBody;

    /**
     * 发票抬头（默认客户名称）
     */
    @ApiModelProperty(value = "发票抬头（默认客户名称）")
    @TableField("INVOICE_TOTAL")
    private String invoiceTotal;

    /**
     * 发票备注
     */
    @ApiModelProperty(value = "发票备注")
    @TableField("INVOICE_REMARK")
    private String invoiceRemark;

    /**
     * 流程发起人
     */
    @ApiModelProperty(value = "流程发起人")
    @TableField("INITIATOR")
    private Long initiator;

    /**
     * 数据状态 1:未提交，2：审核中，3：驳回，4：审批通过
     */
    @ApiModelProperty(value = "数据状态 1:未提交，2：审核中，3：驳回，4：审批通过")
    @TableField("FLOW_STATUS")
    private String flowStatus;

    /**
     * 流程状态（0运行中、1已完成、2终结、3撤办、4、挂起、5、删除）
     */
    @ApiModelProperty(value = "流程状态（0运行中、1已完成、2终结、3撤办、4、挂起、5、删除）")
    @TableField("PROCESS_STATE")
    private String processState;

    /**
     * 流程标识
     */
    @ApiModelProperty(value = "流程标识")
    @TableField("PROCESS_KEY")
    private String processKey;

    /**
     * 流程环节
     */
    @ApiModelProperty(value = "流程环节")
    @TableField("PROCESS_NODE")
    private String processNode;

    /**
     * 流程实例ID
     */
    @ApiModelProperty(value = "流程实例ID")
    @TableField("PROCESS_INST_ID")
    private Integer processInstId;

    /**
     * 流程发起时间
     */
    @ApiModelProperty(value = "流程发起时间")
    @TableField(value = "PROCESS_START_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime processStartTime;

    /**
     * 流程结束时间
     */
    @ApiModelProperty(value = "流程结束时间")
    @TableField(value = "PROCESS_END_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime processEndTime;

    /**
     * 联系人职务
     */
    @ApiModelProperty(value = "联系人职务")
    @TableField("CONTACT_POSITION")
    private String contactPosition;

    /**
     * 本次申请开票金额（不含税）
     */
    @ApiModelProperty(value = "本次申请开票金额（不含税）")
    @TableField("THIS_APPLY_NOT_AMOUNT")
    private Double thisApplyNotAmount;

    /**
     * 税金
     */
    @ApiModelProperty(value = "税金")
    @TableField("TAXES")
    private Double taxes;

    /**
     * 生效状态
     */
    @ApiModelProperty(value = "生效状态")
    @TableField("ABANDON_STATE")
    private String abandonState;

    /**
     * 废弃原因
     */
    @ApiModelProperty(value = "废弃原因")
    @TableField("ABANDON_REASON")
    private String abandonReason;

    /**
     * 商机类型
     */
    @ApiModelProperty(value = "商机类型")
    @TableField("OPPORTUNITY_TYPE")
    private String opportunityType;

    /**
     * 开票状态
     */
    @ApiModelProperty(value = "开票状态")
    @TableField("INVOICE_STATE")
    private String invoiceState;

    /**
     * 已回款金额
     */
    @ApiModelProperty(value = "已回款金额")
    @TableField("REFUND_AMOUNT")
    private Double refundAmount;

    /**
     * 未回款金额
     */
    @ApiModelProperty(value = "未回款金额")
    @TableField("NOT_REFUND_AMOUNT")
    private Double notRefundAmount;

    /**
     * 回款日期
     */
    @ApiModelProperty(value = "回款日期")
    @TableField(value = "REFUND_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime refundDate;

    /**
     * 质保金到期日期
     */
    @ApiModelProperty(value = "质保金到期日期")
    @TableField(value = "QUALITY_EXPIRE_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime qualityExpireDate;

    /**
     * 数据密级
     */
    @ApiModelProperty(value = "数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    public Long getInvoiceId() {
        return invoiceId;
    }

    /**
     * Changing the id on a loaded instance before an update by id sends that update to the row
     * with the new id, overwriting that row's columns instead of the original row's.
     */
    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    /**
     * Stored exactly as given; the entity enforces no format, length or uniqueness on the
     * application number.
     */
    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * CUSTOMER_ID and CUSTOMER_NAME are independent columns, and setting one never touches the
     * other, so switching customers needs both setters to keep the stored name in step with the
     * id.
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

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * May return null, because nothing in the entity fills APPLY_DATE; LocalDateTime carries no
     * zone, so the value is interpreted in whatever zone callers assume.
     */
    public LocalDateTime getApplyDate() {
        return applyDate;
    }

    /**
     * Because APPLY_DATE uses FieldStrategy.IGNORED, a null held here is written as NULL by
     * MyBatis-Plus update-by-entity calls, whereas fields without that strategy are normally
     * skipped when null; an entity built only to change other fields clears this date unless it is
     * copied from the loaded row.
     */
    public void setApplyDate(LocalDateTime applyDate) {
        this.applyDate = applyDate;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Boxed Double, so the column can be null; unboxing a null result into a primitive double
     * throws NullPointerException, so check before arithmetic.
     */
    public Double getThisApplyAmount() {
        return thisApplyAmount;
    }

    /**
     * Nothing is derived from this value: setting 113.0 here leaves thisApplyNotAmount at, say,
     * 100.0 and taxes at 13.0 only if those are set through their own setters.
     */
    public void setThisApplyAmount(Double thisApplyAmount) {
        this.thisApplyAmount = thisApplyAmount;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public Long getContactId() {
        return contactId;
    }

    /**
     * Contact id, name, contact method, mail address and position are five separate columns;
     * replacing the contact id does not refresh the other four.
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

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * REMARK is a different column from INVOICE_REMARK even though both carry the same label;
     * writing one leaves the other untouched, and toString prints both.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public LocalDateTime getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * INVOICE_DATE also uses FieldStrategy.IGNORED, so passing null here and then updating by
     * entity stores NULL in that column instead of keeping the old date.
     */
    public void setInvoiceDate(LocalDateTime invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Long getInvoiceConfirmId() {
        return invoiceConfirmId;
    }

    /**
     * Confirmer id and name are kept separately, so a change of confirmer needs both this setter
     * and setInvoiceConfirmName.
     */
    public void setInvoiceConfirmId(Long invoiceConfirmId) {
        this.invoiceConfirmId = invoiceConfirmId;
    }

    public String getInvoiceConfirmName() {
        return invoiceConfirmName;
    }

    public void setInvoiceConfirmName(String invoiceConfirmName) {
        this.invoiceConfirmName = invoiceConfirmName;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * Kept as a String, so leading zeros and non-digit characters in the invoice number survive
     * unchanged.
     */
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public LocalDateTime getInvoiceConfirmDate() {
        return invoiceConfirmDate;
    }

    /**
     * INVOICE_CONFIRM_DATE uses FieldStrategy.IGNORED, so a null here overwrites the stored
     * confirmation date on the next update by entity.
     */
    public void setInvoiceConfirmDate(LocalDateTime invoiceConfirmDate) {
        this.invoiceConfirmDate = invoiceConfirmDate;
    }

    public Long getCreator() {
        return creator;
    }

    /**
     * Creator id and creator name are independent columns; the entity fills neither automatically.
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
     * CREATE_TIME uses FieldStrategy.IGNORED: updating from an entity whose createTime was never
     * copied from the loaded row wipes the recorded creation time.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    /**
     * The department id and its name are separate columns and are not kept in step by the entity.
     */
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
     * Last editor id and name are plain values; the entity does not stamp them on update, so
     * callers set both before saving.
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
     * LAST_TIME uses FieldStrategy.IGNORED and the entity never sets it itself, so an update with
     * a null here clears the stored modification time.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getChargePerson() {
        return chargePerson;
    }

    /**
     * Person-in-charge id and name are written independently; reassigning the record needs both
     * setters.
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

    /**
     * Owning department and owning unit each have an id column and a name column, four in all,
     * none derived from the others.
     */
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
     * Stored as a String with no validation; compare it with equals rather than == because values
     * read from the database are separate String instances.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getApplyPerson() {
        return applyPerson;
    }

    /**
     * Applicant id and name are separate from creator and initiator; setting one of these three
     * never changes the others.
     */
    public void setApplyPerson(Long applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getApplyPersonName() {
        return applyPersonName;
    }

    public void setApplyPersonName(String applyPersonName) {
        this.applyPersonName = applyPersonName;
    }

    public String getApplyBody() {
        return applyBody;
    }

    public void setApplyBody(String applyBody) {
        this.applyBody = applyBody;
    }

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    /**
     * The entity does not copy customerName into this title by itself, so the default named in the
     * field comment must be applied before saving or the column stays null.
     */
    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }

    public Long getInitiator() {
        return initiator;
    }

    /**
     * Holds an id as Long, like the other person ids, and is written only when a caller sets it.
     */
    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    /**
     * Returns the status code as a String, so a check for the in-review state is written as
     * "2".equals(getFlowStatus()), which also handles a null status without throwing.
     */
    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    /**
     * Separate from flowStatus: setting processState to "1" leaves flowStatus unchanged, and
     * nothing in the entity keeps the two columns consistent.
     */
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
     * Unlike the Long id fields, this is an Integer, so the instance id it carries is limited to
     * 2147483647.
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
     * PROCESS_START_TIME uses FieldStrategy.IGNORED, so a null here is written as NULL on update
     * by entity.
     */
    public void setProcessStartTime(LocalDateTime processStartTime) {
        this.processStartTime = processStartTime;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    /**
     * PROCESS_END_TIME uses FieldStrategy.IGNORED as well, so a null set here clears the stored
     * end time on the next update by entity.
     */
    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    public String getContactPosition() {
        return contactPosition;
    }

    /**
     * Stored on the invoice row itself, so later changes to the contact elsewhere do not reach
     * this copy.
     */
    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }

    /**
     * May be null like the other Double amounts; unbox only after a null check.
     */
    public Double getThisApplyNotAmount() {
        return thisApplyNotAmount;
    }

    /**
     * Not computed from thisApplyAmount or taxes; the three amounts agree only if the caller sets
     * all three.
     */
    public void setThisApplyNotAmount(Double thisApplyNotAmount) {
        this.thisApplyNotAmount = thisApplyNotAmount;
    }

    public Double getTaxes() {
        return taxes;
    }

    /**
     * Plain stored value: with a taxed amount of 113.0 and an untaxed amount of 100.0, taxes holds
     * 13.0 only if that figure is passed in here.
     */
    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    public String getAbandonState() {
        return abandonState;
    }

    /**
     * Abandon state and abandon reason are independent columns; setting a state does not require
     * or clear a reason.
     */
    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    public String getAbandonReason() {
        return abandonReason;
    }

    public void setAbandonReason(String abandonReason) {
        this.abandonReason = abandonReason;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    /**
     * Independent of flowStatus and processState; changing the invoicing state touches only
     * INVOICE_STATE.
     */
    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    /**
     * Setting refundAmount to 300.0 on an invoice whose uncollected amount was 1000.0 leaves
     * notRefundAmount at 1000.0; callers adjust it themselves, for example to 700.0.
     */
    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getNotRefundAmount() {
        return notRefundAmount;
    }

    /**
     * Stored as given with no lower bound, so a negative value is written as is.
     */
    public void setNotRefundAmount(Double notRefundAmount) {
        this.notRefundAmount = notRefundAmount;
    }

    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    /**
     * REFUND_DATE uses FieldStrategy.IGNORED, so a null here clears the stored refund date on
     * update by entity.
     */
    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    public LocalDateTime getQualityExpireDate() {
        return qualityExpireDate;
    }

    /**
     * QUALITY_EXPIRE_DATE uses FieldStrategy.IGNORED, so leaving this null on an update entity
     * erases the stored expiry date.
     */
    public void setQualityExpireDate(LocalDateTime qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    /**
     * Boxed Integer accepted without range checks; null is stored as NULL.
     */
    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Overrides Object.toString, so logging an instance shows field values instead of the class
     * name and hash code.
     */
    @Override
    public String toString() {
        // Joins every instance field in declaration order as name=value pairs between
        // crmInvoiceMaster{ and }; null prints as the text null, Double as values such as 113.0
        // and LocalDateTime in ISO-8601 form, and the static serialVersionUID is left out. A newly
        // added field appears here only if it is appended to this chain.
        return "crmInvoiceMaster{" +
        "invoiceId=" + invoiceId +
        ", applyNumber=" + applyNumber +
        ", customerId=" + customerId +
        ", customerName=" + customerName +
        ", invoiceType=" + invoiceType +
        ", applyDate=" + applyDate +
        ", taxCode=" + taxCode +
        ", openBank=" + openBank +
        ", bankAccount=" + bankAccount +
        ", thisApplyAmount=" + thisApplyAmount +
        ", claimType=" + claimType +
        ", contactId=" + contactId +
        ", contactName=" + contactName +
        ", contactType=" + contactType +
        ", mailAddress=" + mailAddress +
        ", remark=" + remark +
        ", invoiceDate=" + invoiceDate +
        ", invoiceConfirmId=" + invoiceConfirmId +
        ", invoiceConfirmName=" + invoiceConfirmName +
        ", invoiceNumber=" + invoiceNumber +
        ", invoiceConfirmDate=" + invoiceConfirmDate +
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
        ", applyPerson=" + applyPerson +
        ", applyPersonName=" + applyPersonName +
        ", applyBody=" + applyBody +
        ", invoiceTotal=" + invoiceTotal +
        ", invoiceRemark=" + invoiceRemark +
        ", initiator=" + initiator +
        ", flowStatus=" + flowStatus +
        ", processState=" + processState +
        ", processKey=" + processKey +
        ", processNode=" + processNode +
        ", processInstId=" + processInstId +
        ", processStartTime=" + processStartTime +
        ", processEndTime=" + processEndTime +
        ", contactPosition=" + contactPosition +
        ", thisApplyNotAmount=" + thisApplyNotAmount +
        ", taxes=" + taxes +
        ", abandonState=" + abandonState +
        ", abandonReason=" + abandonReason +
        ", opportunityType=" + opportunityType +
        ", invoiceState=" + invoiceState +
        ", refundAmount=" + refundAmount +
        ", notRefundAmount=" + notRefundAmount +
        ", refundDate=" + refundDate +
        ", qualityExpireDate=" + qualityExpireDate +
        ", securityLevel=" + securityLevel +
        "}";
    }
}
