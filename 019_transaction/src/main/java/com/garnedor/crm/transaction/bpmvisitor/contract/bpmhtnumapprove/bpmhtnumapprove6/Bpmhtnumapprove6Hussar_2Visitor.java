/*
 * Loads the contract number record for a business id, returns a map holding only its name, and
 * sets the record to step CONTRACT_STEP_APPLY with status CONTRACT_STATUS_TODO_SUBMIT before
 * saving it.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtnumapprove.bpmhtnumapprove6;

import com.garnedor.crm.transaction.constants.ContractNumberStatusEnum;
import com.garnedor.crm.transaction.constants.ContractNumberStepEnum;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.CrmContractNumberService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 重新编辑
 */
@Component("bpm_ht_num_approve:6hussar_2")
public class Bpmhtnumapprove6Hussar_2Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {

        // 查询表单
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // When the query yields null, an empty entity stands in so the getter and setter calls
        // below run without a null check.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        map.put("name", crmContractNumber.getName());

        // 修改业务数据
        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_APPLY.getContractStep());
        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_TODO_SUBMIT.getContractStatus());
        // Called after both setters, so step and status are written in one update.
        crmContractNumberService.updateById(crmContractNumber);
        return map;
    }
}
