/*
 * Loads the contract number record for a business id and returns a map with its createCompanyId
 * and name, without changing or saving the record.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtnumapprove.bpmhtnumapprove6;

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
@Component("bpm_ht_num_approve:6")
public class Bpmhtnumapprove6Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        // 查询表单
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // With no record found, an empty entity is used so the two map entries are still put
        // rather than the getters failing on null.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        map.put("createCompanyId", crmContractNumber.getCreateCompanyId());
        map.put("name", crmContractNumber.getName());
        return map;
    }
}
