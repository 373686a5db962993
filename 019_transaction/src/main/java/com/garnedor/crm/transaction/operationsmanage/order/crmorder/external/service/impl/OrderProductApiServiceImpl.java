/*
 * Gives outside callers access to order product rows through the order product service. Updates
 * are passed on unchanged. Reads load the entity by id and copy it into an API value object, so
 * the internal model class is never handed out.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.external.service.impl;

import com.garnedor.crm.transaction.api.service.IOrderProductApiService;
import com.garnedor.crm.transaction.api.vo.OrderProductApiVo;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao.CrmOrderProductMapper;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderProductService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 订单从表外部调用api 实现类
 * </p>
 *
 */
@Service("com.garnedor.crm.transaction.operationsmanage.order.crmorder.external.service.impl.OrderProductApiServiceImpl")
public class OrderProductApiServiceImpl implements IOrderProductApiService {

    @Resource
    private CrmOrderProductService crmOrderProductService;
    @Resource
    private CrmOrderProductMapper crmOrderProductMapper;

    /**
     * Passes the whole list through in one call and returns the service's Boolean result as is.
     */
    public Boolean updateOrderProduct(List<OrderProductApiVo> orderProductApiVoList) {
        return crmOrderProductService.updateOrderProduct(orderProductApiVoList);
    }

    public OrderProductApiVo getOrderProduct(Long orderProductId) {
        // A new value object is created on every call, so callers never hold a reference to the
        // loaded entity.
        OrderProductApiVo orderProductApiVo = new OrderProductApiVo();
        CrmOrderProduct orderProduct = crmOrderProductService.getById(orderProductId);
        // Only properties with matching names are copied from the entity; any other fields of the
        // value object keep their defaults.
        BeanUtil.copyProperties(orderProduct, orderProductApiVo);
        return orderProductApiVo;
    }
}
