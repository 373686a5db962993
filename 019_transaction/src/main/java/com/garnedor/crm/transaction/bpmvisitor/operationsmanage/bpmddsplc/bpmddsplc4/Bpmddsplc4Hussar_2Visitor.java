/*
 * Resolves a business id to its order through the injected order service and hands back a new map
 * with exactly one key, "orderId", copied from that order.
 */
package com.garnedor.crm.transaction.bpmvisitor.operationsmanage.bpmddsplc.bpmddsplc4;

import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrder;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 对外提供的selectList机制扩展
 */
@Component("bpm_ddsplc:4hussar_2")
public class Bpmddsplc4Hussar_2Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmOrderService crmOrderService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // 按照业务ID找到list select对应的数据,存放到hashmap中返回
        CrmOrder crmOrder = crmOrderService.formQuery(businessId).getData();
        // A null result becomes an empty CrmOrder, so the map always gets the "orderId" key with
        // whatever value a blank order reports.
        crmOrder = crmOrder != null ? crmOrder : new CrmOrder();
        Map<String, Object> selectListMap = new HashMap<>();
        selectListMap.put("orderId", crmOrder.getOrderId());
        return selectListMap;
    }
}
