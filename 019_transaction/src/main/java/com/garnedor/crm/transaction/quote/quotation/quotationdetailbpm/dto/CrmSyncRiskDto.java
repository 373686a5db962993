/*
 * Holds the opportunity and product IDs that select which risks are turned into quotation risks;
 * both are boxed Longs that stay null until set, with no checks here.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

/**
 * <p>
 * 同步关于公司的风险转化为报价单风险dto
 * </p>
 */
public class CrmSyncRiskDto {

    /**
     * 商机ID
     */
    private Long opportunityId;

    /**
     * 产品ID
     */
    private Long productId;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
