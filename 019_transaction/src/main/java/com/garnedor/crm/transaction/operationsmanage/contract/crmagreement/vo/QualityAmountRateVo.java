/*
 * Returns a contract id paired with its warranty deposit ratio. The Swagger annotations only
 * describe the two fields in the generated API documentation and change no behavior.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 查询质保金比例返回类
 */
@ApiModel("查询质保金比例vo")
public class QualityAmountRateVo {
    @ApiModelProperty("合同ID")
    private Long agreementId;
    @ApiModelProperty("质保金比例")
    private Double qualityAmountRate;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    /**
     * Null when no ratio was set.
     */
    public Double getQualityAmountRate() {
        return qualityAmountRate;
    }

    public void setQualityAmountRate(Double qualityAmountRate) {
        this.qualityAmountRate = qualityAmountRate;
    }
}
