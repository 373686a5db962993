package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

/**
 * 报价单
 */
@Data
public class QuotationApiVo {
    /**
     * 报价单id
     */
    private Long quoteId;

    /**
     * 报价单名称
     */
    private String quoteName;
}
