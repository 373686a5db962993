/*
 * Query filters for the opportunity source and growth-trend charts. A request carries a time range
 * label, start and end dates, and optional product, category, campaign and source lists.
 */
package com.garnedor.crm.analysis.marketingactivity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 营销评估-商机分析（来源分析、增长趋势）查询参数
 * </p>
 */
@Data
public class OpportunityAnalysisDto {

    @ApiModelProperty("当前用户id")
    private Long currentUserId;

    @ApiModelProperty("时间范围")
    private String timeRange;

    @ApiModelProperty("开始时间")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    private LocalDate endTime;

    /**
     * Product ids arrive as strings here, while category and campaign ids are Long.
     */
    @ApiModelProperty("产品id集合")
    private List<String> products;

    @ApiModelProperty("产品类别id集合")
    private List<Long> categoryIds;

    @ApiModelProperty("市场活动id集合")
    private List<Long> campaignIds;

    @ApiModelProperty("商机来源集合")
    private List<String> opptyFrom;

    @ApiModelProperty("商机增长趋势维度（1 商机总数 2 按市场活动）")
    private String opportunityGrowthTrendDemission;
}
