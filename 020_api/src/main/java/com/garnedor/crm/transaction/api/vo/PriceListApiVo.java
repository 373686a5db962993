/*
 * Holds the same price-list header fields as CrmQuotePriceListAPIVo in a separate Lombok @Data
 * class, so neither type can stand where the other is expected.
 */
package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 价格清单
 */
@Data
public class PriceListApiVo {
    private Long priceListId;

    private Long principalId;

    private String principalName;

    private String priceListName;

    private String delFlag;

    private LocalDateTime lastTime;

    private LocalDateTime createTime;

    private String isStandard;

    private String isLock;

    private String enableState;

    private Long lastEditor;

    private Long creator;
}
