/*
 * Extends the product VO with three sales-amount totals and a quarter label, so one object carries
 * a product's base fields plus its aggregated figures. The added fields are plain get/set, and no
 * totals are computed here.
 */
package com.garnedor.crm.core.api.product.vo;

import io.swagger.annotations.ApiModelProperty;

public class ProductSellPriceApiVo extends ProductAPIVo{
    /**
     * 2024赢单产品销售价格汇总
     */
    @ApiModelProperty(value = "2024赢单产品销售价格汇总")
    private Double productSellPriceForWin2024;

    /**
     * 所有提前开工产品销售价格汇总
     */
    @ApiModelProperty(value = "所有提前开工产品销售价格汇总")
    private Double productSellPriceForAheadSchedule;

    /**
     * 产品销售额（季度统计）
     */
    @ApiModelProperty(value = "产品销售额（季度统计）")
    private Double productSellPriceForQuarter;

    /**
     * 季度
     */
    @ApiModelProperty(value = "季度")
    private String quarter;

    /**
     * The three amounts are boxed Double values, so an amount that was never filled reads null
     * rather than 0.0, and callers summing them must handle that.
     */
    public Double getProductSellPriceForWin2024() {
        return productSellPriceForWin2024;
    }

    public void setProductSellPriceForWin2024(Double productSellPriceForWin2024) {
        this.productSellPriceForWin2024 = productSellPriceForWin2024;
    }

    public Double getProductSellPriceForAheadSchedule() {
        return productSellPriceForAheadSchedule;
    }

    public void setProductSellPriceForAheadSchedule(Double productSellPriceForAheadSchedule) {
        this.productSellPriceForAheadSchedule = productSellPriceForAheadSchedule;
    }

    public Double getProductSellPriceForQuarter() {
        return productSellPriceForQuarter;
    }

    public void setProductSellPriceForQuarter(Double productSellPriceForQuarter) {
        this.productSellPriceForQuarter = productSellPriceForQuarter;
    }

    /**
     * quarter is a text label whose format this class does not fix; it belongs with
     * productSellPriceForQuarter.
     */
    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }
}
