package com.garnedor.crm.core.api.customer.dto;

import lombok.Data;

/**
 * 客户分页查询条件
 */
@Data
public class CustomerAPIDto {
    /**
     * 当前页
     */
    private Long current;

    /**
     * 每页条数
     */
    private Long size;

    /**
     * 客户筛选（名称关键字）
     */
    private String customerScreening;
}
