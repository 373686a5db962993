/*
 * Request object for competitor associative search, carrying a keyword and the already selected
 * competitor conditions alongside whatever AssociativeQueryDto defines.
 */
package com.garnedor.crm.core.competitor.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @className: CompetitorAssociativeQueryDto
 * @description: 竞争对手智能检索dto
 */
@ApiModel("竞争对手智能检索dto")
public class CompetitorAssociativeQueryDto extends AssociativeQueryDto {

    //关键字查询条件
    @ApiModelProperty("关键字")
    private String keyword;

    //已经选中的数据的条件
    @ApiModelProperty("竞争对手已选条件")
    private CompetitorDto dto;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CompetitorDto getDto() {
        return dto;
    }

    /**
     * Stores the given reference as is, so later changes to that CompetitorDto are seen through
     * getDto.
     */
    public void setDto(CompetitorDto dto) {
        this.dto = dto;
    }
}
