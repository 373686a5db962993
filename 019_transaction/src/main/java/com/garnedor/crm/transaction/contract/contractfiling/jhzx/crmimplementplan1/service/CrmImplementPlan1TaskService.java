/*
 * Declares the operations on CrmImplementPlan1Task records: paged queries driven by two dataset
 * DTOs and a select condition, a single-row lookup by businessId, and workflow steps. The workflow
 * methods take a CrmImplementPlan1TaskDto or plain String keys. Every method except formsubmit
 * returns its result wrapped in ApiResponse. flowFormSaveStart and startSaveProcessInstance yield
 * a ResultProcessVO, while the submit, reject and archive calls yield a String payload. Generic
 * single-table operations come from HussarService, and no call order between save-start, submit,
 * reject and archive is declared here, so any sequencing rests with the implementation.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset1;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset2;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskDto;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskSelectCondition;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.vo.CrmImplementPlan1TaskPageVO;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * formQuery takes businessId as a String, while the entity key and selectFileNum use Long, so
 * callers pass the same key in different forms depending on the method.
 */
public interface CrmImplementPlan1TaskService extends HussarService<CrmImplementPlan1Task> {


    /**
     * 执行计划电子归档表(任务)(crm_implement_plan)查询全部
     *
     */
    ApiResponse<CrmImplementPlan1TaskPageVO>  hussarQueryallListPage(CrmImplementPlan1TaskCrmimplementplan1dataset1 crmimplementplan1dataset1 );

    /**
     * 【视图】执行计划电子归档表(任务)(crm_implement_plan)编辑查询
     *
     */
    ApiResponse<CrmImplementPlan1TaskPageVO>  hussarQuerycrmImplementPlan1Condition_1Page(CrmImplementPlan1TaskCrmimplementplan1dataset2 crmimplementplan1dataset2 );



    /**
     * 【视图】执行计划电子归档表(任务)(crm_implement_plan)编辑查询
     *
     */
    ApiResponse<CrmImplementPlan1TaskPageVO>  ConditionFiltercrmImplementPlan1Condition_1Page(CrmImplementPlan1TaskSelectCondition crmimplementplan1 );

    /**
     * 数据表单-单表主键查询
     *
     */
    ApiResponse<CrmImplementPlan1Task> formQuery(String businessId);


    /**
     * 数据表单-表单流程保存提交
     */
    ApiResponse<ResultProcessVO> flowFormSaveStart(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto);

    /**
     * 根据工作流文档Key启动流程实例(保存）
     */
    ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefKey, String businessKey);

    /**
     * Receives the business key as a String. It returns nothing, so failures can
     * surface only as exceptions.
     */
    void formsubmit(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto,String businessKey);

    /**
     * 数据表单-表单流程保存提交
     */
    ApiResponse<String> flowFormSubmit(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto);

    /**
     * 数据表单-表单流程打回
     */
    ApiResponse<String> prevNodeReject(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto);

    /**
     * Both arguments are Strings: the id of the current task and the reject comment.
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);

    /**
     * 统计附件表中该申请的条目数
     */
    ApiResponse selectFileNum(Long businessId);

    /**
     * 申请归档
     */
    ApiResponse<String> applyArchive(CrmImplementPlan1TaskDto crmImplementPlan1TaskDto);
}
