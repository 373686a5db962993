/*
 * REST endpoints under /crm/clientPool/crmCustomerClaimReview for customer-claim review records:
 * one form read plus a set of workflow actions (submit, recall, reject, terminate). Every handler
 * passes its input straight to the injected service and returns that service's ApiResponse
 * unchanged, so all business and workflow logic lives there. The class holds no state besides the
 * service bean. The audit annotations on the class and on each method record every call, with
 * event type QUERY for the read and UPDATE for all the other actions.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.controller;

import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dto.CrmCustomerClaimReviewDto;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReview;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimReviewService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 客户认领审批记录 前端控制器
 * </p>
 *
 */
@RestController("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimReviewController")
@RequestMapping("/crm/clientPool/crmCustomerClaimReview")
@AuditLog(moduleName = "客户认领审批记录")
public class CrmCustomerClaimReviewController {

    private static final Logger logger = LoggerFactory.getLogger(CrmCustomerClaimReviewController.class);

    /**
     * A single service bean is shared by all handlers. Any change in behaviour for these endpoints
     * belongs in that service, not here.
     */
    @Autowired
    private CrmCustomerClaimReviewService crmCustomerClaimReviewService;

    /**
     * 表单查询
     *
     * @param id
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmCustomerClaimReview> formQuery(@RequestParam(value = "id") String id) {
        // The id parameter is required by default, so a request without it is rejected by Spring
        // with a 400 before the service is called.
        return crmCustomerClaimReviewService.formQuery(id);
    }

    /**
     * 提交流程表单
     * 1. 修改表单
     * 2. 创建并执行流程
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // The JSON body is bound to the DTO without any validation here, so missing fields arrive
        // at the service as nulls.
        return crmCustomerClaimReviewService.flowFormSubmit(crmCustomerClaimReviewDto);
    }

    /**
     * 驳回至初始节点
     *
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "驳回至初始节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/initialNodeReject")
    public ApiResponse<String> initialNodeReject(@RequestBody CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // Rejecting to the initial node uses the same DTO type as submission; which fields it
        // reads is decided by the service.
        return crmCustomerClaimReviewService.initialNodeReject(crmCustomerClaimReviewDto);
    }

    /**
     * 流程撤回
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "撤回流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormRecall")
    public ApiResponse<String> flowFormRecall(@RequestBody CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // This endpoint and flowFormRecallPlus share the audit description, so audit entries for
        // the two are told apart only by their request.
        return crmCustomerClaimReviewService.flowFormRecall(crmCustomerClaimReviewDto);
    }

    /**
     * 提交流程表单plus
     * 1. 修改表单
     * 2. 创建并执行流程
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmitPlus")
    public ApiResponse<String> flowFormSubmitPlus(@RequestBody CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // The audit description matches flowFormSubmit, while the call goes to a separate service
        // method with different handling.
        return crmCustomerClaimReviewService.flowFormSubmitPlus(crmCustomerClaimReviewDto);
    }

    /**
     * 撤回流程表单
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "撤回流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormRecallPlus")
    public ApiResponse<String> flowFormRecallPlus(@RequestBody CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // Delegates to the service's plus-variant recall, which is distinct from flowFormRecall.
        return crmCustomerClaimReviewService.flowFormRecallPlus(crmCustomerClaimReviewDto);
    }

    /**
     * 终止流程
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "流程终止", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/endProcess")
    public ApiResponse<String> endProcess(@RequestBody CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // Termination is audited as an UPDATE event like the other workflow actions, and the
        // service's result is returned as is.
        return crmCustomerClaimReviewService.endProcess(crmCustomerClaimReviewDto);
    }

    /**
     * 驳回至上一节点
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @AuditLog(moduleName = "客户认领审批记录", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // Rejection to the previous node is delegated in full, and any exception the service
        // throws propagates unchanged to the framework.
        return crmCustomerClaimReviewService.prevNodeReject(crmCustomerClaimReviewDto);
    }

}
