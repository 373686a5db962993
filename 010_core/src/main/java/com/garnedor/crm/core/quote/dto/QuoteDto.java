/*
 * Quote query and transfer object extending QueryDto of Quote, carrying list filters, a date
 * range, a quote id list for batch calls and person-in-charge change details.
 */
package com.garnedor.crm.core.quote.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.quote.model.Quote;
import com.garnedor.crm.core.utills.QueryDto;

import lombok.EqualsAndHashCode;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, and callSuper makes equals and hashCode include QueryDto's fields;
 * Jackson omits null fields from serialized JSON.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class QuoteDto extends QueryDto<Quote> {
    private String quoteScreening;

    private String quoteView;

    private String quoteId;
    /**
     * 报价单名称
     */
    private String name;
    /**
     * 相关活动
     */
    private String campaignId;
    /**
     * 商机
     */
    private String opportunityId;
    /**
     * 负责人
     */
    private String chargePersonId;
    /**
     * 删除标记
     */
    private String delFlag;

    private String customSearch;

    private String createTime;

    /**
     * Dates are held as plain strings, so this class enforces no date format.
     */
    private String startDate;

    private String endDate;

    /**
     * A list lets one request carry several quote ids, matching the mapper's batch delete-flag
     * update.
     */
    private List<String> quoteIds;

    private String state;

    private String oldChargePersonId;

    private String oldChargePersonName;

    private String newChargePersonId;

    private String newChargePersonName;

    private String keepFlag;

    private String changeTime;

    private String changePerson;

    private String changePersonName;
}
