/*
 * Holds one row of the CRM_INVOICE_DETAIL_MERGE table as a MyBatis-Plus entity. A row links a
 * customer, order, agreement and invoice application, and carries the invoiced, in-progress and
 * received amounts plus the quality-retention amounts and dates. Annotations map each persisted
 * field to its column, and MyBatis-Plus fills the id through ASSIGN_ID when it is null at insert.
 * Three fields marked exist = false are left out of generated SQL and only carry values between
 * the data layer and callers. Accessors are plain get/set pairs with no checks, so every field may
 * be null.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>描述: 开票合同Model</p>
 */
@TableName("CRM_INVOICE_DETAIL_MERGE")
public class CrmInvoiceDetailMerge implements BaseEntity {

    /**
     * 主键id
     */
    @TableId(value = "INVOICE_DETAIL_MERGE_ID", type = IdType.ASSIGN_ID)
    private Long invoiceDetailMergeId;

    /**
     * 客户ID
     */
    @TableField(value = "CUSTOMER_ID")
    private Long customerId;

    /**
     * 订单ID
     */
    @TableField(value = "ORDER_ID")
    private Long orderId;

    /**
     * 订单编号
     */
    @TableField(value = "ORDER_NUMBER")
    private String orderNumber;

    /**
     * 合同ID
     */
    @TableField(value = "AGREEMENT_ID")
    private Long agreementId;

    /**
     * 合同编号
     */
    @TableField(value = "AGREEMENT_NUMBER")
    private String agreementNumber;

    /**
     * 合同名称
     */
    @TableField(value = "AGREEMENT_NAME")
    private String agreementName;

    /**
     * 开票申请单ID
     */
    @TableField(value = "INVOICE_ID")
    private Long invoiceId;

    /**
     * 申请单编号
     */
    @TableField(value = "APPLY_NUMBER")
    private String applyNumber;

    /**
     * 开票申请中金额
     */
    @TableField(value = "CLAIM_IN_PROGRESS_AMOUNT")
    private Double claimInProgressAmount;

    /**
     * 本次发票关联金额
     */
    @TableField(value = "INVOICED_AMOUNT")
    private Double invoicedAmount;

    /**
     * 回款金额
     */
    @TableField(value = "REFUND_AMOUNT")
    private Double refundAmount;

    /**
     * 未回款金额
     */
    @TableField(value = "NOT_REFUND_AMOUNT")
    private Double notRefundAmount;

    /**
     * 是否存在质保金
     */
    @TableField(value = "WHETHER_QUALITY_AMOUNT")
    private String whetherQualityAmount;

    /**
     * 质保金金额
     */
    @TableField(value = "QUALITY_AMOUNT")
    private Double qualityAmount;

    /**
     * 应收账款
     */
    @TableField(value = "ACCOUNTS_RECEIVABLE")
    private Double accountsReceivable;

    /**
     * 质保金比例
     */
    @TableField(value = "QUALITY_AMOUNT_RATE")
    private Double qualityAmountRate;

    /**
     * 质保期限
     */
    @TableField(value = "QUALITY_DATE")
    private Integer qualityDate;

    /**
     * 质保金理论到期日期
     */
    @TableField(value = "QUALITY_EXPIRE_DATE")
    private LocalDateTime qualityExpireDate;

    /**
     * 质保金理论到期退款日期
     */
    @TableField(value = "QUALITY_REFUND_DATE")
    private LocalDateTime qualityRefundDate;

    /**
     * 质保金实际到期日期
     */
    @TableField(value = "QUALITY_ACTUAL_DATE")
    private LocalDateTime qualityActualDate;

    /**
     * 质保金扣减金额
     */
    @TableField(value = "QUALITY_REDUCE_AMOUNT")
    private Double qualityReduceAmount;

    /**
     * 质保金扣减原因
     */
    @TableField(value = "QUALITY_REDUCE_REASON")
    private String qualityReduceReason;

    /**
     * 质保金到期回款额
     */
    @TableField(value = "EXPIRE_BACK_AMOUNT")
    private Double expireBackAmount;

    /**
     * 已回款日期
     */
    @TableField(value = "RECEIVABLE_DATE")
    private LocalDate receivableDate;

    /**
     * 回款单预转金额
     */
    @TableField(value = "TRANSFER_RECEIVABLE")
    private String transferReceivable;

    /**
     * 开票日期
     */
    @TableField(value = "INVOICE_DATE")
    private LocalDate invoiceDate;

    /**
     * 是否关注
     */
    @TableField(exist = false)
    private String focus;

    /**
     * 付款条件
     */
    @TableField(exist = false)
    private String termOfPayment;

    /**
     * 期限状态
     */
    @TableField(exist = false)
    private String expireStatus;

    /**
     * Returns null on a new entity until MyBatis-Plus assigns an id during insert, so code that
     * reads it before saving must handle null.
     */
    public Long getInvoiceDetailMergeId() {
        return invoiceDetailMergeId;
    }

    /**
     * A non-null id set before insert is kept instead of a generated one, and updateById uses this
     * value to pick the row to change.
     */
    public void setInvoiceDetailMergeId(Long invoiceDetailMergeId) {
        this.invoiceDetailMergeId = invoiceDetailMergeId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * Only the id is stored; nothing here checks that the customer matches the order or agreement
     * ids on the same row.
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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

    /**
     * The agreement id, agreementNumber and agreementName are separate copies, so setting the id
     * does not refresh the number or name; callers set all three together.
     */
    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    /**
     * Like the agreement fields, invoiceId and applyNumber are independent; changing one leaves
     * the other as it was.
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

    /**
     * Amount getters return a boxed Double that is null for an unset column, and unboxing null in
     * arithmetic such as getInvoicedAmount() + 1 throws NullPointerException, so check or default
     * first.
     */
    public Double getClaimInProgressAmount() {
        return claimInProgressAmount;
    }

    public void setClaimInProgressAmount(Double claimInProgressAmount) {
        this.claimInProgressAmount = claimInProgressAmount;
    }

    public Double getInvoicedAmount() {
        return invoicedAmount;
    }

    public void setInvoicedAmount(Double invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getNotRefundAmount() {
        return notRefundAmount;
    }

    /**
     * The value is stored as given and is not derived from invoicedAmount and refundAmount here,
     * so callers that change either must update this too.
     */
    public void setNotRefundAmount(Double notRefundAmount) {
        this.notRefundAmount = notRefundAmount;
    }

    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    /**
     * The flag is kept as text, and nothing here keeps it consistent with qualityAmount or
     * qualityAmountRate.
     */
    public void setWhetherQualityAmount(String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public Double getQualityAmount() {
        return qualityAmount;
    }

    public void setQualityAmount(Double qualityAmount) {
        this.qualityAmount = qualityAmount;
    }

    public Double getQualityAmountRate() {
        return qualityAmountRate;
    }

    /**
     * Stored apart from qualityAmount; setting the rate does not recompute the amount, or the
     * reverse.
     */
    public void setQualityAmountRate(Double qualityAmountRate) {
        this.qualityAmountRate = qualityAmountRate;
    }

    public Integer getQualityDate() {
        return qualityDate;
    }

    /**
     * Only the Integer is stored, and no date arithmetic here derives qualityExpireDate or
     * qualityRefundDate from it, so those must be set as well.
     */
    public void setQualityDate(Integer qualityDate) {
        this.qualityDate = qualityDate;
    }

    /**
     * The quality dates are LocalDateTime while receivableDate and invoiceDate are LocalDate, so
     * comparing across them needs toLocalDate() or atStartOfDay().
     */
    public LocalDateTime getQualityExpireDate() {
        return qualityExpireDate;
    }

    public void setQualityExpireDate(LocalDateTime qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    public LocalDateTime getQualityRefundDate() {
        return qualityRefundDate;
    }

    public void setQualityRefundDate(LocalDateTime qualityRefundDate) {
        this.qualityRefundDate = qualityRefundDate;
    }

    public LocalDateTime getQualityActualDate() {
        return qualityActualDate;
    }

    public void setQualityActualDate(LocalDateTime qualityActualDate) {
        this.qualityActualDate = qualityActualDate;
    }

    public Double getQualityReduceAmount() {
        return qualityReduceAmount;
    }

    /**
     * Stored as given; expireBackAmount is not reduced by it here.
     */
    public void setQualityReduceAmount(Double qualityReduceAmount) {
        this.qualityReduceAmount = qualityReduceAmount;
    }

    public String getQualityReduceReason() {
        return qualityReduceReason;
    }

    public void setQualityReduceReason(String qualityReduceReason) {
        this.qualityReduceReason = qualityReduceReason;
    }

    public Double getExpireBackAmount() {
        return expireBackAmount;
    }

    public void setExpireBackAmount(Double expireBackAmount) {
        this.expireBackAmount = expireBackAmount;
    }

    /**
     * A LocalDate with no time part, unlike the quality dates above.
     */
    public LocalDate getReceivableDate() {
        return receivableDate;
    }

    public void setReceivableDate(LocalDate receivableDate) {
        this.receivableDate = receivableDate;
    }

    public String getTransferReceivable() {
        return transferReceivable;
    }

    /**
     * This value is a String while the other amounts are Double, so arithmetic on it needs parsing
     * such as Double.valueOf, which throws NumberFormatException on non-numeric text.
     */
    public void setTransferReceivable(String transferReceivable) {
        this.transferReceivable = transferReceivable;
    }

    public LocalDate getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(LocalDate invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Double getAccountsReceivable() {
        return accountsReceivable;
    }

    /**
     * Kept independently of refundAmount and notRefundAmount; no total is computed from them in
     * this class.
     */
    public void setAccountsReceivable(Double accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    /**
     * focus, termOfPayment and expireStatus have no column because of exist = false, so inserts
     * and updates skip them and plain entity queries leave them null unless a custom query or the
     * caller fills them.
     */
    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public String getTermOfPayment() {
        return termOfPayment;
    }

    /**
     * Set only in memory; the value is lost once the entity is saved and read back.
     */
    public void setTermOfPayment(String termOfPayment) {
        this.termOfPayment = termOfPayment;
    }

    public String getExpireStatus() {
        return expireStatus;
    }

    public void setExpireStatus(String expireStatus) {
        // Changing expireStatus affects only this object, because the field is not persisted.
        this.expireStatus = expireStatus;
    }

}
