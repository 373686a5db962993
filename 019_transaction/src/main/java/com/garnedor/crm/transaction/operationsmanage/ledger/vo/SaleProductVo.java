/*
 * Sales summary for one product under a contract's orders: product id and name, a quantity and a
 * tax-inclusive total price. The class only carries values, and the Swagger annotations describe
 * them for the API.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 合同已下订单的产品销售情况
 */
public class SaleProductVo {

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    /**
     * Boxed Integer, so the quantity is whole units and null when not set.
     */
    @ApiModelProperty("数量")
    private Integer productAmount;

    /**
     * Held as a boxed Double, so it is null until set. The price list detail entity in this module
     * holds its prices as BigDecimal instead.
     */
    @ApiModelProperty("含税总价")
    private Double includeTaxTotalPrice;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public Double getIncludeTaxTotalPrice() {
        return includeTaxTotalPrice;
    }

    public void setIncludeTaxTotalPrice(Double includeTaxTotalPrice) {
        this.includeTaxTotalPrice = includeTaxTotalPrice;
    }
}
