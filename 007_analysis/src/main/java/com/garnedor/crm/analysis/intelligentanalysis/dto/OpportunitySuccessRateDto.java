/*
 * Query body for stage success rates within one stage process, narrowed by product or category.
 * When productIdList is present it takes precedence over products.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 商机阶段成功率查询参数
 * </p>
 */
@Data
public class OpportunitySuccessRateDto {

    @ApiModelProperty("阶段流程id")
    private Long stageProcessId;

    @ApiModelProperty("产品id集合")
    private List<Long> products;

    @ApiModelProperty("产品id集合（优先于 products）")
    private List<Long> productIdList;

    @ApiModelProperty("产品类别id集合")
    private List<Long> categoryIds;
}
