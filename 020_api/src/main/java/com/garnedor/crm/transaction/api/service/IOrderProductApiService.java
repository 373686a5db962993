package com.garnedor.crm.transaction.api.service;

import com.garnedor.crm.transaction.api.vo.OrderProductApiVo;

import java.util.List;

/**
 * <p>
 * 订单产品明细 服务类
 * </p>
 *
 */
public interface IOrderProductApiService {

    /**
     * 更新订单产品信息表中发货数量和可开票数量的数据
     *
     * @param orderProductApiVOList 订单产品实体集合
     * @return boolean
     */
    Boolean updateOrderProduct(List<OrderProductApiVo> orderProductApiVOList);

    /**
     * Fetches one order product line by id. updateOrderProduct works on a list.
     */
    OrderProductApiVo getOrderProduct(Long id);

}
