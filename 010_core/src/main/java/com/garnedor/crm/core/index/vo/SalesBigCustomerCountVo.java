package com.garnedor.crm.core.index.vo;

import java.util.List;

import lombok.Data;

/**
 * 大客户统计汇总
 */
@Data
public class SalesBigCustomerCountVo {

    /**
     * 总金额
     */
    private String amount;

    /**
     * 明细
     */
    private List<SalesBigCustomerVo> list;

}
