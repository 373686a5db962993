/*
 * Supplies process variables for one approval step of an agreement change and moves the stored
 * task into that step. visit loads the CrmAgreementChangeTask for the business id and copies its
 * agreementName into a new map. It then stamps the task with the CONTRACT_STEP_JGCLD_CHECK node
 * and the CHECK_ING status, saves it through updateById and returns the map, so each call both
 * reads and writes the same record.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtbgchange.bpmhtbgchange2;

import com.garnedor.crm.transaction.constants.ContractChangeStatusEnum;
import com.garnedor.crm.transaction.constants.ContractChangeStepEnum;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeTask;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeTaskService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 *  访问者类
 * </p>
 *
 */
@Component("bpm_htbg_change:2hussar_10")
public class Bpmhtbgchange2Hussar_10Visitor implements HussarBpmVariablesVisitor {

    /**
     * Injected by the container; visit uses it for both the lookup and the save.
     */
    @Resource
    private CrmAgreementChangeTaskService crmAgreementChangeTaskService;

    /**
     * 返回变量表达式中的值
     * @param businessId
     * @return
     */
    public Map<String, Object> visit(String businessId) {
        // The query result must hold a CrmAgreementChangeTask. Any other data type
        // throws ClassCastException.
        CrmAgreementChangeTask crmAgreementChangeTask = this.crmAgreementChangeTaskService.formQuery(businessId).getData();
        // Falls back to a fresh task when the query holds no data, so the getter and setters below
        // never run on a null reference.
        crmAgreementChangeTask = crmAgreementChangeTask != null ? crmAgreementChangeTask : new CrmAgreementChangeTask();
        Map<String, Object> map = new HashMap<String, Object>();
        // 主题
        map.put("agreementName",crmAgreementChangeTask.getAgreementName());
        // 审批流程节点状态更新
        crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_JGCLD_CHECK.getContractStep());
        // Node and status are changed together in memory and reach storage only through the update
        // that follows.
        crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_ING.getContractStatus());
        this.crmAgreementChangeTaskService.updateById(crmAgreementChangeTask);
        // The map was filled before the setters ran, but it holds only agreementName, which they
        // leave unchanged.
        return map;
    }

}
