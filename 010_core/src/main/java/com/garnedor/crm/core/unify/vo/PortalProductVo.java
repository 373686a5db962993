/*
 * Holds one product's sales counts and amounts at the bg level and the province level, plus
 * overall totals. It is a plain mutable bean whose boxed fields stay null until set, so an unset
 * count reads null, not 0.
 */
package com.garnedor.crm.core.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("产品销售vo")
public class PortalProductVo {

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("部群数量")
    private Integer bgCount;

    @ApiModelProperty("部群金额")
    private Double bgAmount;

    @ApiModelProperty("省区数量")
    private Integer provinceCount;

    @ApiModelProperty("省区金额")
    private Double provinceAmount;

    /**
     * The totals are stored as set; nothing here adds up the bg and province figures. For example,
     * bgCount 3 and provinceCount 4 leave totalCount null unless a caller sets it to 7.
     */
    @ApiModelProperty("总数")
    private Integer totalCount;

    @ApiModelProperty("总金额")
    private Double totalAmount;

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

    public Integer getBgCount() {
        return bgCount;
    }

    public void setBgCount(Integer bgCount) {
        this.bgCount = bgCount;
    }

    public Double getBgAmount() {
        return bgAmount;
    }

    public void setBgAmount(Double bgAmount) {
        this.bgAmount = bgAmount;
    }

    public Integer getProvinceCount() {
        return provinceCount;
    }

    public void setProvinceCount(Integer provinceCount) {
        this.provinceCount = provinceCount;
    }

    public Double getProvinceAmount() {
        return provinceAmount;
    }

    public void setProvinceAmount(Double provinceAmount) {
        this.provinceAmount = provinceAmount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
