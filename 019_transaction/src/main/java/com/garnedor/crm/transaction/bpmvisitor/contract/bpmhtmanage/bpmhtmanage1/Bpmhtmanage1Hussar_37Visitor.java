/*
 * Maps one business id to a single process variable, the agreement name, taken from the record the
 * injected agreement service returns for that id.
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
@Component("bpm_ht_manage:1hussar_37")
public class Bpmhtmanage1Hussar_37Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        // Without this fallback a missing record would make getAgreementName throw; with it the
        // key is still present and holds the empty object's name.
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        Map<String, Object> map = new HashMap<>();
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
