/*
 * Resolves the variables for a presales-support approval node. It loads the quotation BPM form
 * record for the business key, asks the team-member service for the presales support people of
 * that record's opportunity, and returns their ids as one comma-joined string under
 * "preSaleSupport" together with the quote name. Both keys are always written, and either value
 * may be null.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319366;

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
 * 节点审批人：售前支持岗{6hussar_30}
 *
 *  动态参数：businessId：[String],业务key
 */
@Component("bpm_lc1709189531936:6hussar_30")
public class Bpmlc17091895319366Hussar_30Visitor implements HussarBpmVariablesVisitor {

             @Resource
            private QuotationDetailBpmService quotationDetailBpmService;
            @Resource
            private TeamMeberService teamMeberService;

     @Override
     public Map<String, Object> visit(String businessId) {
         QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
         // With no stored record, the empty fallback object supplies the opportunity id, and that
         // value is passed to getPreSaleSupport as it is.
         quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
         Map<String,Object> map = new HashMap<>();
                                               // 售前支持岗  getPreSaleSupport 函数：根据商机id 获取 售前支持工程师  多个时以逗号分隔的字符串返回
                                            List<Long> preSaleSupport = teamMeberService.getPreSaleSupport(quotationDetailBpm.getOpportunityId());
                                            if (HussarUtils.isNotEmpty(preSaleSupport)){
                                                // The ids are joined in list order without removing
                                                // duplicates, so [101, 205] becomes "101,205".
                                                String preSaleSupportIds = preSaleSupport.stream().map(Object::toString).collect(Collectors.joining(","));
                                                map.put("preSaleSupport", preSaleSupportIds);
                                            }else {
                                                // An empty or absent list still writes the key with
                                                // a null value, so "preSaleSupport" is present on
                                                // every call.
                                                map.put("preSaleSupport", null);
                                            }
                                        
                                                                          // 报价名称
                                                                                                      map.put("quoteName", quotationDetailBpm.getQuoteName());

          return map;
     }

}
