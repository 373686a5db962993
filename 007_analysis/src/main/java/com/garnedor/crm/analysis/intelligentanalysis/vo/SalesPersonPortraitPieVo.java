package com.garnedor.crm.analysis.intelligentanalysis.vo;

import lombok.Data;

/**
 * 销售人员画像饼图：一个分类（类型值、类型名称）及其数量
 */
@Data
public class SalesPersonPortraitPieVo {
    /** 类型 */
    private String type;
    /** 类型名称 */
    private String typeName;
    /** 数量 */
    private Integer num;
}
