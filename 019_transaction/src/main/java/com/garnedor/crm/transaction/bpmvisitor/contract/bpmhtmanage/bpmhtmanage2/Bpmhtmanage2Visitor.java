/*
 * Registered as the Spring bean bpm_ht_manage:2, it loads the agreement for a business id, using
 * an empty CrmAgreement when no data is returned. It returns a map holding only the agreement
 * name. Unlike the node-specific visitors in this package, it neither changes the node or status
 * nor calls updateById, so calling it leaves the stored agreement unchanged.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage2;

import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 合同流程监听器
 * </p>
 *
 * @Package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage2
 */
@Component("bpm_ht_manage:2")
public class Bpmhtmanage2Visitor implements HussarBpmVariablesVisitor {
    //获取合同service
    @Resource
    private CrmAgreementService crmAgreementService;
    /**
     * <p>
     * 获取业务表单数据，放入流程中使用。
     * </p>
     *
     * @param businessId 业务id
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    @Override
    public Map<String, Object> visit(String businessId) {
        //查询合同表单数据
        CrmAgreement crmAgreement=crmAgreementService.formQuery(businessId).getData();
        //设置默认值，避免空指针异常。
        crmAgreement = crmAgreement != null ? crmAgreement : new CrmAgreement();
        //创建一个map，用于流程中使用
        Map<String, Object> map = new HashMap<>();
        // With the fallback object, the key is still present and holds whatever name the empty
        // agreement returns.
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }
}
