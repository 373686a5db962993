/*
 * Collects process variables for a business id: the agreement loaded through the injected service
 * contributes its responsible person and its name to a newly built map.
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
@Component("bpm_ht_manage:1hussar_32")
public class Bpmhtmanage1Hussar_32Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // The service result is not checked; data of another type throws
        // ClassCastException.
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        // Substituting an empty agreement for null data lets both getters run, so the caller still
        // gets both keys when nothing was found.
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        // A new map is built on each call, so requests share no variable state.
        Map<String, Object> map = new HashMap<>();
        map.put("chargePerson", crmAgreement.getChargePerson());
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
