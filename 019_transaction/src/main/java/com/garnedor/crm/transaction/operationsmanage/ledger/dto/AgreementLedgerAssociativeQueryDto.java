/*
 * Request for keyword suggestions on the contract receivable ledger. It carries the keyword and
 * the filters already chosen, added to the AssociativeQueryDto base through plain getters and
 * setters.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合同应收台账智能检索dto
 *
 */
@ApiModel("合同应收台账智能检索dto")
public class AgreementLedgerAssociativeQueryDto extends AssociativeQueryDto {

    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * Has no initializer, so it stays null when the client sends no selected filters.
     */
    @ApiModelProperty("合同应收台账已选条件")
    private AgreementReceivableLedgerDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public AgreementReceivableLedgerDto getDto() {
        return dto;
    }

    public void setDto(AgreementReceivableLedgerDto dto) {
        this.dto = dto;
    }
}
