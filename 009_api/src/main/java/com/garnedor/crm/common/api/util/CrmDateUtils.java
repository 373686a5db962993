/*
 * Computes calendar ranges relative to the current system date and formats durations for display.
 * getCurrentTime maps a range code to one range builder, and initLastBeginEndDateByTimeRange maps
 * the same codes to the preceding comparison period, often by calling a builder and then shifting
 * its result again. Each builder works on a fresh Calendar in the default time zone, formats both
 * ends as yyyy-MM-dd strings and packs them into a DateConvertVo through dateResultMap. The
 * getNearly* methods instead append LocalDate periods to a list the caller supplies, recursing
 * once per period. secondToDay turns seconds into a day, hour and minute label, reading its
 * precision from the base configuration service in the Spring context when none is given.
 */
package com.garnedor.crm.common.api.util;

import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Month;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CrmDateUtils {

    /**
     * Precision codes accepted by secondToDay; each one prints its own unit and every coarser
     * unit.
     */
    public static final String TIME_DAY = "day";
    public static final String TIME_HOUR = "hour";
    public static final String TIME_MINUTE = "minute";
    /**
     * 根据时间区间获取开始结束日期
     *
     * @param timeRange 时间区间
     * @return 结果
     */
    public static DateConvertVo getCurrentTime(String timeRange) {
        // Codes: "0" today, "13" yesterday, "1"/"11"/"8" this, last and next week, "2"/"12"/"9"
        // this, last and next month, "4"/"7"/"5" this, last and next year, "3"/"14" this and last
        // quarter. Any other code, including null, leaves the result null.
        DateConvertVo dateConvertVo = null;
        if ("1".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getWeekDate();
        }else if("11".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getLastWeekDate();
        }else if("8".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getNextWeekDate();
        }else if("12".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getLastMonthDay();
        } else if("2".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getMonthDay();
        }else if("9".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getNextMonthDay();
        }else if("4".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getYearDay();
        }else if("7".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getLastYearDay();
        }else if("5".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getNextYearDay();
        }else if("13".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getYesterday();
        }else if("0".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getToday();
        }else if("3".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getQuarter();
        }else if("14".equals(timeRange)){
            dateConvertVo = CrmDateUtils.getLastQuarter();
        }
        return dateConvertVo;
    }

    /**
     * 上级周期日期开始结束时间
     */
    public static DateConvertVo initLastBeginEndDateByTimeRange(String timeRange,String hasDay){
        // Returns the period just before the one getCurrentTime gives for the same code, so "11"
        // (last week) yields the week before last. hasDay "1" makes the week, month and year cases
        // stop at the same day in the earlier period. timeRange must not be null, because a switch
        // on a null String throws NullPointerException; unmatched codes return null.
        DateConvertVo dateConvertVo = null;
        switch (timeRange) {
            case "1":
                if("1".equals(hasDay)){
                    //包含当天，计算上周当周今天同期
                    dateConvertVo = CrmDateUtils.getLastWeekTodayDate();
                }else{
                    dateConvertVo = CrmDateUtils.getLastWeekDate();
                }
                break;
            case "11":
                dateConvertVo = CrmDateUtils.getLastWeekDate();
                // Both ends of last week are moved back one more week, giving the week before
                // last.
                dateConvertVo.setStartDate(DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(dateConvertVo.getStartDate(),"yyyy-MM-dd"),1),"yyyy-MM-dd"));
                dateConvertVo.setEndDate(DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(dateConvertVo.getEndDate(),"yyyy-MM-dd"),1),"yyyy-MM-dd"));
                break;
            case "2":
                if("1".equals(hasDay)){
                    dateConvertVo=CrmDateUtils.getLastMonthTodayDay();
                }else{
                    dateConvertVo=CrmDateUtils.getLastMonthDay();
                }
                break;
            case "12":
                dateConvertVo = CrmDateUtils.getLastMonthDay();
                dateConvertVo.setStartDate(DateUtil.format(DateUtil.minusMonths(DateUtil.parse(dateConvertVo.getStartDate(),"yyyy-MM-dd"),1),"yyyy-MM-dd"));
                // The end is derived from the shifted start rather than by shifting the old end,
                // so it is always a true month end; with LocalDate, April 30 minus one month is
                // March 30, while lastDayOfMonth on March 1 gives March 31.
                dateConvertVo.setEndDate(LocalDate.parse(dateConvertVo.getStartDate()).with(TemporalAdjusters.lastDayOfMonth()).toString());
                break;
            case "4":
                if("1".equals(hasDay)){
                    dateConvertVo=CrmDateUtils.getLastYearTodayDay();
                }else{
                    dateConvertVo = CrmDateUtils.getLastYearDay();
                }
                break;
            case "7":
                dateConvertVo = CrmDateUtils.getLastYearDay();
                // Moves last year's January 1 and December 31 back another year, giving the year
                // before last.
                dateConvertVo.setStartDate(DateUtil.format(DateUtil.plusYears(DateUtil.parse(dateConvertVo.getStartDate(), "yyyy-MM-dd"), -1), "yyyy-MM-dd"));
                dateConvertVo.setEndDate(DateUtil.format(DateUtil.plusYears(DateUtil.parse(dateConvertVo.getEndDate(), "yyyy-MM-dd"), -1), "yyyy-MM-dd"));
                break;
            case "14":
                dateConvertVo = CrmDateUtils.getLastQuarter();
                dateConvertVo.setStartDate(DateUtil.format(DateUtil.minusMonths(DateUtil.parse(dateConvertVo.getStartDate(), "yyyy-MM-dd"), 3), "yyyy-MM-dd"));
                // Same month-end correction as for months: a quarter ending June 30 minus three
                // months is March 30 in LocalDate, and lastDayOfMonth moves it to March 31.
                dateConvertVo.setEndDate(LocalDate.parse(dateConvertVo.getEndDate()).minusMonths(3).with(TemporalAdjusters.lastDayOfMonth()).toString());
                break;
        }
        return dateConvertVo;
    }

    /**
     * 获取当前季度 开始、结束 日期
     */
    private static DateConvertVo getQuarter() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so integer division picks the quarter's first month:
        // August is 7, and 7 / 3 * 3 = 6, July.
        int quarterFirstMonth = cal.get(Calendar.MONTH) / 3 * 3;
        cal.set(Calendar.MONTH, quarterFirstMonth);
        // Both fields are set before anything is read, and Calendar recomputes only on the next
        // read, so a 31st today does not spill into the next month when the quarter's first month
        // is shorter.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date sundayDate = cal.getTime();
        String quarterStart = sdf.format(sundayDate);
        // Two months after the quarter's first day is its last month, and getActualMaximum gives
        // that month's length, e.g. 30 for June.
        cal.add(Calendar.MONTH, 2);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String quarterEnd = sdf.format(cal.getTime());
        return dateResultMap(quarterStart, quarterEnd);
    }

    /**
     * 获取上季度 开始、结束 日期
     */
    private static DateConvertVo getLastQuarter() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // 本季度首月
        int quarterLastMonth = cal.get(Calendar.MONTH) / 3 * 3;
        cal.set(Calendar.MONTH, quarterLastMonth);
        // The default Calendar is lenient, so day 0 resolves to the day before the 1st, the last
        // day of the previous quarter; in January this rolls back to December 31 of the previous
        // year.
        cal.set(Calendar.DAY_OF_MONTH, 0);// 上季度末
        String quarterEnd = sdf.format(cal.getTime());
        // The previous quarter's last month minus two is its first month: June (5) gives April
        // (3), and December (11) gives October (9) of that same earlier year.
        int quarterFirstMonth = cal.get(Calendar.MONTH) - 2;
        cal.set(Calendar.MONTH, quarterFirstMonth);
        cal.set(Calendar.DAY_OF_MONTH, 1);// 上季度初
        String quarterStart = sdf.format(cal.getTime());
        return dateResultMap(quarterStart, quarterEnd);
    }

    /**
     * 获取本周周一 到 周日 日期
     */
    public static DateConvertVo getWeekDate() {
        // 取得当前日期。
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // 起始日期设置为星期一。
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; mapping Sunday to 8 makes it the last day
        // of a Monday-first week instead of the first.
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayWeek == Calendar.SUNDAY) {
            dayWeek = 8;
        }
        // Adding MONDAY (2) minus the weekday steps back to Monday: Wednesday is 4, so 2 - 4 = -2
        // days; Sunday is 8, so -6 days.
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayWeek);
        Date mondayDate = cal.getTime();
        String weekBegin = sdf.format(mondayDate);
        // 4 + MONDAY is 6 days, from that Monday to the Sunday of the same week.
        cal.add(Calendar.DAY_OF_MONTH, 4 + cal.getFirstDayOfWeek());
        Date sundayDate = cal.getTime();
        String weekEnd = sdf.format(sundayDate);
        return dateResultMap(weekBegin, weekEnd);
    }

    /**
     * 上周 周一到周日的日期
     */
    public static DateConvertVo getLastWeekDate() {
        // 取得当前日期。
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // 起始日期设置为星期一。
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayWeek == Calendar.SUNDAY) {
            dayWeek = 8;
        }
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayWeek);
        Date mondayDate = cal.getTime();
        String weekBegin = sdf.format(mondayDate);
        cal.add(Calendar.DAY_OF_MONTH, 4 + cal.getFirstDayOfWeek());
        Date sundayDate = cal.getTime();
        String weekEnd = sdf.format(sundayDate);
        // Builds the current Monday-to-Sunday week as in getWeekDate, then passes both ends to
        // DateUtil.minusWeeks with 1 to get last week.
        return dateResultMap(DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(weekBegin, "yyyy-MM-dd"), 1), "yyyy-MM-dd"), DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(weekEnd, "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
    }

    /**
     * 上周 周一到上周今天的日期
     */
    public static DateConvertVo getLastWeekTodayDate() {
        // 取得当前日期。
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // 起始日期设置为星期一。
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayWeek == Calendar.SUNDAY) {
            dayWeek = 8;
        }
        // 以今天为结束日期
        Date sundayDate = cal.getTime();
        String weekEnd = sdf.format(sundayDate);
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayWeek);
        Date mondayDate = cal.getTime();
        String weekBegin = sdf.format(mondayDate);
        // Both ends move back one week, giving last Monday to the same weekday last week.
        return dateResultMap(DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(weekBegin, "yyyy-MM-dd"), 1), "yyyy-MM-dd"), DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(weekEnd, "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
    }

    /**
     * 下周 周一到周日的日期
     */
    public static DateConvertVo getNextWeekDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayWeek == Calendar.SUNDAY) {
            dayWeek = 8;
        }
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayWeek);
        Date mondayDate = cal.getTime();
        String weekBegin = sdf.format(mondayDate);
        cal.add(Calendar.DAY_OF_MONTH, 4 + cal.getFirstDayOfWeek());
        Date sundayDate = cal.getTime();
        String weekEnd = sdf.format(sundayDate);
        // Same as getWeekDate, then both ends go through DateUtil.plusWeeks with 1.
        return dateResultMap(DateUtil.format(DateUtil.plusWeeks(DateUtil.parse(weekBegin, "yyyy-MM-dd"), 1), "yyyy-MM-dd"), DateUtil.format(DateUtil.plusWeeks(DateUtil.parse(weekEnd, "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
    }

    /**
     * 某一个时间点所在周偏移 weekCount 周后的 周一到周日的日期
     */
    public static DateConvertVo getNextWeekDate(LocalDate changeDate, int weekCount) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 取得当前日期。
        Calendar cal = Calendar.getInstance();
        // A null date falls back to now; otherwise the calendar starts at midnight of that date in
        // the system zone, and only its weekday decides the week.
        if (changeDate != null) {
            cal = GregorianCalendar.from(changeDate.atStartOfDay(ZoneId.systemDefault()));
        }
        // 起始日期设置为星期一。
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayWeek == Calendar.SUNDAY) {
            dayWeek = 8;
        }
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayWeek);
        Date mondayDate = cal.getTime();
        String weekBegin = sdf.format(mondayDate);
        cal.add(Calendar.DAY_OF_MONTH, 4 + cal.getFirstDayOfWeek());
        Date sundayDate = cal.getTime();
        String weekEnd = sdf.format(sundayDate);
        // weekCount 0 keeps the week containing the date and negative values give earlier weeks;
        // e.g. a Wednesday with weekCount 2 gives the Monday to Sunday two weeks later.
        return dateResultMap(DateUtil.format(DateUtil.plusWeeks(DateUtil.parse(weekBegin, "yyyy-MM-dd"), weekCount), "yyyy-MM-dd"), DateUtil.format(DateUtil.plusWeeks(DateUtil.parse(weekEnd, "yyyy-MM-dd"), weekCount), "yyyy-MM-dd"));
    }

    /**
     * 获取本月第一天到最后天
     */
    public static DateConvertVo getMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 获取本月的第一天
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = format.format(cale.getTime());
        // 获取本月的最后一天
        cale.add(Calendar.MONTH, 1);
        cale.set(Calendar.DAY_OF_MONTH, 0);
        String monthEnd = format.format(cale.getTime());
        return dateResultMap(monthStart, monthEnd);
    }

    /**
     * 上个月第一天到最后天
     */
    public static DateConvertVo getLastMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 获取本月的第一天
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = format.format(cale.getTime());
        // 获取本月的最后一天
        cale.add(Calendar.MONTH, 1);
        cale.set(Calendar.DAY_OF_MONTH, 0);
        String monthEnd = format.format(cale.getTime());
        // Start is this month's 1st moved back one month; end is the day before this month's 1st,
        // so it is always last month's real last day, e.g. March 1 gives February 28 or 29.
        return dateResultMap(DateUtil.format(DateUtil.minusMonths(DateUtil.parse(monthStart, "yyyy-MM-dd"), 1), "yyyy-MM-dd"), LocalDate.parse(monthStart).minusDays(1).toString());
    }
    /**
     * 上个月第一天到上个月的今天
     */
    public static DateConvertVo getLastMonthTodayDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 今天
        String monthEnd = format.format(cale.getTime());
        // 获取本月的第一天
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = format.format(cale.getTime());
        return dateResultMap(DateUtil.format(DateUtil.minusMonths(DateUtil.parse(monthStart, "yyyy-MM-dd"), 1), "yyyy-MM-dd"), DateUtil.format(DateUtil.minusMonths(DateUtil.parse(monthEnd, "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
    }

    /**
     * 下个月第一天到最后天
     */
    public static DateConvertVo getNextMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 获取本月的第一天
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = format.format(cale.getTime());
        // 获取本月的最后一天
        cale.add(Calendar.MONTH, 1);
        cale.set(Calendar.DAY_OF_MONTH, 0);
        String monthEnd = format.format(cale.getTime());
        // The end comes from this month's 1st plus one month, then lastDayOfMonth, so it does not
        // depend on where the shifted start lands.
        return dateResultMap(DateUtil.format(DateUtil.plusMonths(DateUtil.parse(monthStart, "yyyy-MM-dd"), 1), "yyyy-MM-dd"), LocalDate.parse(monthStart).plusMonths(1).with(TemporalAdjusters.lastDayOfMonth()).toString());
    }

    /**
     * 获取今年第一天到最后天
     */
    public static DateConvertVo getYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 获取今年的第一天
        cale.add(Calendar.YEAR, 0);
        // DAY_OF_YEAR 1 is January 1; after adding a year, day 0 below resolves to December 31 of
        // the starting year.
        cale.set(Calendar.DAY_OF_YEAR, 1);
        String yearStart = format.format(cale.getTime());
        // 获取今年的最后一天
        cale.add(Calendar.YEAR, 1);
        cale.set(Calendar.DAY_OF_YEAR, 0);
        String yearEnd = format.format(cale.getTime());
        return dateResultMap(yearStart, yearEnd);
    }

    /**
     * 获取明年第一天到最后天
     */
    public static DateConvertVo getNextYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 获取明年的第一天
        cale.add(Calendar.YEAR, 1);
        cale.set(Calendar.DAY_OF_YEAR, 1);
        String yearStart = format.format(cale.getTime());
        // 获取明年的最后一天
        cale.add(Calendar.YEAR, 1);
        cale.set(Calendar.DAY_OF_YEAR, 0);
        String yearEnd = format.format(cale.getTime());
        return dateResultMap(yearStart, yearEnd);
    }

    /**
     * 获取去年第一天到最后天
     */
    public static DateConvertVo getLastYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 获取去年的第一天
        cale.add(Calendar.YEAR, -1);
        cale.set(Calendar.DAY_OF_YEAR, 1);
        String yearStart = format.format(cale.getTime());
        // 获取去年的最后一天
        cale.add(Calendar.YEAR, 1);
        cale.set(Calendar.DAY_OF_YEAR, 0);
        String yearEnd = format.format(cale.getTime());
        return dateResultMap(yearStart, yearEnd);
    }

    /**
     * 获取去年第一天到去年的今天
     */
    public static DateConvertVo getLastYearTodayDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // 获取去年的今天
        cale.add(Calendar.YEAR, -1);
        String yearEnd = format.format(cale.getTime());
        // 获取去年的第一天
        cale.set(Calendar.DAY_OF_YEAR, 1);
        String yearStart = format.format(cale.getTime());
        return dateResultMap(yearStart, yearEnd);
    }

    /**
     * 获取昨天
     */
    public static DateConvertVo getYesterday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // Subtracting a day rolls across month and year boundaries, e.g. January 1 becomes
        // December 31; start and end are the same date.
        cale.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = format.format(cale.getTime());
        return dateResultMap(yesterday, yesterday);
    }

    /**
     * 获取今天
     */
    public static DateConvertVo getToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.DAY_OF_MONTH, 0);
        String today = format.format(cale.getTime());
        return dateResultMap(today, today);
    }

    /**
     * 获取今天的开始结束时间
     */
    public static DateConvertVo getBeginANdEndTimeOfToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.DAY_OF_MONTH, 0);
        String today = format.format(cale.getTime());
        // The end is the next calendar date, so unlike getToday the pair holds two different
        // dates.
        cale.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = format.format(cale.getTime());
        return dateResultMap(today, tomorrow);
    }

    /**
     * Wraps the two yyyy-MM-dd strings in a new DateConvertVo; every Calendar-based range builder
     * here returns through this method.
     */
    private static DateConvertVo dateResultMap(String startDate, String endDate) {
        DateConvertVo date = new DateConvertVo();
        date.setStartDate(startDate);
        date.setEndDate(endDate);
        return date;
    }

    /**
     * 按标识获取今后的时间段：1 为 0-7 天，2 为 7-30 天，3 为 30 天以后
     */
    public static DateStartEndVo inviteSevenFifteenThirtyTime(String timeFlag) {
        // Works in LocalDate values counted from today; the "3" range sets only a start, leaving
        // the end open.
        LocalDate date = LocalDate.now();
        DateStartEndVo dateStartEndVo = new DateStartEndVo();
        // A null or empty flag skips the switch and returns the object without setting any date,
        // while an unknown non-empty flag returns null.
        if (HussarUtils.isNotEmpty(timeFlag)) {
            switch (timeFlag) {
                case "1":
                    dateStartEndVo.setStartDate(date.plusDays(0));
                    // Neighbouring ranges share their boundaries: day 7 ends "1" and starts "2",
                    // and day 30 ends "2" and starts "3".
                    dateStartEndVo.setEndDate(date.plusDays(7));
                    break;
                case "2":
                    dateStartEndVo.setStartDate(date.plusDays(7));
                    dateStartEndVo.setEndDate(date.plusDays(30));
                    break;
                case "3":
                    dateStartEndVo.setStartDate(date.plusDays(30));
                    break;
                default: return null;
            }
        }
        return dateStartEndVo;
    }

    /**
     * Unit labels appended after each number in secondToDay.
     */
    public static String TIME_DAY_SHOW = "天";
    public static String TIME_HOUR_SHOW = "小时";
    public static String TIME_MINUTE_SHOW = "分钟";

    /**
     * Base configuration key whose value chooses the precision secondToDay uses when the caller
     * gives none.
     */
    public static String STOP_DAY_TYPE = "stop_day_type";

    /**
     * 停留时长
     */
    public static String secondToDay(Long second, String type) {
        // second is unboxed here, so it must not be null; negative durations show as "--".
        if (second < 0) {
            return "--";
        }
        // An empty type falls back to the configured precision, and to day when the config entry
        // or its value is missing.
        if (StringUtil.isEmpty(type)) {
            ICrmBaseConfigBoService crmBaseConfigBoService = SpringUtils.getBean(ICrmBaseConfigBoService.class);
            CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey(STOP_DAY_TYPE);
            type = TIME_DAY;
            if (crmBaseConfigVo != null && StringUtil.isNotEmpty(crmBaseConfigVo.getConfigValue())) {
                type = crmBaseConfigVo.getConfigValue();
            }
        }
        // Each unit is the remainder of the next larger one and days are never capped: 90061
        // seconds gives 1 day, 3661 % 86400 / 3600 = 1 hour and 61 / 60 = 1 minute.
        long days = second / 86400;
        long hours = (second % 86400) / 3600;
        long minutes = (second % 3600) / 60;
        String returnStr = "";
        // 有意贯穿：分钟精度也拼接小时和天
        switch (type) {
            // Each case prepends its unit, so for 90061 seconds minute gives 1天1小时1分钟, hour gives
            // 1天1小时 and day gives 1天.
            case TIME_MINUTE:
                returnStr = minutes + TIME_MINUTE_SHOW + returnStr;
            case TIME_HOUR:
                returnStr = hours + TIME_HOUR_SHOW + returnStr;
            case TIME_DAY:
                returnStr = days + TIME_DAY_SHOW + returnStr;
            default: break;
        }
        // Only a type matching none of the cases leaves the string empty.
        if (StringUtil.isEmpty(returnStr)) {
            return "--";
        }
        return returnStr;
    }

    /**
     * Always reads the configured precision and passes it on; since the type it passes is never
     * empty, the two-argument overload does not look it up again.
     */
    public static String secondToDay(Long second) {
        ICrmBaseConfigBoService crmBaseConfigBoService = SpringUtils.getBean(ICrmBaseConfigBoService.class);
        CrmBaseConfigVo crmBaseConfigVo = crmBaseConfigBoService.getCrmBaseConfigByKey(STOP_DAY_TYPE);
        String type = TIME_DAY;
        if (crmBaseConfigVo != null && StringUtil.isNotEmpty(crmBaseConfigVo.getConfigValue())) {
            type = crmBaseConfigVo.getConfigValue();
        }
        return secondToDay(second, type);
    }

    /**
     * 获取最近几天日期
     */
    public static List<LocalDate> getNearlyTenDays(int timeRange) {
        LocalDate today = LocalDate.now();
        // Produces today, yesterday and so on, newest first, timeRange dates in all, e.g. 3 gives
        // today, today minus 1 and today minus 2; zero or a negative count gives an empty list.
        List<LocalDate> days =
                IntStream.range(0, timeRange)
                        .mapToObj(today::minusDays)
                        .collect(Collectors.toList());
        return days;
    }
    /**
     * 获取最近几周时间段
     */
    public static void getNearlyWeeks(List<Map<String, LocalDate>> mapList, LocalDate date, int n) {
        // Each step appends the seven days ending the day before date, then recurses from a week
        // earlier, so the windows are consecutive and follow date's weekday rather than Monday.
        // E.g. date the 15th with n 2 gives the 8th to 14th, then the 1st to 7th; n of zero or
        // less appends nothing.
        if (n > 0) {
            // 上周
            Map<String, LocalDate> period = new HashMap<>();
            period.put("startDate", date.minusWeeks(1));
            period.put("endDate", date.minusDays(1));
            mapList.add(period);
            n--;
            getNearlyWeeks(mapList, date.minusWeeks(1), n);
        }
    }

    /**
     * 获取最近几月时间段
     */
    public static void getNearlyMonths(List<Map<String, LocalDate>> mapList, LocalDate date, LocalDate dateNow, int n) {
        // For n above 1, appends the whole month before date and recurses a month earlier; the
        // recursion ends by appending the current month from its 1st to dateNow, so full months
        // come newest first and the partial month is last. E.g. date and dateNow May 20 with n 3
        // gives April, March, then May 1 to May 20; n of 1 or less gives only that last entry.
        if (n > 1) {
            // 上月初始时间
            Map<String, LocalDate> period = new HashMap<>();
            period.put("startDate", date.minusMonths(1).with(TemporalAdjusters.firstDayOfMonth()));
            period.put("endDate", date.minusMonths(1).with(TemporalAdjusters.lastDayOfMonth()));
            mapList.add(period);
            n--;
            getNearlyMonths(mapList, date.minusMonths(1), dateNow, n);
        } else {
            // 本月
            Map<String, LocalDate> period = new HashMap<>();
            period.put("startDate", dateNow.with(TemporalAdjusters.firstDayOfMonth()));
            period.put("endDate", dateNow);
            mapList.add(period);
        }
    }

    /**
     * 获取最近几季时间段
     */
    public static void getNearlyQuarters(List<Map<String, LocalDate>> mapList, LocalDate date,LocalDate dateNow,int n) {
        if (n > 1){
            Map<String, LocalDate> period = new HashMap<>();
            // Stepping back three months from date and taking that quarter's first day, then
            // recursing from that first day, puts each call exactly one quarter earlier.
            LocalDate firstDayOfQuarter = getFirstDayOfQuarter(date.minusMonths(3));
            period.put("startDate", firstDayOfQuarter);
            // The next quarter's 1st minus one day is already a month end, so lastDayOfMonth
            // leaves it unchanged, e.g. April 1 gives June 30.
            period.put("endDate", firstDayOfQuarter.plusMonths(3).minusDays(1).with(TemporalAdjusters.lastDayOfMonth()));
            mapList.add(period);
            n--;
            getNearlyQuarters(mapList, firstDayOfQuarter, dateNow,n);
        } else {
            // 本季度
            Map<String, LocalDate> period = new HashMap<>();
            LocalDate firstDayOfQuarter = getFirstDayOfQuarter(dateNow);
            period.put("startDate", firstDayOfQuarter);
            period.put("endDate", dateNow);
            mapList.add(period);
        }
    }

    /**
     * 计算本季度第一天
     */
    private static LocalDate getFirstDayOfQuarter(LocalDate dateNow) {
        // Keeps the year of the given date, so any November date maps to October 1 of that same
        // year.
        int month = dateNow.getMonthValue();
        LocalDate firstDayOfQuarter;
        if (month <= 3) {
            firstDayOfQuarter = LocalDate.of(dateNow.getYear(), Month.JANUARY, 1);
        } else if (month <= 6) {
            firstDayOfQuarter = LocalDate.of(dateNow.getYear(), Month.APRIL, 1);
        } else if (month <= 9) {
            firstDayOfQuarter = LocalDate.of(dateNow.getYear(), Month.JULY, 1);
        } else {
            firstDayOfQuarter = LocalDate.of(dateNow.getYear(), Month.OCTOBER, 1);
        }
        return firstDayOfQuarter;
    }

    /**
     * 获取最近几年时间段
     */
    public static void getNearlyYears(List<Map<String, LocalDate>> mapList, LocalDate date, LocalDate dateNow, int n) {
        // Same pattern per year: each full earlier year from January 1 to December 31, newest
        // first, then the current year from January 1 to dateNow appended last; n of 1 or less
        // gives only that last entry.
        if (n > 1){
            Map<String, LocalDate> period = new HashMap<>();
            period.put("startDate", date.minusYears(1).with(TemporalAdjusters.firstDayOfYear()));
            period.put("endDate", date.minusYears(1).with(TemporalAdjusters.lastDayOfYear()));
            mapList.add(period);
            n--;
            getNearlyYears(mapList, date.minusYears(1), dateNow, n);
        } else {
            // 本年
            Map<String, LocalDate> period = new HashMap<>();
            period.put("startDate", dateNow.with(TemporalAdjusters.firstDayOfYear()));
            period.put("endDate", dateNow);
            mapList.add(period);
        }
    }
}
