/*
 * Builds the process variables for node hussar_38 of the quote flow. It takes the distinct product
 * ids from the quote form's detail rows. It then asks ProductService for those products'
 * departments and whether they count as LIMS products. It returns productDept as a comma-joined id
 * string, productIsLims as "0" or "1", and the quote name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319368;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.core.product.service.ProductService;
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
 * 报价流程节点 hussar_38 的流程变量赋值
 *
 */
@Component("bpm_lc1709189531936:8hussar_38")
public class Bpmlc17091895319368Hussar_38Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Resource
    private ProductService productService;

    @Resource
    private QuotationDetailService quotationDetailService;

    @Override
	public Map<String, Object> visit(String businessId) {
        // 报价表单数据获取
		QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
		quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();

		QueryWrapper<QuotationDetail> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda().eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId());
		// Only detail rows of this quote with delFlag "0" are read, since both conditions must
		// hold.
		queryWrapper.lambda().eq(QuotationDetail::getDelFlag, "0");
		List<QuotationDetail> quotationDetail = quotationDetailService.list(queryWrapper);

		Map<String, Object> map = new HashMap<>();
		if (HussarUtils.isNotEmpty(quotationDetail)) {
			// 取得所有产品id
			List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId).distinct().collect(Collectors.toList());
			// 获取产品id后查找其所属部门id
			List<Long> productDeptIdList = productService.getProductDept(productIds);
			if (HussarUtils.isNotEmpty(productDeptIdList)) {
				// Department ids are de-duplicated when joined, so [12, 12, 15] gives "12,15".
				String productDeptIds = productDeptIdList.stream().map(Object::toString).distinct().collect(Collectors.joining(","));
				map.put("productDept", productDeptIds);
			} else {
				map.put("productDept", null);
			}
			// 根据产品id判断是否为LIMS产品，是则为"0"，否则为"1"
			boolean productIsLims = productService.getProductIsLims(productIds);
			// The flag is inverted from the boolean: true maps to "0" and false to "1", so callers
			// must not read "1" as meaning LIMS.
			if (productIsLims) {
				map.put("productIsLims", "0");
			} else {
				map.put("productIsLims", "1");
			}
		} else {
			map.put("productDept", null);
			// With no detail rows the result matches the non-LIMS branch, "1", and productDept is
			// null.
			map.put("productIsLims", "1");
		}

		map.put("quoteName", quotationDetailBpm.getQuoteName());

		return map;
	}

}
