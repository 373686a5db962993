/*
 * Request payload for the product associative-search popup, adding a free-text keyword and the
 * conditions already chosen to the inherited query parameters.
 */
package com.garnedor.crm.core.product.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 产品在关系查询时弹出列表中使用的参数
 */
@ApiModel("产品智能检索dto")
public class ProductAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty("关键字")
    private String keyword;
    /**
     * Holds the product conditions already selected; it stays null until setDto is called.
     */
    @ApiModelProperty("产品已选条件")
    private PruductDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public PruductDto getDto() {
        return dto;
    }

    public void setDto(PruductDto dto) {
        this.dto = dto;
    }
}
