package com.garnedor.crm.core.index.vo;

import lombok.Data;

/**
 * 商机产品按阶段统计
 */
@Data
public class SalesOpportunityProductCountVo {

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 阶段id
     */
    private Long stageId;

    /**
     * 部门类型
     */
    private String deptType;

    /**
     * 商机数量
     */
    private Integer productCount;

    /**
     * 商机金额
     */
    private Double productAmount;

}
