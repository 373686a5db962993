/*
 * Input to IAgentService.selectAgentCompanyRepeat. It holds the company name to check and, when
 * editing, the agent id whose own record is excluded.
 */
package com.garnedor.crm.agent.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 个人代理商所在企业查重参数
 * </p>
 */
@Data
@ApiModel("代理商所在企业查重dto")
public class CheckAgentCompanyDto {

    @ApiModelProperty("代理商id（编辑时排除自身）")
    private Long agentId;

    @ApiModelProperty("所在企业名称")
    private String companyName;
}
