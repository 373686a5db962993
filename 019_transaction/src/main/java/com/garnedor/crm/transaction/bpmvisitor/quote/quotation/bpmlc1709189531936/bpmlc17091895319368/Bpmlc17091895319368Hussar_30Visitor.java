/*
 * Builds the process variables for node hussar_30 of the quote flow. It loads the quote form by
 * business id and asks the team member service for the pre-sale support user ids of the form's
 * opportunity. It returns those ids as one comma-joined string, together with the quote name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319368;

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
 * 报价流程节点 hussar_30 的流程变量赋值
 *
 */
@Component("bpm_lc1709189531936:8hussar_30")
public class Bpmlc17091895319368Hussar_30Visitor implements HussarBpmVariablesVisitor {

	@Resource
	private QuotationDetailBpmService quotationDetailBpmService;

	@Resource
	private TeamMeberService teamMeberService;

    @Override
	public Map<String, Object> visit(String businessId) {
        // 报价表单数据获取
		QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
		// Falls back to an empty form so that getOpportunityId and getQuoteName are called on an
		// object rather than on null.
		quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
		Map<String, Object> map = new HashMap<>();

        // 查询商机的售前支持人员，以逗号拼接放入流程变量
		List<Long> preSaleSupport = teamMeberService.getPreSaleSupport(quotationDetailBpm.getOpportunityId());
		if (HussarUtils.isNotEmpty(preSaleSupport)) {
			// Ids keep the list order, so [101, 205] becomes "101,205".
			String preSaleSupportIds = preSaleSupport.stream().map(Object::toString).collect(Collectors.joining(","));
			map.put("preSaleSupport", preSaleSupportIds);
		} else {
			// The key is still put, with a null value, so the map holds preSaleSupport in both
			// branches.
			map.put("preSaleSupport", null);
		}

		map.put("quoteName", quotationDetailBpm.getQuoteName());
		return map;
	}

}
