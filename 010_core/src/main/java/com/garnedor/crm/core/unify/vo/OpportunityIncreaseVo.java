/*
 * Holds an opportunity sales summary: how many opportunities and their amount, and how many
 * products and their amount. The counts are Integer and the amounts Double, all boxed, so each is
 * null until set and unboxing an unset one throws NullPointerException. The amounts are binary
 * floating point, so summed values may carry rounding error.
 */
package com.garnedor.crm.core.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("商机销售简报vo")
public class OpportunityIncreaseVo {

    @ApiModelProperty("商机数量")
    private Integer opportunityCount;

    @ApiModelProperty("商机金额")
    private Double opportunityAmount;

    @ApiModelProperty("产品数量")
    private Integer productCount;

    @ApiModelProperty("产品金额")
    private Double productAmount;

    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public Double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Double productAmount) {
        this.productAmount = productAmount;
    }
}
