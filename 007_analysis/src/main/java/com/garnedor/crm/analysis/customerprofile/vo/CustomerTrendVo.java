/*
 * Holds one trend entry as a LocalDate plus String content; LocalDate carries no time of day, so
 * entries on the same date cannot be ordered by time from this object.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import java.time.LocalDate;

/**
 * <p>
 * 客户动向表
 * </p>

 */
public class CustomerTrendVo {

    /**
     * 动向时间
     */

    private LocalDate trendTime;


    /**
     * 动向内容
     */

    private String trendContant;

    public LocalDate getTrendTime() {
        return trendTime;
    }

    public void setTrendTime(LocalDate trendTime) {
        this.trendTime = trendTime;
    }

    public String getTrendContant() {
        return trendContant;
    }

    public void setTrendContant(String trendContant) {
        this.trendContant = trendContant;
    }
}
