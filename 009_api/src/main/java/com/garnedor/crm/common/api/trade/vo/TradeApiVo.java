/*
 * Plain API copy of an industry row with the same fields as the Trade entity.
 */
package com.garnedor.crm.common.api.trade.vo;

import lombok.Data;

/**
 * 行业方向
 */
@Data
public class TradeApiVo {
    private String id;

    private String name;

    private String type;

    private String parentId;

    private Integer orderNum;
}
