/*
 * Builds the variable map for one business id: it loads the quotation detail record, lists the
 * quote's detail lines with delete flag "0" and derives values from their distinct product ids
 * through the product service. productDept receives the comma-joined department ids and
 * productIsLims a "0" or "1" flag; quoteName is added in every branch.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319369;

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
 * 参数获取
 *
 * 
 *
 */
@Component("bpm_lc1709189531936:9hussar_38")
public class Bpmlc17091895319369Hussar_38Visitor implements HussarBpmVariablesVisitor {

    /**
     * 报价明细bpmService
     */
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    /**
     * 产品service
     */
    @Resource
    private ProductService productService;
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
            // Duplicate product ids across lines collapse to one, so each product is queried once.
            List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId).distinct().collect(Collectors.toList());
            List<Long> productDeptIdList = productService.getProductDept(productIds);
            if (HussarUtils.isNotEmpty(productDeptIdList)) {
                // Department ids are de-duplicated and joined with commas, so [5, 9, 5] becomes
                // "5,9".
                String productDeptIds = productDeptIdList.stream().
                        map(Object::toString).distinct().collect(Collectors.joining(","));
                map.put("productDept", productDeptIds);
            } else {
                map.put("productDept", null);
            }
            // The mapping is inverted from the boolean: true is stored as "0" and false as "1",
            // and later readers of the map see only these strings.
            boolean productIsLims = productService.getProductIsLims(productIds);
            if (productIsLims){
                map.put("productIsLims","0");
            } else {
                map.put("productIsLims","1");
            }
        } else {
            // With no live detail lines, productDept is null and productIsLims is "1", the same
            // value as a false answer from the service.
            map.put("productDept", null);
            map.put("productIsLims","1");
        }
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
