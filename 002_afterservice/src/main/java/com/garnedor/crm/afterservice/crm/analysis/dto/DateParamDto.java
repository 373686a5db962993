package com.garnedor.crm.afterservice.crm.analysis.dto;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统计月份的起止时间
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DateParamDto {

    /**
     * 月初
     */
    private LocalDateTime startDate;

    /**
     * 月末
     */
    private LocalDateTime endDate;

    /**
     * 月份(yyyy-MM)
     */
    private String month;
}
