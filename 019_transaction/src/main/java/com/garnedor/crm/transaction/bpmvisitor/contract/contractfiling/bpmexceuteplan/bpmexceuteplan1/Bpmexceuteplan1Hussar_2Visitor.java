/*
 * Supplies process variables for a contract implementation-plan task and moves that task to the
 * APPLY flow step. visit loads the task by business id and copies its agreement name into a new
 * map. It then sets the task's process node and status and saves it through the same service
 * before returning the map.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.contractfiling.bpmexceuteplan.bpmexceuteplan1;

import com.garnedor.crm.transaction.constants.PlanImplementStepEnum;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1TaskService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 *  自定义表达式获取流程变量2
 * </p>
 *
 */
@Component("bpm_exceute_plan:1hussar_2")
public class Bpmexceuteplan1Hussar_2Visitor implements HussarBpmVariablesVisitor {
    /**
     * Injected by the Spring container; the one collaborator, used both to load the task and to
     * save it back.
     */
    @Resource
    private CrmImplementPlan1TaskService crmImplementPlan1TaskService;
    @Override
    public Map<String, Object> visit(String businessId) {
        CrmImplementPlan1Task crmImplementPlan1Task = crmImplementPlan1TaskService.formQuery(businessId).getData() ;
        // A missing record falls back to a blank task, so the getter below reads that object's
        // defaults instead of dereferencing null.
        crmImplementPlan1Task = crmImplementPlan1Task!=null ? crmImplementPlan1Task : new CrmImplementPlan1Task();
        Map<String, Object> map = new HashMap<>();
        // Read before the task is changed, so the returned value is the one loaded from the
        // record.
        map.put("agreementName",crmImplementPlan1Task.getAgreementName());
        crmImplementPlan1Task.setProcessNode(PlanImplementStepEnum.APPLY.getFlowStep());
        // Writes "3", whereas the visitors for steps 4, 6 and 8 write "2".
        crmImplementPlan1Task.setStatus("3");
        crmImplementPlan1TaskService.updateById(crmImplementPlan1Task);
        return map;
    }
}
