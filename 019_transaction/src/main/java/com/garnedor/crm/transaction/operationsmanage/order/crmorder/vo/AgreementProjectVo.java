/*
 * Plain data holder that joins an agreement with its customer. It carries identifiers, the
 * agreement's name and number, six contract clause texts, the signing time and four money figures,
 * each with a getter and setter and no logic or validation.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo;

import java.time.LocalDateTime;

/**
 * Only the implicit no-argument constructor exists, so every field starts null and is filled
 * through setters.
 */
public class AgreementProjectVo {
    /**
     * Ids are boxed Long, so an unset id is null rather than zero.
     */
    private Long agreementId;
    private String agreementName;
    private String agreementNumber;
    /**
     * Customer id and name are stored side by side; nothing here keeps them consistent with each
     * other.
     */
    private Long customerId;
    private String customerName;
    /**
     * Clause fields are plain strings; this class imposes no length or format limit on them.
     */
    private String qualityTechClause;
    private String deliveryAcceptanceClause;
    private String superDemandClause;
    private String payConAssetsClause;
    private String breachClause;
    private String otherClause;
    /**
     * LocalDateTime carries no time zone, so the stored value is read as local wall-clock time in
     * whatever zone the setter assumed.
     */
    private LocalDateTime signDate;
    /**
     * Tax-inclusive and tax-exclusive totals are stored separately; this class neither derives one
     * from the other nor checks their difference.
     */
    private Double totalAmountTax;
    private Double totalAmountNotTax;
    /**
     * Collected and invoiced amounts are independent Double values, and nothing here bounds them
     * by the totals. Being binary floating point, a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    private Double collectedAmount;
    private Double invoicedAmount;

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

    public String getQualityTechClause() {
        return qualityTechClause;
    }

    public void setQualityTechClause(String qualityTechClause) {
        this.qualityTechClause = qualityTechClause;
    }

    public String getDeliveryAcceptanceClause() {
        return deliveryAcceptanceClause;
    }

    public void setDeliveryAcceptanceClause(String deliveryAcceptanceClause) {
        this.deliveryAcceptanceClause = deliveryAcceptanceClause;
    }

    public String getSuperDemandClause() {
        return superDemandClause;
    }

    public void setSuperDemandClause(String superDemandClause) {
        this.superDemandClause = superDemandClause;
    }

    public String getPayConAssetsClause() {
        return payConAssetsClause;
    }

    public void setPayConAssetsClause(String payConAssetsClause) {
        this.payConAssetsClause = payConAssetsClause;
    }

    public String getBreachClause() {
        return breachClause;
    }

    public void setBreachClause(String breachClause) {
        this.breachClause = breachClause;
    }

    public String getOtherClause() {
        return otherClause;
    }

    public void setOtherClause(String otherClause) {
        this.otherClause = otherClause;
    }

    public LocalDateTime getSignDate() {
        return signDate;
    }

    public void setSignDate(LocalDateTime signDate) {
        this.signDate = signDate;
    }

    public Double getTotalAmountTax() {
        return totalAmountTax;
    }

    public void setTotalAmountTax(Double totalAmountTax) {
        this.totalAmountTax = totalAmountTax;
    }

    public Double getTotalAmountNotTax() {
        return totalAmountNotTax;
    }

    public void setTotalAmountNotTax(Double totalAmountNotTax) {
        this.totalAmountNotTax = totalAmountNotTax;
    }

    public Double getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(Double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public Double getInvoicedAmount() {
        return invoicedAmount;
    }

    public void setInvoicedAmount(Double invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }
}
