package com.garnedor.crm.core.api.opportunity.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 考核对象的指标得分
 */
@Data
public class SalesKPIScopeVo {
    /**
     * 考核对象id
     */
    private Long objectId;

    /**
     * 考核对象名称
     */
    private String objectName;

    /**
     * 各周期得分
     */
    private List<BigDecimal> KPIScore;
}
