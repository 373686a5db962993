/*
 * Loads the contract-number record for businessId, returns its opportunity project name under
 * nicheProName, and as a side effect moves the record to the apply step with a to-be-submitted
 * status. Unlike the read-only visitors, each call writes to storage through updateById. The map
 * is filled before the fields change, but it holds none of the changed fields.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtnumapprove.bpmhtnumapprove5;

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
 * <p>合同数字化模块-框架集成及扩展-form-发散点2</p>
 */
@Component("bpm_ht_num_approve:5hussar_2")
public class Bpmhtnumapprove5Hussar_2Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // The same object is both read into the map and written back below, so a missing record
        // becomes a fresh object that is then passed to updateById.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        // 商机项目名称
        map.put("nicheProName", crmContractNumber.getNicheProName());
        // 设置当前阶段为申请阶段
        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_APPLY.getContractStep());
        //合同状态----待提交
        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_TODO_SUBMIT.getContractStatus());
        // Stores the new flow step and status; without this call the two setters above change only
        // the in-memory object.
        crmContractNumberService.updateById(crmContractNumber);
        return map;
    }
}
