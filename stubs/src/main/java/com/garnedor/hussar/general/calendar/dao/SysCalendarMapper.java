/*
 * Stand-in for the maker's platform class of this name (not served by any registry): reads the
 * calendar events of the table sys_calendar.
 */
package com.garnedor.hussar.general.calendar.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.hussar.general.calendar.model.SysCalendar;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

import java.util.List;

@Mapper
public interface SysCalendarMapper extends BaseMapper<SysCalendar> {
    @Select("SELECT id, title, start_time, end_time FROM sys_calendar ORDER BY start_time")
    List<SysCalendar> getEventsList();
}
