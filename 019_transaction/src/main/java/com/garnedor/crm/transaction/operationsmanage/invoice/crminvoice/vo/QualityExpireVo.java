/*
 * Flat read model for one row of a quality-expiry result. It gathers agreement name and number, an
 * apply number, the expiry date-time, an invoice id, a person in charge held as text, and the
 * creator and creating department as numeric ids. It has no behaviour, and every field is a
 * reference type that stays null until set.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo;

import java.time.LocalDateTime;

/**
 * QualityExpireVo
 */
public class QualityExpireVo {
    private String agreementName;
    private String agreementNumber;
    private String applyNumber;
    /**
     * LocalDateTime carries no time zone, so the value is a local wall-clock date-time.
     */
    private LocalDateTime qualityExpireDate;
    private Long invoiceId;
    /**
     * Held as a String, unlike creator and createDepartment, which are numeric ids.
     */
    private String chargePerson;
    /**
     * Creator and department are boxed Longs, so either can be null when the source has no value.
     */
    private Long creator;
    private Long createDepartment;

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

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public LocalDateTime getQualityExpireDate() {
        return qualityExpireDate;
    }

    public void setQualityExpireDate(LocalDateTime qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }
}
