package com.garnedor.crm.core.opportunity.vo;

import com.garnedor.crm.core.opportunity.model.OpportunityStageGuide;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 商机阶段指引vo
 */
@Data
@ApiModel("商机阶段指引vo")
public class OpportunityGuideVo {

    /**
     * 阶段ID
     */
    @ApiModelProperty("阶段ID")
    private String stageId;

    /**
     * 阶段主要内容
     */
    @ApiModelProperty("阶段主要内容")
    private String content;

    /**
     * 阶段指引列表
     */
    @ApiModelProperty("阶段指引列表")
    private List<OpportunityStageGuide> opportunityStageGuideList;
}
