package com.garnedor.crm.core.yyzc.dto;

import lombok.Data;

/**
 * 运营支撑商机查询参数
 */
@Data
public class YyzcOpportunityDto {

    /**
     * 关键字
     */
    private String keyword;

    /**
     * 当前页
     */
    private Long current = 1L;

    /**
     * 每页条数
     */
    private Long size = 10L;

}
