package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 客户等级分析：一个客户等级（字典 customer_level）及其客户数
 */
@Data
public class CustomerRankAnalysisVo {
    /** 客户等级 */
    private String customerRank;
    /** 客户等级名称 */
    private String customerRankName;
    /** 客户数 */
    private Integer customerNumber;
}
