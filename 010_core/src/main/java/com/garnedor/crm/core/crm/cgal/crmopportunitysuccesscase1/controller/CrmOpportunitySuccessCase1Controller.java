/*
 * Exposes three HTTP endpoints under /crm/cgal/crmOpportunitySuccessCase1 for the opportunity
 * success case form: loading one record by id, saving a record, and submitting the form to a
 * workflow. Each handler passes its input unchanged to the injected service and returns that
 * service's ApiResponse as is, so validation, persistence and workflow handling all sit behind the
 * service interface. Class-level and method-level AuditLog annotations tag every call with a
 * module name, an event description, a grade and an event type for the audit support library.
 */
package com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.controller;

import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.dto.CrmOpportunitySuccessCase1Dto;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.model.CrmOpportunitySuccessCase1;
import com.garnedor.crm.core.crm.cgal.crmopportunitysuccesscase1.service.CrmOpportunitySuccessCase1Service;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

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
 * 机会成功案例主表1 前端控制器
 * </p>
 */
@RestController("crm.cgal.crmopportunitysuccesscase1.CrmOpportunitySuccessCase1Controller")
@AuditLog(moduleName = "成功案例主表1")
@RequestMapping("/crm/cgal/crmOpportunitySuccessCase1")
public class CrmOpportunitySuccessCase1Controller extends HussarBaseController<CrmOpportunitySuccessCase1, CrmOpportunitySuccessCase1Service> {
    /**
    * 定义Slf4j日志记录器，用于记录程序运行过程中的重要信息。
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunitySuccessCase1Controller.class);
    /**
     * Spring injects the service implementation here, and all three endpoints delegate through
     * this field; a missing bean stops context startup rather than failing a request.
     */
    @Autowired
    private CrmOpportunitySuccessCase1Service crmOpportunitySuccessCase1Service;


    /**
     * 表单查询
     *
     * @param id
     * @return ApiResponse<CrmOpportunitySuccessCase1>
     */
    @AuditLog(moduleName = "成功案例主表1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmOpportunitySuccessCase1> formQuery(@RequestParam("id")String id){
        // The id query parameter is required by default, so Spring rejects a request without it
        // before this line runs; the controller does no lookup of its own.
        return crmOpportunitySuccessCase1Service.formQuery(id);
    }


    /**
     * 表单新增或修改
     *
     * @param crmOpportunitySuccessCase1
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "成功案例主表1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmOpportunitySuccessCase1 crmOpportunitySuccessCase1){
        // The JSON body is bound straight onto the entity, and the service alone decides between
        // insert and update; its result string is returned without change.
        return crmOpportunitySuccessCase1Service.insertOrUpdate(crmOpportunitySuccessCase1);
    }


    /**
     * 统一流程提交代码
     *
     * @param crmOpportunitySuccessCase1Dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "成功案例主表1", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmOpportunitySuccessCase1Dto crmOpportunitySuccessCase1Dto) {
        // The DTO bundles workflow routing fields with the form entity in formdata, and the whole
        // object is handed to the service, which also declares the formsubmit callback for this
        // form's process.
        return crmOpportunitySuccessCase1Service.flowFormSubmit(crmOpportunitySuccessCase1Dto);
    }
}
