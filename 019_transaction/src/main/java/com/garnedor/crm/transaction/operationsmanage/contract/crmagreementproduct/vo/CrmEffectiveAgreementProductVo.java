/*
 * Pairs an agreement id with the id and name of one product, as a plain carrier whose
 * ApiModelProperty labels only describe the fields in Swagger output.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * 生效合同的标的物
 */
public class CrmEffectiveAgreementProductVo {

    /**
     * Each field is null until set, and nothing here checks that the product belongs to the
     * agreement.
     */
    @ApiModelProperty("合同id")
    private Long agreementId;

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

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
