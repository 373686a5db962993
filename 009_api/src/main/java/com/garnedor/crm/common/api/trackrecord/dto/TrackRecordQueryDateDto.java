package com.garnedor.crm.common.api.trackrecord.dto;

import lombok.Data;

/**
 * 跟进记录时间筛选
 */
@Data
public class TrackRecordQueryDateDto {
    /**
     * 时间范围
     */
    private String timeRange;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;
}
