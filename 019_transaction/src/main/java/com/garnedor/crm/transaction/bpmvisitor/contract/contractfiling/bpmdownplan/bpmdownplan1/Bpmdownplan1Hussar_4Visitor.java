/*
 * Reads the distribution plan task form for a business id and returns a map with its planName. It
 * then loads the plan master row under the same id, sets its process node to the APPLY flow step
 * and its status to "3", and saves it. The task query gets the id as a Long inside a page DTO,
 * while the master lookup gets the raw string.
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
 * 团队经理审核（节点名称为审核）
 */
@Component("bpm_down_plan:1hussar_4")
public class Bpmdownplan1Hussar_4Visitor implements HussarBpmVariablesVisitor {
    @Resource
    private CrmDistributionPlanTaskService crmDistributionPlanTaskService;


    @Resource
    private CrmDistributionPlanMasterService planMasterService;

    @Override
    public Map<String, Object> visit(String businessId) {

        // 查询表单
        CrmDistributionPlanTaskPageDTO pageDTO = new CrmDistributionPlanTaskPageDTO();
        // Long.valueOf throws NumberFormatException when businessId is null or not a whole number,
        // so in that case nothing is read or saved.
        pageDTO.setId(Long.valueOf(businessId));
        CrmDistributionPlanTaskFormVO crmDistributionPlanTask = crmDistributionPlanTaskService.formQueryPlus(pageDTO).getData();
        crmDistributionPlanTask = crmDistributionPlanTask != null ? crmDistributionPlanTask : new CrmDistributionPlanTaskFormVO();
        Map<String, Object> map = new HashMap<>();
        map.put("planName", crmDistributionPlanTask.getPlanName());

        // 修改主表信息
        CrmDistributionPlanMaster planMaster = planMasterService.getById(businessId);
        // Status is a string literal, not an enum value; both fields go out in the one updateById
        // call.
        planMaster.setProcessNode(PlanDistributionStepEnum.APPLY.getFlowStep());
        planMaster.setStatus("3");
        planMasterService.updateById(planMaster);
        return map;

    }
}
