/*
 * Pairs a product id with its display name as one dropdown option. The ApiModelProperty labels
 * only feed generated Swagger documentation for the two fields.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 报过价的产品(下拉选项)
 */
public class ProductComboboxVo {

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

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
}
