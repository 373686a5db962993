/*
 * A period as LocalDate values, and the start is not checked against the end.
 */
package com.garnedor.crm.common.api.util.entity;

import lombok.Data;

import java.time.LocalDate;

/**
 * 时间段，结束日期为空时不设上限
 */
@Data
public class DateStartEndVo {
    private LocalDate startDate;

    private LocalDate endDate;
}
