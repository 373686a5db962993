/*
 * Supplies process variables for an agreement change under the bpm_htbg_change:3 bean name and
 * sends the stored task back to its application step. visit loads the CrmAgreementChangeTask for
 * the business id and puts its agreementName into a new map. It then sets the node to
 * CONTRACT_STEP_APPLY and the status to CONTRACTCHANGE_STATUS_REJECT_SUBMIT, saves the task with
 * updateById and returns the map.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtbgchange.bpmhtbgchange3;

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
@Component("bpm_htbg_change:3hussar_2")
public class Bpmhtbgchange3Hussar_2Visitor implements HussarBpmVariablesVisitor {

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
        // Uses a fresh task when the query holds no data, so the calls below never dereference
        // null.
        crmAgreementChangeTask = crmAgreementChangeTask != null ? crmAgreementChangeTask : new CrmAgreementChangeTask();
        Map<String, Object> map = new HashMap<String, Object>();
        // 主题
        map.put("agreementName",crmAgreementChangeTask.getAgreementName());
        // 审批流程节点状态更新
        crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_APPLY.getContractStep());
        // This status is paired with the application node, not with CHECK_ING, and both are saved
        // in one update.
        crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_REJECT_SUBMIT.getContractStatus());
        this.crmAgreementChangeTaskService.updateById(crmAgreementChangeTask);
        return map;
    }

}
