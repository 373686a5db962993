/*
 * Request for a keyword search over service work orders, adding to the inherited
 * AssociativeQueryDto fields the typed keyword and the filters already chosen.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 服务工单智能检索实体类
 *
 */
@ApiModel("服务工单智能检索dto")
public class WorkOrderAssociativeQueryDto extends AssociativeQueryDto {

    /**
     * Separate from the keyword inside dto; nothing here copies one into the other.
     */
    @ApiModelProperty("关键字")
    private String keyword;

    @ApiModelProperty("服务工单已选条件")
    private WorkOrderQueryParamDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public WorkOrderQueryParamDto getDto() {
        return dto;
    }

    public void setDto(WorkOrderQueryParamDto dto) {
        this.dto = dto;
    }
}
