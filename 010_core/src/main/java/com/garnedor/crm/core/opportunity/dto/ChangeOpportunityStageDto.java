package com.garnedor.crm.core.opportunity.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

/**
 * 变更商机阶段dto
 */
@Data
@ApiModel("变更商机阶段dto")
public class ChangeOpportunityStageDto {

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    private Long opportunityId;

    /**
     * 目标阶段ID
     */
    @ApiModelProperty("目标阶段ID")
    private Long stageId;

    /**
     * 需同时保存的商机字段
     */
    @ApiModelProperty("需同时保存的商机字段")
    private Map<String,Object> paramMap;
}
