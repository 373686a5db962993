/*
 * Request body for the contract keyword search. It extends the shared AssociativeQueryDto with the
 * typed keyword and the conditions already chosen, held as a CrmAgreementCrmagreementdataset1, so
 * one request carries both.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("合同智能检索dto")
public class CrmAgreementAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty("关键字")
    private String keyword;

    @ApiModelProperty("合同已选条件")
    private CrmAgreementCrmagreementdataset1 dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CrmAgreementCrmagreementdataset1 getDto() {
        return dto;
    }

    public void setDto(CrmAgreementCrmagreementdataset1 dto) {
        this.dto = dto;
    }
}
