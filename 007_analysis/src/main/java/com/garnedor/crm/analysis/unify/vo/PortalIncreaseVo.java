/*
 * Response body for the sales brief: a time-range label and four metrics, each held as a
 * SalesCountVo. The metrics are opportunity count, opportunity amount, product count and product
 * amount.
 */
package com.garnedor.crm.analysis.unify.vo;

import com.garnedor.crm.core.index.vo.SalesCountVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 销售简报vo
 */
@ApiModel("销售简报vo")
public class PortalIncreaseVo {

    /**
     * 时间范围
     */
    @ApiModelProperty(value = "时间范围")
    private String timeRange;

    /**
     * Count and amount metrics share the SalesCountVo type, so only the field name tells which
     * metric an instance holds.
     */
    @ApiModelProperty(value = "商机数量")
    private SalesCountVo opportunityCount;

    @ApiModelProperty(value = "商机金额")
    private SalesCountVo opportunityAmount;

    @ApiModelProperty(value = "产品数量")
    private SalesCountVo productCount;

    @ApiModelProperty(value = "产品金额")
    private SalesCountVo productAmount;

    /**
     * timeRange is a free String; this class applies no format to it.
     */
    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public SalesCountVo getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(SalesCountVo opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public SalesCountVo getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(SalesCountVo opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public SalesCountVo getProductCount() {
        return productCount;
    }

    public void setProductCount(SalesCountVo productCount) {
        this.productCount = productCount;
    }

    public SalesCountVo getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(SalesCountVo productAmount) {
        this.productAmount = productAmount;
    }
}
