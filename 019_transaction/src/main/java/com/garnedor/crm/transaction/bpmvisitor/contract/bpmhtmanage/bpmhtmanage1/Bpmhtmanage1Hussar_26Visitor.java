/*
 * Loads the agreement for a business id through the injected service and returns only its name,
 * under the key agreementName, as a single-entry process-variable map.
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
@Component("bpm_ht_manage:1hussar_26")
public class Bpmhtmanage1Hussar_26Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // formQuery must return a result object; a null one makes the getData call throw before
        // the fallback below is reached.
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        Map<String, Object> map = new HashMap<>();
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
