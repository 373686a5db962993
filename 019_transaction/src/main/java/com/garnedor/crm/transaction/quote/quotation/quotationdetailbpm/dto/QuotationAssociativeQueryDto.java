/*
 * Search-suggestion request that extends AssociativeQueryDto with the typed keyword and the
 * conditions already picked, held as a nested QuotationHighSearchDto. Both stay null until set.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 智能检索可选搜索dto
 */
@ApiModel(value="智能检索dto")
public class QuotationAssociativeQueryDto extends AssociativeQueryDto {

    /**
     * 关键字
     */
    @ApiModelProperty(value="关键字")
    private String keyword;

    /**
     * 已选条件
     */
    @ApiModelProperty(value="已选条件")
    private QuotationHighSearchDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public QuotationHighSearchDto getDto() {
        return dto;
    }

    public void setDto(QuotationHighSearchDto dto) {
        this.dto = dto;
    }
}
