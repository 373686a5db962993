/*
 * Request for keyword-driven smart search on price lists, adding a keyword and a nested
 * PriceListHighSearchDto of already chosen filters to AssociativeQueryDto. The accessors store and
 * return references unchanged, so the nested object is shared with the caller.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 智能检索dto
 *
 */
@ApiModel("智能检索dto")
public class PriceListAssociativeQueryDto extends AssociativeQueryDto {

    /**
     * 关键字
     */
    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * Stays null unless setDto is called.
     */
    @ApiModelProperty("已选条件")
    private PriceListHighSearchDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public PriceListHighSearchDto getDto() {
        return dto;
    }

    public void setDto(PriceListHighSearchDto dto) {
        this.dto = dto;
    }
}
