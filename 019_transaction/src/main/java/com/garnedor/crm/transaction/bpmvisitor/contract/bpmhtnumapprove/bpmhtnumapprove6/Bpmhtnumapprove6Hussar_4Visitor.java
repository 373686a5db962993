/*
 * Loads the contract number record for a business id and returns a map with its createCompanyId
 * and name. It then sets the record to step CONTRACT_STEP_DEPT_CHECK with status
 * CONTRACT_STATUS_CHECK_ING and saves it.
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
 * 业务分管总经理审批
 */
@Component("bpm_ht_num_approve:6hussar_4")
public class Bpmhtnumapprove6Hussar_4Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {

        // 查询表单
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // A null result is replaced by an empty entity, so both map values are then whatever an
        // unset entity returns.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        // The map is filled before the setters run, and the setters change only step and status,
        // so the map holds the values read from the query.
        map.put("createCompanyId", crmContractNumber.getCreateCompanyId());
        map.put("name", crmContractNumber.getName());

        // 修改业务数据
        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
        crmContractNumberService.updateById(crmContractNumber);
        return map;
    }
}
