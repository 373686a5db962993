/*
 * Plain bean for one transaction case: an opportunity's id and name, the customer level, the
 * amount, the charge person's name, a product id, and a customer opportunity id and name. Each
 * value is stored exactly as its setter receives it.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

/**
 * <p>
 * 成交案例信息vo
 * </p>

 */
public class TransactionCasesVo {

    /**
     * 商机id
     */
    private Long opportunityId;

    /**
     * 商机名称
     */
    private String opportunityName;

    /**
     * 客户等级
     */
    private String custLevel;

    /**
     * 商机金额
     */
    private Double opportunityAmount;

    /**
     * 负责人名称
     */
    private String chargePersonName;

    /**
     * 归属产品id
     */
    private Long productId;

    /**
     * 客户商机名称
     */
    private String customerOpptyName;

    /**
     * 客户商机id
     */
    private Long customerOpptyId;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    /**
     * opportunityAmount is a Double, so exact decimal sums are not guaranteed; null is stored as
     * null.
     */
    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public Long getProductId() {
        return productId;
    }

    /**
     * Only the product id is kept; this bean carries no product name.
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getCustomerOpptyName() {
        return customerOpptyName;
    }

    /**
     * The customer opportunity id and name are independent of opportunityId and opportunityName,
     * and nothing here links or compares the two pairs.
     */
    public void setCustomerOpptyName(String customerOpptyName) {
        this.customerOpptyName = customerOpptyName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getCustomerOpptyId() {
        return customerOpptyId;
    }

    public void setCustomerOpptyId(Long customerOpptyId) {
        this.customerOpptyId = customerOpptyId;
    }
}
