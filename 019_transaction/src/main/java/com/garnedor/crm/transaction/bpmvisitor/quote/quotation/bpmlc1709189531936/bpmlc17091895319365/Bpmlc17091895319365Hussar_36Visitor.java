/*
 * Builds process variables for a BPM node. visit loads the quotation form by business id, lists
 * the non-deleted detail rows of its quote, and passes their distinct product ids to
 * QuotationDetailBpmService.getCrmProductQuoteConfig. The returned config ids are deduplicated and
 * comma-joined under crmProductQuoteConfig. The quote name is added on every path.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319365;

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
 * <p>
 * BPM参数
 * </p>
 *
 */
@Component("bpm_lc1709189531936:5hussar_36")
public class Bpmlc17091895319365Hussar_36Visitor implements HussarBpmVariablesVisitor{
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Resource
    private QuotationDetailService quotationDetailService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        // 根据报价单ID，查询所有订单详情
        List<QuotationDetail> quotationDetail = quotationDetailService.
                list((new LambdaQueryWrapper<QuotationDetail>())
                        .eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId()).eq(QuotationDetail::getDelFlag,"0"));

        // The detail query above runs before the map is created. It filters on the form's quote
        // id, which comes from the empty fallback instance when no form was found.
        Map<String, Object> map = new HashMap<>();
        // crmProductQuoteConfig is null in both empty cases, no detail rows or no config ids, so
        // the engine never receives an empty string for it.
        if (HussarUtils.isNotEmpty(quotationDetail)){
            // 获取ID为所有订单详情所关联的产品ID的配置表的主键ID
            List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId)
                    .distinct()
                    .collect(Collectors.toList());

            // The product ids are already distinct, yet the config list is deduplicated again
            // below, so config ids [4, 4, 9] yield "4,9".
            List<Long>crmProductQuoteConfigs = quotationDetailBpmService.getCrmProductQuoteConfig(productIds);
            if (HussarUtils.isNotEmpty(crmProductQuoteConfigs)){
                String crmProductQuoteConfigIds = crmProductQuoteConfigs.stream().map(Object::toString).distinct().collect(Collectors.joining(","));
                map.put("crmProductQuoteConfig", crmProductQuoteConfigIds);
            }else{
                map.put("crmProductQuoteConfig", null);
            }
        }else{
            // 没有订单详情时，传递空值给流程引擎
            map.put("crmProductQuoteConfig", null);
        }

        // This is written after both branches, so quoteName is set whichever path was taken.
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
