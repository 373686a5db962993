/*
 * Holds, for one invoice detail row or merged invoice detail row, the claim amount still in an
 * approval flow and the refund amount not yet claimed. All four fields are nullable wrappers that
 * are set and read independently; nothing here derives one from another or checks which id is
 * filled.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo;

/**
 * <p>
 * @desc 描述  审批流程中认领金额查询参数
 */
public class ClaimInProgressVo {

    /**
     * 发票明细数据id
     */
    private Long invoiceDetailId;


    /**
     * 发票明细合并数据id
     */
    private Long invoiceDetailMergeId;

    /**
     * 正在走流程的认领金额
     */
    private Double claimInProgressAmount;

    /**
     * 未认领回款金额
     */
    private Double unRefundAmount;

    public Long getInvoiceDetailId() {
        return invoiceDetailId;
    }

    public void setInvoiceDetailId(Long invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    /**
     * Returns a boxed Double that may be null, for example on a new object; unboxing it into a
     * double then throws NullPointerException.
     */
    public Double getClaimInProgressAmount() {
        return claimInProgressAmount;
    }

    public void setClaimInProgressAmount(Double claimInProgressAmount) {
        this.claimInProgressAmount = claimInProgressAmount;
    }

    public Double getUnRefundAmount() {
        return unRefundAmount;
    }

    public void setUnRefundAmount(Double unRefundAmount) {
        this.unRefundAmount = unRefundAmount;
    }

    public Long getInvoiceDetailMergeId() {
        return invoiceDetailMergeId;
    }

    public void setInvoiceDetailMergeId(Long invoiceDetailMergeId) {
        this.invoiceDetailMergeId = invoiceDetailMergeId;
    }
}
