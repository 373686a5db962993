/*
 * Request body for pool-customer associative search. It adds a typed-in keyword and the currently
 * selected PoolCustomerDto filters to the fields inherited from AssociativeQueryDto.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 公海池客户智能检索dto
 * </p>
 *
 */
@ApiModel(value = "公海池客户智能检索dto")
public class PoolCustomerAssociativeQueryDto extends AssociativeQueryDto {

    /**
     * 关键字
     */
    @ApiModelProperty(value = "关键字")
    private String keyword;

    /**
     * 客户已选条件
     */
    @ApiModelProperty(value = "客户已选条件")
    private PoolCustomerDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public PoolCustomerDto getDto() {
        return dto;
    }

    /**
     * Stores the nested filter DTO by reference. The filter may be left null when no conditions
     * have been chosen yet, and callers reading it must allow for that.
     */
    public void setDto(PoolCustomerDto dto) {
        this.dto = dto;
    }
}
