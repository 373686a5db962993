/*
 * Computes variables for an approval node that depends on product quote configuration. It loads
 * the quotation BPM form record, reads that quote's detail rows that are not marked deleted,
 * collects their distinct product ids, and asks the BPM service for matching quote-config ids. It
 * returns these ids comma-joined under "crmProductQuoteConfig" together with "quoteName". Both
 * keys are always present, and either value may be null.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319366;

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
 * 节点审批人：CADenza助理岗{6hussar_36}
 *
 *  动态参数：businessId：[String],业务key
 */
@Component("bpm_lc1709189531936:6hussar_36")
public class Bpmlc17091895319366Hussar_36Visitor implements HussarBpmVariablesVisitor {

             @Resource
            private QuotationDetailBpmService quotationDetailBpmService;
             @Resource
            private QuotationDetailService quotationDetailService;

     @Override
     public Map<String, Object> visit(String businessId) {
         QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
         quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
            // Only detail rows whose quote id matches the record's quote id and whose delFlag is
            // "0" are read. With the empty fallback record, the query uses whatever quote id that
            // object returns.
            List<QuotationDetail> quotationDetail = quotationDetailService.list(new LambdaQueryWrapper<QuotationDetail>().
             eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId()).
             eq(QuotationDetail::getDelFlag, "0"));
         Map<String,Object> map = new HashMap<>();
                                            // 产品报价配置 根据报价单中报价产品的产品id去匹配，逗号分隔
                                            if (HussarUtils.isNotEmpty(quotationDetail)){
                                                // Duplicate product ids are removed before the
                                                // service call, so two rows for the same product
                                                // count once.
                                                List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId).distinct().collect(Collectors.toList());
                                                    // The config lookup needs at least one product id.
                                                    // It is reached only when detail rows exist.
                                                    List<Long> crmProductQuoteConfigs = quotationDetailBpmService.getCrmProductQuoteConfig(productIds);
                                                    if (HussarUtils.isNotEmpty(crmProductQuoteConfigs)){
                                                        // The ids are made distinct again after conversion
                                                        // to text, so [7, 7, 9] becomes "7,9".
                                                        String crmProductQuoteConfigIds = crmProductQuoteConfigs.stream().map(Object::toString).distinct().collect(Collectors.joining(","));
                                                        map.put("crmProductQuoteConfig", crmProductQuoteConfigIds);
                                                    }else {
                                                        // Products without any matching configuration store
                                                        // null under the key rather than an empty string.
                                                        map.put("crmProductQuoteConfig", null);
                                                    }
                                                }else {
                                                     // A quote with no live detail rows also stores null,
                                                     // so callers cannot tell from this key which of the
                                                     // two empty cases occurred.
                                                     map.put("crmProductQuoteConfig", null);
                                                }
                                        
                                                                          // 报价名称
                                                                                                      map.put("quoteName", quotationDetailBpm.getQuoteName());

          return map;
     }

}
