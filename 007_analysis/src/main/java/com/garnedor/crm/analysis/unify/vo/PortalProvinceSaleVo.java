/*
 * Response body for province sales analysis: an overall opportunity amount and count, plus one
 * PortalProvinceVo per province.
 */
package com.garnedor.crm.analysis.unify.vo;

import com.garnedor.crm.core.unify.vo.PortalProvinceVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 省区销售分析vo
 *
 */
@ApiModel("省区销售分析vo")
public class PortalProvinceSaleVo {

    /*
     * 商机金额
     * */
    @ApiModelProperty(value = "商机金额")
    private Double totalAmount;

    /**
     * totalCount and totalAmount are stored separately from the province list; nothing here
     * recomputes them from it.
     */
    @ApiModelProperty(value = "商机数量")
    private Integer totalCount;

    @ApiModelProperty(value = "省区")
    private List<PortalProvinceVo> province;

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<PortalProvinceVo> getProvince() {
        return province;
    }

    public void setProvince(List<PortalProvinceVo> province) {
        this.province = province;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
