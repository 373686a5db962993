/*
 * Builds process variables for a BPM node. visit loads the quotation form by business id, asks
 * TeamMeberService for the pre-sale support member ids of that form's opportunity, and returns
 * them comma-joined under preSaleSupport along with the quote name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319365;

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
 * <p>
 * BPM参数
 * </p>
 *
 */
@Component("bpm_lc1709189531936:5hussar_30")
public class Bpmlc17091895319365Hussar_30Visitor implements HussarBpmVariablesVisitor{
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Resource
    private TeamMeberService teamMeberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        // A missing form falls back to an empty instance, so the opportunity id passed to
        // getPreSaleSupport comes from that instance and no NullPointerException is raised here.
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<>();

        // 获取团队中角色为售前支持的人员id
        List<Long> preSaleSupport = teamMeberService.getPreSaleSupport(quotationDetailBpm.getOpportunityId());
        // An empty result leaves preSaleSupport present in the map but null, rather than an empty
        // string.
        if (HussarUtils.isNotEmpty(preSaleSupport)){
            // Ids are joined in list order with no deduplication, so [5, 7, 5] becomes "5,7,5".
            String preSaleSupportIds = preSaleSupport.stream().map(Object::toString).collect(Collectors.joining(","));
            map.put("preSaleSupport", preSaleSupportIds);
        }else{
            map.put("preSaleSupport", null);
        }


        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
