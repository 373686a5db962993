/*
 * Registered as the Spring bean bpm_ht_manage:2hussar_11, it loads the contract agreement for one
 * business id, using an empty CrmAgreement when the query returns no data. It copies the owning
 * unit and the agreement name into a new map. It then sets the agreement to the company-leader
 * approval node and the in-review status, and writes it back with updateById. The caller receives
 * only the map; the agreement update is a side effect of the same call.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage2;

import com.garnedor.crm.transaction.constants.ContractAgreementNodeEnum;
import com.garnedor.crm.transaction.constants.ContractAgreementStatusEnum;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 合同流程-- hussar_11 节点监听器
 * </p>
 *
 * @Package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage2
 */
@Component("bpm_ht_manage:2hussar_11")
public class Bpmhtmanage2Hussar_11Visitor implements HussarBpmVariablesVisitor {
    //注入合同service
    @Resource
    private CrmAgreementService crmAgreementService;

    /**
     * <p>
     * 监听器
     * </p>
     *
     * @param businessId 业务id
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    @Override
    public Map<String, Object> visit(String businessId) {
        //查询合同表单数据
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        //设置默认值，避免空指针异常。
        crmAgreement = crmAgreement != null ? crmAgreement : new CrmAgreement();
        //创建一个map，用于流程中使用
        Map<String, Object> map = new HashMap<>();
        // Each key string is the name under which its value reaches the caller, so renaming a key
        // changes what the caller has to look up.
        map.put("ownUnit", crmAgreement.getOwnUnit());
        map.put("agreementName", crmAgreement.getAgreementName());
        //设置流程节点：公司领导审批流程
        crmAgreement.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_COMPANY_LEADER_APPOVE.getNode());
        //设置流程状态:审批中
        crmAgreement.setFlowStatus(ContractAgreementStatusEnum.STATUS_CHECK_ING.getStatus());
        //持久化合同数据
        crmAgreementService.updateById(crmAgreement);
        // When the fallback agreement was used, the map still holds both keys, with whatever
        // values the empty object returns.
        return map;
    }
}
