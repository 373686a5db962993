/*
 * A period's start and end as unparsed text, with nothing here that validates them.
 */
package com.garnedor.crm.common.api.util.entity;

import lombok.Data;

/**
 * 时间段，日期为 yyyy-MM-dd（或带时间）的文本
 */
@Data
public class DateConvertVo {
    private String startDate;

    private String endDate;
}
