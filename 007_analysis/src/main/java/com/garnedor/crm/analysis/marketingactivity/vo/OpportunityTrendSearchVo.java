package com.garnedor.crm.analysis.marketingactivity.vo;

import lombok.Data;

import java.time.LocalDate;

/**
 * 商机趋势分析：一个商机产品行（商机、创建日期、来源、产品及产品分类）
 */
@Data
public class OpportunityTrendSearchVo {
    /** 商机id */
    private Long opportunityId;
    /** 商机创建日期 */
    private LocalDate createTime;
    /** 商机来源 */
    private String opportunityFrom;
    /** 产品id */
    private Long productId;
    /** 产品名称 */
    private String productName;
    /** 产品分类id */
    private Long productCategoryId;
}
