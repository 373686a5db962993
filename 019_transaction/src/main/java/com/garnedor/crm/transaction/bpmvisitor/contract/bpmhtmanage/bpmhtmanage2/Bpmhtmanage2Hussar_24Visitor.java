/*
 * Registered as the Spring bean bpm_ht_manage:2hussar_24, it reads the agreement for the given
 * business id and substitutes an empty CrmAgreement when the query's data is null. The owning unit
 * and agreement name go into a new map. The agreement is then set to the company-leader approval
 * access node with the in-review status and saved with updateById, and the map is returned to the
 * caller.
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
 * 合同流程-- hussar_24 节点监听器
 * </p>
 *
 * @Package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage2
 */
@Component("bpm_ht_manage:2hussar_24")
public class Bpmhtmanage2Hussar_24Visitor implements HussarBpmVariablesVisitor {
    //注入合同 Service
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
        // The keys here match those of the hussar_11 visitor, so callers read the same variable
        // names at both of these nodes.
        map.put("ownUnit", crmAgreement.getOwnUnit());
        map.put("agreementName", crmAgreement.getAgreementName());
        //设置流程节点：公司领导审批接入
        crmAgreement.setProcessNode(ContractAgreementNodeEnum.AGREEMENT_COMPANY_LEADER_APPOVE_ACCESS.getNode());
        //设置流程状态:审批中
        crmAgreement.setFlowStatus(ContractAgreementStatusEnum.STATUS_CHECK_ING.getStatus());
        // Node and status are written in one update, after the map has already been filled from
        // the loaded record.
        crmAgreementService.updateById(crmAgreement);
        return map;
    }
}
