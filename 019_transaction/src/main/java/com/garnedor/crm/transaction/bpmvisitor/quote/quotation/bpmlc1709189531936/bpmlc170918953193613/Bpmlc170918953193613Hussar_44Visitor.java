/*
 * Builds the value map for the bean "bpm_lc1709189531936:13hussar_44". It reads the quote's detail
 * lines, removes products listed under the base config key quote_no_approval_product, finds the
 * departments of the remaining products and looks up leaders of type "2" in them. When leaders are
 * found, their distinct user ids become crmProductDeputyConfig and needProductDeputyAudit is set
 * to "0"; otherwise the flag is "1" and the config is null. Unlike the hussar_38 bean, it writes
 * no productDept key. The quote name is always added.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 
 * @Title: Bpmlc170918953193613Hussar_44Visitor
 * @Description: 流程模版：bpm_lc1709189531936:13hussar_44监听器抽象方法
 */
@Component("bpm_lc1709189531936:13hussar_44")
public class Bpmlc170918953193613Hussar_44Visitor implements HussarBpmVariablesVisitor {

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
        // Only detail rows with the record's quote id and delFlag "0" are read.
        List<QuotationDetail> quotationDetail = quotationDetailService.list(
                new LambdaQueryWrapper<QuotationDetail>()
                        .eq(QuotationDetail::getQuoteId, quotationDetailBpm.getQuoteId())
                        .eq(QuotationDetail::getDelFlag, "0"));
        Map<String, Object> map = new HashMap<>();
        if (HussarUtils.isNotEmpty(quotationDetail)) {
            // These defaults stand unless the leader lookup below finds someone.
            map.put("needProductDeputyAudit", "1");
            map.put("crmProductDeputyConfig", null);
            // Products are deduplicated, so detail lines for 5, 5 and 7 give [5, 7].
            List<Long> productIds = quotationDetail.stream().map(QuotationDetail::getProductId)
                    .distinct().collect(Collectors.toList());
            // This department list is used as is only when no no-approval products are configured.
            List<Long> productDeptIdList = productService.getProductDept(productIds);
            CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("quote_no_approval_product");
            // 如果配置了不需要审批产品则过滤掉
            if (StringUtil.isNotBlank(configVo.getConfigValue())) {
                // For a config value of "7" the list is [7], and products [5, 7] shrink to [5].
                List<Long> noApprovalProductIds = Arrays.stream(configVo.getConfigValue().split(","))
                        .map(Long::parseLong)
                        .collect(Collectors.toList());
                productIds.removeAll(noApprovalProductIds);
                // Departments are looked up again for whatever products remain, even when none
                // remain; in that case the check below skips the leader query.
                productDeptIdList = productService.getProductDept(productIds);
            }
            // 产品无所属部门时不查询，避免生成空的 IN 条件
            if (CollectionUtil.isNotEmpty(productIds) && CollectionUtil.isNotEmpty(productDeptIdList)) {
                List<DivisionsLeader> divisionsLeaderList = divisionsLeaderService.list(
                        new LambdaQueryWrapper<DivisionsLeader>()
                                .in(DivisionsLeader::getDeptId, productDeptIdList)
                                .eq(DivisionsLeader::getLeaderType, "2"));
                if (CollectionUtil.isNotEmpty(divisionsLeaderList)) {
                    // Leader user ids are deduplicated and comma-joined, so 21, 21 and 22 become
                    // "21,22".
                    map.put("crmProductDeputyConfig", StringUtil
                            .join(divisionsLeaderList.stream().map(DivisionsLeader::getUserId).distinct().collect(Collectors.toList()), ","));
                    map.put("needProductDeputyAudit", "0");
                }
            }
        } else {
            // With no detail lines, the two keys are still written with their defaults.
            map.put("needProductDeputyAudit", "1");
            map.put("crmProductDeputyConfig", null);
        }
        map.put("quoteName", quotationDetailBpm.getQuoteName());
        return map;
    }
}
