package com.garnedor.crm.common.api.trackrecord.dto;

import lombok.Data;

/**
 * 销售日报查询条件
 */
@Data
public class SalesReportDto {
    /**
     * 用户id
     */
    private Long userId;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;
}
