/*
 * Pairs an opportunity id with the summed sale price of its products, as a plain holder with no
 * computation.
 */
package com.garnedor.crm.analysis.opportunityportrait.vo;

import io.swagger.annotations.ApiModelProperty;

public class OpptyProductPriceVo {

    @ApiModelProperty(value = "商机产品销售价格总和")
    private Double sellPriceTotal;

    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * The total is a Double wrapper, so it can be null when unset, which is distinct from a total
     * of 0.0.
     */
    public Double getSellPriceTotal() {
        return sellPriceTotal;
    }

    public void setSellPriceTotal(Double sellPriceTotal) {
        this.sellPriceTotal = sellPriceTotal;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }
}
