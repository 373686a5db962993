/*
 * Gives other modules read access to work orders: getById loads one work order row through the
 * mapper and returns it as CrmTktWorkOrderVo instead of the CrmTktWorkOrders table model.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.external.service.impl;

import com.garnedor.crm.afterservice.api.service.ICrmWorkOrderAPIService;
import com.garnedor.crm.afterservice.api.vo.CrmTktWorkOrderVo;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dao.CrmTktWorkOrdersMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.io.Serializable;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description 工单对外API接口实现
 */
@Service
public class CrmWorkOrderAPIServiceImpl implements ICrmWorkOrderAPIService {
    @Resource
    private CrmTktWorkOrdersMapper crmTktWorkOrdersMapper;


    @Override
    public CrmTktWorkOrderVo getById(Serializable woId) {
        CrmTktWorkOrders workOrder = crmTktWorkOrdersMapper.selectById(woId);
        // BeanUtil matches the fields between the two types, so a field added to the model reaches
        // API callers only if the value object has a matching property.
        return BeanUtil.copy(workOrder, CrmTktWorkOrderVo.class);
    }
}
