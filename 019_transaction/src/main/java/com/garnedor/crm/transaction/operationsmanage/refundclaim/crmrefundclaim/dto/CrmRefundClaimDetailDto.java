/*
 * Carries filters and paging for refund claim detail queries; CrmRefundClaimDetailMapper receives
 * it under the name dto in its list and agreement queries. All fields are plain properties with no
 * validation, and id lists are stored as given.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto;

import java.util.List;

/**
 * <p>
 * 回款认领明细 Dto
 * </p>
 *
 */

public class CrmRefundClaimDetailDto {



    /**
     * Primitive, so an unset page number or size reads as 0, never null.
     */
    private int current;

    private int size;

    /**
     * Boxed ids and lists stay null when the request leaves them out, which a statement can tell
     * apart from an empty list.
     */
    private Long refundClaimId;

    private List<Long> invoiceDetailIdList;

    private List<Long> claimDetailIdList;

    private Long customerId;
    private List<Long> invoiceIdList;

    /**
     * A String rather than a Boolean; the accepted values are not fixed by this class.
     */
    private String isDeposit;

    /**
     * Kept apart from invoiceDetailIdList, matching the separate invoiceDetailMergeIdList
     * parameter of selectCrmRefundClaimDetailVoList.
     */
    private List<Long> invoiceDetailMergeIdList;

    private Long agreementId;

    private Long orderId;


    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Long getRefundClaimId() {
        return refundClaimId;
    }

    public void setRefundClaimId(Long refundClaimId) {
        this.refundClaimId = refundClaimId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Long> getInvoiceDetailIdList() {
        return invoiceDetailIdList;
    }

    public void setInvoiceDetailIdList(List<Long> invoiceDetailIdList) {
        this.invoiceDetailIdList = invoiceDetailIdList;
    }

    public List<Long> getClaimDetailIdList() {
        return claimDetailIdList;
    }

    public void setClaimDetailIdList(List<Long> claimDetailIdList) {
        this.claimDetailIdList = claimDetailIdList;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public List<Long> getInvoiceIdList() {
        return invoiceIdList;
    }

    public void setInvoiceIdList(List<Long> invoiceIdList) {
        this.invoiceIdList = invoiceIdList;
    }

    public String getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public List<Long> getInvoiceDetailMergeIdList() {
        return invoiceDetailMergeIdList;
    }

    public void setInvoiceDetailMergeIdList(List<Long> invoiceDetailMergeIdList) {
        this.invoiceDetailMergeIdList = invoiceDetailMergeIdList;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
