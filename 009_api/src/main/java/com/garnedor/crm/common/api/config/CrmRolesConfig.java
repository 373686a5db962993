/*
 * Holds the role settings bound under crm.roles through CrmCommonProperties, one string per role,
 * each read and written through a plain getter and setter pair. No field has an initializer, so a
 * role left out of the configuration reads back as null. Nothing here checks or parses the values,
 * so each getter returns the string exactly as configured.
 */
package com.garnedor.crm.common.api.config;

public class CrmRolesConfig {
    private String companyLeader;
    private String salesGM;
    private String salesman;
    private String marketingManager;
    private String labelManager;
    private String productManager;
    private String deptLabelManager;

    /**
     * Bound from crm.roles.yyzc-all-customer like the other roles.
     */
    private String yyzcAllCustomer;

    /**
     * These two are bound the same way as the roles above, from crm.roles.sales-manager and
     * crm.roles.sys-ops.
     */
    private String salesManager;
    private String sysOps;

    /**
     * 参与分析的销售人员角色，key is crm.roles.salesman-analysis.
     */
    private String salesmanAnalysis;

    public String getSalesmanAnalysis() {
        return salesmanAnalysis;
    }

    public void setSalesmanAnalysis(String salesmanAnalysis) {
        this.salesmanAnalysis = salesmanAnalysis;
    }

    /**
     * With crm.roles.sales-manager set, binding calls setSalesManager with that string and this
     * getter returns it unchanged.
     */
    public String getSalesManager() {
        return salesManager;
    }

    public void setSalesManager(String salesManager) {
        this.salesManager = salesManager;
    }

    public String getSysOps() {
        return sysOps;
    }

    public void setSysOps(String sysOps) {
        this.sysOps = sysOps;
    }

    public String getYyzcAllCustomer() {
        return yyzcAllCustomer;
    }

    public void setYyzcAllCustomer(String yyzcAllCustomer) {
        this.yyzcAllCustomer = yyzcAllCustomer;
    }

    public String getCompanyLeader() {
        return companyLeader;
    }

    public void setCompanyLeader(String companyLeader) {
        this.companyLeader = companyLeader;
    }

    public String getSalesGM() {
        return salesGM;
    }

    public void setSalesGM(String salesGM) {
        this.salesGM = salesGM;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getMarketingManager() {
        return marketingManager;
    }

    public void setMarketingManager(String marketingManager) {
        this.marketingManager = marketingManager;
    }

    public String getLabelManager() {
        return labelManager;
    }

    public void setLabelManager(String labelManager) {
        this.labelManager = labelManager;
    }

    public String getProductManager() {
        return productManager;
    }

    public void setProductManager(String productManager) {
        this.productManager = productManager;
    }

    public String getDeptLabelManager() {
        return deptLabelManager;
    }

    public void setDeptLabelManager(String deptLabelManager) {
        this.deptLabelManager = deptLabelManager;
    }
}
