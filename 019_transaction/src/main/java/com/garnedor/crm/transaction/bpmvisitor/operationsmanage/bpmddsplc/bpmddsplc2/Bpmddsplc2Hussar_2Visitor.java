/*
 * Turns a business id into process variables: visit loads the order form through the injected
 * order service and returns a new map holding that order's orderId under "orderId". Spring fills
 * the service field, which is the only state shared between calls.
 */
package com.garnedor.crm.transaction.bpmvisitor.operationsmanage.bpmddsplc.bpmddsplc2;

import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderPageDTO;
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
@Component("bpm_ddsplc:2hussar_2")
public class Bpmddsplc2Hussar_2Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmOrderService crmOrderService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // 按照业务ID找到list select对应的数据,存放到hashmap中返回
        CrmOrderPageDTO crmOrderPageDTO = new CrmOrderPageDTO();
        // Long.valueOf throws NumberFormatException for a null or non-numeric businessId, so such
        // an id stops here before the query runs.
        crmOrderPageDTO.setId(Long.valueOf(businessId));
        CrmOrder crmOrder = crmOrderService.formQuery(businessId).getData();
        // A missing order still yields the "orderId" key, read from an empty CrmOrder, instead of
        // a NullPointerException on the next lines.
        crmOrder = crmOrder != null ? crmOrder : new CrmOrder();
        Map<String, Object> selectListMap = new HashMap<>();
        selectListMap.put("orderId", crmOrder.getOrderId());
        return selectListMap;
    }
}
