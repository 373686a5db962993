/*
 * Declares the distribution-plan operations, each wrapped in ApiResponse except where noted. Plan
 * lists are queried with two different query DTOs, and each DTO has a paged and an unpaged form
 * that return the same CrmDistributionPlanTaskPageVO type. Single forms load by id or by page DTO,
 * implementation sub-plans come back as a paged slave list, and incremental saves write the plan.
 * A second group drives a workflow: save and start, start a process instance from a definition
 * key, business key, variables and security level, submit, and reject either to the previous node
 * or to any node given a task id and comment. Deletion, export and a security-level check complete
 * the set; formsubmitPlus alone returns nothing and takes the business key as a separate argument.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset1;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset3;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskFlowIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskPageDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmImplementPlanIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanTask;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskFormVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskPageVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskSlavePageVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmImplementPlanVO;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 分销方案业务办理 服务类
 * </p>
 *
 */
public interface CrmDistributionPlanTaskService {

    /**
     *
     * 分销方案管理列表的查询，含分页。
     *
     * @param dto
     * @return
     */
    ApiResponse<CrmDistributionPlanTaskPageVO>   hussarQueryallListPage(CrmDistributionPlanTaskCrmdistributionplandataset1 dto);

    /**
     *
     * 分销方案管理列表的查询，无分页。
     *
     * @param dto
     * @return
     */
    ApiResponse<CrmDistributionPlanTaskPageVO>   hussarQueryallList(CrmDistributionPlanTaskCrmdistributionplandataset1 dto);

    /**
     *
     * 分销方案查询，表达式查询，含分页
     *
     * @param dto
     * @return
     */
    ApiResponse<CrmDistributionPlanTaskPageVO>   hussarQuerycrmDistributionPlanCondition_1Page(CrmDistributionPlanTaskCrmdistributionplandataset3 dto);

    /**
     *
     * 分销方案查询，表达式查询，无分页
     *
     * @param dto
     * @return
     */
    ApiResponse<CrmDistributionPlanTaskPageVO>   hussarQuerycrmDistributionPlanCondition_1(CrmDistributionPlanTaskCrmdistributionplandataset3 dto);

    /**
     *
     * 分销方案表单查询
     *
     * @param id
     * @return
     */
    ApiResponse<CrmDistributionPlanTask>   formQuery(String id);

    /**
     *
     * 分销方案增量表单，新建跟编辑表单复用
     *
     * @param dto
     * @return
     */
    ApiResponse<CrmDistributionPlanTaskFormVO>   formQueryPlus(CrmDistributionPlanTaskPageDTO dto);

    /**
     *
     * 分销方案普通方案子方案查询，分页列表
     *
     * @param dto
     * @return
     */
    ApiResponse<CrmDistributionPlanTaskSlavePageVO<CrmImplementPlanVO>> crmImplementPlanSlaveQuery(CrmImplementPlanIncrementDTO dto);

    /**
     *
     * 分销方案增量保存
     *
     * @param dto
     * @return
     */
    ApiResponse<String>   insertOrUpdatePlus(CrmDistributionPlanTaskIncrementDTO dto);

    /**
     *
     * 流程增量保存并启动
     *
     * @param dto
     * @return
     */
    ApiResponse<ResultProcessVO>   flowFormSaveStartPlus(CrmDistributionPlanTaskFlowIncrementDTO dto);

    /**
     *
     * 针对流程增量启动便捷操作保存流程实例
     *
     * @param processDefinitionKey
     * @return
     */
    ApiResponse<ResultProcessVO>   startSaveProcessInstancePlus(String processDefinitionKey, String businessKey, Map<String, Object> variable,Integer securityLevel);

    /**
     *
     * 流程表单提交之业务增量保存
     *
     * @param dto
     * @param businessKey
     * @return
     */
     void   formsubmitPlus(CrmDistributionPlanTaskFlowIncrementDTO dto,String businessKey);

    /**
     *
     * 流程表单增量提交
     *
     * @param dto
     * @return
     */
    ApiResponse<String>   flowFormSubmitPlus(CrmDistributionPlanTaskFlowIncrementDTO dto);

    /**
     *
     * 退回上一节点
     *
     * @param dto
     * @return
     */
    ApiResponse<String>   prevNodeRejectPlus(CrmDistributionPlanTaskFlowIncrementDTO dto);

    /**
     *
     * startAnyNodeRejectInstance
     *
     * @param taskId
     * @param comment
     * @return
     */
    ApiResponse<String>   startAnyNodeRejectInstancePlus(String taskId,String comment);

    /**
     *
     * deletePlan
     *
     * @param dto
     * @return
     */
    ApiResponse deletePlan(CrmDistributionPlanMaster dto);

    /**
     * Takes the same CrmDistributionPlanTaskCrmdistributionplandataset3 filter as the two
     * condition queries above, so an export can reuse the criteria a user searched with. It
     * receives the HttpServletResponse to write into and returns a plain String instead of an
     * ApiResponse, so the implementation decides what that String carries and callers cannot read
     * an ApiResponse code from it.
     */
    String exportList(HttpServletResponse response, CrmDistributionPlanTaskCrmdistributionplandataset3 dto);

    /**
     * Takes the same CrmDistributionPlanTaskIncrementDTO that insertOrUpdatePlus saves, so a
     * caller can check a form with the data it is about to save. The Boolean answer comes inside
     * an ApiResponse and must be read from its body.
     */
    ApiResponse<Boolean> isHigherSecurityLevel(CrmDistributionPlanTaskIncrementDTO dto);
}
