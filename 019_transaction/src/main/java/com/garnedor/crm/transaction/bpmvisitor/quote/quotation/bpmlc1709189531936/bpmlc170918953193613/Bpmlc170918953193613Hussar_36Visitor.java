/*
 * Builds the value map for the bean "bpm_lc1709189531936:13hussar_36". It loads the quotation BPM
 * form record and reads that quote's detail lines. From their products it derives two comma-joined
 * id lists: productDept from the product service and crmProductQuoteConfig from the quotation BPM
 * service. It adds the quote name. Each list is written as null when the quote has no detail lines
 * or its lookup returns nothing.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc170918953193613;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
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
 * 
 * @Title: Bpmlc170918953193613Hussar_36Visitor
 * @Description: 流程模版：bpm_lc1709189531936:13hussar_36监听器抽象方法
 */
@Component("bpm_lc1709189531936:13hussar_36")
public class Bpmlc170918953193613Hussar_36Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private ProductService productService;
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;
    @Resource
    private QuotationDetailService quotationDetailService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;
        // Only detail rows with the record's quote id and delFlag "0" are read.
        List<QuotationDetail> quotationDetail = quotationDetailService.list(
                new LambdaQueryWrapper<QuotationDetail>()
                        .eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId())
                        .eq(QuotationDetail::getDelFlag, "0"));
        Map<String, Object> map = new HashMap<>();
        if (HussarUtils.isNotEmpty(quotationDetail)) {
            // Product ids are deduplicated before the lookups, so details for products 5, 5 and 7
            // give [5, 7].
            List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId)
                    .distinct().collect(Collectors.toList());
            List<Long> productDeptIdList = productService.getProductDept(productIds);
            if (HussarUtils.isNotEmpty(productDeptIdList)) {
                // Department ids are deduplicated again after conversion to text, so department
                // ids 3, 3 and 4 become "3,4".
                String productDeptIds = productDeptIdList.stream().map(Object::toString)
                        .distinct().collect(Collectors.joining(","));
                map.put("productDept", productDeptIds);
            } else {
                map.put("productDept", null);
            }
            // The same deduplicated product id list feeds this second lookup.
            List<Long> crmProductQuoteConfigs = quotationDetailBpmService.getCrmProductQuoteConfig(productIds);
            if (HussarUtils.isNotEmpty(crmProductQuoteConfigs)) {
                String crmProductQuoteConfigIds = crmProductQuoteConfigs.stream().map(Object::toString)
                        .distinct().collect(Collectors.joining(","));
                map.put("crmProductQuoteConfig", crmProductQuoteConfigIds);
            } else {
                map.put("crmProductQuoteConfig", null);
            }
        } else {
            // With no detail lines neither lookup runs, but both keys are still written so callers
            // see them.
            map.put("productDept", null);
            map.put("crmProductQuoteConfig", null);
        }
        // quoteName is written last, on every path.
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
