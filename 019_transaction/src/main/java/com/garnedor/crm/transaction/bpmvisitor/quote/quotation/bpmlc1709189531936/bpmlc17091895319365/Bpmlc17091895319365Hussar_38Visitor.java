/*
 * Builds process variables for a BPM node from a quotation. visit loads the form by business id,
 * lists the non-deleted detail rows of its quote, and feeds their distinct product ids to
 * ProductService twice: once for the products' departments and once for a lims check. The
 * departments become a deduplicated comma-joined string under productDept, the check becomes the
 * string flag productIsLims, and the quote name is added.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319365;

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
 * <p>
 * BPM参数
 * </p>
 *
 */
@Component("bpm_lc1709189531936:5hussar_38")
public class Bpmlc17091895319365Hussar_38Visitor implements HussarBpmVariablesVisitor{
    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;

    @Resource
    private ProductService productService;

    @Resource
    private QuotationDetailService quotationDetailService;

    /**
     * Puts productDept, productIsLims and quoteName.
     */
    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        // The empty-form fallback lets getQuoteId and getQuoteName be called safely. The detail
        // query then uses that instance's quote id.
        quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();

        // 根据报价单ID，查询所有订单详情
        List<QuotationDetail> quotationDetail = quotationDetailService.
                list((new LambdaQueryWrapper<QuotationDetail>())
                        .eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId()).eq(QuotationDetail::getDelFlag,"0"));

        Map<String, Object> map = new HashMap<>();
        // Both service calls below receive the same distinct product id list. With no detail rows,
        // neither call is made.
        if (HussarUtils.isNotEmpty(quotationDetail)){
            // 获取ID为所有订单详情所关联的产品在产品表中关联的部门
            List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId)
                    .distinct()
                    .collect(Collectors.toList());
            // Departments are deduplicated after the lookup, so ids [12, 12, 30] give "12,30". An
            // empty lookup leaves productDept null.
            List<Long> productDeptIdList =  productService.getProductDept(productIds);
            if (HussarUtils.isNotEmpty(productDeptIdList)){
                String productDeptIds = productDeptIdList.stream().map(Object::toString).distinct().collect(Collectors.joining(","));
                map.put("productDept", productDeptIds);
            }else {
                map.put("productDept", null);
            }
            // 判断产品是否有LIMS跳过字段
            boolean productIsLims =  productService.getProductIsLims(productIds);
            // productIsLims is "0" when getProductIsLims returns true, otherwise "1".
            if (productIsLims) {
                // The flag is stored as a String, not a boolean, so process conditions must
                // compare against "0" and "1" literally.
                map.put("productIsLims", "0");
            } else {
                map.put("productIsLims", "1");
            }

        }else{
            // 没有订单详情时，传递空值给流程引擎
            map.put("productDept", null);
            // With no details, productIsLims is "1", as when no product is a lims product.
            map.put("productIsLims", "1");
        }

        // This is set last, after both branches, so every path returns quoteName.
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
