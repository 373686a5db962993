/*
 * Returns a task's agreement name as the single entry of a fresh map. The task is looked up by
 * business id. Unlike the numbered visitors beside it, this one neither modifies nor saves the
 * task.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.contractfiling.bpmexceuteplan.bpmexceuteplan1;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1TaskService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 *  自定义表达式获取流程变量
 * </p>
 *
 */
@Component("bpm_exceute_plan:1")
public class Bpmexceuteplan1Visitor implements HussarBpmVariablesVisitor {
    /**
     * Injected by the Spring container and used here only for the read.
     */
    @Resource
    private CrmImplementPlan1TaskService crmImplementPlan1TaskService;
    @Override
    public Map<String, Object> visit(String businessId) {
        CrmImplementPlan1Task crmImplementPlan1Task = crmImplementPlan1TaskService.formQuery(businessId).getData() ;
        // With no record found, the blank task makes the map hold that object's default agreement
        // name instead of failing on null.
        crmImplementPlan1Task = crmImplementPlan1Task!=null ? crmImplementPlan1Task : new CrmImplementPlan1Task();
        Map<String, Object> map = new HashMap<>();
        map.put("agreementName",crmImplementPlan1Task.getAgreementName());
        return map;
    }
}
