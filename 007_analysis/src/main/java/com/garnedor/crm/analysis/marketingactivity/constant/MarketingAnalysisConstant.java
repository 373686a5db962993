package com.garnedor.crm.analysis.marketingactivity.constant;

/**
 * <p>
 *  常量类
 * </p>
 */
public interface MarketingAnalysisConstant {

    /**
     * 商机来源统计维度 商机来源
     */
    String STATISTICS_DIMENSION_OPPTY_FROM = "1";

    /**
     * 商机来源统计维度 市场活动
     */
    String STATISTICS_DIMENSION_CAMPAIGN = "2";

    /**
     * 商机来源趋势统计维度 日
     */
    String OPPTY_TREND_DEMISSION_DAY = "1";

    /**
     * 商机来源趋势统计维度 周
     */
    String OPPTY_TREND_DEMISSION_WEEK = "2";

    /**
     * 商机来源趋势统计维度 月
     */
    String OPPTY_TREND_DEMISSION_MONTH = "3";

    /**
     * 商机来源趋势统计维度 季
     */
    String OPPTY_TREND_DEMISSION_QUARTER = "4";

    /**
     * 商机来源趋势统计维度 年
     */
    String OPPTY_TREND_DEMISSION_YEAR = "5";

}
