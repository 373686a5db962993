/*
 * Loads the contract number record for a business id and returns a map with its name only, leaving
 * the record unchanged; unlike the bpmhtnumapprove6 start visitor, it adds no createCompanyId.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtnumapprove.bpmhtnumapprove8;

import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.CrmContractNumberService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 发起审批时
 */
@Component("bpm_ht_num_approve:8")
public class Bpmhtnumapprove8Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // 查询表单
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // A null query result is replaced by an empty entity so the name lookup does not throw.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        map.put("name", crmContractNumber.getName());
        return map;
    }
}
