/*
 * Returns process variables for one approval node by looking up the quotation BPM form record for
 * the given business key and putting its quote name into a new map under "quoteName". The class is
 * a Spring component that is found by the name in its annotation.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319365;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 节点审批人：销售岗位
 *
 *  动态参数：businessId：[String],业务key
 */
@Component("bpm_lc1709189531936:5")
public class Bpmlc17091895319365Visitor implements HussarBpmVariablesVisitor {

             @Resource
            private QuotationDetailBpmService quotationDetailBpmService;

     @Override
     public Map<String, Object> visit(String businessId) {
         QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
         // A null lookup result falls back to an empty QuotationDetailBpm, so getQuoteName never
         // runs on null and the method still returns a map.
         quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
         Map<String,Object> map = new HashMap<>();
                                               // 报价名称
                                                                                                      map.put("quoteName", quotationDetailBpm.getQuoteName());

          // The map always holds the single key "quoteName", even if its value is null.
          return map;
     }

}
