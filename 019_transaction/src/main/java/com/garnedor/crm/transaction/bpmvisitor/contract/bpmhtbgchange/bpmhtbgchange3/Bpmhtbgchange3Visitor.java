/*
 * Supplies process variables for an agreement change under the bpm_htbg_change:3 bean name without
 * writing to the stored record. visit loads the CrmAgreementChangeTask for the business id and
 * returns a map with the single key agreementName. It sets no node or status and calls no update,
 * unlike the hussar visitors in the same package.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtbgchange.bpmhtbgchange3;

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
@Component("bpm_htbg_change:3")
public class Bpmhtbgchange3Visitor implements HussarBpmVariablesVisitor {

    /**
     * Used here only for the lookup; this visitor never saves.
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
        // Uses a fresh task when the query holds no data, so the getter below never runs on null.
        crmAgreementChangeTask = crmAgreementChangeTask != null ? crmAgreementChangeTask : new CrmAgreementChangeTask();
        Map<String, Object> map = new HashMap<String, Object>();
        // 流程主题
        map.put("agreementName",crmAgreementChangeTask.getAgreementName());
        // The result holds only agreementName.
        return map;
    }

}
