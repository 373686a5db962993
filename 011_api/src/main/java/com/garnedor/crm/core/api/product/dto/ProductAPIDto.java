package com.garnedor.crm.core.api.product.dto;

import lombok.Data;

/**
 * 产品分页查询条件
 */
@Data
public class ProductAPIDto {
    /**
     * 当前页
     */
    private Long current;

    /**
     * 每页条数
     */
    private Long size;

    /**
     * 产品筛选（名称关键字）
     */
    private String productScreening;
}
