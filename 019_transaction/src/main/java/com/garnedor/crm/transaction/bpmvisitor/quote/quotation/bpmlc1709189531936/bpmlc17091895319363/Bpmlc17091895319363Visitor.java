/*
 * Returns process variables for a BPM node from the quotation form loaded by business id. The map
 * holds the quote name and a productDeptIds entry that is present but always null here.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319363;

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
@Component("bpm_lc1709189531936:3")
public class Bpmlc17091895319363Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<>();
        // The key is written with a null value, which HashMap allows. A lookup therefore finds
        // productDeptIds even though no department ids are computed in this visitor.
        map.put("productDeptIds", null);
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
