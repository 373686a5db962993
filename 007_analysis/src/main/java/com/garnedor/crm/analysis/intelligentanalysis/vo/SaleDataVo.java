/*
 * Holds a sales summary as plain mutable state. It has five money figures (contract, net contract,
 * received payment, income and invoiced), each kept as a string and paired with a SalesCountVo
 * holding its percentage data, plus a prediction value and its date, also strings. Callers fill it
 * through the setters and read it back through the getters. No method computes, parses or checks
 * anything, so the format of the amount strings and the match between an amount and its percentage
 * object are up to whoever fills it.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import com.garnedor.crm.core.index.vo.SalesCountVo;

/**
 * There is no declared constructor, so the implicit no-argument one leaves every field null until
 * its setter runs; a getter called before that returns null.
 */
public class SaleDataVo {

    /**
     * 合同金额
     */
    private String contractAmount;

    /**
     * 合同金额百分比
     */
    private SalesCountVo contractAmountPercent;

    /**
     * 净合同金额
     */
    private String netContractAmount;

    /**
     * 净合同金额百分比
     */
    private SalesCountVo netContractAmountPercent;

    /**
     * 回款金额
     */
    private String contractReceivableAmount;

    /**
     * 回款百分比
     */
    private SalesCountVo contractReceivableAmountPercent;

    /**
     * 收入金额
     */
    private String contractInComeAmount;

    /**
     * 收入百分比
     */
    private SalesCountVo contractInComeAmountPercent;

    /**
     * 发票金额
     */
    private String contractInvoicedAmount;

    /**
     * 发票百分比
     */
    private SalesCountVo contractInvoicedAmountPercent;

    /**
     * 目标准确预测
     */
    private String accuracyPrediction;

    /**
     * 目标准确预测时间
     */
    private String accuracyPredictionDate;


    /**
     * Returns the amount string exactly as stored; because it is a String, no rounding or currency
     * formatting happens here, e.g. a value set as "1200.50" comes back as "1200.50".
     */
    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public SalesCountVo getContractAmountPercent() {
        return contractAmountPercent;
    }

    /**
     * Keeps the caller's reference, not a copy, so this object and the caller share the same
     * SalesCountVo instance; the same holds for the other percentage setters.
     */
    public void setContractAmountPercent(SalesCountVo contractAmountPercent) {
        this.contractAmountPercent = contractAmountPercent;
    }

    public String getNetContractAmount() {
        return netContractAmount;
    }

    public void setNetContractAmount(String netContractAmount) {
        this.netContractAmount = netContractAmount;
    }

    public SalesCountVo getNetContractAmountPercent() {
        return netContractAmountPercent;
    }

    public void setNetContractAmountPercent(SalesCountVo netContractAmountPercent) {
        this.netContractAmountPercent = netContractAmountPercent;
    }

    public String getContractReceivableAmount() {
        return contractReceivableAmount;
    }

    public void setContractReceivableAmount(String contractReceivableAmount) {
        this.contractReceivableAmount = contractReceivableAmount;
    }

    public SalesCountVo getContractReceivableAmountPercent() {
        return contractReceivableAmountPercent;
    }

    public void setContractReceivableAmountPercent(SalesCountVo contractReceivableAmountPercent) {
        this.contractReceivableAmountPercent = contractReceivableAmountPercent;
    }

    public String getContractInComeAmount() {
        return contractInComeAmount;
    }

    public void setContractInComeAmount(String contractInComeAmount) {
        this.contractInComeAmount = contractInComeAmount;
    }

    public SalesCountVo getContractInComeAmountPercent() {
        return contractInComeAmountPercent;
    }

    public void setContractInComeAmountPercent(SalesCountVo contractInComeAmountPercent) {
        this.contractInComeAmountPercent = contractInComeAmountPercent;
    }

    public String getContractInvoicedAmount() {
        return contractInvoicedAmount;
    }

    public void setContractInvoicedAmount(String contractInvoicedAmount) {
        this.contractInvoicedAmount = contractInvoicedAmount;
    }

    public SalesCountVo getContractInvoicedAmountPercent() {
        return contractInvoicedAmountPercent;
    }

    public void setContractInvoicedAmountPercent(SalesCountVo contractInvoicedAmountPercent) {
        this.contractInvoicedAmountPercent = contractInvoicedAmountPercent;
    }

    public String getAccuracyPrediction() {
        return accuracyPrediction;
    }

    /**
     * Accepts any string, null included; nothing ties the prediction value to
     * accuracyPredictionDate, so setting one leaves the other unchanged.
     */
    public void setAccuracyPrediction(String accuracyPrediction) {
        this.accuracyPrediction = accuracyPrediction;
    }

    public String getAccuracyPredictionDate() {
        return accuracyPredictionDate;
    }

    public void setAccuracyPredictionDate(String accuracyPredictionDate) {
        this.accuracyPredictionDate = accuracyPredictionDate;
    }
}
