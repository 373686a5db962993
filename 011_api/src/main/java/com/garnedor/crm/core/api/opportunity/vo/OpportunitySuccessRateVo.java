package com.garnedor.crm.core.api.opportunity.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 商机成功率VO
 * </p>
 */
@Data
@ApiModel("合作伙伴查询商机列表vo")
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
