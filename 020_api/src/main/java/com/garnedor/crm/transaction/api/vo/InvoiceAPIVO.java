/*
 * Holds one invoice application as plain mutable state for passing across the transaction API. The
 * state covers the applicant and customer, billing bank details, tax-inclusive and tax-exclusive
 * amounts, confirmation and audit stamps, ownership, workflow tracking, abandonment and refund
 * data. Each private field is reached only through a matching getter and setter, which store and
 * return the value as given. There is no validation, default or derived value, so any field that
 * is never set stays null. Instances can go through Java serialization, and toString renders every
 * field for logging.
 */
package com.garnedor.crm.transaction.api.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * No constructor is declared, so callers get the implicit no-argument one, create an empty
 * instance and fill it through setters. Declaring any constructor with parameters would remove
 * that implicit one unless a no-argument constructor is also written.
 */
public class InvoiceAPIVO implements Serializable {

    /**
     * Fixed version id for Java serialization. Because it stays 1L when fields are added, a stream
     * written before such a change still reads back, with the new fields left null. Renaming a
     * field or giving it a different type can make reading fail instead.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 发票主健id
     */
    private Long invoiceId;

    /**
     * 申请编号
     */
    private String applyNumber;

    /**
     * 申请客户id
     */
    private Long customerId;

    /**
     * 申请客户名称
     */
    private String customerName;


    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 申请日期
     */
    private LocalDateTime applyDate;

    /**
     * 纳税人识别号
     */
    private String taxCode;

    /**
     * 开户行
     */
    private String openBank;

    /**
     * 账号
     */
    private String bankAccount;

    /**
     * 本次申请金额（含税）
     */
    private Double thisApplyAmount;

    /**
     * 认领方式
     */
    private String claimType;

    /**
     * 联系人id
     */
    private Long contactId;

    /**
     * 联系人姓名
     */
    private String contactName;

    /**
     * 联系人身份
     */
    private String contactType;

    /**
     * 邮寄地址
     */
    private String mailAddress;

    /**
     * 备注
     */
    private String remark;

    /**
     * 开票日期
     */
    private LocalDateTime invoiceDate;

    /**
     * 发票确认人id
     */
    private Long invoiceConfirmId;

    /**
     * 发票确认人姓名
     */
    private String invoiceConfirmName;

    /**
     * 发票编号
     */
    private String invoiceNumber;

    /**
     * 发票确认时间
     */
    private LocalDateTime invoiceConfirmDate;

    /**
     * WBS id
     */
    private Long wbsId;

    /**
     * WBS编号
     */
    private String wbsNumaber;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * 创建人名称
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建人部门
     */
    private Long createDepartment;

    /**
     * 创建人部门名称
     */
    private String createDepartmentName;

    /**
     * 最后修改人
     */
    private Long lastEditor;

    /**
     * 最后修改人名称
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
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    /**
     * 删除标识(0没被删除，1已删除)
     */
    private String delFlag;


    /**
     * 申请人id
     */
    private Long applyPerson;

    /**
     * 申请人名称
     */
    private String applyPersonName;

    /**
     * 申请正文
     */
    private String applyBody;

    /**
     * 发票合计（含税）
     */
    private String invoiceTotal;

    /**
     * 发票备注
     */
    private String invoiceRemark;

    /**
     * 发起人id
     */
    private Long initiator;

    /**
     * 流程状态
     */
    private String flowStatus;

    /**
     * 流程状态
     */
    private String processState;

    /**
     * 流程KEY
     */
    private String processKey;

    /**
     * 流程节点
     */
    private String processNode;

    /**
     * 流程实例Id
     */
    private Integer processInstId;

    /**
     * 流程开始时间
     */
    private LocalDateTime processStartTime;

    /**
     * 流程结束时间
     */
    private LocalDateTime processEndTime;

    /**
     * 联系人身份
     */
    private String contactPosition;

    /**
     * 本次申请金额（不含税）
     */
    private Double thisApplyNotAmount;

    /**
     * 税费
     */
    private Double taxes;

    /**
     * 1 正常 2弃用
     */
    private String abandonState;

    /**
     * 弃用原因
     */
    private String abandonReason;

    /**
     * 客户的客户类型
     */
    private String opportunityType;

    /**
     * 审批状态
     */
    private String invoiceState;

    /**
     * 本次退款金额
     */
    private Double refundAmount;

    /**
     * 本次未退款金额
     */
    private Double notRefundAmount;

    /**
     * 退款日期
     */
    private LocalDateTime refundDate;

    /**
     * 质保到期时间
     */
    private LocalDateTime qualityExpireDate;

    /**
     * Ids are boxed Long, so null means not set. Compare two ids with equals rather than ==,
     * because == on Long compares references and only values from -128 to 127 are guaranteed to be
     * cached; two Long values of 1000 can differ under ==.
     */
    public Long getInvoiceId() {
        return invoiceId;
    }

    /**
     * Like every setter in the class, it stores the argument as given, null included, and touches
     * no other field, so nothing checks the id against a stored invoice.
     */
    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * customerId and customerName are set separately and never kept in step; setting a new id
     * leaves the old name in place until setCustomerName is called too.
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

    public LocalDateTime getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(LocalDateTime applyDate) {
        this.applyDate = applyDate;
    }

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Tax code and bank account are Strings, so leading zeros in an account number are kept.
     * Neither value is checked for length or format anywhere in the class.
     */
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
     * Amounts are boxed Double, and a null return means unset. Unboxing that null into a
     * primitive, as in double a = vo.getThisApplyAmount(), throws NullPointerException, so callers
     * check for null before arithmetic.
     */
    public Double getThisApplyAmount() {
        return thisApplyAmount;
    }

    /**
     * Does not touch thisApplyNotAmount or taxes. Setting 113.0 here leaves those two as they
     * were, so any relation among the three values is kept by callers, not by this class.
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

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * contactType and contactPosition are two distinct fields with their own accessors. Writing
     * one never changes the other, so a caller must read the one it actually filled.
     */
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Date-time fields are LocalDateTime, which carries no zone or offset, so the value is the
     * wall-clock time as set. The type is immutable, so returning the stored reference gives
     * callers no way to change it.
     */
    public LocalDateTime getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(LocalDateTime invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Long getInvoiceConfirmId() {
        return invoiceConfirmId;
    }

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

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public LocalDateTime getInvoiceConfirmDate() {
        return invoiceConfirmDate;
    }

    public void setInvoiceConfirmDate(LocalDateTime invoiceConfirmDate) {
        this.invoiceConfirmDate = invoiceConfirmDate;
    }

    public Long getWbsId() {
        return wbsId;
    }

    public void setWbsId(Long wbsId) {
        this.wbsId = wbsId;
    }

    /**
     * The accessor names follow the field spelling wbsNumaber. Bean-property lookups by name, and
     * the key printed by toString, use that same spelling.
     */
    public String getWbsNumaber() {
        return wbsNumaber;
    }

    public void setWbsNumaber(String wbsNumaber) {
        this.wbsNumaber = wbsNumaber;
    }

    /**
     * creator, lastEditor, chargePerson, applyPerson and initiator hold numeric ids, while the
     * matching ...Name fields hold display text. The class never keeps a pair in step.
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

    /**
     * Nothing here stamps createTime or lastTime automatically; both stay null until a caller sets
     * them.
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

    /**
     * The flag is a String, so test it with "1".equals(getDelFlag()) rather than a numeric
     * comparison. Putting the literal first also yields false instead of an exception when the
     * flag is null.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getApplyPerson() {
        return applyPerson;
    }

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

    /**
     * Unlike the Double amounts, the total is carried as text and never parsed here. A caller
     * needing arithmetic must convert it and handle null or non-numeric content itself.
     */
    public String getInvoiceTotal() {
        return invoiceTotal;
    }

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

    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    /**
     * flowStatus and processState are separate fields with separate accessors. Setting one does
     * not change the other, so both may need to be written when the workflow moves.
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
     * The instance id is Integer, not Long like the other ids. Values above 2147483647 cannot be
     * held, and a long id must be narrowed before it is passed to the setter.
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

    public String getContactPosition() {
        return contactPosition;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }

    public Double getThisApplyNotAmount() {
        return thisApplyNotAmount;
    }

    public void setThisApplyNotAmount(Double thisApplyNotAmount) {
        this.thisApplyNotAmount = thisApplyNotAmount;
    }

    /**
     * Tax is a binary double, so sums of amounts can show rounding. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, which matters when comparing amounts for equality.
     */
    public Double getTaxes() {
        return taxes;
    }

    public void setTaxes(Double taxes) {
        this.taxes = taxes;
    }

    /**
     * The state is a String code. Compare it with equals against "1" or "2"; the setter also
     * accepts any other text, including null.
     */
    public String getAbandonState() {
        return abandonState;
    }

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

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    /**
     * refundAmount and notRefundAmount are stored independently. Nothing derives one from the
     * other or from thisApplyAmount, so setting a refund of 50.0 leaves notRefundAmount as it was.
     */
    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getNotRefundAmount() {
        return notRefundAmount;
    }

    public void setNotRefundAmount(Double notRefundAmount) {
        this.notRefundAmount = notRefundAmount;
    }

    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    public LocalDateTime getQualityExpireDate() {
        return qualityExpireDate;
    }

    /**
     * The last setter. Like the others, it only assigns this one field, so the order in which
     * setters are called never affects the stored result.
     */
    public void setQualityExpireDate(LocalDateTime qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    /**
     * Prints every field in declaration order inside a "crmInvoice{...}" label. That label is not
     * the class name, so log searches must use it.
     */
    @Override
    public String toString() {
        // Built by plain concatenation, so nulls print as null and strings are not quoted. An
        // object with only invoiceId 5 set starts crmInvoice{invoiceId=5, applyNumber=null. A new
        // field appears here only if it is also added to this chain.
        return "crmInvoice{" +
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
                ", wbsId=" + wbsId +
                ", wbsNumaber=" + wbsNumaber +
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
                "}";
    }
}
