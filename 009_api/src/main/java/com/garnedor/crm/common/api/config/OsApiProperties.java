/*
 * Spring Boot singleton that binds keys under the os-api prefix: an osEnable flag that is false
 * unless set, plus string settings whose comments name the user, sales, contract, income, invoice
 * and receipt data each one refers to. Every value is stored and returned unchanged through plain
 * getters and setters. A string left out of the configuration reads back as null. It is bound on
 * its own, apart from the crm prefix of CrmCommonProperties.
 */
package com.garnedor.crm.common.api.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = OsApiProperties.PREFIX)
public class OsApiProperties {
    /**
     * Read by the annotation below, so every key of this class starts with os-api, for example
     * os-api.user-data-by-id.
     */
    public static final String PREFIX = "os-api";

    /**
     * Primitive flag, so it reads false rather than null when os-api.os-enable is absent.
     */
    private boolean osEnable = false;


    /**
     * 根据用户id获取用户数据
     */
    private String userDataById;

    private String saleDataByUser;

    /**
     * 根据客户名称 参数 获取合同单信息
     */
    private String contractData;

    /**
     * 回款list
     */
    private String incomeData;

    /**
     * 开发票list
     */
    private String invioceData;

    /**
     * incomeByCustomer and incomeDataByCustomer are separate properties with separate keys,
     * os-api.income-by-customer and os-api.income-data-by-customer. Setting one does not fill the
     * other.
     */
    private String incomeByCustomer;

    private String incomeDataByCustomer;

    /**
     * 客户回款
     */
    private String returnedMoneyByCustomer;
    /**
     * 预估回款
     */
    private String estimatedPaymentByCustomer;

    /**
     * 开票信息
     */
    private String receiptListByCustomer;
    /**
     * 合同表中的产品金额
     */
    private String productContractAmount;
    /**
     * 经营合同单关联的合同
     */
    private String associationContractList;

    public boolean isOsEnable() {
        return osEnable;
    }

    public void setOsEnable(boolean osEnable) {
        this.osEnable = osEnable;
    }

    public String getUserDataById() {
        return userDataById;
    }

    public void setUserDataById(String userDataById) {
        this.userDataById = userDataById;
    }

    public String getSaleDataByUser() {
        return saleDataByUser;
    }

    public void setSaleDataByUser(String saleDataByUser) {
        this.saleDataByUser = saleDataByUser;
    }

    public String getContractData() {
        return contractData;
    }

    public void setContractData(String contractData) {
        this.contractData = contractData;
    }

    public String getIncomeData() {
        return incomeData;
    }

    public void setIncomeData(String incomeData) {
        this.incomeData = incomeData;
    }

    /**
     * The accessors keep the field's spelling, so the key is os-api.invioce-data.
     */
    public String getInvioceData() {
        return invioceData;
    }

    public void setInvioceData(String invioceData) {
        this.invioceData = invioceData;
    }

    public String getIncomeByCustomer() {
        return incomeByCustomer;
    }

    public void setIncomeByCustomer(String incomeByCustomer) {
        this.incomeByCustomer = incomeByCustomer;
    }

    public String getIncomeDataByCustomer() {
        return incomeDataByCustomer;
    }

    /**
     * The productContractAmount accessors sit between the getter and setter of
     * incomeDataByCustomer. Binding matches accessors by name, so this order has no effect.
     */
    public String getProductContractAmount() {
        return productContractAmount;
    }

    public void setProductContractAmount(String productContractAmount) {
        this.productContractAmount = productContractAmount;
    }

    public void setIncomeDataByCustomer(String incomeDataByCustomer) {
        this.incomeDataByCustomer = incomeDataByCustomer;
    }

    public String getReturnedMoneyByCustomer() {
        return returnedMoneyByCustomer;
    }

    public void setReturnedMoneyByCustomer(String returnedMoneyByCustomer) {
        this.returnedMoneyByCustomer = returnedMoneyByCustomer;
    }

    public String getEstimatedPaymentByCustomer() {
        return estimatedPaymentByCustomer;
    }

    public void setEstimatedPaymentByCustomer(String estimatedPaymentByCustomer) {
        this.estimatedPaymentByCustomer = estimatedPaymentByCustomer;
    }

    public String getReceiptListByCustomer() {
        return receiptListByCustomer;
    }

    public void setReceiptListByCustomer(String receiptListByCustomer) {
        this.receiptListByCustomer = receiptListByCustomer;
    }

    public String getAssociationContractList() {
        return associationContractList;
    }

    public void setAssociationContractList(String associationContractList) {
        this.associationContractList = associationContractList;
    }
}
