package com.garnedor.crm.analysis.opportunityportrait.vo;

import lombok.Data;

/**
 * 赢单可能性分数等级：等级名称及其分数区间 [最小值, 最大值]
 */
@Data
public class ScoreLevelRangeVo {
    /** 等级名称 */
    private String name;
    /** 分数区间 */
    private int[] value;
}
