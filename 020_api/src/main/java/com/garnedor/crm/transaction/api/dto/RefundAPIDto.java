package com.garnedor.crm.transaction.api.dto;

import lombok.Data;

/**
 * 回款分页查询条件
 */
@Data
public class RefundAPIDto {
    /**
     * 当前页
     */
    private Long current;

    /**
     * 每页条数
     */
    private Long size;
}
