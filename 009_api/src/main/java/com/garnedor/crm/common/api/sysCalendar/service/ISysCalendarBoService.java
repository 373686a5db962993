package com.garnedor.crm.common.api.sysCalendar.service;

import com.garnedor.crm.common.api.sysCalendar.dto.DayTypeDto;
import com.garnedor.crm.common.api.sysCalendar.dto.RecycleReasonDate;
import com.garnedor.hussar.general.calendar.model.SysCalendar;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * @Description 日历Api接口
 */
public interface ISysCalendarBoService {

    /**
     * 获得日历配置数据
     */
    List<SysCalendar> getEventsList();

    /**
     * 获得起始时间
     *
     * @param dayTypes dayTypes
     * @param date     时间
     */
    List<LocalDate> getStartDate(List<DayTypeDto> dayTypes, LocalDate date);

    /**
     * 获得回收时间
     *
     * @param dayTypes        list
     * @param dateMap map
     * @return 回收时间
     */
    Map<Long, RecycleReasonDate> getRecycleTime(Map<Long, List<DayTypeDto>> dayTypes, Map<Long, LocalDate> dateMap);
}
