/*
 * Groups the role settings bound under crm.roles, which are reached through
 * CrmProperties.getRoles(). Each named role is a single String with no default, so an unconfigured
 * role reads as null, while leadership collects several Long ids into a list that starts empty.
 * The class only stores values; it neither validates them nor checks them against each other.
 */
package com.garnedor.crm.core.config;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>crm系统角色配置</p>
 *
 */
public class CrmRolesConfig {
    // 公司领导
    private String companyLeader;
    // 事业部领导
    private String bgLeader;
    // 销售总经理
    private String salesGM;
    // 销售总监
    private String salesDirector;
    // 销售
    private String salesman;
    // 营销池负责人
    private String marketingPoolManager;
    // 产品负责人
    private String productOwner;
    // 营销经理
    private String marketingManager;
    // 标签负责人
    private String labelManager;
    // 所有商机
    private String allOpportunity;
    // 所有客户
    private String allCustomer;
    /**
     * 所有代理商
     */
    private String allAgent;
    // 所有联系人
    private String allContact;
    // 产品经理
    private String productManager;
    // 部门领导
    private String deptLeader;
    // 部门标签负责人
    private String deptLabelManager;

    /**
     * Returns the value exactly as bound, or null when crm.roles.company-leader is absent; the
     * getters and setters below follow the same pattern for each role field.
     */
    public String getCompanyLeader() {
        return companyLeader;
    }

    public void setCompanyLeader(String companyLeader) {
        this.companyLeader = companyLeader;
    }

    public String getBgLeader() {
        return bgLeader;
    }

    public void setBgLeader(String bgLeader) {
        this.bgLeader = bgLeader;
    }

    /**
     * The accessor names mirror the field salesGM with its capitals, and that is the property name
     * the binder derives for this role.
     */
    public String getSalesGM() {
        return salesGM;
    }

    public void setSalesGM(String salesGM) {
        this.salesGM = salesGM;
    }

    public String getSalesDirector() {
        return salesDirector;
    }

    public void setSalesDirector(String salesDirector) {
        this.salesDirector = salesDirector;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getMarketingPoolManager() {
        return marketingPoolManager;
    }

    public void setMarketingPoolManager(String marketingPoolManager) {
        this.marketingPoolManager = marketingPoolManager;
    }

    public String getProductOwner() {
        return productOwner;
    }

    public void setProductOwner(String productOwner) {
        this.productOwner = productOwner;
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

    public String getAllOpportunity() {
        return allOpportunity;
    }

    public void setAllOpportunity(String allOpportunity) {
        this.allOpportunity = allOpportunity;
    }

    public String getAllCustomer() {
        return allCustomer;
    }

    public void setAllCustomer(String allCustomer) {
        this.allCustomer = allCustomer;
    }

    public String getAllContact() {
        return allContact;
    }

    public void setAllContact(String allContact) {
        this.allContact = allContact;
    }

    public String getProductManager() {
        return productManager;
    }

    public void setProductManager(String productManager) {
        this.productManager = productManager;
    }

    public String getDeptLeader() {
        return deptLeader;
    }

    public void setDeptLeader(String deptLeader) {
        this.deptLeader = deptLeader;
    }

    public String getDeptLabelManager() {
        return deptLabelManager;
    }

    public void setDeptLabelManager(String deptLabelManager) {
        this.deptLabelManager = deptLabelManager;
    }

    /**
     * allAgent has its accessors after the other roles but binds the same way, from
     * crm.roles.all-agent.
     */
    public String getAllAgent() {
        return allAgent;
    }

    public void setAllAgent(String allAgent) {
        this.allAgent = allAgent;
    }

    /**
     * 领导角色id（crm.roles.leadership）
     */
    private List<Long> leadership = new ArrayList<>();

    /**
     * Hands out the stored list itself, not a copy, so a caller adding or removing ids changes
     * what every later reader of this config sees.
     */
    public List<Long> getLeadership() {
        return leadership;
    }

    /**
     * Swaps the whole list; passing null here would make getLeadership() return null despite the
     * empty default. A key such as crm.roles.leadership=3,7 binds as the list [3, 7].
     */
    public void setLeadership(List<Long> leadership) {
        this.leadership = leadership;
    }
}
