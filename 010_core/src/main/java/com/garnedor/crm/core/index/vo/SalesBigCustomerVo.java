package com.garnedor.crm.core.index.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import lombok.Data;

/**
 * 大客户统计
 */
@Data
public class SalesBigCustomerVo {

    /**
     * 用户id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 有效客数量（已赢单数）
     */
    private Integer count;

    /**
     * 赢单金额
     */
    private String opportunityAmount;

}
