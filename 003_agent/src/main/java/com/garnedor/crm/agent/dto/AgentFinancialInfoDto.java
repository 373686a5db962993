/*
 * Carries one agent's id together with its invoicing details (contact phone, taxpayer number, bank
 * name, bank account and billing address). IAgentService.updateAgentFinancialInfo receives it, and
 * Lombok @Data generates its accessors.
 */
package com.garnedor.crm.agent.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 代理商财务信息参数
 * </p>
 */
@Data
@ApiModel("代理商财务信息dto")
public class AgentFinancialInfoDto {

    @ApiModelProperty("代理商id")
    private Long agentId;

    @ApiModelProperty("联络电话")
    private String telephone;

    @ApiModelProperty("纳税人识别号")
    private String tin;

    @ApiModelProperty("开户行")
    private String bankName;

    @ApiModelProperty("银行账户")
    private String bankAccount;

    @ApiModelProperty("开票地址")
    private String billingAddress;
}
