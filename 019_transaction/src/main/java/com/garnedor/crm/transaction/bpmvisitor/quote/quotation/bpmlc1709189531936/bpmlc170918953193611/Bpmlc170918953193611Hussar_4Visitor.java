/*
 * Builds workflow variables for a quotation record. visit looks up the detail by business id
 * through the injected service and returns a new map carrying the quote name under "quoteName" as
 * its single entry.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc170918953193611;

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
@Component("bpm_lc1709189531936:11hussar_4")
public class Bpmlc170918953193611Hussar_4Visitor implements HussarBpmVariablesVisitor {
    /**
     * Filled by container injection; visit needs it wired before the first call.
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Override
    public Map<String, Object> visit(String businessId) {

        QuotationDetailBpm quotationDetailBpm = this.quotationDetailBpmService.formQuery(businessId).getData();
        // A null result is swapped for an empty model, so the getter below is never called on
        // null.
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;

        // A new map each time, so a caller changing it leaves other calls unaffected.
        Map<String, Object> map = new HashMap<>();
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
