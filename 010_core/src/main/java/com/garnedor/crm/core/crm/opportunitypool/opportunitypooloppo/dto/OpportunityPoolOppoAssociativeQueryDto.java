/*
 * Request body for keyword-based associative search over opportunities in the public pool. It adds
 * a free-text keyword and the currently selected filter bean to the fields inherited from
 * AssociativeQueryDto, and stores each value exactly as given.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 公海池商机智能检索dto
 * </p>
 *
 */
@ApiModel(value = "公海池商机智能检索dto")
public class OpportunityPoolOppoAssociativeQueryDto extends AssociativeQueryDto {
    @ApiModelProperty(value = "关键字")
    private String keyword;
    /**
     * Stays null unless a caller sets it; the setter keeps the caller's filter object itself
     * rather than a copy.
     */
    @ApiModelProperty(value = "商机已选条件")
    private OpportunityPoolOppoOpportunitypooloppodataset1 dto;
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public OpportunityPoolOppoOpportunitypooloppodataset1 getDto() {
        return dto;
    }

    public void setDto(OpportunityPoolOppoOpportunitypooloppodataset1 dto) {
        this.dto = dto;
    }
}
