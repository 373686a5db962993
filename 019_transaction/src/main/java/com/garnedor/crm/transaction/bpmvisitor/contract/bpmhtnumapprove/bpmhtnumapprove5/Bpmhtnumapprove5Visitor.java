/*
 * Builds process variables for one business record: visit loads the contract-number record for
 * businessId and returns a one-entry map with its opportunity project name under nicheProName.
 * Registered as bpm_ht_num_approve:5, it only reads, while the hussar_2 and hussar_4 beans of this
 * group also update the record.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.bpmhtnumapprove.bpmhtnumapprove5;

import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.CrmContractNumberService;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>合同数字化模块-框架集成及扩展-form-变量预置</p>
 */
@Component("bpm_ht_num_approve:5")
public class Bpmhtnumapprove5Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmContractNumberService crmContractNumberService;

    @Override
    public Map<String, Object> visit(String businessId) {
        CrmContractNumber crmContractNumber = crmContractNumberService.formQuery(businessId).getData();
        // If the query returns no data, a fresh object stands in, so the map still gets
        // nicheProName with that object's default value.
        crmContractNumber = crmContractNumber != null ? crmContractNumber : new CrmContractNumber();
        Map<String, Object> map = new HashMap<>();
        // 商机项目名称
        map.put("nicheProName", crmContractNumber.getNicheProName());
        return map;
    }
}
