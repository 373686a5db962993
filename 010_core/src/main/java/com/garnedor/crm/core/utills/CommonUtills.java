/*
 * Static helpers that return yyyy-MM-dd start and end strings for day, week, month and year
 * ranges, plus a few lookups and updates done through CustomerMapper. The date methods read the
 * server clock with a fresh Calendar and SimpleDateFormat on each call and share no state. Each
 * one hands its two strings to dateResultMap, which packs them into a DateConvertVo. The previous
 * and next week or month ranges are built by first computing the current range and then shifting
 * it with DateUtil or LocalDate. The lookup methods fetch CustomerMapper from the Spring context
 * on every call. inviteLeadsOverdueFollowTime fills a lead DTO's overdue follow-up window from its
 * code.
 */
package com.garnedor.crm.core.utills;

import com.baomidou.mybatisplus.core.incrementer.DefaultIdentifierGenerator;
import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 公用方法
 * </p>
 *
 */
public class CommonUtills {

    /**
     * 提供持久层所需要的主键唯一标识
     */
    private static IdentifierGenerator identifierGenerator = new DefaultIdentifierGenerator();

    /**
     *  获取本周的开始日期、结束日期
     * @return 一周的开始日期、结束日期
     */
    public static DateConvertVo getWeekDate() {
        // Every range string in this class uses this zero-padded year-month-day pattern, so
        // callers can compare them as plain text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.getInstance uses the default time zone and locale, so "today" follows the
        // server clock.
        Calendar cal = Calendar.getInstance();
        //设置周一为一周的第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //获得当前日期是一个星期的第几天
        int dayWeek=cal.get(Calendar.DAY_OF_WEEK);
        //周日按本周第8天计算
        if(1== dayWeek){ dayWeek = 8; }
        //回退到本周一
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek()-dayWeek);
        // Example: on a Wednesday DAY_OF_WEEK is 4, so the step above adds 2-4 = -2 days and
        // reaches Monday. On a Sunday dayWeek becomes 8 and the step is 2-8 = -6, so Sunday counts
        // as the end of the week that began the previous Monday.
        Date mondayDate=cal.getTime();
        String weekBegin=sdf.format(mondayDate);
        // getFirstDayOfWeek() is MONDAY, whose value is 2, so this adds 6 days and moves from
        // Monday to the Sunday that closes the week.
        cal.add(Calendar.DATE,4+cal.getFirstDayOfWeek());
        Date sundayDate=cal.getTime();
        String weekEnd=sdf.format(sundayDate);
        return dateResultMap(weekBegin, weekEnd);
    }

    /**
     *  获取上周的开始日期、结束日期
     * @return 上周一周的开始日期、结束日期
     */
    public static DateConvertVo getLastWeekDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        //设置周一为一周的第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //获得当前日期是一个星期的第几天
        int dayWeek=cal.get(Calendar.DAY_OF_WEEK);
        //周日按本周第8天计算
        if(1== dayWeek){
            dayWeek = 8;
        }
        //回退到本周一
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek()-dayWeek);
        Date mondayDate=cal.getTime();
        String weekBegin=sdf.format(mondayDate);
        cal.add(Calendar.DATE,4+cal.getFirstDayOfWeek());
        Date sundayDate=cal.getTime();
        String weekEnd=sdf.format(sundayDate);
        // The current week's Monday and Sunday strings are parsed again and each is moved back
        // seven days, so the result is still a Monday-to-Sunday pair.
        return dateResultMap(DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(weekBegin,
                "yyyy-MM-dd"), 1), "yyyy-MM-dd"),
                DateUtil.format(DateUtil.minusWeeks(DateUtil.parse(weekEnd,
                        "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
    }

    /**
     *  获取下周的开始日期、结束日期
     * @return 下周的开始日期、结束日期
     */
    public static DateConvertVo getNextWeekDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        //设置周一为一周的第一天
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //获得当前日期是一个星期的第几天
        int dayWeek=cal.get(Calendar.DAY_OF_WEEK);
        //周日按本周第8天计算
        if(1== dayWeek){
            dayWeek = 8;
        }
        //回退到本周一
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek()-dayWeek);
        Date mondayDate=cal.getTime();
        String weekBegin=sdf.format(mondayDate);
        cal.add(Calendar.DATE,4+cal.getFirstDayOfWeek());
        Date sundayDate=cal.getTime();
        String weekEnd=sdf.format(sundayDate);
        // Same shift as the previous-week method but seven days forward, so next week's Monday and
        // Sunday are returned.
        return dateResultMap(DateUtil.format(DateUtil.plusWeeks
                        (DateUtil.parse(weekBegin, "yyyy-MM-dd"), 1), "yyyy-MM-dd"),
                DateUtil.format(DateUtil.plusWeeks
                        (DateUtil.parse(weekEnd, "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
    }

    /**
     *  获取本月的开始日期、结束日期
     * @return 一月的开始日期、结束日期
     */
    public static DateConvertVo getMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //当前月的第一天
        Calendar cale = Calendar.getInstance();
        // Adding zero months changes nothing; setting the day to 1 is what moves the calendar to
        // the first of the current month.
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = format.format(cale.getTime());

        //本月的最后一天
        cale.add(Calendar.MONTH, 1);
        //设置为0号,即下月第一天的前一天
        cale.set(Calendar.DAY_OF_MONTH, 0);
        // Moving ahead a month and then setting day 0 rolls back to the last day of the current
        // month, whatever its length. For a 30-day month the end is the 30th.
        String monthEnd = format.format(cale.getTime());
        return dateResultMap(monthStart, monthEnd);
    }
    /**
     *  获取上月的开始日期、结束日期
     * @return 一月的开始日期、结束日期
     */
    public static DateConvertVo getLastMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //当前月的第一天
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = format.format(cale.getTime());

        //本月的最后一天
        cale.add(Calendar.MONTH, 1);
        //设置为0号,即下月第一天的前一天
        cale.set(Calendar.DAY_OF_MONTH, 0);
        // The end returned below is the day before this month's first day, which is always the
        // last day of the previous month, so no month length has to be known.
        String monthEnd = format.format(cale.getTime());
        // Computes the current month's bounds first, then moves the start by one month.
        return dateResultMap(DateUtil.format(DateUtil.minusMonths
                        (DateUtil.parse(monthStart, "yyyy-MM-dd"), 1), "yyyy-MM-dd"),
                LocalDate.parse(monthStart).minusDays(1).toString());
    }
    /**
     *  获取下月的开始日期、结束日期
     * @return 一月的开始日期、结束日期
     */
    public static DateConvertVo getNextMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //当前月的第一天
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = format.format(cale.getTime());

        //本月的最后一天
        cale.add(Calendar.MONTH, 1);
        //设置为0号,即下月第一天的前一天
        cale.set(Calendar.DAY_OF_MONTH, 0);
        // The end is next month's first day moved to the last day of that month, so a following
        // month of 30 days ends on its 30th.
        String monthEnd = format.format(cale.getTime());
        // Computes the current month's bounds first, then moves the start by one month.
        return dateResultMap(DateUtil.format(DateUtil.plusMonths
                        (DateUtil.parse(monthStart, "yyyy-MM-dd"), 1), "yyyy-MM-dd"),
                LocalDate.parse(monthStart).plusMonths(1).with(TemporalAdjusters.lastDayOfMonth()).toString());
    }

    /**
     * 获取今年的起止时间
     * @return 今年的起止时间
     */
    public static DateConvertVo getYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //当前年的第一天
        Calendar cale = Calendar.getInstance();
        // Adding zero years is a no-op; DAY_OF_YEAR 1 gives the first day of the current year.
        cale.add(Calendar.YEAR, 0);
        cale.set(Calendar.DAY_OF_YEAR, 1);
        String yearStart = format.format(cale.getTime());

        //当前年的最后一天
        cale.add(Calendar.YEAR, 1);
        //设置为第0天,即下一年第一天的前一天
        cale.set(Calendar.DAY_OF_YEAR, 0);
        // Moving one year ahead and then setting DAY_OF_YEAR to 0 rolls back to the final day of
        // the current year, so leap years need no special case.
        String yearEnd = format.format(cale.getTime());
        return dateResultMap(yearStart, yearEnd);
    }
    /**
     * 获取明年的起止时间
     * @return 明年的起止时间
     */
    public static DateConvertVo getNextYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //明年的第一天
        Calendar cale = Calendar.getInstance();
        // The calendar starts one year ahead, so the end step later sits two years ahead of now
        // and rolls back one day to the last day of next year.
        cale.add(Calendar.YEAR, 1);
        cale.set(Calendar.DAY_OF_YEAR, 1);
        String yearStart = format.format(cale.getTime());

        //明年的最后一天
        cale.add(Calendar.YEAR, 1);
        //设置为第0天,即下一年第一天的前一天
        cale.set(Calendar.DAY_OF_YEAR, 0);
        String yearEnd = format.format(cale.getTime());
        return dateResultMap(yearStart, yearEnd);
    }
    /**
     * 获取上年的起止时间
     * @return 上年的起止时间
     */
    public static DateConvertVo getLastYearDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //上年的第一天
        Calendar cale = Calendar.getInstance();
        // The calendar goes back a year here and forward a year at the end step, so day 0 lands on
        // the last day of the previous year.
        cale.add(Calendar.YEAR, -1);
        cale.set(Calendar.DAY_OF_YEAR, 1);
        String yearStart = format.format(cale.getTime());

        //上年的最后一天
        cale.add(Calendar.YEAR, 1);
        //设置为第0天,即下一年第一天的前一天
        cale.set(Calendar.DAY_OF_YEAR, 0);
        String yearEnd = format.format(cale.getTime());
        return dateResultMap(yearStart, yearEnd);
    }

    /**
     * 获取昨日时间
     * @return 昨日时间
     */
    public static DateConvertVo getYesterday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // Subtracting a day rolls across month and year boundaries. The same string is used as
        // start and end, so the range covers one day.
        cale.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = format.format(cale.getTime());
        return dateResultMap(yesterday, yesterday);
    }

    /**
     * 获取当天时间
     * @return 当天时间
     */
    public static DateConvertVo getToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // Adding zero days leaves the current date, and today is used as both the start and the
        // end.
        cale.add(Calendar.DAY_OF_MONTH, 0);
        String today = format.format(cale.getTime());
        return dateResultMap(today, today);
    }

    /**
     * 生成新的主键id
     *
     * @return 主键id
     */
    public static String generateAssignId() {
        // MyBatis-Plus's DefaultIdentifierGenerator makes the numeric id, which is returned as its
        // decimal string.
        return identifierGenerator.nextId(new Object()).toString();
    }

    /**
     * 根据用户id/code转换用户id
     *
     * @param userId
     * @return userId
     */
    public static String translateUserId(String userId) {
        String translateUserId = null;
        // The mapper is fetched from the Spring context on each call, before the input is checked,
        // so this works only once the application context is running.
        CustomerMapper customerMapper = SpringUtils.getBean(CustomerMapper.class);
        if (ToolUtil.isNotEmpty(userId)) {
            // Text made only of digits, such as "10023", is taken to be an id already and returned
            // unchanged; any other text goes to the mapper. Null or empty input returns null
            // without a query.
            if (userId.matches("[0-9]+")) {
                translateUserId = userId;
            } else {
                translateUserId = customerMapper.translateUserId(userId);
            }
        }
        return translateUserId;
    }

    /**
     * 根据部门id/code转换部门id
     *
     * @param depId
     * @return depId
     */
    public static String translateDepId(String depId) {
        String translateDepId = null;
        CustomerMapper customerMapper = SpringUtils.getBean(CustomerMapper.class);
        if (ToolUtil.isNotEmpty(depId)) {
            // Same rule as translateUserId: all-digit input is returned as given, other text is
            // resolved by the mapper, and empty input gives null.
            if (depId.matches("[0-9]+")) {
                translateDepId = depId;
            } else {
                translateDepId = customerMapper.translateDepId(depId);
            }
        }
        return translateDepId;
    }


    /**
     * 获取机会所属部门挂载的所有用户,作为销售机会团队成员
     *
     * @param orgId
     * @param ids
     * @return userIds
     */
    public static List<String> selectOpportunityTissueTreeUserId(String orgId, List<String> ids) {
        CustomerMapper customerMapper = SpringUtils.getBean(CustomerMapper.class);
        // Each row is read by its "id" key. Rows whose id equals orgId are skipped, so the given
        // department itself is never added here.
        List<Map<String, Object>> organIds = customerMapper.selectDep(orgId);
        if (ToolUtil.isNotEmpty(organIds) && organIds.size() > 0) {
            for (Map<String, Object> organId : organIds) {
                String id = organId.get("id").toString();
                if (!id.equals(orgId)) {
                    ids.add(id);
                }
            }
        }
        // The list passed in is appended to and returned as is, so ids must be modifiable and the
        // caller sees the added entries. Entries already in ids are not checked for duplicates.
        return ids;
    }

    /**
     * 转换部门
     *
     * @param newChargePersonId
     * @return 人员及部门信息
     */
    public static PersonWithDepInfo selectDepIdName(String newChargePersonId) {
        PersonWithDepInfo personWithDepInfo = new PersonWithDepInfo();
        CustomerMapper customerMapper = SpringUtils.getBean(CustomerMapper.class);
        // Empty input returns a fresh empty PersonWithDepInfo rather than null.
        if(ToolUtil.isNotEmpty(newChargePersonId)){
            personWithDepInfo = customerMapper.selectDepIdName(newChargePersonId);
            // Java checks this assert only when assertions are enabled; otherwise a null from the
            // mapper is returned as is.
            assert personWithDepInfo != null;
        }
        return personWithDepInfo;
    }


    /**
     *  通过用户id获取部门id
     * @param userId
     * @return 部门id
     */
    public static List<Map<String, Object>> selectDepByUserId(String userId) {
        List<Map<String, Object>> depId = null;
        CustomerMapper customerMapper = SpringUtils.getBean(CustomerMapper.class);
        // Empty input returns null, not an empty list, so callers must check for null.
        if(ToolUtil.isNotEmpty(userId)){
            depId = customerMapper.selectDepByUserId(userId);
        }
        return depId;
    }

    /**
     * 更新客户的最后跟进时间
     * @param trackTime,customerId
     */
    public static void updateCustomerTrackTime(LocalDateTime trackTime, Long customerId) {
        CustomerMapper customerMapper = SpringUtils.getBean(CustomerMapper.class);
        // trackTime and customerId go to the mapper unchecked.
        customerMapper.updateCustomerTrackTime(trackTime,customerId);
    }
    /**
     * Packs the two yyyy-MM-dd strings into the DateConvertVo that every date method returns.
     */
    private static DateConvertVo dateResultMap(String startDate, String endDate) {
        DateConvertVo date = new DateConvertVo();
        date.setStartDate(startDate);
        date.setEndDate(endDate);
        return date;
    }
    
    /**
     * 线索过期跟进时间设置
     * @param dto
     * @param date
     */
    public static void inviteLeadsOverdueFollowTime(LeadsDto dto,LocalDateTime date) {
        // An empty code leaves the DTO unchanged; otherwise the switch sets a window counted back
        // from date.
        if(HussarUtils.isNotEmpty(dto.getOverdueFollow())) {
            switch (dto.getOverdueFollow()) {
                case "1":
                    // Code "1" gives a window from 15 to 7 days before date; for date on day 20 of
                    // a month the window runs from day 5 to day 13.
                    dto.setOverdueFollowStartTime(date.plusDays(-15));
                    dto.setOverdueFollowEndTime(date.plusDays(-7));
                  break;
                case "2":
                    // Code "2" gives a window from 30 to 15 days before date.
                    dto.setOverdueFollowStartTime(date.plusDays(-30));
                    dto.setOverdueFollowEndTime(date.plusDays(-15));
                  break;
                case "3":
                    // Code "3" sets only an end 30 days back, leaving the start unset so the
                    // window is open toward the past.
                    dto.setOverdueFollowEndTime(date.plusDays(-30));
                  break;
                default:
                    // Any other code is cleared to an empty string, so it selects no window.
                    dto.setOverdueFollow("");
                  break;
              }
        }
        
    }

}
