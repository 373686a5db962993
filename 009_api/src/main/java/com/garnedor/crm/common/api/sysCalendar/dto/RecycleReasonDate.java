/*
 * Pairs a recycle date with the day count of the rule that produced it, through plain accessors.
 * Both fields stay null until they are set.
 */
package com.garnedor.crm.common.api.sysCalendar.dto;

import java.time.LocalDate;

/**
 * 回收日期及得出该日期的规则天数
 */
public class RecycleReasonDate {
    private LocalDate date;

    private Integer day;

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }
}
