/*
 * Carries one claim against a received payment across the API boundary as a serializable bean. It
 * holds the payment's identity and amounts, the claimant and their department, audit fields,
 * workflow progress fields and a linked agreement. Every field is a nullable wrapper or String set
 * through its own setter with no checks, so no amount or status is kept consistent with another.
 * toString renders all instance fields on one line for logging, and the fixed serialVersionUID
 * lets instances pass through Java serialization.
 */
package com.garnedor.crm.transaction.api.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class RefundClaimAPIVO implements Serializable {

    /** 主键 */
    private Long refundClaimId;

    /**
     * Fixed at 1L so Java serialization treats the class as the same version after fields are
     * added or removed; changing the number makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 回款认领编号 */
    private String refundClaimNumber;

    /** 回款 */
    private Long refundId;

    /** 回款编号 */
    private String refundNumber;

    /** 客户ID */
    private Long customerId;

    /** 客户名称 */
    private String customerName;

    /** 回款日期 */
    private LocalDateTime refundDate;

    /** 回款方式 */
    private String refundType;

    /** 认领状态 */
    private String claimState;

    /** 回款金额 */
    private Double refundAmount;

    /** 未认领金额 */
    private Double notClaimAmount;

    /** 本次认领金额 */
    private Double thisClaimAmount;

    /** 认领人 */
    private Long claimPerson;

    /** 认领人 */
    private String claimPersonName;


    /** 认领人部门 */
    private Long claimDepartment;

    /** 认领人部门 */
    private String claimDepartmentName;

    /** 认领日期 */
    private LocalDateTime claimDate;

    /** 备注 */
    private String remark;

    /** 创建人 */
    private Long creator;

    /** 创建人名称 */
    private String creatorName;

    /** 建档时间 */
    private LocalDateTime createTime;

    /** 建档部门 */
    private Long createDepartment;

    /** 建档部门名称 */
    private String createDepartmentName;

    /** 最后修改人 */
    private Long lastEditor;

    /** 最后修改人名称 */
    private String lastEditorName;

    /** 最后修改时间 */
    private LocalDateTime lastTime;

    /** 是否删除（1-是，0-否） */
    private String delFlag;

    /** 发起人 */
    private Long initiator;

    /** 流程状态 */
    private String flowStatus;

    /** 流程状态 */
    private String processState;

    /** 流程标识 */
    private String processKey;

    /** 当前节点 */
    private String processNode;

    /** 流程实例ID */
    private Integer processInstId;

    /** 流程提交时间 */
    private LocalDateTime processStartTime;

    /** 流程结束时间 */
    private LocalDateTime processEndTime;

    /** 是否定金 */
    private String isDeposit;

    /** 合同ID */
    private Long agreementId;

    /** 合同名称 */
    private String agreementName;

    /** 商机分类 */
    private String opportunityType;

    /**
     * Primary key of the claim itself, separate from refundId, which points at the payment being
     * claimed; null until set.
     */
    public Long getRefundClaimId() {
        return refundClaimId;
    }

    public void setRefundClaimId(Long refundClaimId) {
        this.refundClaimId = refundClaimId;
    }

    public String getRefundClaimNumber() {
        return refundClaimNumber;
    }

    public void setRefundClaimNumber(String refundClaimNumber) {
        this.refundClaimNumber = refundClaimNumber;
    }

    /**
     * refundId and refundNumber are stored side by side; setting one neither looks up nor updates
     * the other.
     */
    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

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

    /**
     * Returns a LocalDateTime, which carries no time zone, so the value reflects whatever local
     * clock the caller used when setting it.
     */
    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getClaimState() {
        return claimState;
    }

    /**
     * The claim state is free text; no allowed set of values is enforced here.
     */
    public void setClaimState(String claimState) {
        this.claimState = claimState;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getNotClaimAmount() {
        return notClaimAmount;
    }

    /**
     * Not reduced when thisClaimAmount is set: for a 1000.0 payment with 300.0 claimed now, a
     * caller wanting 700.0 recorded as unclaimed must compute it and set it here.
     */
    public void setNotClaimAmount(Double notClaimAmount) {
        this.notClaimAmount = notClaimAmount;
    }

    public Double getThisClaimAmount() {
        return thisClaimAmount;
    }

    /**
     * Stored with no check against notClaimAmount or refundAmount, so a claim larger than the
     * remaining amount is held exactly as given.
     */
    public void setThisClaimAmount(Double thisClaimAmount) {
        this.thisClaimAmount = thisClaimAmount;
    }

    public Long getClaimPerson() {
        return claimPerson;
    }

    /**
     * The claimant id and claimPersonName are independent fields, and setting one does not resolve
     * the other; the department id and name pair below behaves the same way.
     */
    public void setClaimPerson(Long claimPerson) {
        this.claimPerson = claimPerson;
    }

    public String getClaimPersonName() {
        return claimPersonName;
    }

    public void setClaimPersonName(String claimPersonName) {
        this.claimPersonName = claimPersonName;
    }

    public Long getClaimDepartment() {
        return claimDepartment;
    }

    public void setClaimDepartment(Long claimDepartment) {
        this.claimDepartment = claimDepartment;
    }

    public String getClaimDepartmentName() {
        return claimDepartmentName;
    }

    public void setClaimDepartmentName(String claimDepartmentName) {
        this.claimDepartmentName = claimDepartmentName;
    }

    public LocalDateTime getClaimDate() {
        return claimDate;
    }

    /**
     * Stored as given; no ordering against refundDate is checked.
     */
    public void setClaimDate(LocalDateTime claimDate) {
        this.claimDate = claimDate;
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

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * The deletion flag is text, so callers compare it with a String through equals; other values
     * are stored unchanged.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getInitiator() {
        return initiator;
    }

    /**
     * The initiator is kept apart from creator, and setting one leaves the other as it was.
     */
    public void setInitiator(Long initiator) {
        this.initiator = initiator;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    /**
     * flowStatus and processState are two separate text fields; writing one does not mirror the
     * value into the other.
     */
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
     * Unlike the Long ids in this class, this is an Integer, so values are limited to the 32-bit
     * range, and unboxing a null throws NullPointerException.
     */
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

    /**
     * The end time is not checked against processStartTime; either may be null or set in any
     * order.
     */
    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    public String getIsDeposit() {
        return isDeposit;
    }

    /**
     * A text flag with no enforced values, stored as given.
     */
    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    /**
     * The agreement id and agreementName are independent, and opportunityType is likewise stored
     * without any link to them.
     */
    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    /**
     * Builds a single-line description of every instance field in declaration order under the
     * label crmRefundClaim; serialVersionUID is static, so it is not included.
     */
    @Override
    public String toString() {
        // String concatenation renders each value through String.valueOf: a null field prints as
        // null, a Double such as 1500.0 prints as refundAmount=1500.0, and LocalDateTime prints in
        // ISO form. Strings are not quoted, so a customerName holding the text null looks the same
        // as an unset one, and a remark containing commas blurs the boundaries between fields.
        return "crmRefundClaim{" +
                "refundClaimId=" + refundClaimId +
                ", refundClaimNumber=" + refundClaimNumber +
                ", refundId=" + refundId +
                ", refundNumber=" + refundNumber +
                ", customerId=" + customerId +
                ", customerName=" + customerName +
                ", refundDate=" + refundDate +
                ", refundType=" + refundType +
                ", claimState=" + claimState +
                ", refundAmount=" + refundAmount +
                ", notClaimAmount=" + notClaimAmount +
                ", thisClaimAmount=" + thisClaimAmount +
                ", claimPerson=" + claimPerson +
                ", claimPersonName=" + claimPersonName +
                ", claimDepartment=" + claimDepartment +
                ", claimDepartmentName=" + claimDepartmentName +
                ", claimDate=" + claimDate +
                ", remark=" + remark +
                ", creator=" + creator +
                ", creatorName=" + creatorName +
                ", createTime=" + createTime +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastTime=" + lastTime +
                ", delFlag=" + delFlag +
                ", initiator=" + initiator +
                ", flowStatus=" + flowStatus +
                ", processState=" + processState +
                ", processKey=" + processKey +
                ", processNode=" + processNode +
                ", processInstId=" + processInstId +
                ", processStartTime=" + processStartTime +
                ", processEndTime=" + processEndTime +
                ", isDeposit=" + isDeposit +
                ", agreementId=" + agreementId +
                ", agreementName=" + agreementName +
                ", opportunityType=" + opportunityType +
                "}";
    }
}
