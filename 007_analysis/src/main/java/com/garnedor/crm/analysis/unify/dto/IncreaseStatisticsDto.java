/*
 * Extends SalesStatisticsDto with a list of TimeRangeDto entries, so one request carries the
 * inherited filters plus several time ranges.
 */
package com.garnedor.crm.analysis.unify.dto;

import com.garnedor.crm.core.index.dto.SalesStatisticsDto;

import java.util.List;

/**
 * <p>
 * 增量统计dto
 * </p>
 */
public class IncreaseStatisticsDto extends SalesStatisticsDto {
    /**
     * Null until set; getter and setter share the same list reference.
     */
    private List<TimeRangeDto> timeRangeDtoList;

    public List<TimeRangeDto> getTimeRangeDtoList() {
        return timeRangeDtoList;
    }

    public void setTimeRangeDtoList(List<TimeRangeDto> timeRangeDtoList) {
        this.timeRangeDtoList = timeRangeDtoList;
    }
}
