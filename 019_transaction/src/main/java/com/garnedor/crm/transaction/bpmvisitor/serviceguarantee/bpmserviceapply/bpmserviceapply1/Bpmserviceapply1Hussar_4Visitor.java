/*
 * Supplies process variables for a service application and moves it to the
 * SERVICEAPPLY_STEP_SLD_CHECK flow step with the checking status. visit loads the application by
 * business id and copies its process node into a fresh map. It then changes the step and status
 * and saves the application before returning the map.
 */
package com.garnedor.crm.transaction.bpmvisitor.serviceguarantee.bpmserviceapply.bpmserviceapply1;

import com.garnedor.crm.transaction.constants.ServiceApplyStatusEnum;
import com.garnedor.crm.transaction.constants.ServiceApplyStepEnum;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.service.CrmServiceApply1Service;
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
@Component("bpm_service_apply:1hussar_4")
public class Bpmserviceapply1Hussar_4Visitor implements HussarBpmVariablesVisitor {
    /**
     * Injected by the Spring container and used for both loading and saving the application.
     */
    @Resource
    private CrmServiceApply1Service crmServiceApply1Service;
    @Override
    public Map<String, Object> visit(String businessId) {
        CrmServiceApply1 crmServiceApply1 = crmServiceApply1Service.formQuery(businessId).getData() ;
        // If no application is found, a blank one stands in so the getter below reads defaults
        // instead of null.
        crmServiceApply1 = crmServiceApply1!=null ? crmServiceApply1 : new CrmServiceApply1();
        Map<String, Object> map = new HashMap<>();
        map.put("processNode",crmServiceApply1.getProcessNode());
        crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_SLD_CHECK.getStep());
        // Same status as the step 8 visitor; only the flow step differs between the two.
        crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_ING.getStatus());
        crmServiceApply1Service.updateById(crmServiceApply1);
        return map;
    }
}
