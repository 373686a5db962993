package com.garnedor.crm.analysis.marketingactivity.vo;

import lombok.Data;

import java.time.LocalDate;

/**
 * 商机增长趋势：一个日期区间（或一天）内的商机数，按市场活动统计时带市场活动
 */
@Data
public class OpportunityGrowthDataVo {
    /** 市场活动id */
    private Long campaignId;
    /** 市场活动名称 */
    private String campaignName;
    /** 创建日期 */
    private LocalDate createDate;
    /** 图表列名 */
    private String chartColName;
    /** 区间开始日期 */
    private LocalDate startDate;
    /** 区间结束日期 */
    private LocalDate endDate;
    /** 商机数量 */
    private Integer opportunityNumbers;
}
