/*
 * Pairs an opportunity id with the number of quotes linked to it, stored as plain fields.
 */
package com.garnedor.crm.analysis.opportunityportrait.vo;

import io.swagger.annotations.ApiModelProperty;

public class OpptyQuoteVo {

    /**
     * 关联的报价单数量
     */
    @ApiModelProperty(value = "关联的报价单数量")
    private Integer count;

    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * count is an Integer wrapper, so null (not set) and 0 (no quotes) are different values.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }
}
