/*
 * Answers a variable request for one business id with a one-entry map holding the agreement name
 * read from the record the service returns.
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
@Component("bpm_ht_manage:1hussar_28")
public class Bpmhtmanage1Hussar_28Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        // An unknown id still yields a map, because an empty agreement stands in for the null
        // data.
        crmAgreement = null != crmAgreement ? crmAgreement : new CrmAgreement();
        // HashMap accepts null values, so an unset name is stored rather than rejected.
        Map<String, Object> map = new HashMap<>();
        map.put("agreementName", crmAgreement.getAgreementName());
        return map;
    }

}
