package com.garnedor.crm.core.api.opportunity.vo;

import lombok.Data;

/**
 * 商机竞争对手
 */
@Data
public class OpportunityCompetitorVo {
    /**
     * 竞争分析id
     */
    private Long id;

    /**
     * 竞争对手id
     */
    private Long competitorId;

    /**
     * 竞争对手名称
     */
    private String competitorName;

    /**
     * 是否中标
     */
    private String isWinTheBid;

    /**
     * 报价金额
     */
    private String quotationAmount;
}
