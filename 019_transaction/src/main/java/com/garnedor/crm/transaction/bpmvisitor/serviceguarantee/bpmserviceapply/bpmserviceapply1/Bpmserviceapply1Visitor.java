/*
 * Returns a service application's creating department and process node in a fresh map. The
 * application is looked up by business id. Unlike the numbered visitors beside it, this one does
 * not change or save the record.
 */
package com.garnedor.crm.transaction.bpmvisitor.serviceguarantee.bpmserviceapply.bpmserviceapply1;

import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.service.CrmServiceApply1Service;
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
@Component("bpm_service_apply:1")
public class Bpmserviceapply1Visitor implements HussarBpmVariablesVisitor {
    /**
     * Injected by the Spring container and used here only to query.
     */
    @Resource
    private CrmServiceApply1Service crmServiceApply1Service;
    @Override
    public Map<String, Object> visit(String businessId) {
        CrmServiceApply1 crmServiceApply1 = crmServiceApply1Service.formQuery(businessId).getData() ;
        // A missing application is replaced by a blank one, so the map gets that object's defaults
        // instead of a null dereference.
        crmServiceApply1 = crmServiceApply1!=null ? crmServiceApply1 : new CrmServiceApply1();
        Map<String, Object> map = new HashMap<>();
        map.put("createDepartment",crmServiceApply1.getCreateDepartment());
        map.put("processNode",crmServiceApply1.getProcessNode());
        return map;
    }
}
