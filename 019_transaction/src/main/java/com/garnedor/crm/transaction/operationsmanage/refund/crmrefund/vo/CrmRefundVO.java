/*
 * Carries one refund record for display. Each person, department and unit reference is held as a
 * Long id, usually beside a separate String name field, along with amounts, dates, invoice data
 * and state strings. The class is plain mutable state with accessors and a toString. It does no
 * validation or lookup, so whoever fills it must set each id and its name together.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmRefundVO implements Serializable {
    /**
     * Fixed at 1L, so Java serialization accepts streams written by other builds of this class as
     * long as the value stays the same. Fields added or removed in between are then defaulted or
     * ignored rather than rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id:
     */
    private Long refundId;

    /**
     * 编码:
     */
    private String refundNumber;

    /**
     * 客户名称:
     */
    private Long customerId;

    /**
     * Name partner of customerId. The two are set separately, and nothing in this class keeps them
     * in step.
     */
    private String customerName;
    /**
     * 回款方式:
     */
    private String refundType;

    /**
     * 回款日期:
     */
    private LocalDateTime refundDate;

    /**
     * 回款金额:
     */
    private Double refundAmount;


    /**
     * 本次认领金额:
     */
    private Double confirmedAmount;

    /**
     * 开票日期:
     */
    private LocalDateTime invoiceDate;




    /**
     * 开票确认人:
     */
    private Long invoiceConfirmId;

    /**
     * Name partner of invoiceConfirmId, filled independently of it.
     */
    private String invoiceConfirmName;




    /**
     * 发票号:
     */
    private String invoiceNumber;

    /**
     * 本年度是否已挂账:
     */
    private String acceptCurrentYear;


    /**
     * 备注:
     */
    private String remark;

    /**
     * 创建人:
     */
    private Long creator;

    /**
     * Display name for the creator id, and null unless a caller sets it.
     */
    private String creatorName;

    /**
     * 创建日期:
     */
    private LocalDateTime createTime;

    /**
     * 创建部门:
     */
    private Long createDepartment;

    /**
     * Display name for createDepartment, set separately from the id.
     */
    private String createDepartmentName;

    /**
     * 最后编辑人:
     */
    private Long lastEditor;

    /**
     * Display name for lastEditor. It is not derived from the id here.
     */
    private String lastEditorName;

    /**
     * 最后编辑时间:
     */
    private LocalDateTime lastTime;

    /**
     * 负责人:
     */
    private Long chargePerson;

    /**
     * Display name for chargePerson, filled by whoever builds this object.
     */
    private String chargePersonName;


    /**
     * 所属部门:
     */
    private Long ownDepartment;

    /**
     * 所属单位:
     */
    private Long ownUnit;

    /**
     * Display name for ownUnit. ownDepartment's name field follows further down, after delFlag.
     */
    private String ownUnitName;


    /**
     * 废弃标记
     */
    private String delFlag;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 认领状态
     */
    private String claimState;

    /**
     * 废弃状态
     */
    private String abandonState;


    /**
     * 商机类型
     */
    private String opportunityType;

    /**
     * 密级
     */
    private Integer securityLevel;



    /**
     * Every accessor reads or writes its field directly, with no checks, so each field starts
     * null, including the boxed numbers, until set.
     */
    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    /**
     * Any string is accepted, with no format or uniqueness check in this class.
     */
    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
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

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    /**
     * LocalDateTime has no zone or offset, so refundDate means whatever local time the caller who
     * set it used.
     */
    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    /**
     * A boxed Double that is null when unset. Unboxing it for arithmetic then throws
     * NullPointerException, so callers must check for null first.
     */
    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * No relation to refundAmount is enforced here. For example, a confirmed amount of 800.0
     * against a refund of 500.0 is stored as given.
     */
    public Double getConfirmedAmount() {
        return confirmedAmount;
    }

    public void setConfirmedAmount(Double confirmedAmount) {
        this.confirmedAmount = confirmedAmount;
    }

    public LocalDateTime getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(LocalDateTime invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    /**
     * invoiceConfirmId and invoiceConfirmName change only through their own setters, so updating
     * one leaves the other as it was.
     */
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

    /**
     * A String rather than a boolean, so whatever value the caller stores is kept and returned
     * unchanged.
     */
    public String getAcceptCurrentYear() {
        return acceptCurrentYear;
    }

    public void setAcceptCurrentYear(String acceptCurrentYear) {
        this.acceptCurrentYear = acceptCurrentYear;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
     * createTime and lastTime are both plain settable values. Nothing here updates lastTime when
     * other fields change.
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

    /**
     * Only the Long id is held here, and ownDepartmentName carries the matching text separately.
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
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
     * delFlag and abandonState are separate strings, and this class does nothing to link them.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getClaimState() {
        return claimState;
    }

    public void setClaimState(String claimState) {
        this.claimState = claimState;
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
     * An Integer, so an unset level reads as null rather than 0.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }


    /**
     * Prints all 33 instance fields in declaration order under the prefix crmRefund, with strings
     * unquoted, so a null and the text null look alike. Doubles use Double.toString, so a
     * refundAmount of 12345678.0 appears as refundAmount=1.2345678E7.
     */
    @Override
    public String toString() {
        return "crmRefund{" +
        "refundId=" + refundId +
        ", refundNumber=" + refundNumber +
        ", customerId=" + customerId +
        ", customerName=" + customerName +
        ", refundType=" + refundType +
        ", refundDate=" + refundDate +
        ", refundAmount=" + refundAmount +
        ", confirmedAmount=" + confirmedAmount +
        ", invoiceDate=" + invoiceDate +
        ", invoiceConfirmId=" + invoiceConfirmId +
        ", invoiceConfirmName=" + invoiceConfirmName +
        ", invoiceNumber=" + invoiceNumber +
        ", acceptCurrentYear=" + acceptCurrentYear +
        ", remark=" + remark +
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
        ", ownUnit=" + ownUnit +
        ", ownUnitName=" + ownUnitName +
        ", delFlag=" + delFlag +
        ", ownDepartmentName=" + ownDepartmentName +
        ", claimState=" + claimState +
        ", abandonState=" + abandonState +
        ", opportunityType=" + opportunityType +
        ", securityLevel=" + securityLevel +
        "}";
    }
}
