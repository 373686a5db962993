/*
 * Supplies variables for a demand-assessment approval node. It loads the quotation BPM form
 * record, reads the quote's detail rows whose delFlag is "0", takes their distinct product ids,
 * and asks the product service for the departments of those products and whether any of them is a
 * lims product. It returns "productDept" as comma-joined department ids, "productIsLims" as the
 * text "0" or "1", and "quoteName". All three keys are written on every path.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc17091895319366;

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
 * 节点审批人：需求判断岗{6hussar_38}
 *
 *  动态参数：businessId：[String],业务key
 */
@Component("bpm_lc1709189531936:6hussar_38")
public class Bpmlc17091895319366Hussar_38Visitor implements HussarBpmVariablesVisitor {

             @Resource
            private QuotationDetailBpmService quotationDetailBpmService;
            @Resource
            private ProductService productService;
             @Resource
            private QuotationDetailService quotationDetailService;

     @Override
     public Map<String, Object> visit(String businessId) {
         QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
         quotationDetailBpm = quotationDetailBpm != null ? quotationDetailBpm : new QuotationDetailBpm();
            // Rows are filtered by the record's quote id and delFlag "0". When no record is
            // stored, the empty fallback object supplies the quote id.
            List<QuotationDetail> quotationDetail = quotationDetailService.list(new LambdaQueryWrapper<QuotationDetail>().
             eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId()).
             eq(QuotationDetail::getDelFlag, "0"));
         Map<String,Object> map = new HashMap<>();
                                            // 查该报价单报价产品 产品所在部门，逗号分割。
                                            if (HussarUtils.isNotEmpty(quotationDetail)){
                                                // The same distinct id list feeds both product
                                                // service calls below, so each product is looked up
                                                // once.
                                                List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId).distinct().collect(Collectors.toList());
                                                    // The service returns department ids as Longs. The
                                                    // list may hold repeats when several products share
                                                    // a department.
                                                    List<Long> productDeptIdList = productService.getProductDept(productIds);
                                                    if (HussarUtils.isNotEmpty(productDeptIdList)){
                                                        // Repeated departments are dropped after conversion
                                                        // to text, so departments [3, 3, 8] become "3,8".
                                                        String productDeptIds = productDeptIdList.stream().map(Object::toString).distinct().collect(Collectors.joining(","));
                                                        map.put("productDept", productDeptIds);
                                                    }else {
                                                        // Products with no recorded department store null
                                                        // under productDept. The lims check below still
                                                        // runs.
                                                        map.put("productDept", null);
                                                     }
                                            // 产品是否是lims产品，查询报价单中是否有lims产品、
                                                    boolean productIsLims = productService.getProductIsLims(productIds);
                                                    // productIsLims is "0" when the check is true. When
                                                    // detail rows exist but none is a lims product, it
                                                    // is "1".
                                                    if (productIsLims){
                                                        // 有lims产品时标记为 "0"
                                                        map.put("productIsLims", "0");
                                                    }else {
                                                        // "productIsLims" is always a string flag and never
                                                        // a boolean or null.
                                                        map.put("productIsLims", "1");
                                                    }
                                                }else {
                                                    // Without live detail rows no product service is
                                                    // called, and productDept is null.
                                                    map.put("productDept", null);
                                                     // An empty quote is flagged the same as a quote
                                                     // without lims products.
                                                     map.put("productIsLims", "1");
                                                }
                                                                          // 报价名称
                                                                                                      map.put("quoteName", quotationDetailBpm.getQuoteName());

          return map;
     }

}
