/*
 * Extends the shared associative-query parameters like LeadsAssociativeQueryDto, but the selected
 * conditions arrive as a LeadsOriginDto instead of a LeadsDto. keyword and dto are plain get/set
 * fields without defaults, so either may be null.
 */
package com.garnedor.crm.core.leads.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "线索智能检索dto")
public class LeadsOriginAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty(value = "关键字")
    private String keyword;

    @ApiModelProperty(value = "线索已选条件")
    private LeadsOriginDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LeadsOriginDto getDto() {
        return dto;
    }

    public void setDto(LeadsOriginDto dto) {
        this.dto = dto;
    }
}
