package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service;

import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dto.CrmCustomerClaimReviewDto;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReview;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

/**
 * 服务类
 *
 */
public interface CrmCustomerClaimReviewService {

    /**
     *  表单流程节点实例-查询表单
     *
     * @param formId 表单id
     * @return 表单模型
     */
    ApiResponse<CrmCustomerClaimReview> formQuery(String formId);

    /**
     *  表单流程节点实例-表单信息保存
     *
     * @param dto 实体参数
     * @param businessKey 流程业务主键
     */
    void formsubmit(CrmCustomerClaimReviewDto dto, String businessKey);

    /**
     *  表单进入流程
     *
     * @param dto 实体参数
     * @return 流程实例id
     */
    ApiResponse<String> flowFormSubmit(CrmCustomerClaimReviewDto dto);

    /**
     *  表单初始节点驳回
     *
     * @param dto 实体参数
     * @return 流程实例id
     */
    ApiResponse<String> initialNodeReject(CrmCustomerClaimReviewDto dto);

    /**
     *  表单初始节点实例-查询初始节点id
     *
     * @param taskId 任务id
     * @param comment 审批意见
     * @return 初始节点id
     */
    ApiResponse<String> initialnodereject(String taskId, String comment);

    /**
     *  表单流程节点实例-流程撤回
     *
     * @param dto 实体参数
     * @return 流程实例id
     */
    ApiResponse<String> flowFormRecall(CrmCustomerClaimReviewDto dto);

    /**
     *  表单流程节点实例-发起流程带流程人员
     *
     * @param dto 实体参数
     * @return 流程实例id
     */
    ApiResponse<String> flowFormSubmitPlus(CrmCustomerClaimReviewDto dto);

    /**
     *  表单流程节点实例-流程重新提交
     *
     * @param taskId 任务id
     * @param comment 审批意见
     * @param isSubmit 标识
     */
    void formrecall(String taskId, String comment, boolean isSubmit);

    /**
     *  表单流程节点实例-流程重新提交带流程人员
     *
     * @param dto 实体参数
     * @return 流程实例id
     */
    ApiResponse<String> flowFormRecallPlus(CrmCustomerClaimReviewDto dto);

    /**
     *  表单终止流程
     *
     * @param dto 实体参数
     * @return 流程结果
     */
    ApiResponse<String> endProcess(CrmCustomerClaimReviewDto dto);

    /**
     *  表单节点驳回到上一个节点
     *
     * @param dto 实体参数
     * @return 流程结果
     */
    ApiResponse<String> prevNodeReject(CrmCustomerClaimReviewDto dto);

    /**
     *  表单任意节点驳回
     *
     * @param taskId 任务id
     * @param comment 审批意见
     * @return 流程结果
     */
    ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment);
}
