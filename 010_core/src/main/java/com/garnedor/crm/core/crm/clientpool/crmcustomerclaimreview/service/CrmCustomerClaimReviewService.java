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
     * @param taskId 流程任务id
     */
    void formsubmit(CrmCustomerClaimReviewDto dto, String taskId);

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
     * @param formId 表单id
     * @param instanceId 流程实例id
     * @return 初始节点id
     */
    ApiResponse<String> initialnodereject(String formId, String instanceId);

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
     * @param formId 表单id
     * @param instanceId 流程实例id
     * @param flag 标识
     */
    void formrecall(String formId, String instanceId, boolean flag);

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
     * @param formId 表单id
     * @param instanceId 实例id
     * @return 流程结果
     */
    ApiResponse<String> startAnyNodeRejectInstance(String formId, String instanceId);
}
