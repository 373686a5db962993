/*
 * Returns the process variables for a business id as a one-entry map: the name of the agreement
 * that the injected service loads for that id.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtmanage.bpmhtmanage1;

import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
* <p>
* 流程变量访问者
* </p>
*/
@Component("bpm_ht_manage:1")
public class Bpmhtmanage1Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // The formQuery data must be a CrmAgreement; anything else throws
        // ClassCastException.
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        // Null data is swapped for an empty agreement, so the name lookup runs either way and the
        // caller gets a map rather than an exception.
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        Map<String, Object> map = new HashMap<>();
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
