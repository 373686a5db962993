/*
 * Holds shared string constants: configuration key names and four sales-forecast time-range codes,
 * "1" to "4", whose String type matches the forecastTimeRange field of ProductSalesForecastDto.
 */
package com.garnedor.crm.analysis.unify.constant;

public interface UnifyConstant {
    /**
     * 特殊客户类型
     */
    String SPECIAL_TREATMENT_CATEGORY = "special_treatment_category";
    /**
     * This key value is camelCase, unlike the snake_case keys beside it.
     */
    String CONFIG_KEY_PORTAL_CONTRACT_AMOUNT_EXCLUDE_PRODUCT = "portalExcludeProduct";
    String CONFIG_KEY_MARKETING_MANAGER_PRODUCT = "marketing_manager_product";
    /**
     * 销售预测时间区间 本年
     */
    String SALES_FORECAST_TIME_RANGE_PRESENT_YEAR = "1";

    /**
     * 销售预测时间区间 未来12个月
     */
    String SALES_FORECAST_TIME_RANGE_12_MONTHS = "2";
    /**
     * 销售预测时间区间 未来6个月
     */
    String SALES_FORECAST_TIME_RANGE_6_MONTHS = "3";
    /**
     * 销售预测时间区间 未来3个月
     */
    String SALES_FORECAST_TIME_RANGE_3_MONTHS = "4";


}
