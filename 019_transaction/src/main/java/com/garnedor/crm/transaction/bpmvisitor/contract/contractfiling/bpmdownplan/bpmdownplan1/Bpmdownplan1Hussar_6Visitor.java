/*
 * Reads the distribution plan task form for a business id and returns a map with its planName. It
 * then loads the plan master row under the same id, sets its process node to the JGC_LEADER_APPOVE
 * flow step and its status to "2", and saves it. It differs from the Hussar_4 visitor only in
 * those two values.
 */
package com.garnedor.crm.transaction.bpmvisitor.contract.contractfiling.bpmdownplan.bpmdownplan1;

import com.garnedor.crm.transaction.constants.PlanDistributionStepEnum;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskPageDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanMasterService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanTaskService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskFormVO;
import com.garnedor.hussar.formdesign.formdesign.visitor.HussarBpmVariablesVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * jgc审核（节点名称为JGC审核）
 */
@Component("bpm_down_plan:1hussar_6")
public class Bpmdownplan1Hussar_6Visitor implements HussarBpmVariablesVisitor {

    @Resource
    private CrmDistributionPlanTaskService crmDistributionPlanTaskService;


    /**
     * Loads and saves the master row keyed by the same businessId.
     */
    @Resource
    private CrmDistributionPlanMasterService planMasterService;

    @Override
    public Map<String, Object> visit(String businessId) {

        // 查询表单
        CrmDistributionPlanTaskPageDTO pageDTO = new CrmDistributionPlanTaskPageDTO();
        // A null or non-numeric businessId makes Long.valueOf throw NumberFormatException before
        // any read or write.
        pageDTO.setId(Long.valueOf(businessId));
        CrmDistributionPlanTaskFormVO crmDistributionPlanTask = crmDistributionPlanTaskService.formQueryPlus(pageDTO).getData();
        // A null form result is swapped for an empty form object, so getPlanName runs without a
        // null check.
        crmDistributionPlanTask = crmDistributionPlanTask != null ? crmDistributionPlanTask : new CrmDistributionPlanTaskFormVO();
        Map<String, Object> map = new HashMap<>();
        map.put("planName", crmDistributionPlanTask.getPlanName());

        // 修改主表信息
        CrmDistributionPlanMaster planMaster = planMasterService.getById(businessId);
        planMaster.setProcessNode(PlanDistributionStepEnum.JGC_LEADER_APPOVE.getFlowStep());
        planMaster.setStatus("2");
        planMasterService.updateById(planMaster);

        return map;
    }
}
