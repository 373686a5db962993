package com.garnedor.crm.analysis.unify.vo;

import lombok.Data;

/**
 * 产品销售预测：存量商机产品金额（产品、所处阶段、赢率、金额）
 */
@Data
public class ExistingAmountSearchVo {
    /** 商机id */
    private Long opportunityId;
    /** 产品id */
    private Long productId;
    /** 商机阶段id */
    private Long stageId;
    /** 商机赢率（字典值） */
    private String winRate;
    /** 金额 */
    private Double amount;
}
