/*
 * Builds the variable map for one business id: it loads the quotation detail record through the
 * injected service and returns a new map whose single entry, quoteName, holds that record's quote
 * name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319369;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 参数获取
 *
 * 
 *
 */
@Component("bpm_lc1709189531936:9hussar_2")
public class Bpmlc17091895319369Hussar_2Visitor implements HussarBpmVariablesVisitor {

    /**
     * 报价明细bpmService
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;
    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        // A missing record is swapped for an empty one, so the getter below runs on an object
        // instead of null.
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("quoteName",quotationDetailBpm.getQuoteName());
        return map;
    }
}
