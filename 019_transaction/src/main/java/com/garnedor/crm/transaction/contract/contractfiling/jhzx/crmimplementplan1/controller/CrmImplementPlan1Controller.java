/*
 * Exposes the HTTP endpoints for the task records of the 执行计划子表1 form under
 * /contract/contractFiling/jhzx/crmImplementPlan1. Each handler passes its bound request body or
 * query parameter straight to CrmImplementPlan1TaskService and returns that service's ApiResponse
 * unchanged, so paging, validation and workflow logic all live in the service. The endpoints fall
 * into table queries, a single-record form lookup, workflow steps (save and start, submit, reject
 * to the previous node, apply for archive) and an attachment count. Each handler carries an
 * @AuditLog annotation, so the audit layer records the module, description and event type of every
 * call.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.controller;

import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset1;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset2;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskDto;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskSelectCondition;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1Service;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.service.CrmImplementPlan1TaskService;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.vo.CrmImplementPlan1TaskPageVO;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiParam;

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
 * 表单流程任务表 控制器
 * </p>
 *
 */
@RestController("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1Controller")
@AuditLog(moduleName = "执行计划子表1")
@RequestMapping("/contract/contractFiling/jhzx/crmImplementPlan1")
public class CrmImplementPlan1Controller extends HussarBaseController<CrmImplementPlan1,CrmImplementPlan1Service> {
    private static final Logger logger = LoggerFactory.getLogger(CrmImplementPlan1Controller.class);

    /**
     * Injected by Spring, and every handler below uses it rather than the CrmImplementPlan1Service
     * bound through the base controller's type parameters, so any change to request behaviour
     * belongs in this task service.
     */
    @Autowired
    private CrmImplementPlan1TaskService crmImplementPlan1TaskService;

    /**
    * 功能描述：表格查询
    *
    * @param crmimplementplan1dataset1 :
    * @return : {@link ApiResponse< CrmImplementPlan1TaskPageVO>}
    */
    @AuditLog(moduleName = "执行计划子表1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryallListPage")
    public ApiResponse<CrmImplementPlan1TaskPageVO> hussarQueryallListPage(@RequestBody CrmImplementPlan1TaskCrmimplementplan1dataset1 crmimplementplan1dataset1) {
        // The JSON body is bound to the dataset1 DTO and forwarded as is; the page size, page
        // number and filters it carries are read by the service, and the paged result comes back
        // in CrmImplementPlan1TaskPageVO.
        return crmImplementPlan1TaskService.hussarQueryallListPage(crmimplementplan1dataset1);
    }
    /**
    * 功能描述：表格查询
    *
    * @param crmimplementplan1dataset2 :
    * @return : {@link ApiResponse< CrmImplementPlan1TaskPageVO>}
    */
    @AuditLog(moduleName = "执行计划子表1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmImplementPlan1Condition_1Page")
    public ApiResponse<CrmImplementPlan1TaskPageVO> hussarQuerycrmImplementPlan1Condition_1Page(@RequestBody CrmImplementPlan1TaskCrmimplementplan1dataset2 crmimplementplan1dataset2) {
        // Works like the dataset1 query but binds the dataset2 DTO on its own route, so the two
        // table views can send different filter fields while sharing one result type.
        return crmImplementPlan1TaskService.hussarQuerycrmImplementPlan1Condition_1Page(crmimplementplan1dataset2);
    }
    /**
    * 功能描述：表格自定义查询
    *
    * @param crmImplementPlan1TaskSelectCondition :
    * @return : {@link ApiResponse< CrmImplementPlan1TaskPageVO>}
    */
    @AuditLog(moduleName = "执行计划子表1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmImplementPlan1Condition_1Page")
    public ApiResponse<CrmImplementPlan1TaskPageVO> ConditionFiltercrmImplementPlan1Condition_1Page(@RequestBody CrmImplementPlan1TaskSelectCondition crmImplementPlan1TaskSelectCondition) {
        // The custom filter endpoint takes a CrmImplementPlan1TaskSelectCondition instead of a
        // dataset DTO, so the caller builds its own filter conditions while still getting the same
        // paged result type.
        return crmImplementPlan1TaskService.ConditionFiltercrmImplementPlan1Condition_1Page(crmImplementPlan1TaskSelectCondition);
    }
    /**
    * 功能描述：表单查询
    *
    * @param id :
    * @return : {@link ApiResponse < CrmImplementPlan1Task >}
    */
    @AuditLog(moduleName = "执行计划子表1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse <CrmImplementPlan1Task> formQuery(@RequestParam(value = "id") String id) {
        // The id comes from the required query parameter "id"; if it is absent, Spring rejects the
        // request before this method runs, so the service never receives a missing id from this
        // route.
        return crmImplementPlan1TaskService.formQuery(id);
    }
    /**
    * 功能描述：保存流程表单
    *
    * @param crmImplementPlan1TaskDto :
    * @return : {@link ApiResponse< ResultProcessVO>}
    */
    @AuditLog(moduleName = "执行计划子表1", eventDesc = "保存流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/flowFormSaveStart")
    public ApiResponse<ResultProcessVO> flowFormSaveStart(@RequestBody CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        // Saves the form and starts its workflow in one call; the returned ResultProcessVO carries
        // the process outcome. The audit entry is typed INSERT because this call creates the
        // record.
        return crmImplementPlan1TaskService.flowFormSaveStart(crmImplementPlan1TaskDto);
    }
    /**
    * 功能描述：提交流程表单
    *
    * @param crmImplementPlan1TaskDto :
    * @return : {@link ApiResponse< String>}
    */
    @AuditLog(moduleName = "执行计划子表1", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        // Advances an existing workflow with the submitted form data; the result is a plain string
        // response, and the audit entry is typed UPDATE.
        return crmImplementPlan1TaskService.flowFormSubmit(crmImplementPlan1TaskDto);
    }

    /**
     * 功能描述：驳回至上一节点
     *
     * @param crmImplementPlan1TaskDto :
     * @return : {@link ApiResponse< String>}
     */
    @AuditLog(moduleName = "执行计划子表1", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        // Sends the task back to the workflow node before the current one, using the same DTO as
        // submit so that the form state travels with the rejection.
        return crmImplementPlan1TaskService.prevNodeReject(crmImplementPlan1TaskDto);
    }

    /**
     * Returns a raw ApiResponse with no type argument, so callers receive whatever payload the
     * service puts into it.
     */
    @AuditLog(moduleName = "查询附件个数", eventDesc = "查询附件个数", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @GetMapping("/selectFileNum")
    public ApiResponse selectFileNum(@RequestParam @ApiParam("执行计划id")Long id) {
        // The id is bound as a Long from the query string, so a value that is not numeric fails
        // conversion and the service is not called.
        return crmImplementPlan1TaskService.selectFileNum(id);
    }

    /**
     * 功能描述：申请归档
     *
     * @param crmImplementPlan1TaskDto :
     * @return : {@link ApiResponse< String>}
     */
    @AuditLog(moduleName = "申请归档", eventDesc = "申请归档", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/applyArchive")
    public ApiResponse<String> applyArchive(@RequestBody CrmImplementPlan1TaskDto crmImplementPlan1TaskDto) {
        // Asks for the task to be archived, passing the full task DTO so the service can act on
        // the current form data.
        return crmImplementPlan1TaskService.applyArchive(crmImplementPlan1TaskDto);
    }
}
