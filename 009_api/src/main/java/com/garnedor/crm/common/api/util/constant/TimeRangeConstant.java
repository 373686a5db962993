/*
 * Lists the string codes for report period choices and for how day spans are counted.
 */
package com.garnedor.crm.common.api.util.constant;

/**
 * 时间范围常量
 *
 */
public interface TimeRangeConstant {
    // 日、周、月、季、年
    String VIEW_TODAY = "0";
    /**
     * Codes are not in period order; last and next week or month use 8, 9, 11 and 12, so callers
     * must match each code exactly.
     */
    String VIEW_WEEK = "1";
    String LAST_VIEW_WEEK = "11";
    String NEXT_VIEW_WEEK = "8";
    String VIEW_MONTH = "2";
    String LAST_VIEW_MONTH = "12";
    String NEXT_VIEW_MONTH = "9";
    String VIEW_QUARTER = "3";
    String VIEW_YEAR = "4";
    String VIEW_NEXT_YEAR = "5";
    String VIEW_DEFINED = "6";
    String VIEW_ALL_TIME = "10";
    String VIEW_LAST_YEAR = "7";    // 去年
    String VIEW_YESTERDAY = "13";  // 昨日
    String  LAST_VIEW_QUARTER= "14"; //上一季度

    //时间计算方式 自然日、排除节假日、排除节假日和周末
    String DATE_TYPE_NATURAL_DAY = "1";
    String DATE_TYPE_EXCLUDING_HOLIDAYS = "2";
    String DATE_TYPE_EXCLUDING_HOLIDAYS_WEEKENDS = "3";

}
