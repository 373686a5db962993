/*
 * Reads the agreement for a business id through the Spring-injected agreement service and returns
 * a new map with a single "agreementName" entry from it. No state is kept between calls besides
 * the injected service.
 */
package com.garnedor.crm.transaction.bpmvisitor.operationsmanage.bpmhtsplc.bpmhtsplc1;

import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 对外提供的selectList机制扩展
 */
@Component("bpm_htsplc:1hussar_2")
public class Bpmhtsplc1Hussar_2Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmAgreementService crmAgreementService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // 按照业务ID找对应的数据,存放到hashmap中返回
        CrmAgreement crmAgreement = crmAgreementService.formQuery(businessId).getData();
        // When the query yields no data, an empty CrmAgreement replaces null so getAgreementName
        // can run and the "agreementName" key is still written.
        crmAgreement = crmAgreement != null ? crmAgreement : new CrmAgreement();
        Map<String, Object> selectListMap = new HashMap<>();
        selectListMap.put("agreementName", crmAgreement.getAgreementName());
        return selectListMap;
    }
}
