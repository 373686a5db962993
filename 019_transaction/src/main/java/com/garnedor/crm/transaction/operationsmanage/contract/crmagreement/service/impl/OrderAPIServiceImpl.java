/*
 * Serves the order API interface from the agreement service package, reading order tables through
 * the order mappers: a paged order report query and a single-order lookup by id.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.api.dto.OrderAPIDto;
import com.garnedor.crm.transaction.api.service.IOrderAPIService;
import com.garnedor.crm.transaction.api.vo.OrderAPIVo;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao.CrmOrderMapper;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao.CrmOrderMasterMapper;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderMasterService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OrderAPIServiceImpl implements IOrderAPIService {

    @Resource
    private CrmOrderMapper crmOrderMapper;

    @Resource
    private CrmOrderMasterMapper crmOrderMasterMapper;

    @Resource
    private CrmOrderMasterService crmOrderMasterService;

    /**
     * 订单报表
     *
     * @param orderAPIDto
     * @return
     */
    @Override
    public Page<OrderAPIVo> getOrderDate(OrderAPIDto orderAPIDto) {
        Page<OrderAPIVo>  page = new Page<>();
       // 设置当前页  和页面容量
        page.setCurrent(orderAPIDto.getCurrent().intValue());
        // Current page and size are converted with intValue, so both must be set on the DTO; for
        // example current 1 with size 50 describes the first fifty-row page handed to the mapper
        // query.
        page.setSize(orderAPIDto.getSize().intValue());
        //调用mapper 查询   orderDate
        List<OrderAPIVo> orderAPIVoList = crmOrderMapper.getOrderDate(page,orderAPIDto);
        // Records come from the list the mapper returns; any other Page fields are whatever the
        // mapper call set.
        page.setRecords(orderAPIVoList);

        return page;
    }

    @Override
    public OrderAPIVo getOrderInfo(Long orderId) {
        CrmOrderMaster crmOrder = crmOrderMasterMapper.selectById(orderId);
        // An unknown order id returns null rather than an empty view object, unlike the agreement
        // master lookup.
        if (crmOrder == null) {
            return null;
        }

        // 转换为OrderAPIVo
        return HussarUtils.copyProperties(crmOrder, OrderAPIVo.class);
    }

}
