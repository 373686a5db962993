/*
 * Request body for keyword search over contract numbers. It extends AssociativeQueryDto with a
 * keyword and the conditions already chosen on the contract number page, both plain
 * Swagger-documented properties.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("合同编号智能检索dto")
public class CrmNumberAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * Nested page DTO carrying the current selections; it stays null unless set.
     */
    @ApiModelProperty("合同编号已选条件")
    private CrmContractNumberPageDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CrmContractNumberPageDto getDto() {
        return dto;
    }

    public void setDto(CrmContractNumberPageDto dto) {
        this.dto = dto;
    }
}
