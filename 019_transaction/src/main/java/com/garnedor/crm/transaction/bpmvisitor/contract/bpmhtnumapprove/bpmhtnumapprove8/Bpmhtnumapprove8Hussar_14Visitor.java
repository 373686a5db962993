/*
 * Loads the contract number record for a business id and returns a map holding its name. It then
 * sets the record to step CONTRACT_STEP_JGC_PRODUCE_CHECK with status CONTRACT_STATUS_CHECK_ING
 * and saves it.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtnumapprove.bpmhtnumapprove8;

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
 * 团队经理审批并选择承接单位（节点名称为jgc生产预审审批）
 */
@Component("bpm_ht_num_approve:8hussar_14")
public class Bpmhtnumapprove8Hussar_14Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {

        // 查询表单
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // A null query result falls back to an empty entity, so the getter and setters below never
        // dereference null.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        map.put("name", crmContractNumber.getName());

        // 修改业务数据
        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_JGC_PRODUCE_CHECK.getContractStep());
        // Same CONTRACT_STATUS_CHECK_ING status that the bpmhtnumapprove6 and bpmhtnumapprove8
        // Hussar_4 visitors write; only the step differs.
        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
        crmContractNumberService.updateById(crmContractNumber);
        return map;
    }
}
