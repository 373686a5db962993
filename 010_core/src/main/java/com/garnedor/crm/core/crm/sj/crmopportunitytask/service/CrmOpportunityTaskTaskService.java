/*
 * Declares the operations for one workflow-driven form: loading it, submitting it, rejecting it
 * back to earlier nodes, recalling it, and querying its product sub-table. Several operations
 * appear twice, once taking a single DTO and returning ApiResponse<String>, and once taking loose
 * arguments such as a task id, comment or business key. The CrmOpportunityTaskTaskFlowIncrementDTO
 * parameter appears only on Plus-named methods. The other DTO-based methods take
 * CrmOpportunityTaskTaskDto.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.service;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityProductIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskDto;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskFlowIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskPageDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskTask;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityProductVO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityTaskTaskFormVO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityTaskTaskSlavePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;

public interface CrmOpportunityTaskTaskService {

    /**
    * @Description 商机所有者变更 表单查询
    */
        ApiResponse<CrmOpportunityTaskTask> formQuery(String processInstanceId);

    /**
     * Overload of formQuery that takes a page DTO and returns a form VO rather than the bare
     * entity, so callers must pick the overload by the payload type they expect.
     */
    ApiResponse<CrmOpportunityTaskTaskFormVO> formQuery(CrmOpportunityTaskTaskPageDTO formQueryDto);

        /**
         * The void submit and recall methods take the business key or task id as a separate argument,
         * while the ApiResponse variants take only a DTO.
         */
        void formsubmitPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDto, String businessKey);

        ApiResponse<String> flowFormSubmitPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDto);

        ApiResponse<String> initialNodeRejectPlus(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto);

        /**
         * initialnodereject and startAnyNodeRejectInstance declare the same (taskId, comment)
         * parameters and differ only in name, so the compiler will not catch one being called in
         * place of the other.
         */
        ApiResponse<String> initialnodereject(String taskId, String comment);

        ApiResponse<String> anyNodeRejectPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDto);

        /**
         * Unlike startAnyNodeRejectInstance, this variant also takes backActivityId, the only
         * target-node argument declared in this interface.
         */
        ApiResponse<String> startAnyNodeRejectInstancePlus(String taskId, String comment, String backActivityId);

        /**
         * freeReject is the one method here that returns the workflow engine's BpmResponseResult
         * instead of ApiResponse, so callers handle its result type separately.
         */
        BpmResponseResult freeReject(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto, String businessKey);

        ApiResponse<String> freeRejectPlus(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto);

        /**
         * The product DTO is the only input, so any filter values must travel inside it; the
         * result is a slave-page VO parameterized by the product VO.
         */
        ApiResponse<CrmOpportunityTaskTaskSlavePageVO<CrmOpportunityProductVO>> crmOpportunityProductSlaveQuery(CrmOpportunityProductIncrementDTO crmOpportunityProductIncrementDto);

        void formsubmit(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskdto, String businessKey);

        ApiResponse<String> flowFormSubmit(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskdto);

        ApiResponse<String> prevNodeReject(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskdto);

        ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);

        /**
         * isSubmit is a primitive boolean, so both recall variants require an explicit true or
         * false from every caller.
         */
        void formrecallPlus(String taskId, String comment, boolean isSubmit);

        ApiResponse<String> flowFormRecallPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDto);

        void formrecall(String taskId, String comment, boolean isSubmit);

        ApiResponse<String> flowFormRecall(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskdto);
    }
