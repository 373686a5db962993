/*
 * Builds process variables for a BPM node from a quotation form. visit loads the form by business
 * id, collects the product ids of its detail lines, and asks ProductService for the owning
 * departments of those products that are not flagged deleted. The departments go under
 * productDeptIds as one comma-joined string, next to the quote name.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319363;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * BPM参数
 * </p>
 *
 */
@Component("bpm_lc1709189531936:3hussar_8")
public class Bpmlc17091895319363Hussar_8Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Resource
    private ProductService productService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
        Map<String, Object> map = new HashMap<>();

        List<CrmQuoteDetail> crmQuoteDetailList = quotationDetailBpm.getCrmQuoteDetail();
        if(CollectionUtil.isNotEmpty(crmQuoteDetailList)){
            // Collecting into a Set drops repeated product ids, so two detail lines for product 7
            // put 7 into the in-clause only once.
            Set<Long> set = crmQuoteDetailList.stream().map(CrmQuoteDetail::getProductId).collect(Collectors.toSet());
            // Only the own-department column is selected. The mapper casts each value to Long, so
            // that column must come back as a Long or a ClassCastException is thrown. The values
            // are then stringified and deduplicated, so departments 10, 10, 20 become 10 and 20.
            List<String> productDeptIds = productService.listObjs((new LambdaQueryWrapper<Product>())
                            .select(Product::getOwnDepartment)
                            .in(Product::getProductId,set)
                            .eq(Product::getDelFlag,"0"),
                            id -> (Long)id
            ).stream().map(String::valueOf).distinct().collect(Collectors.toList());
            // The join uses commas and no spaces, giving for example "10,20".
            map.put("productDeptIds", String.join(",", productDeptIds));
        }else {
            // With no detail lines the product query is skipped, and the entry is an empty string
            // rather than null.
            map.put("productDeptIds", "");
        }

        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
