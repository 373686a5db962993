/*
 * Input to IAgentService.selectAgentRepeat and selectAgentRepeatList. It holds the agent's name,
 * nature, mobile phone, a manual-input flag and the repeat type, plus the id of the agent being
 * edited so that its own record is excluded.
 */
package com.garnedor.crm.agent.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 代理商查重参数
 * </p>
 */
@Data
@ApiModel("代理商查重dto")
public class CheckDuplicateAgentDto {

    @ApiModelProperty("代理商id（编辑时排除自身）")
    private Long agentId;

    @ApiModelProperty("代理商名称")
    private String agentName;

    @ApiModelProperty("代理商性质（1企业 2个人）")
    private String agentNature;

    @ApiModelProperty("手机")
    private String mobilePhone;

    @ApiModelProperty("是否手工录入")
    private Boolean manualInput;

    @ApiModelProperty("重复类型（1重复 2疑似）")
    private String repeatType;
}
