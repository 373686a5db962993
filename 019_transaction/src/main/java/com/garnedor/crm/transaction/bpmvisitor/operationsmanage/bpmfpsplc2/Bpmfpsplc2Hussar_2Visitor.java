/*
 * Fetches the invoice for a business id through the Spring-injected invoice service and returns a
 * new single-entry map whose "applyNumber" key holds that invoice's apply number. The service
 * field is the only shared state.
 */
package com.garnedor.crm.transaction.bpmvisitor.operationsmanage.bpmfpsplc2;

import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoice;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 对外提供的selectList机制扩展
 */
@Component("bpm_fpsplc:2hussar_2")
public class Bpmfpsplc2Hussar_2Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmInvoiceService crmInvoiceService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // 按照业务ID找到list select对应的数据,存放到hashmap中返回
        CrmInvoice crmInvoice = crmInvoiceService.formQuery(businessId).getData();
        // If getData returns null, an empty CrmInvoice is used so getApplyNumber does not throw
        // and the "applyNumber" key is still put.
        crmInvoice = crmInvoice != null ? crmInvoice : new CrmInvoice();
        Map<String, Object> selectListMap = new HashMap<>();
        selectListMap.put("applyNumber", crmInvoice.getApplyNumber());
        return selectListMap;
    }
}
