package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 客户标签分析：一个标签及其客户数
 */
@Data
public class CustomerLabelAnalysisVo {
    /** 标签id */
    private String labelId;
    /** 标签名称 */
    private String labelName;
    /** 客户数 */
    private Integer customerNumber;
}
