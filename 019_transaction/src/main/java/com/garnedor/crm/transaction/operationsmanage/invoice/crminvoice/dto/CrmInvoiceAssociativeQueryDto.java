/*
 * Request object for invoice associative search. It adds a free-text keyword and the conditions
 * already chosen to whatever AssociativeQueryDto carries; the chosen conditions are held as one
 * CrmInvoiceCrminvoicedataset1.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * Client端封装实体对象
 * </p>
 */
@ApiModel("发票智能检索dto")
public class CrmInvoiceAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * This is the same filter type that the invoice mappers receive under the key
     * crminvoicedataset1.
     */
    @ApiModelProperty("发票已选条件")
    private CrmInvoiceCrminvoicedataset1 dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CrmInvoiceCrminvoicedataset1 getDto() {
        return dto;
    }

    public void setDto(CrmInvoiceCrminvoicedataset1 dto) {
        this.dto = dto;
    }
}
