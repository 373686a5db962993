/*
 * Builds the value map for the bean "bpm_lc1709189531936:13hussar_2": it loads the quotation BPM
 * form record for the given business id and returns a one-entry map holding the quote name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc170918953193613;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 
 * @Title: Bpmlc170918953193613Hussar_2Visitor
 * @Description: 流程模版：bpm_lc1709189531936:13hussar_2监听器抽象方法
 */
@Component("bpm_lc1709189531936:13hussar_2")
public class Bpmlc170918953193613Hussar_2Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // formQuery wraps its result, and getData can come back null when no form record matches
        // the business id; the next line handles that case.
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;
        Map<String, Object> map = new HashMap<>();
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
