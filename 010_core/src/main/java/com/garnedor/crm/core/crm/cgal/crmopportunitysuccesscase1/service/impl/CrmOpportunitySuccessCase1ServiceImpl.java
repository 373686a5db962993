/*
 * Backs the bid-success case form: it loads and saves case rows through the inherited MyBatis-Plus
 * service methods and drives the workflow engine for submission. flowFormSubmit saves the form
 * first, then re-enters formsubmit through the Spring proxy, using the saved case id as the
 * process business key. formsubmit needs a logged-in user. It starts a process instance when the
 * DTO has no task id, then completes either that new task or the given one. Failures in every path
 * are logged and rethrown as HussarException, with engine failure messages passed through.
 */
package com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.dao.CrmOpportunitySuccessCase1Mapper;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.dto.CrmOpportunitySuccessCase1Dto;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.model.CrmOpportunitySuccessCase1;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.service.CrmOpportunitySuccessCase1Service;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.AopContext;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 中标案例 服务实现类
 * </p>
 *
 */
@Service("crm.cgal.crmopportunitysuccesscase1.CrmOpportunitySuccessCase1ServiceImpl")
@HussarDs("master")
public class CrmOpportunitySuccessCase1ServiceImpl extends HussarServiceImpl<CrmOpportunitySuccessCase1Mapper, CrmOpportunitySuccessCase1> implements CrmOpportunitySuccessCase1Service {

    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunitySuccessCase1ServiceImpl.class);
    private static final String RETURN_CODE = "0";

    @Override
    public ApiResponse<CrmOpportunitySuccessCase1> formQuery(String id) {
        try {
            // getById returns the row for this id, or null when none matches, and a null still
            // comes back wrapped as a success response.
            CrmOpportunitySuccessCase1 crmOpportunitySuccessCase1 = getById(id);
            return ApiResponse.success(crmOpportunitySuccessCase1);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // The original exception is logged above and replaced by a fixed message, so callers
            // see only that the form query failed.
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<String> insertOrUpdate(CrmOpportunitySuccessCase1 crmOpportunitySuccessCase1) {
        try {
        // saveOrUpdate inserts when the entity has no id or no row matches, and otherwise updates.
        // The id is read after this call so that a new row's generated key is returned.
        saveOrUpdate(crmOpportunitySuccessCase1);
        return ApiResponse.success(String.valueOf(crmOpportunitySuccessCase1.getCaseId()), "");
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException("新增或修改失败");
        }
    }

    @Override
    @DSTransactional
    public ApiResponse<String> flowFormSubmit(CrmOpportunitySuccessCase1Dto crmOpportunitySuccessCase1Dto) {
        CrmOpportunitySuccessCase1 crmOpportunitySuccessCase1 = crmOpportunitySuccessCase1Dto.getFormdata();
        try {
            // The form must be saved before the process call below, because the case id it
            // produces becomes the business key of the workflow instance.
            saveOrUpdate(crmOpportunitySuccessCase1);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HussarException(e.getMessage());
        }
        ((CrmOpportunitySuccessCase1Service) AopContext.currentProxy()).formsubmit(crmOpportunitySuccessCase1Dto, String.valueOf(crmOpportunitySuccessCase1.getCaseId()));
        return ApiResponse.success(String.valueOf(crmOpportunitySuccessCase1.getCaseId()), "提交流程表单成功");
    }

    @Override
    @DSTransactional
    public void formsubmit(CrmOpportunitySuccessCase1Dto crmOpportunitySuccessCase1Dto, String businessKey) {
        // A user is required because the user id below becomes both the process starter and the
        // task completer.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        Map<String, String> appointMap = new HashMap<>(256);
        Map<String, Object> variable = new HashMap<>(256);
        String taskId = crmOpportunitySuccessCase1Dto.getTaskId();
        String comment = crmOpportunitySuccessCase1Dto.getComment();
        // With no chosen next node, the participants go under the generic static assignee key.
        // Otherwise they are keyed by the chosen node id, and that node is passed as
        // bpm_next_node.
        if (crmOpportunitySuccessCase1Dto.getFlowSelect() == null) {
            appointMap.put("static_appoint_assignee", crmOpportunitySuccessCase1Dto.getParticipantSelect());
        } else {
            appointMap.put(crmOpportunitySuccessCase1Dto.getFlowSelect(), crmOpportunitySuccessCase1Dto.getParticipantSelect());
            variable.put("bpm_next_node", crmOpportunitySuccessCase1Dto.getFlowSelect());
        }
        // Selected branches override the bpm_next_node set above. For example, branches
        // {flowSelect:A, participants:u1} and {flowSelect:B, participants:u2} give appointMap
        // {A:u1, B:u2} and bpm_next_node "A,B".
        if (crmOpportunitySuccessCase1Dto.getSelectBranches() != null) {
            List<String> nextNodeIds = new ArrayList<>();
            for (Map<String, String> map : crmOpportunitySuccessCase1Dto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }
        // The finish condition is only sent together with a multi type, and it may still be null.
        if (crmOpportunitySuccessCase1Dto.getMultiType() != null) {
            variable.put("multi_type", crmOpportunitySuccessCase1Dto.getMultiType());
            variable.put("multi_finish_condition", crmOpportunitySuccessCase1Dto.getMultiFinishCondition());
        }
        if (crmOpportunitySuccessCase1Dto.getNodeParticipantSelect() != null) {
            variable.put("public_appoint_assignee", crmOpportunitySuccessCase1Dto.getNodeParticipantSelect());
        }
        String processDefinitionKey = crmOpportunitySuccessCase1Dto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // An empty task id means a first submission: a new instance is started by definition key,
        // and its first task is completed right away below.
        if (HussarUtils.isEmpty(taskId)) {
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, businessKey, variable);
            // The engine reports success with code "1"; any other code aborts with the engine's
            // own message.
            if (!"1".equals(startResult.getCode())) {
                logger.error(startResult.getMsg());
                throw new HussarException(startResult.getMsg());
            }
            // Only the first entry of the start result is used, and its taskId becomes the task to
            // complete.
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // The same variables map goes to both the start and the complete call, so routing and
        // multi-instance settings apply to the completed task.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            logger.error(bpmResponseResult.getMsg());
            throw new HussarException(bpmResponseResult.getMsg());
        }
    }

}
