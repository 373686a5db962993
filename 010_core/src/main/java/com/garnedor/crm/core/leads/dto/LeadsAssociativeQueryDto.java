/*
 * Extends the shared associative-query parameters with a free-text keyword and a LeadsDto holding
 * the lead conditions already selected. Both are plain get/set fields with no defaults, so either
 * may be null.
 */
package com.garnedor.crm.core.leads.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "线索智能检索dto")
public class LeadsAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "线索已选条件")
    private LeadsDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LeadsDto getDto() {
        return dto;
    }

    public void setDto(LeadsDto dto) {
        this.dto = dto;
    }
}
