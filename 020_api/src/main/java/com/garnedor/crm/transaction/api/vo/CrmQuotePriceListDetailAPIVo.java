/*
 * Holds one product line of a price list, linked by priceListId; its own id is a String while the
 * other ids are Long.
 */
package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 价格清单明细
 */
@Data
public class CrmQuotePriceListDetailAPIVo {
    private BigDecimal discount;

    private BigDecimal listPrice;

    private Long priceListId;

    private String productName;

    private String priceListDetailId;

    private String delFlag;

    private Long productId;

    private Long specId;
}
