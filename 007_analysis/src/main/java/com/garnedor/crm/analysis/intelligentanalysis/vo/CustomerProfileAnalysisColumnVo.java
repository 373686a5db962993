package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 客户行业分析：一个行业的已成交、未成交客户数
 */
@Data
public class CustomerProfileAnalysisColumnVo {
    /** 行业 */
    private String trade;
    /** 行业名称 */
    private String tradeName;
    /** 已成交客户数 */
    private int tradedNumber;
    /** 未成交客户数 */
    private int unsettledNumber;
}
