/*
 * Carries a warranty-deposit ledger associative search as the typed keyword plus the already
 * selected WarrantyLedgerDto conditions, with plain accessors and no validation.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 质保金台账智能检索Dto
 */
@ApiModel("质保金台账智能检索dto")
public class WarrantyLedgerAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * The setter stores the given reference directly, so this may be null.
     */
    @ApiModelProperty("质保金台账已选条件")
    private WarrantyLedgerDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public WarrantyLedgerDto getDto() {
        return dto;
    }

    public void setDto(WarrantyLedgerDto dto) {
        this.dto = dto;
    }
}
