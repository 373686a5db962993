/*
 * Extends the activity entity with related counts, money totals and a security level label for
 * display. Equality ignores the inherited entity fields.
 */
package com.garnedor.crm.core.marketingactivity.vo;

import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 市场活动
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MarketingActivityEntityVo extends MarketingActivityEntity{
    private long fileCount;
    private long memberCount;
    private long leadsNumber;
    private long opportunityNumber;
    private long customerNumber;
    /**
     * The count fields are primitive longs that default to 0, while amount and winAmount are
     * Doubles that can stay null.
     */
    private Double amount;
    private long winQuantity;
    private Double winAmount;
    private long taskAmount;
    private String securityLevelLabel;
}
