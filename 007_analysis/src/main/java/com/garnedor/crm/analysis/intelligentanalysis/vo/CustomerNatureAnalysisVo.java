package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 客户性质分析：一种客户性质（字典 customer_type）及其客户数
 */
@Data
public class CustomerNatureAnalysisVo {
    /** 客户性质 */
    private String customerNature;
    /** 客户性质名称 */
    private String customerNatureName;
    /** 客户数 */
    private Integer customerNumber;
}
