package com.garnedor.crm.transaction.api.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.OrderAPIDto;
import com.garnedor.crm.transaction.api.vo.OrderAPIVo;

/**
 * <p>
 * 订单 服务类
 * </p>
 *
 */
public interface IOrderAPIService {

    /**
     * 销售模块及服务模块同步服务订单的接口
     * @param orderApiDto:
     * @return Page
     */
    Page<OrderAPIVo> getOrderDate(OrderAPIDto orderApiDto);

    /**
     * Looks up a single order by id. getOrderDate, by contrast, returns paged results for syncing.
     */
    OrderAPIVo getOrderInfo(Long orderId);
}
