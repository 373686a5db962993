/*
 * One data row of the product-dimension opportunity distribution: for a product at a stage, how
 * many opportunities there are and their total amount, with the win rate as a dictionary value.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 智能分析-产品维度商机分布-数据行（一个商机产品所在阶段、数量、金额）
 * </p>
 */
@Data
@ApiModel("智能分析-产品维度商机分布-数据vo")
public class IntelligentProductVo {

    @ApiModelProperty(value = "产品id")
    private Long productId;

    @ApiModelProperty(value = "商机阶段id")
    private Long stageId;

    @ApiModelProperty(value = "商机赢率（字典值）")
    private String opportunityWinRate;

    @ApiModelProperty(value = "数量")
    private Long count;

    @ApiModelProperty(value = "金额")
    private Double amount;
}
