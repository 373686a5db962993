package com.garnedor.crm.core.api.opportunity.vo;

import lombok.Data;

import java.util.List;

/**
 * 产品的各阶段赢率
 */
@Data
public class OpportunitySuccessRateVo {
    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品简称
     */
    private String shortName;

    /**
     * 各阶段赢率
     */
    private List<OpportunityStageSuccessRate> stageSuccessRate;
}
