/*
 * Supplies process variables for a contract implementation-plan task and moves that task to the
 * LEADER_APPOVE flow step. visit loads the task by business id and puts its creating unit and
 * agreement name into a new map. It then sets process node and status "2" and saves the task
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
 *  自定义表达式获取流程变量4
 * </p>
 *
 */
@Component("bpm_exceute_plan:1hussar_4")
public class Bpmexceuteplan1Hussar_4Visitor implements HussarBpmVariablesVisitor {
    /**
     * Injected by the Spring container and used both to read the task and to persist the changed
     * step and status.
     */
    @Resource
    private CrmImplementPlan1TaskService crmImplementPlan1TaskService;
    @Override
    public Map<String, Object> visit(String businessId) {
        CrmImplementPlan1Task crmImplementPlan1Task = crmImplementPlan1TaskService.formQuery(businessId).getData() ;
        // When the query yields no record, a blank task stands in, so both getters below read
        // defaults rather than failing on null.
        crmImplementPlan1Task = crmImplementPlan1Task!=null ? crmImplementPlan1Task : new CrmImplementPlan1Task();
        Map<String, Object> map = new HashMap<>();
        // Of the plan visitors in this package, only this one also exposes the creating unit.
        map.put("createUnit",crmImplementPlan1Task.getCreateUnit());
        map.put("agreementName",crmImplementPlan1Task.getAgreementName());
        crmImplementPlan1Task.setProcessNode(PlanImplementStepEnum.LEADER_APPOVE.getFlowStep());
        crmImplementPlan1Task.setStatus("2");
        crmImplementPlan1TaskService.updateById(crmImplementPlan1Task);
        return map;
    }
}
