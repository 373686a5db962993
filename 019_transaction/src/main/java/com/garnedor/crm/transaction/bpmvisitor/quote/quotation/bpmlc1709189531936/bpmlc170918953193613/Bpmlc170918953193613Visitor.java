/*
 * Builds the value map for the bean "bpm_lc1709189531936:13": it loads the quotation BPM form
 * record for the business id and returns the quote name along with a crmProductDeputyConfig key
 * set to null.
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
 * @Title: Bpmlc170918953193613Visitor
 * @Description: 流程模版：bpm_lc1709189531936:13监听器抽象方法
 */
@Component("bpm_lc1709189531936:13")
public class Bpmlc170918953193613Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;
        Map<String, Object> map = new HashMap<>();
        // crmProductDeputyConfig is present but null here, whereas the hussar_38 and hussar_44
        // beans may fill it with leader user ids.
        map.put("crmProductDeputyConfig", null);
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
