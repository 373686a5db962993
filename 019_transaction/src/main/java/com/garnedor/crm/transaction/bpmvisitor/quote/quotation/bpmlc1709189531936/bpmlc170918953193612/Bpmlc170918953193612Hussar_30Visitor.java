/*
 * Builds workflow variables for a quotation record. visit fetches the detail by business id, uses
 * an empty model when nothing is found, and returns a new two-entry map: "preSaleSupport" with no
 * value, and "quoteName" from the record.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc170918953193612;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 报价单流程变量访问器
 */
@Component("bpm_lc1709189531936:12hussar_30")
public class Bpmlc170918953193612Hussar_30Visitor implements HussarBpmVariablesVisitor {
    /**
     * Injected by the container; visit depends on it being wired first.
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Override
    public Map<String, Object> visit(String businessId) {

        QuotationDetailBpm quotationDetailBpm = this.quotationDetailBpmService.formQuery(businessId).getData();
        // A missing record falls back to an empty model, which keeps the getter call below off
        // null.
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;

        Map<String, Object> map = new HashMap<>();
        // The key is put with a null value, so containsKey reports it present while get returns
        // null.
        map.put("preSaleSupport", null);
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
