/*
 * Exposes an HTTP API under /crm/sj/crmOpportunityTask for reading a form record, paging its
 * product sub-table, and submitting, recalling or rejecting a workflow form. Every endpoint is a
 * single call into the injected CrmOpportunityTaskTaskService, which returns the ApiResponse sent
 * back unchanged. Each handler also carries an AuditLog annotation that tags the call as a query
 * or an update under the same module name as the class. The controller holds no state of its own,
 * so no call order is required here; any ordering between submit, recall and reject comes from the
 * service.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.controller;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityProductIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskDto;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskFlowIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskPageDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskTask;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskTaskService;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityProductVO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityTaskTaskFormVO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityTaskTaskSlavePageVO;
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
 * crm_opportunity前端控制器
 * </p>
 *
 */
@RestController("crm.sj.crmopportunitytask.CrmOpportunityTaskController")
@RequestMapping("/crm/sj/crmOpportunityTask")
@AuditLog(moduleName = "商机&产品")
public class CrmOpportunityTaskController {

    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityTaskController.class);
    
    /**
     * The single collaborator for every endpoint; Spring injects it by field, so it is only set
     * once the bean is built, and the controller cannot be used through plain construction.
     */
    @Autowired
    private CrmOpportunityTaskTaskService crmOpportunityTaskTaskService;



    /**
     * GET and POST both map to formQuery; Spring picks the handler by HTTP method, so a GET with
     * an id parameter lands here and a POST with a JSON body lands on the overload below.
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "表单查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmOpportunityTaskTask> formQuery(@RequestParam("id") String id){
        // The id stays a String here and is passed through unparsed; a missing id query parameter
        // is rejected by Spring before this line runs, because RequestParam is required by
        // default.
        return crmOpportunityTaskTaskService.formQuery(id);
    }

    /**
     * 增量查询表单
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "增量表单查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("formQuery")
    public ApiResponse<CrmOpportunityTaskTaskFormVO> formQuery(@RequestBody CrmOpportunityTaskTaskPageDTO crmOpportunityTaskTaskPageDTO) {
        // The whole request body goes to the service, which builds the form view object, including
        // any paging the DTO carries.
        return crmOpportunityTaskTaskService.formQuery(crmOpportunityTaskTaskPageDTO);
    }

    /**
     * 增量提交流程表单
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "提交流程表单",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmitPlus")
    public ApiResponse<String> flowFormSubmitPlus(@RequestBody CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDTO) {
        // This path and flowFormRecallPlus take the same increment DTO type, so a client can build
        // one payload shape for both calls.
        return crmOpportunityTaskTaskService.flowFormSubmitPlus(crmOpportunityTaskTaskFlowIncrementDTO);
    }

    /**
     * 增量驳回至初始节点
     *
     * @param crmOpportunityTaskTaskDto 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "驳回至初始节点",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/initialNodeRejectPlus")
    public ApiResponse<String> initialNodeRejectPlus(@RequestBody CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // The task DTO goes to the service as given; the controller never inspects which workflow
        // node it refers to.
        return crmOpportunityTaskTaskService.initialNodeRejectPlus(crmOpportunityTaskTaskDto);
    }

    /**
     * 增量驳回至任意节点
     *
     * @param crmOpportunityTaskTaskFlowIncrementDTO 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "驳回至任意节点",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/anyNodeRejectPlus")
    public ApiResponse<String> anyNodeRejectPlus(@RequestBody CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDTO) {
        // Unlike initialNodeRejectPlus, this takes the increment DTO, so the rejection target
        // comes from the payload the service reads.
        return crmOpportunityTaskTaskService.anyNodeRejectPlus(crmOpportunityTaskTaskFlowIncrementDTO);
    }

    /**
     * 增量自由驳回
     *
     * @param crmOpportunityTaskTaskDto 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "自由驳回",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/freeRejectPlus")
    public ApiResponse<String> freeRejectPlus(@RequestBody CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // Returns whatever ApiResponse the service builds; errors thrown by the service are not
        // caught here and reach Spring's exception handling.
        return crmOpportunityTaskTaskService.freeRejectPlus(crmOpportunityTaskTaskDto);
    }

    /**
     * 查询子表数据
     *
     * @param crmOpportunityProductIncrementDTO 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "子表分页查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("crmOpportunityProductSlaveQuery")
    public ApiResponse<CrmOpportunityTaskTaskSlavePageVO<CrmOpportunityProductVO>> crmOpportunityProductSlaveQuery(@RequestBody CrmOpportunityProductIncrementDTO crmOpportunityProductIncrementDTO) {
        // The mapping has no leading slash, but Spring joins it to the class path the same way as
        // the slashed mappings, so it resolves to
        // /crm/sj/crmOpportunityTask/crmOpportunityProductSlaveQuery.
        return crmOpportunityTaskTaskService.crmOpportunityProductSlaveQuery(crmOpportunityProductIncrementDTO);
    }



    /**
     * 提交流程表单
     *
     * @param crmOpportunityTaskTaskDto 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "提交流程表单",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // Carries the same audit event description as flowFormSubmitPlus; in the audit trail only
        // the request path separates the plain submit from the increment submit.
        return crmOpportunityTaskTaskService.flowFormSubmit(crmOpportunityTaskTaskDto);
    }



    /**
     * 驳回至上一节点
     *
     * @param crmOpportunityTaskTaskDto 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "驳回至上一节点",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // Only a step back to the previous node is exposed in the non-increment form; the other
        // rejection kinds are offered only through the Plus endpoints above.
        return crmOpportunityTaskTaskService.prevNodeReject(crmOpportunityTaskTaskDto);
    }



    /**
     * 撤回流程表单
     *
     * @param crmOpportunityTaskTaskFlowIncrementDTO 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "撤回流程表单",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormRecallPlus")
    public ApiResponse<String> flowFormRecallPlus(@RequestBody CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDTO) {
        // Increment recall: receives the flow increment DTO, unlike flowFormRecall, which receives
        // the task DTO.
        return crmOpportunityTaskTaskService.flowFormRecallPlus(crmOpportunityTaskTaskFlowIncrementDTO);
    }

    /**
     * 撤回流程表单
     *
     * @param crmOpportunityTaskTaskDto 参数
     * @return 结果
     */
    @AuditLog(moduleName = "商机&产品",eventDesc = "撤回流程表单",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormRecall")
    public ApiResponse<String> flowFormRecall(@RequestBody CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // Last of the paired recall endpoints; both log the same audit description and differ only
        // in path and payload type.
        return crmOpportunityTaskTaskService.flowFormRecall(crmOpportunityTaskTaskDto);
    }

}
