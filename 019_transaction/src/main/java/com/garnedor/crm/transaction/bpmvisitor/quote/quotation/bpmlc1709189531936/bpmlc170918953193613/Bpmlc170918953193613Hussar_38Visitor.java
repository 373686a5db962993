/*
 * Builds the value map for the bean "bpm_lc1709189531936:13hussar_38". From the quote's detail
 * lines it collects product ids and records their departments as productDept. It then drops
 * products listed under the base config key quote_no_approval_product and looks up leaders of type
 * "2" in the departments of the remaining products. If such leaders exist, their user ids go into
 * crmProductDeputyConfig and needProductDeputyAudit becomes "0"; otherwise the flag stays "1" and
 * the config stays null. The quote name is added on every path.
 */
package com.garnedor.crm.transaction.bpmvisitor.quote.quotation.bpmlc1709189531936.bpmlc170918953193613;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.dataRightManage.model.DivisionsLeader;
import com.garnedor.crm.common.dataRightManage.service.IDivisionsLeaderService;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.model.QuotationDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetail.service.QuotationDetailService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 
 * @Title: Bpmlc170918953193613Hussar_38Visitor
 * @Description: 流程模版：bpm_lc1709189531936:13hussar_38监听器抽象方法
 */
@Component("bpm_lc1709189531936:13hussar_38")
public class Bpmlc170918953193613Hussar_38Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private QuotationDetailBpmService quotationDetailBpmService;
    @Resource
    private ProductService productService;
    @Resource
    private QuotationDetailService quotationDetailService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private IDivisionsLeaderService divisionsLeaderService;

    @Override
    public Map<String, Object> visit(String businessId) {
        QuotationDetailBpm quotationDetailBpm = quotationDetailBpmService.formQuery(businessId).getData();
        quotationDetailBpm = quotationDetailBpm == null ? new QuotationDetailBpm() : quotationDetailBpm;
        List<QuotationDetail> quotationDetail = quotationDetailService.list(
                new LambdaQueryWrapper<QuotationDetail>()
                        .eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId())
                        .eq(QuotationDetail::getDelFlag, "0"));
        Map<String, Object> map = new HashMap<>();
        if (HussarUtils.isNotEmpty(quotationDetail)) {
            // Defaults are set first, and only the leader branch below overwrites them, so any
            // earlier miss leaves "1" and null.
            map.put("needProductDeputyAudit", "1");
            map.put("crmProductDeputyConfig", null);
            List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId)
                    .distinct().collect(Collectors.toList());
            // productDept is taken from all products before the no-approval filter, so it can list
            // departments whose products are later dropped.
            List<Long> productDeptIdList = productService.getProductDept(productIds);
            if (HussarUtils.isNotEmpty(productDeptIdList)) {
                String productDeptIds = productDeptIdList.stream().map(Object::toString)
                        .distinct().collect(Collectors.joining(","));
                map.put("productDept", productDeptIds);
            } else {
                map.put("productDept", null);
            }
            CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("quote_no_approval_product");
            // 如果配置了不需要审批产品则过滤掉
            if (StringUtil.isNotBlank(configVo.getConfigValue())) {
                // The config value is split on commas and each piece is parsed as a Long, so "7,9"
                // gives [7, 9].
                List<Long> noApprovalProductIds = Arrays.stream(configVo.getConfigValue().split(","))
                        .map(Long::parseLong)
                        .collect(Collectors.toList());
                // Removing from productIds also changes the list used by the check below; products
                // [5, 7] with config "7" leave [5].
                productIds.removeAll(noApprovalProductIds);
                // 存在过滤掉之后为空的时候，直接设置productDeptIdList为空集合
                if (productIds.isEmpty()) {
                    productDeptIdList = new ArrayList<>();
                } else {
                    // Departments are fetched again for the reduced product list only, replacing
                    // the earlier list.
                    productDeptIdList = productService.getProductDept(productIds);
                }
            }
            // The leader query runs only when some product remains and at least one department was
            // found; otherwise the defaults stand.
            if (CollectionUtil.isNotEmpty(productIds) && !productDeptIdList.isEmpty()) {
                List<DivisionsLeader> divisionsLeaderList = divisionsLeaderService.list(
                        new LambdaQueryWrapper<DivisionsLeader>()
                                .in(DivisionsLeader::getDeptId, productDeptIdList)
                                .eq(DivisionsLeader::getLeaderType, "2"));
                if (CollectionUtil.isNotEmpty(divisionsLeaderList)) {
                    // User ids are deduplicated and joined with commas, so leaders with users 21,
                    // 21 and 22 give "21,22".
                    map.put("crmProductDeputyConfig", StringUtil
                            .join(divisionsLeaderList.stream().map(DivisionsLeader::getUserId).distinct().collect(Collectors.toList()), ","));
                    map.put("needProductDeputyAudit", "0");
                }
            }
        } else {
            // Without detail lines, the same three keys are written with their default values.
            map.put("productDept", null);
            map.put("needProductDeputyAudit", "1");
            map.put("crmProductDeputyConfig", null);
        }
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
