/*
 * Builds process variables for one business id from the agreement the injected service loads,
 * copying its totalAmountTax, specialFlag and agreementName values into a new map under keys of
 * the same names.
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
@Component("bpm_ht_manage:1hussar_9")
public class Bpmhtmanage1Hussar_9Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        // When no agreement is found an empty one is used, so all three keys are still written and
        // hold that object's default values.
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        Map<String, Object> map = new HashMap<>();
        map.put("totalAmountTax", crmAgreement.getTotalAmountTax());
        map.put("specialFlag", crmAgreement.getSpecialFlag());
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
