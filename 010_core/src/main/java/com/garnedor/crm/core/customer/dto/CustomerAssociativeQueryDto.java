/*
 * Carries a customer smart-search request, adding a free-text keyword and a CustomerDto of filter
 * conditions to the fields inherited from AssociativeQueryDto.
 */
package com.garnedor.crm.core.customer.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @ClassName CustomerAssociativeQueryDto
 * @Description 客户智能检索dto
 */
@ApiModel(value = "客户智能检索dto")
public class CustomerAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty(value = "关键字")
    private String keyword;

    /**
     * Nested filter object; it stays null unless a caller sets it, so readers must allow for its
     * absence.
     */
    @ApiModelProperty(value = "客户筛选条件")
    private CustomerDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CustomerDto getDto() {
        return dto;
    }

    public void setDto(CustomerDto dto) {
        this.dto = dto;
    }
}
