package com.garnedor.crm.core.report.dto;

import lombok.Data;

/**
 * 周报统计参数
 */
@Data
public class ReportDto {

    /**
     * 运营支撑用户id
     */
    private String userId;

    /**
     * 类型：0 销售，1 区域
     */
    private String type;

    /**
     * 开始日期
     */
    private String startTime;

    /**
     * 结束日期
     */
    private String endTime;

}
