/*
 * Builds the value map for the bean "bpm_lc1709189531936:13hussar_30". It loads the quotation BPM
 * form record by business id and asks the team member service for the pre-sales support user ids
 * of the record's opportunity. It returns those ids as one comma-joined string, together with the
 * quote name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc170918953193613;

import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 
 * @Title: Bpmlc170918953193613Hussar_30Visitor
 * @Description: 流程模版：bpm_lc1709189531936:13hussar_30监听器抽象方法
 */
@Component("bpm_lc1709189531936:13hussar_30")
public class Bpmlc170918953193613Hussar_30Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;
    @Resource
    private TeamMeberService teamMeberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        // A missing record is replaced with an empty one, so the getters below have an object to
        // read.
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;
        Map<String, Object> map = new HashMap<>();
        List<Long> preSaleSupport = teamMeberService.getPreSaleSupport(quotationDetailBpm.getOpportunityId());
        if (HussarUtils.isNotEmpty(preSaleSupport)) {
            // Each id is turned into text and joined with commas, so ids 11 and 12 become "11,12".
            String preSaleSupportIds = preSaleSupport.stream().map(Object::toString).collect(Collectors.joining(","));
            map.put("preSaleSupport", preSaleSupportIds);
        } else {
            // The key is still written, with a null value, so the map always holds preSaleSupport.
            map.put("preSaleSupport", null);
        }
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
