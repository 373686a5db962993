/*
 * Plain mutable holder for one product specification row. Each of its four private fields is bound
 * to a database column through a MyBatis-Plus TableField annotation and labelled for Swagger, and
 * each has a matching getter and setter.
 */
package com.garnedor.crm.transaction.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 产品-产品规格Dto
 */
public class ProductSpecification {

    @ApiModelProperty("规格ID")
    @TableField("SPEC_ID")
    private Long specId;

    @ApiModelProperty("规格名称")
    @TableField("SPEC_NAME")
    private String specName;

    /**
     * Kept as BigDecimal so decimal prices are held exactly rather than as binary floating point.
     */
    @ApiModelProperty("产品规格价格")
    @TableField("STANDARD_PRICE")
    private BigDecimal standardPrice;

    /**
     * Stored as text, with no check on its value made in this class.
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public BigDecimal getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(BigDecimal standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
