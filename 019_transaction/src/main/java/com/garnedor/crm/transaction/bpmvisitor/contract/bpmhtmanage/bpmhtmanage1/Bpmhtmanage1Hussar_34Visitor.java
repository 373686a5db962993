/*
 * Reads the agreement tied to a business id through the service and returns its name as the only
 * process variable, under the key agreementName.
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
@Component("bpm_ht_manage:1hussar_34")
public class Bpmhtmanage1Hussar_34Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // The two calls are chained without checks: a null result from formQuery throws here,
        // while null data is handled on the next line.
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        Map<String, Object> map = new HashMap<>();
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
