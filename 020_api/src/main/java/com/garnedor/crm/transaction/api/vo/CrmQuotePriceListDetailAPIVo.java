package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 价格清单明细
 */
@Data
public class CrmQuotePriceListDetailAPIVo {
    /**
     * 价格清单id
     */
    private Long priceListId;

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 目录价
     */
    private BigDecimal listPrice;
}
