/*
 * Request body for marketing activity smart search: it extends the shared associative query DTO
 * with a free-text keyword and a MarketingActivityDto holding the conditions already chosen.
 */
package com.garnedor.crm.core.marketingactivity.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 市场活动智能检索dto
 *
 */
@ApiModel("市场活动智能检索dto")
public class MarketingActivityAssociativeQueryDto extends AssociativeQueryDto {

    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * Carries the filters the user has already picked, so that suggestions can take them into
     * account.
     */
    @ApiModelProperty("产品已选条件")
    private MarketingActivityDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public MarketingActivityDto getDto() {
        return dto;
    }

    public void setDto(MarketingActivityDto dto) {
        this.dto = dto;
    }
}
