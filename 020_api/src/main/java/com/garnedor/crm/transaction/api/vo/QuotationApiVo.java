/*
 * Holds a quotation's header: its price list, its owner, customer and opportunity as id-name
 * pairs, and string status codes.
 */
package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

/**
 * 报价单
 */
@Data
public class QuotationApiVo {
    private Long priceListId;

    private String flowStatus;

    private Long quoteId;

    private Long principalId;

    private String principalName;

    private String quoteName;

    private Long customerId;

    private String customerName;

    private Long opportunityId;

    private String opportunityName;

    private String delFlag;
}
