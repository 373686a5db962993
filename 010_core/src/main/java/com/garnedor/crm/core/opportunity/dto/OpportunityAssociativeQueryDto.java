/*
 * Extends the shared associative-query request with a free-text keyword and an OpportunityDto
 * holding the conditions already chosen, so a search can be narrowed by both. It adds only plain
 * accessors and no logic.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 商机智能检索Dto
 **/

@ApiModel("商机智能检索dto")
public class OpportunityAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty("关键字")
    private String keyword;

    @ApiModelProperty("商机已选条件")
    private OpportunityDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public OpportunityDto getDto() {
        return dto;
    }

    public void setDto(OpportunityDto dto) {
        this.dto = dto;
    }
}
