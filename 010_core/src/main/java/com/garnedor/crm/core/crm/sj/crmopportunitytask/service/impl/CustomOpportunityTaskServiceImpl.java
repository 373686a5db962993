/*
 * Deletes a batch of opportunities in one transaction. It first checks the process permission of
 * every id and stops at the first refused one, before anything is changed. Only then does it flag
 * the opportunities as deleted and remove the workflow instances keyed by those ids.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.service.impl;

import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.ICustomOpportunityTaskService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.workflow.manage.engine.service.InstanceEngineApiService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomOpportunityTaskServiceImpl implements ICustomOpportunityTaskService {

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private InstanceEngineApiService instanceEngineApiService;

    @Override
    @Transactional
    public Boolean deleteOpportunityProcess(List<String> opportunityIds) {
        // Joined before the loop, so ["11","12"] becomes "11,12", the comma-separated form the
        // engine call takes as its business-key list.
        String delOpportunityIds = String.join(",", opportunityIds);
        for (String opportunityId : opportunityIds) {
            // Long.parseLong throws NumberFormatException on a non-numeric id, which aborts before
            // any update runs.
            Map<String, Object> map = opportunityService.isOperateProcessState(Long.parseLong(opportunityId));
            Integer permission = (Integer) map.get("permission");
            // A refused id throws before either write happens, so a single refused id cancels the
            // whole batch.
            if (permission.equals(CommonConstant.PROCESS_NO_PERMISSION)) {
                throw new HussarException("无法删除商机");
            }
        }
        // 删除商机
        opportunityService.updateDelFlagByIds(opportunityIds);
        //删除关联流程
        instanceEngineApiService.deleteProcessInstanceByBusinessKeyList(delOpportunityIds, false);
        return true;
    }
}
