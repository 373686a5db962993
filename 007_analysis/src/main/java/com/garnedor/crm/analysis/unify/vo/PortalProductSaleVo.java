/*
 * Response body for product sales. It holds totals at department-group level (bgTotalCount,
 * bgTotalAmount), totals at province level, and a list of PortalProductVo rows. Counts are Integer
 * and amounts Double, all boxed, so any may be null until set.
 */
package com.garnedor.crm.analysis.unify.vo;

import com.garnedor.crm.core.unify.vo.PortalProductVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 产品销售vo
 *
 */
@ApiModel("产品销售vo")
public class PortalProductSaleVo {

    /*
    * 部群总数量
    * */
    @ApiModelProperty(value = "部群总数量")
    private Integer bgTotalCount;
    /*
    * 部群金额
    * */
    @ApiModelProperty(value = "部群总金额")
    private Double bgTotalAmount;
    /*
    * 省区总数量
    * */
    @ApiModelProperty(value = "省区总数量")
    private Integer provinceTotalCount;
    /*
    * 省区金额
    * */
    @ApiModelProperty(value = "省区总金额")
    private Double provinceTotalAmount;

    /**
     * Per-product rows; the totals above are separate fields and are not derived from this list
     * here.
     */
    @ApiModelProperty(value = "产品集合")
    private List<PortalProductVo> product;

    public List<PortalProductVo> getProduct() {
        return product;
    }

    public void setProduct(List<PortalProductVo> product) {
        this.product = product;
    }

    public Integer getBgTotalCount() {
        return bgTotalCount;
    }

    public void setBgTotalCount(Integer bgTotalCount) {
        this.bgTotalCount = bgTotalCount;
    }

    public Double getBgTotalAmount() {
        return bgTotalAmount;
    }

    public void setBgTotalAmount(Double bgTotalAmount) {
        this.bgTotalAmount = bgTotalAmount;
    }

    public Integer getProvinceTotalCount() {
        return provinceTotalCount;
    }

    public void setProvinceTotalCount(Integer provinceTotalCount) {
        this.provinceTotalCount = provinceTotalCount;
    }

    public Double getProvinceTotalAmount() {
        return provinceTotalAmount;
    }

    public void setProvinceTotalAmount(Double provinceTotalAmount) {
        this.provinceTotalAmount = provinceTotalAmount;
    }
}
