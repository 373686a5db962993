package com.garnedor.crm.transaction.api.dto;

import lombok.Data;

/**
 * 订单分页查询条件
 */
@Data
public class OrderAPIDto {
    /**
     * 当前页
     */
    private Long current;

    /**
     * 每页条数
     */
    private Long size;
}
