/*
 * Request for keyword suggestions on the receivable billing-period ledger. It carries the typed
 * keyword and the already chosen BillPeriodLedgerDto filters on top of AssociativeQueryDto.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 应收账期台账表智能检索dto
 *
 */
@ApiModel("应收账期台账表智能检索dto")
public class BillPeriodLedgerAssociativeQueryDto extends AssociativeQueryDto {

    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * Has no initializer, so it stays null unless the client sends selected filters.
     */
    @ApiModelProperty("应收账期台账表已选条件")
    private BillPeriodLedgerDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public BillPeriodLedgerDto getDto() {
        return dto;
    }

    public void setDto(BillPeriodLedgerDto dto) {
        this.dto = dto;
    }
}
