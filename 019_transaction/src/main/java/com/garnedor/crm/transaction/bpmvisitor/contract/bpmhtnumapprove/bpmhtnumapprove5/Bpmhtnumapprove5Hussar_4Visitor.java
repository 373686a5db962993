/*
 * Loads the contract-number record for businessId and returns a two-entry map: creating company id
 * under createCompanyId and opportunity project name under nicheProName. It then sets the record
 * to the department-check step with an in-review status and saves it through updateById, so every
 * call both reads and writes. Spring registers the bean as bpm_ht_num_approve:5hussar_4.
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
 * <p>合同数字化模块-框架集成及扩展-form-发散点4</p>
 */
@Component("bpm_ht_num_approve:5hussar_4")
public class Bpmhtnumapprove5Hussar_4Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // A fresh object replaces a missing record; both map entries then come from it, and it is
        // the object later passed to updateById.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        // 创建公司
        map.put("createCompanyId", crmContractNumber.getCreateCompanyId());
        // 商机项目名称
        map.put("nicheProName", crmContractNumber.getNicheProName());
        // 设置当前阶段为部门审核阶段
        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
        //合同状态----审核中
        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
        // Saves the step and status set above; the map was built first and holds neither value, so
        // the order of the two does not change what is returned.
        crmContractNumberService.updateById(crmContractNumber);
        return map;
    }
}
