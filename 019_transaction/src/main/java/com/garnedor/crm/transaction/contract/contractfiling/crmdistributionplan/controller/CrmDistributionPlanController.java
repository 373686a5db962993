/*
 * Exposes the distribution plan task HTTP endpoints under
 * /contract/contractFiling/crmDistributionPlan. Each handler binds its request into a DTO or id
 * and passes it unchanged to the injected CrmDistributionPlanTaskService, then returns whatever
 * that service produces. The controller holds no state beyond that service reference, so all
 * querying, saving, workflow steps, deletion and export logic, and any call order they need, live
 * in the service. Every handler also carries an @AuditLog annotation that tags the call with a
 * module name, description, grade and event type for the audit support library.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.controller;

import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset1;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskCrmdistributionplandataset3;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskFlowIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmDistributionPlanTaskPageDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.dto.CrmImplementPlanIncrementDTO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanMaster;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model.CrmDistributionPlanTask;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.service.CrmDistributionPlanTaskService;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskFormVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskPageVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmDistributionPlanTaskSlavePageVO;
import com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo.CrmImplementPlanVO;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import javax.servlet.http.HttpServletResponse;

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
 * 计划下发表接口控制层
 *
 */

@RestController("contract.contractfiling.crmdistributionplan.CrmDistributionPlanController")
@RequestMapping("/contract/contractFiling/crmDistributionPlan")
@AuditLog(moduleName = "计划下发表")
public class CrmDistributionPlanController {

    /**
     * 日志组件
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmDistributionPlanController.class);

    /**
     * 计划下发表服务类
     */
    @Autowired
    private CrmDistributionPlanTaskService crmDistributionPlanTaskService;

    /**
     *
     * <pre>查询集合分页</pre>
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryallListPage")
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQueryallListPage(@RequestBody CrmDistributionPlanTaskCrmdistributionplandataset1 crmdistributionplandataset1) {
        // Paged table query. The same dataset1 filter type also feeds the non-paged variant below,
        // so a field added to it affects both endpoints.
        return crmDistributionPlanTaskService.hussarQueryallListPage(crmdistributionplandataset1);
    }

    /**
     *
     * <pre>查询集合非分页</pre>
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryallList")
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQueryallList(@RequestBody CrmDistributionPlanTaskCrmdistributionplandataset1 crmdistributionplandataset1) {
        // Non-paged counterpart of hussarQueryallListPage, with the same input type and the same
        // page VO return type; any row limit is decided in the service.
        return crmDistributionPlanTaskService.hussarQueryallList(crmdistributionplandataset1);
    }

    /**
     *
     * <pre>查询集合分页</pre>
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmDistributionPlanCondition_1Page")
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQuerycrmDistributionPlanCondition_1Page(@RequestBody CrmDistributionPlanTaskCrmdistributionplandataset3 crmdistributionplandataset3) {
        // Paged query driven by the dataset3 filter, the same type exportList takes, so the export
        // receives the same filter shape as this table query.
        return crmDistributionPlanTaskService.hussarQuerycrmDistributionPlanCondition_1Page(crmdistributionplandataset3);
    }

    /**
     *
     * <pre>查询集合非分页</pre>
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmDistributionPlanCondition_1")
    public ApiResponse<CrmDistributionPlanTaskPageVO> hussarQuerycrmDistributionPlanCondition_1(@RequestBody CrmDistributionPlanTaskCrmdistributionplandataset3 crmdistributionplandataset3) {
        // Non-paged form of the condition query above, sharing its audit entry and input type.
        return crmDistributionPlanTaskService.hussarQuerycrmDistributionPlanCondition_1(crmdistributionplandataset3);
    }


    /**
     * Audited as a form query. Unlike the other endpoints it is a GET and takes the record key
     * from the query string.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmDistributionPlanTask> formQuery(@RequestParam("id") String id) {
        // Spring treats the id parameter as required by default, so a request without it is
        // rejected before it reaches the service.
        return crmDistributionPlanTaskService.formQuery(id);
    }

    /**
     * Form load that takes a page DTO body instead of a bare id and returns a form VO rather than
     * the raw entity.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("formQueryPlus")
    public ApiResponse<CrmDistributionPlanTaskFormVO> formQueryPlus(@RequestBody CrmDistributionPlanTaskPageDTO crmDistributionPlanTaskPageDTO) {
        // The whole DTO is delegated, and the service defines which of its fields act as the
        // lookup key.
        return crmDistributionPlanTaskService.formQueryPlus(crmDistributionPlanTaskPageDTO);
    }

    /**
     * Paged query of implement plan child rows, audited as 子表分页查询, the slave-table page query.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "子表分页查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("crmImplementPlanSlaveQuery")
    public ApiResponse<CrmDistributionPlanTaskSlavePageVO<CrmImplementPlanVO>> crmImplementPlanSlaveQuery(@RequestBody CrmImplementPlanIncrementDTO crmImplementPlanIncrementDTO) {
        // The result wraps CrmImplementPlanVO items in the generic slave page VO, so the type
        // parameter must match what the service builds.
        return crmDistributionPlanTaskService.crmImplementPlanSlaveQuery(crmImplementPlanIncrementDTO);
    }

    /**
     * One endpoint serves both create and update, so it is recorded with the INSERT event type
     * even when it modifies an existing record.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdatePlus")
    public ApiResponse<String> insertOrUpdatePlus(@RequestBody CrmDistributionPlanTaskIncrementDTO crmDistributionPlanTaskIncrementDTO) {
        // The service chooses between insert and update from the DTO contents and returns a string
        // result.
        return crmDistributionPlanTaskService.insertOrUpdatePlus(crmDistributionPlanTaskIncrementDTO);
    }

    /**
     * First of three workflow endpoints that share the flow increment DTO; this one saves the form
     * and starts the process.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "保存流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/flowFormSaveStartPlus")
    public ApiResponse<ResultProcessVO> flowFormSaveStartPlus(@RequestBody CrmDistributionPlanTaskFlowIncrementDTO crmDistributionPlanTaskFlowIncrementDTO) {
        // The result is the designer library's ResultProcessVO rather than a plain string like the
        // submit and reject endpoints.
        return crmDistributionPlanTaskService.flowFormSaveStartPlus(crmDistributionPlanTaskFlowIncrementDTO);
    }

    /**
     * Submits a flow form and is recorded as an UPDATE event, since it acts on a record that
     * already exists.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmitPlus")
    public ApiResponse<String> flowFormSubmitPlus(@RequestBody CrmDistributionPlanTaskFlowIncrementDTO crmDistributionPlanTaskFlowIncrementDTO) {
        // Uses the same DTO type as the save-and-start call, so a client can reuse one payload
        // shape across the flow steps.
        return crmDistributionPlanTaskService.flowFormSubmitPlus(crmDistributionPlanTaskFlowIncrementDTO);
    }

    /**
     * Rejects the flow back to the previous node, also recorded as an UPDATE event.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeRejectPlus")
    public ApiResponse<String> prevNodeRejectPlus(@RequestBody CrmDistributionPlanTaskFlowIncrementDTO crmDistributionPlanTaskFlowIncrementDTO) {
        // Returns a string result like submit, with the actual node handling left to the service.
        return crmDistributionPlanTaskService.prevNodeRejectPlus(crmDistributionPlanTaskFlowIncrementDTO);
    }


    /**
     * This audit entry uses its own module name instead of the class-wide one, so deletions are
     * grouped separately in the audit log.
     */
    @AuditLog(moduleName = "删除计划下发表", eventDesc = "删除计划下发表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("/deletePlan")
    public ApiResponse deletePlan(@RequestBody CrmDistributionPlanMaster planMaster) {
        // Takes the master entity directly rather than a DTO and returns an untyped ApiResponse,
        // so only the service fixes the payload type.
        return crmDistributionPlanTaskService.deletePlan(planMaster);
    }

    /**
     * Export is recorded as a QUERY event and uses the dataset3 filter shared with the condition
     * queries.
     */
    @AuditLog(moduleName = "导出", eventDesc = "导出", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/exportList")
    public String exportList(HttpServletResponse response, @RequestBody CrmDistributionPlanTaskCrmdistributionplandataset3 dto) {
        // The servlet response is handed to the service together with the filter, so the service
        // can write the export output directly to it.
        return crmDistributionPlanTaskService.exportList(response,dto);
    }

    /**
     * Answers a yes/no check on the increment DTO, yet it carries the same 新增或修改 INSERT audit
     * entry as insertOrUpdatePlus.
     */
    @AuditLog(moduleName = "计划下发表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("isHigherSecurityLevel")
    public ApiResponse<Boolean> isHigherSecurityLevel(@RequestBody CrmDistributionPlanTaskIncrementDTO crmDistributionPlanTaskIncrementDTO) {
        // Takes the same DTO type as insertOrUpdatePlus, so a client can send the payload it is
        // about to save; the service supplies the Boolean.
        return crmDistributionPlanTaskService.isHigherSecurityLevel(crmDistributionPlanTaskIncrementDTO);
    }

}
