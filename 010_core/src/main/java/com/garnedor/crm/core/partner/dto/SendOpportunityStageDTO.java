package com.garnedor.crm.core.partner.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 推送商机阶段dto
 */
@Data
@ApiModel("推送商机阶段dto")
public class SendOpportunityStageDTO {

    /**
     * 合作伙伴
     */
    @ApiModelProperty("合作伙伴")
    private String partner;

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    private String opportunityName;

    /**
     * 商机阶段
     */
    @ApiModelProperty("商机阶段")
    private String opportunityStage;

    /**
     * 商机金额
     */
    @ApiModelProperty("商机金额")
    private String opportunityAmount;

    /**
     * 预计成交日期
     */
    @ApiModelProperty("预计成交日期")
    private String successDate;
}
