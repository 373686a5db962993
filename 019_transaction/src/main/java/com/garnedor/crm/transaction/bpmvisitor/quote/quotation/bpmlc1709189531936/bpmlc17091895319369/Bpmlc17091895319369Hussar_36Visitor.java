/*
 * Builds the variable map for one business id: it loads the quotation detail record, lists the
 * quote's detail lines whose delete flag is "0", collects their distinct product ids and asks the
 * bpm service for the matching product quote configuration ids. Those ids become one comma-joined
 * string under crmProductQuoteConfig, with null when there are no lines or no ids, and quoteName
 * is added in every case.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319369;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.model.QuotationDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.service.QuotationDetailService;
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
@Component("bpm_lc1709189531936:9hussar_36")
public class Bpmlc17091895319369Hussar_36Visitor implements HussarBpmVariablesVisitor {

    /**
     * 报价明细bpmService
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Resource
    private QuotationDetailService quotationDetailService;
    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        List<QuotationDetail> quotationDetail = quotationDetailService.list(new LambdaQueryWrapper<QuotationDetail>()
                .eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId()).eq(QuotationDetail::getDelFlag, "0"));
        Map<String, Object> map = new HashMap<>();
        if (HussarUtils.isNotEmpty(quotationDetail)) {
            // Products repeated across several lines are reduced to one id before the lookup.
            List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId).distinct().collect(Collectors.toList());
            List<Long> crmProductQuoteConfigs = quotationDetailBpmService.getCrmProductQuoteConfig(productIds);
            if (HussarUtils.isNotEmpty(crmProductQuoteConfigs)) {
                // A second distinct is applied because separate products can return the same
                // config id, so [3, 3, 8] becomes "3,8".
                String crmProductQuoteConfigIds = crmProductQuoteConfigs.stream().
                        map(Object::toString).distinct().collect(Collectors.joining(","));
                map.put("crmProductQuoteConfig", crmProductQuoteConfigIds);
            } else {
                map.put("crmProductQuoteConfig", null);
            }
        } else {
           // No live detail lines means no products, so the config key is set to null without
           // calling the service.
           map.put("crmProductQuoteConfig", null);
        }
        map.put("quoteName",quotationDetailBpm.getQuoteName());
        return map;
    }
}
