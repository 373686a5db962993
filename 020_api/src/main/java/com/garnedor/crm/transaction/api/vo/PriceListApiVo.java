package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

/**
 * 价格清单
 */
@Data
public class PriceListApiVo {
    /**
     * 价格清单id
     */
    private Long priceListId;

    /**
     * 价格清单名称
     */
    private String priceListName;
}
