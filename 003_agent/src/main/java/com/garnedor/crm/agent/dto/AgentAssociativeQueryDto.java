/*
 * Smart-search input for agents: a typed keyword plus the filters already chosen, carried as an
 * AgentDto, on top of the common associative query fields.
 */
package com.garnedor.crm.agent.dto;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 代理商智能检索dto
 * </p>
 */
@Data
@ApiModel("代理商智能检索dto")
public class AgentAssociativeQueryDto extends AssociativeQueryDto {

    @ApiModelProperty("关键字")
    private String keyword;

    @ApiModelProperty("代理商已选条件")
    private AgentDto dto;
}
