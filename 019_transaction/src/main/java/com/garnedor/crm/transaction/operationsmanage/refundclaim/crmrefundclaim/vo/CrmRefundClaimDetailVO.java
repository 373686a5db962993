/*
 * Holds one line of a refund claim: a claimed amount tied to an order, an agreement, an invoice
 * and an invoice detail or merged invoice detail row. It also carries creator and last-editor
 * audit data and customer, refund and claimant fields. It is a plain Serializable bean with no
 * logic: each setter stores its argument as given, and each getter returns it unchanged.
 * refundClaimId and refundClaimNumber share names and types with fields of CrmRefundClaimMasterVO.
 * toString prints only part of the state.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 回款认领详情数据表 前端传到后端的实体
 * </p>
 *
 */
public class CrmRefundClaimDetailVO implements Serializable {

    /**
     * Fixed at 1 so the serialized form keeps the same version id when fields are added or
     * removed; Java serialization compares it with the value in a stream and fails with
     * InvalidClassException on a mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 回款认领详情数据表id
     */
    private Long claimDetailId;

    /**
     * 回款认领数据id
     */
    private Long refundClaimId;

    /**
     * 回款认领数据编号
     */
    private String refundClaimNumber;

    /**
     * 订单数据id
     */
    private Long orderId;

    /**
     * 订单数据编号
     */
    private String orderNumber;

    /**
     * 协议数据id
     */
    private Long agreementId;

    /**
     * 协议数据编号
     */
    private String agreementNumber;

    /**
     * 开票数据id
     */
    private Long invoiceId;

    /**
     * 申请单编号
     */
    private String applyNumber;

    /**
     * 认领金额
     */
    private Double claimAmount;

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
     * 创建部门id
     */
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    private String createDepartmentName;

    /**
     * 最后编辑人
     */
    private Long lastEditor;

    /**
     * 最后编辑人名称
     */
    private String lastEditorName;

    /**
     * 最后编辑时间
     */
    private LocalDateTime lastTime;

    /**
     * 删除标记，Y为删除N是未删除
     */
    private String delFlag;

    /**
     * 发票明细数据id
     */
    private Long invoiceDetailId;


    /**
     * 发票明细合并数据id
     */
    private Long invoiceDetailMergeId;

    /**
     * 客户数据id
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 回款日期
     */
    private LocalDateTime refundDate;

    /**
     * 回款方式
     */
    private String refundType;

    /**
     * 认领人
     */
    private Long claimPerson;

    /**
     * 认领人名称
     */
    private String claimPersonName;

    /**
     * 认领部门
     */
    private Long claimDepartment;

    /**
     * 认领部门名称
     */
    private String claimDepartmentName;


    public Long getClaimDetailId() {
        return claimDetailId;
    }

    public void setClaimDetailId(Long claimDetailId) {
        this.claimDetailId = claimDetailId;
    }

    /**
     * Returns null until set; Long ids compared with == test object identity, so matching ids
     * needs equals.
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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    /**
     * claimAmount is a boxed Double and may be null, for instance on a freshly built object;
     * unboxing it for arithmetic then throws NullPointerException.
     */
    public Double getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(Double claimAmount) {
        this.claimAmount = claimAmount;
    }

    /**
     * The id fields creator, lastEditor, createDepartment, claimPerson and claimDepartment each
     * have a separate name field. Each setter touches only its own field, so an id and its name
     * can disagree if only one of them is set.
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

    /**
     * createTime and lastTime are LocalDateTime values with no zone or offset; the zone they refer
     * to is whatever the code that sets them used.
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

    /**
     * delFlag is a free String; nothing here limits it to Y or N, and comparisons need equals
     * because two equal strings need not be the same object.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getInvoiceDetailId() {
        return invoiceDetailId;
    }

    /**
     * invoiceDetailId and invoiceDetailMergeId are set independently, so this class allows both,
     * one or neither to be filled.
     */
    public void setInvoiceDetailId(Long invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    public Long getInvoiceDetailMergeId() {
        return invoiceDetailMergeId;
    }

    public void setInvoiceDetailMergeId(Long invoiceDetailMergeId) {
        this.invoiceDetailMergeId = invoiceDetailMergeId;
    }

    /**
     * customerId through claimDepartmentName share names with fields in CrmRefundClaimMasterVO,
     * but nothing here copies values between the two classes.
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

    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    /**
     * refundType uses the same name as the dataName of REFUND_CLAIM_REFUND_TYPE in
     * CrmRefundClaimAssociativeQueryEnum.
     */
    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public Long getClaimPerson() {
        return claimPerson;
    }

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

    /**
     * Builds a single line of the form crmRefundClaimDetail{claimDetailId=..., ...} covering
     * claimDetailId through invoiceDetailMergeId in declaration order. Null fields print as the
     * word null, and strings are not quoted, so a value containing a comma looks like a field
     * boundary. customerId, customerName, refundDate, refundType, claimPerson, claimPersonName,
     * claimDepartment and claimDepartmentName do not appear in the output.
     */
    @Override
    public String toString() {
        return "crmRefundClaimDetail{" +
                "claimDetailId=" + claimDetailId +
                ", refundClaimId=" + refundClaimId +
                ", refundClaimNumber=" + refundClaimNumber +
                ", orderId=" + orderId +
                ", orderNumber=" + orderNumber +
                ", agreementId=" + agreementId +
                ", agreementNumber=" + agreementNumber +
                ", invoiceId=" + invoiceId +
                ", applyNumber=" + applyNumber +
                ", claimAmount=" + claimAmount +
                ", creator=" + creator +
                ", creatorName=" + creatorName +
                ", createTime=" + createTime +
                ", createDepartment=" + createDepartment +
                ", createDepartmentName=" + createDepartmentName +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastTime=" + lastTime +
                ", delFlag=" + delFlag +
                ", invoiceDetailId=" + invoiceDetailId +
                ", invoiceDetailMergeId=" + invoiceDetailMergeId +
                "}";
    }
}
