/*
 * Builds the variable map for one business id from two sources: the quotation detail record
 * supplies the quote name and its opportunity id, and the team member service turns that
 * opportunity id into a list of user ids. The map always carries both keys, preSaleSupport and
 * quoteName.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319369;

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
 * 参数获取
 *
 * 
 *
 */
@Component("bpm_lc1709189531936:9hussar_30")
public class Bpmlc17091895319369Hussar_30Visitor implements HussarBpmVariablesVisitor {

    /**
     * 报价明细bpmService
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    /**
     * 团队成员 service
     */
    @Resource
    private TeamMeberService teamMeberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<>();
        List<Long> preSaleSupport = teamMeberService.getPreSaleSupport(quotationDetailBpm.getOpportunityId());
        if (HussarUtils.isNotEmpty(preSaleSupport)) {
            // Ids are joined in list order with commas and no spaces, so [12, 7] becomes "12,7".
            String preSaleSupportIds = preSaleSupport.stream().map(Object::toString)
                    .collect(Collectors.joining(","));
            map.put("preSaleSupport", preSaleSupportIds);
        } else {
            // The key is still written with a null value, so readers of the map find
            // preSaleSupport present even when no ids exist.
            map.put("preSaleSupport", null);
        }
        map.put("quoteName",quotationDetailBpm.getQuoteName());
        return map;
    }
}
