package com.garnedor.crm.core.api.opportunity.vo;

import lombok.Data;

/**
 * 商机阶段
 */
@Data
public class OpportunityStageVo {
    /**
     * 阶段id（合并后以逗号分隔）
     */
    private String stageId;

    /**
     * 阶段名称
     */
    private String stageName;

    /**
     * 阶段类型
     */
    private String stageType;
}
