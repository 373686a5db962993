package com.garnedor.crm.core.opportunity.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商机阶段校验dto
 */
@Data
@ApiModel("商机阶段校验dto")
public class OpportunityStageCheckDto {

    /**
     * 跟进内容
     */
    @ApiModelProperty("跟进内容")
    private String text;

    /**
     * 标签
     */
    @ApiModelProperty("标签")
    private String tagList;

    /**
     * 当前阶段
     */
    @ApiModelProperty("当前阶段")
    private Long stage;

    /**
     * 阶段流程ID
     */
    @ApiModelProperty("阶段流程ID")
    private Long stageProcessId;
}
