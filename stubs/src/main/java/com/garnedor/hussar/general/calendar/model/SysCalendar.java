/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one calendar
 * event (title "休" holiday, "班" working day), kept in the table sys_calendar.
 */
package com.garnedor.hussar.general.calendar.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
@TableName("sys_calendar")
public class SysCalendar implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private String title;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
}
