package com.garnedor.crm.analysis.marketingactivity.vo;

import lombok.Data;

import java.util.List;

/**
 * 商机增长趋势：一条趋势线（商机总数或一个市场活动）及其各日期数据
 */
@Data
public class OpportunityGrowthTrendsVo {
    /** 市场活动id */
    private Long campaignId;
    /** 市场活动名称 */
    private String campaignName;
    /** 各日期数据 */
    private List<OpportunityGrowthDataVo> opportunityGrowthDataVos;
}
