/*
 * Computes rule-based dates from the system calendar, whose entries are split by title into extra
 * days off and make-up working days. getStartDate walks backwards from the day before a given date
 * and returns one start date per rule. getRecycleTime walks forwards from each view's base date
 * and keeps the earliest date any rule yields. Both read entries through getEventsList and treat
 * type "1" as a plain day offset, "2" as an offset stretched by days off, and "3" as a count of
 * working days.
 */
package com.garnedor.crm.common.sysCalendar.service.impl;

import com.garnedor.crm.common.api.sysCalendar.dto.DayTypeDto;
import com.garnedor.crm.common.api.sysCalendar.dto.RecycleReasonDate;
import com.garnedor.crm.common.api.sysCalendar.service.ISysCalendarBoService;
import com.garnedor.hussar.general.calendar.dao.SysCalendarMapper;
import com.garnedor.hussar.general.calendar.model.SysCalendar;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 日历 服务接口实现
 *
 */
@Service
public class SysCalendarBoServiceImpl implements ISysCalendarBoService {
    @Resource
    private SysCalendarMapper calendarMapper;


    @Override
    public List<SysCalendar> getEventsList() {
        return calendarMapper.getEventsList();
    }
    /**
     * 通过输入的日期类型，获取对应规则作用后的最新日期
     *
    * @param list
    * @param today
     * @return
     */
    @Override
    public List<LocalDate> getStartDate(List<DayTypeDto> list, LocalDate today) {
        // Holds one slot per input rule, in input order. A slot is null when the rule has no day
        // count or its switchFlag is not "1"; a type other than "1", "2" or "3" adds no slot.
        List<LocalDate> dateList = new ArrayList<>();
        for (DayTypeDto dateAndType : list) {
            String dateType = dateAndType.getDateType();
            Integer day = dateAndType.getDay();
            if (day == null) {
                dateList.add(null);
                continue;
            }
            // Counting starts from yesterday, so the type "1" result is today 10 March with day 3
            // giving 6 March.
            LocalDate baseDate = today.minusDays(1).minusDays(day);
            if (!"1".equals(dateAndType.getSwitchFlag())) {
                dateList.add(null);
                continue;
            }
            if ("1".equals(dateType)) {
                dateList.add(baseDate);
                continue;
            }
            // Entries are reloaded for each rule. The cut-off uses the system clock rather than
            // the today argument, so entries starting after the current midnight are ignored.
            List<SysCalendar> calendarList = this.getEventsList();
            // 过滤未产生的节假日
            calendarList.removeIf(sysCalendar -> sysCalendar.getStartTime().isAfter(LocalDate.now().atStartOfDay()));
            if ("2".equals(dateType)) {

                List<SysCalendar> holidayCalendarList = new ArrayList<>();
                holidayCalendarList = calendarList.stream().filter(sysCalendar -> "\u4f11".equals(sysCalendar.getTitle())).collect(Collectors.toList());
                // Newest-first order matters because each hit moves baseDate back and can bring
                // older entries into range. With base 6 March and entries on 8, 7 and 5 March, the
                // first two move it to 4 March, then 5 March counts and the result is 3 March.
                holidayCalendarList.sort(Comparator.comparing(SysCalendar::getStartTime).reversed());
                for (SysCalendar calendar : holidayCalendarList) {
                    if (calendar.getStartTime().isAfter(baseDate.atStartOfDay())) {
                        baseDate = baseDate.minusDays(1);
                    }
                }
                dateList.add(baseDate);
                continue;
            }
            if ("3".equals(dateType)) {
                List<LocalDate> holidayList = new ArrayList<>();
                List<LocalDate> workDayList = new ArrayList<>();
                workDayList = calendarList.stream().filter(sysCalendar -> "\u73ed".equals(sysCalendar.getTitle())).map(sysCalendar -> sysCalendar.getStartTime().toLocalDate()).collect(Collectors.toList());
                holidayList = calendarList.stream().filter(sysCalendar -> "\u4f11".equals(sysCalendar.getTitle())).map(sysCalendar -> sysCalendar.getStartTime().toLocalDate()).collect(Collectors.toList());

                // Counts day working days backwards from yesterday; weekDay follows the ISO
                // day-of-week of dayExcludingHW and wraps from 0 to 7.
                LocalDate dayExcludingHW = LocalDate.from(today).minusDays(1);
                int weekDay = today.minusDays(1).getDayOfWeek().getValue();

                for (int i = 0; i < day; i++) {
                    weekDay = weekDay < 1 ? 7 : weekDay;
                    // A Saturday, Sunday or holidayList date is skipped because i-- cancels the
                    // count, unless workDayList lists that date.
                    if (!workDayList.contains(dayExcludingHW) && (weekDay == 6 || weekDay == 7 || holidayList.contains(dayExcludingHW))) {
                        i--;
                    }
                    dayExcludingHW = dayExcludingHW.minusDays(1);
                    weekDay--;
                }
                // The result is one day before the last counted working day. From a Wednesday with
                // day 2, Tuesday and Monday count and Sunday is returned; day 0 returns yesterday.
                dateList.add(dayExcludingHW);
            }

        }
        return dateList;
    }

    /**
     * @param dtoListMap key:视图id,value:查询规则
     * @param dateMap key:视图id,value:回收日期
     * @return
     */
    @Override
    public Map<Long, RecycleReasonDate> getRecycleTime(Map<Long, List<DayTypeDto>> dtoListMap, Map<Long, LocalDate> dateMap) {
        Map<Long, RecycleReasonDate> recycleTimeMap = new HashMap<>();
        List<SysCalendar> calendarList = this.getEventsList();
        // Ascending order lets each day off that extends the type "2" window pull later entries
        // into it.
        calendarList.sort(Comparator.comparing(SysCalendar::getStartTime));
        for (Map.Entry<Long, List<DayTypeDto>> listEntry : dtoListMap.entrySet()) {
            // Collectors.toMap throws on a repeated date type or a null day, so each view needs
            // distinct types that all have counts.
            Map<String, Integer> typeDayMap = listEntry.getValue().stream().collect(Collectors.toMap(DayTypeDto::getDateType, DayTypeDto::getDay));
            RecycleReasonDate recycleReasonDate = new RecycleReasonDate();
            int reasonDay = 0;
            LocalDate recycleTime = null;
            LocalDate today = LocalDate.from(dateMap.get(listEntry.getKey()));
            // 指定日期,直接拿日期
            if (typeDayMap.get("1") != null) {
                recycleTime = today.plusDays(typeDayMap.get("1") + 1);
                reasonDay = typeDayMap.get("1");
            }

            // 跳过节假日计算日期
            if (typeDayMap.get("2") != null) {
                List<SysCalendar> holidayCalendarList = calendarList.stream().filter(sysCalendar -> "\u4f11".equals(sysCalendar.getTitle())).collect(Collectors.toList());
                LocalDate holidaySkipDate = LocalDate.from(today).plusDays(typeDayMap.get("2") + 1);
                for (SysCalendar calendar : holidayCalendarList) {
                    // Entries strictly after the base midnight and no later than the candidate's
                    // last second push it one day. With base 1 March and day 2 the candidate is 4
                    // March; an entry on 3 March makes it 5 March, and an entry on 5 March then
                    // makes it 6 March.
                    if (calendar.getStartTime().isAfter(today.atStartOfDay()) && calendar.getStartTime().isBefore(holidaySkipDate.atTime(23, 59, 59))) {
                        holidaySkipDate = holidaySkipDate.plusDays(1);
                    }
                }
                // The earliest date wins and reasonDay takes the winning rule's count; on a tie
                // the earlier rule stays, since isBefore is strict.
                if (recycleTime != null) {
                    if (holidaySkipDate.isBefore(recycleTime)) {
                        recycleTime = holidaySkipDate;
                        reasonDay = typeDayMap.get("2");
                    }
                } else {
                    recycleTime = holidaySkipDate;
                    reasonDay = typeDayMap.get("2");
                }
            }

            if (typeDayMap.get("3") != null) {
                // 第n个工作日
                Integer day = Integer.valueOf(typeDayMap.get("3") + 1);
                List<LocalDate> holidayList = new ArrayList<>();
                List<LocalDate> workDayList = new ArrayList<>();
                workDayList = calendarList.stream().filter(sysCalendar -> "\u73ed".equals(sysCalendar.getTitle())).map(sysCalendar -> sysCalendar.getStartTime().toLocalDate()).collect(Collectors.toList());
                holidayList = calendarList.stream().filter(sysCalendar -> "\u4f11".equals(sysCalendar.getTitle())).map(sysCalendar -> sysCalendar.getStartTime().toLocalDate()).collect(Collectors.toList());
                int weekDay = today.getDayOfWeek().getValue();
                LocalDate workDayDate = LocalDate.from(today);
                for (int i = 0; i < day; i++) {
                    weekDay = weekDay > 7 ? 1 : weekDay;
                    if (!workDayList.contains(workDayDate) && (weekDay == 6 || weekDay == 7 || holidayList.contains(workDayDate))) {
                        i--;
                    }
                    // The result is the day after the last counted day. A Friday base with day 1
                    // counts Friday, skips the weekend, counts Monday and yields Tuesday.
                    workDayDate = workDayDate.plusDays(1);
                    weekDay++;
                }
                if (recycleTime != null) {
                    if (workDayDate.isBefore(recycleTime)) {
                        recycleTime = workDayDate;
                        reasonDay = typeDayMap.get("3");
                    }
                } else {
                    recycleTime = workDayDate;
                    reasonDay = typeDayMap.get("3");
                }
            }
            // A view with none of the three types still gets an entry, with a null date and day 0.
            recycleReasonDate.setDate(recycleTime);
            recycleReasonDate.setDay(reasonDay);
            recycleTimeMap.put(listEntry.getKey(), recycleReasonDate);
        }
        return recycleTimeMap;
    }

}
