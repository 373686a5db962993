/*
 * Turns a business id into process variables by loading the matching agreement through the service
 * and putting its owning unit and name into a new map that the caller receives.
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
@Component("bpm_ht_manage:1hussar_24")
public class Bpmhtmanage1Hussar_24Visitor implements HussarBpmVariablesVisitor {

    /**
     * Filled by Spring's resource injection; an instance created with new keeps it null, and visit
     * then fails with a NullPointerException.
     */
    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        Map<String, Object> map = new HashMap<>();
        map.put("ownUnit", crmAgreement.getOwnUnit());
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
