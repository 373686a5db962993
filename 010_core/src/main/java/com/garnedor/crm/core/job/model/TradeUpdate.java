package com.garnedor.crm.core.job.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 所属行业、上市状态更新数据
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TradeUpdate {

    /**
     * 业务id（客户、商机、代理商、挂图客户）
     */
    private Long id;

    /**
     * 所属行业
     */
    private String trade;

    /**
     * 上市状态
     */
    private String listingStatus;
}
