/*
 * Holds one province's opportunity amount and count for the unified portal. It is a plain mutable
 * bean whose boxed fields stay null until set, so an unset count or amount reads null rather than
 * 0.
 */
package com.garnedor.crm.core.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("统一门户省区vo")
public class PortalProvinceVo {

    @ApiModelProperty("省区ID")
    private Long provinceId;

    @ApiModelProperty("省区名称")
    private String provinceName;

    /**
     * The amount is a Double, so sums taken from it may carry binary rounding error.
     */
    @ApiModelProperty("商机金额")
    private Double opportunityAmount;

    @ApiModelProperty("商机数量")
    private Integer opportunityCount;

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }
}
