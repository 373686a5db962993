/*
 * Supplies the process variables for node hussar_2 of the quote flow. It loads the quote form by
 * business id and returns a map holding only that form's quote name. The class is registered as a
 * Spring bean under the node-specific name given in @Component.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319368;

import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 报价流程节点 hussar_2 的流程变量赋值
 *
 */
@Component("bpm_lc1709189531936:8hussar_2")
public class Bpmlc17091895319368Hussar_2Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Override
	public Map<String, Object> visit(String businessId) {
        // 报价表单数据获取
		QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
		// A missing form becomes an empty QuotationDetailBpm, so the getter below still runs and
		// the map always gets a quoteName key.
		quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
		Map<String, Object> map = new HashMap<>();

		map.put("quoteName", quotationDetailBpm.getQuoteName());
		return map;
	}
}
