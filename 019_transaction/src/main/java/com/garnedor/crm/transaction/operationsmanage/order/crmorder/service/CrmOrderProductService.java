package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.vo.OrderProductApiVo;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderProductDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 产品表 服务类
 * </p>
 */
public interface CrmOrderProductService extends HussarService<CrmOrderProduct> {

    /**
     * 查询产品列表
     *
     * @param crmOrderProductDto
     * @return
     */
    Page<CrmOrderProduct> selectPageCrmOrderProduct(CrmOrderProductDto crmOrderProductDto);

    /**
     * 修改成交数量
     * @param orderProductApiVos
     * @return
     */
    Boolean updateOrderProduct(List<OrderProductApiVo> orderProductApiVos);
}
