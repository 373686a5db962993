/*
 * Reads the distribution plan task form for a business id and returns a map holding its planName;
 * unlike the Hussar_4 and Hussar_6 visitors, it writes nothing back to the plan master.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.contractfiling.bpmdownplan.bpmdownplan1;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskPageDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanTaskService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskFormVO;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 申请环节-启动流程时
 */
@Component("bpm_down_plan:1")
public class Bpmdownplan1Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmDistributionPlanTaskService crmDistributionPlanTaskService;

    @Override
    public Map<String, Object> visit(String businessId) {

        // 查询表单
        CrmDistributionPlanTaskPageDTO pageDTO = new CrmDistributionPlanTaskPageDTO();
        // The form query takes the id as a Long, so a null or non-numeric businessId throws
        // NumberFormatException here.
        pageDTO.setId(Long.valueOf(businessId));
        CrmDistributionPlanTaskFormVO crmDistributionPlanTask = crmDistributionPlanTaskService.formQueryPlus(pageDTO).getData();
        // When the query returns no data, an empty form object is used and the map gets that
        // object's plan name.
        crmDistributionPlanTask = crmDistributionPlanTask != null ? crmDistributionPlanTask : new CrmDistributionPlanTaskFormVO();
        Map<String, Object> map = new HashMap<>();
        map.put("planName", crmDistributionPlanTask.getPlanName());
        return map;
    }
}
