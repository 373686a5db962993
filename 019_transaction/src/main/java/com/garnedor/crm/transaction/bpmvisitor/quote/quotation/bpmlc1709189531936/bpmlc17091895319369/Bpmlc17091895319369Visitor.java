/*
 * Looks up the quotation detail record for a business id through the bpm service and returns a
 * fresh map with one entry, quoteName, copied from that record.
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
@Component("bpm_lc1709189531936:9")
public class Bpmlc17091895319369Visitor implements HussarBpmVariablesVisitor {

    /**
     * 报价明细bpmService
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;
    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        // A null result from getData is replaced by an empty record, so the quote name read below
        // never dereferences null.
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<String, Object>();
        // The key is written even when the name is null, since HashMap accepts null values.
        map.put("quoteName",quotationDetailBpm.getQuoteName());
        return map;
    }
}
