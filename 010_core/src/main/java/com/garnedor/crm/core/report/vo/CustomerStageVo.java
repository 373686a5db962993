/*
 * Holds one customer sales stage together with the number and total amount of the opportunities in
 * it, as a plain bean with no logic. The stage id is a nullable Long, while both sums are
 * primitive ints that read as 0 when never set.
 */
package com.garnedor.crm.core.report.vo;

/**
 * <p>
 * 客户销售阶段
 * </p>
 */
public class CustomerStageVo {

    /**
     * 客户阶段ID
     */
    private Long customerStageId;

    /**
     * 客户阶段名称
     */
    private String customerStageName;

    /**
     * 当前阶段商机个数
     */
    private int sumOpportunity;

    /**
     * 当前阶段商机金额
     */
    private int sumAmount;

    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public int getSumOpportunity() {
        return sumOpportunity;
    }

    public void setSumOpportunity(int sumOpportunity) {
        this.sumOpportunity = sumOpportunity;
    }

    /**
     * The amount is a whole-number int, so it holds no fractions and its range ends at 2147483647.
     */
    public int getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(int sumAmount) {
        this.sumAmount = sumAmount;
    }
}
