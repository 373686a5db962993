package com.garnedor.crm.core.index.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import lombok.Data;

/**
 * 热销产品统计
 */
@Data
public class SalesProductVo {

    /**
     * 产品id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 状态
     */
    private String productTypeStatus;

    /**
     * 未结束数量
     */
    private Integer unfinishCount = 0;

    /**
     * 未结束金额
     */
    private Double unFinishAmount = 0.0;

    /**
     * 赢单数量
     */
    private Integer winCount = 0;

    /**
     * 赢单金额
     */
    private Double winAmount = 0.0;

}
