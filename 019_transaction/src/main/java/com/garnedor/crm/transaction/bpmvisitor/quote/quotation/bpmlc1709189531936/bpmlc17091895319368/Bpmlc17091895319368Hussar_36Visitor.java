/*
 * Builds the process variables for node hussar_36 of the quote flow. It loads the quote form,
 * lists the quote's detail rows and collects their distinct product ids. It then asks the BPM
 * service for the matching product quote configuration ids, which go out as one comma-joined
 * crmProductQuoteConfig string next to the quote name. If there are no detail rows or no
 * configuration ids, crmProductQuoteConfig is null.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319368;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
 * 报价流程节点 hussar_36 的流程变量赋值
 *
 */
@Component("bpm_lc1709189531936:8hussar_36")
public class Bpmlc17091895319368Hussar_36Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Resource
    private QuotationDetailService quotationDetailService;

    @Override
	public Map<String, Object> visit(String businessId) {
        // 报价表单数据获取
		QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
		quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();

		QueryWrapper<QuotationDetail> queryWrapper = new QueryWrapper<>();
		// Both eq conditions are combined with AND, so only detail rows of this quote whose
		// delFlag is "0" are returned.
		queryWrapper.lambda().eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId());
		queryWrapper.lambda().eq(QuotationDetail::getDelFlag, "0");
		List<QuotationDetail> quotationDetail = quotationDetailService.list(queryWrapper);

		Map<String, Object> map = new HashMap<>();
		// Product ids are made distinct before the lookup, so detail rows for products 7, 7 and 9
		// give [7, 9].
		if (HussarUtils.isNotEmpty(quotationDetail)) {
			// 取得所有产品id
			List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId).distinct().collect(Collectors.toList());
			// 根据产品id查找产品报价配置
			List<Long> crmProductQuoteConfigs = quotationDetailBpmService.getCrmProductQuoteConfig(productIds);
			// Config ids are de-duplicated again when joined, so [3, 3, 5] becomes "3,5".
			if (HussarUtils.isNotEmpty(crmProductQuoteConfigs)) {
				String crmProductQuoteConfigIds = crmProductQuoteConfigs.stream().map(Object::toString).distinct().collect(Collectors.joining(","));
				map.put("crmProductQuoteConfig", crmProductQuoteConfigIds);
			} else {
				map.put("crmProductQuoteConfig", null);
			}
		} else {
			map.put("crmProductQuoteConfig", null);
		}

		map.put("quoteName", quotationDetailBpm.getQuoteName());

		return map;
	}

}
