package com.garnedor.crm.analysis.marketingactivity.vo;

import lombok.Data;

/**
 * 商机趋势分析：一列（产品分类、产品、商机来源或“其他”）及其商机数
 */
@Data
public class OpportunityTrendProductVo {
    /** id（“其他”列为 -1 或逗号分隔的来源值） */
    private String id;
    /** 名称 */
    private String name;
    /** 列类型（0 其他 1 产品分类 2 产品 3 商机来源） */
    private String columnCategory;
    /** 排序 */
    private Integer orderNum;
    /** 商机数量 */
    private Integer opportunityCount;
}
