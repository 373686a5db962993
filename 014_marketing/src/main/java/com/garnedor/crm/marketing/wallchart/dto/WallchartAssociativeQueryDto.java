/*
 * Search request for the wallchart smart lookup. It adds a free-text keyword and a nested
 * WallchartDto of filters to the inherited AssociativeQueryDto fields, with plain accessors and no
 * defaults, so either may be null.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 挂图作战智能检索dto
 * </p>
 *
 */
@ApiModel("挂图作战智能检索dto")
public class WallchartAssociativeQueryDto extends AssociativeQueryDto {

    @ApiModelProperty("关键字")
    private String keyword;

    /**
     * 挂图作战筛选条件
     */
    @ApiModelProperty("挂图作战筛选条件")
    private WallchartDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public WallchartDto getDto() {
        return dto;
    }

    public void setDto(WallchartDto dto) {
        this.dto = dto;
    }
}
