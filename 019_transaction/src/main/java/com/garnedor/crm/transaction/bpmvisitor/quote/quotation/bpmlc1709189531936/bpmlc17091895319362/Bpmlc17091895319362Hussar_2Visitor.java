/*
 * Supplies process variables for one BPM node: visit loads the quotation form for the given
 * business id through QuotationDetailBpmService and returns a one-entry map that holds only the
 * quote name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319362;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * BPM参数
 * </p>
 *
 */
@Component("bpm_lc1709189531936:2hussar_2")
public class Bpmlc17091895319362Hussar_2Visitor implements HussarBpmVariablesVisitor{
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        // When the form query yields no data, a freshly built QuotationDetailBpm stands in, so the
        // getter below does not throw and the quoteName key is still written.
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<>();
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
