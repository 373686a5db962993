/*
 * Request body for order keyword search: it carries the typed keyword plus the order filters
 * already chosen, held as the same CrmOrderCrmorderdataset1 type that the order mapper's condition
 * queries take, on top of the fields inherited from AssociativeQueryDto.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("订单智能检索dto")
public class CrmOrderAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty("关键字")
    private String keyword;

    @ApiModelProperty("订单已选条件")
    private CrmOrderCrmorderdataset1 dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CrmOrderCrmorderdataset1 getDto() {
        return dto;
    }

    public void setDto(CrmOrderCrmorderdataset1 dto) {
        this.dto = dto;
    }
}
