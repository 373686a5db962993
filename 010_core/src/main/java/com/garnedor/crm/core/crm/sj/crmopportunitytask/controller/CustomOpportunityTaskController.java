/*
 * Exposes one POST endpoint under /crmOpportunityTask that reads opportunity ids from the request
 * body, hands them to the injected service for a batch logical delete, and records the call as an
 * audit delete event.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.controller;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CustomOpportunityTaskDto;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.ICustomOpportunityTaskService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 自定义流程商机管理 前端控制器
 * </p>
 *
 */
@Api(tags = "流程商机管理（自定义）")
@RestController
@RequestMapping("/crmOpportunityTask")
public class CustomOpportunityTaskController {

    /**
     * Injected by the container; the controller keeps no state of its own and passes the delete
     * request to this service.
     */
    @Resource
    private ICustomOpportunityTaskService customOpportunityTaskService;

    /**
     * 流程商机批量删除（逻辑删除）
     *
     * @param dto 参数
     * @return 执行结果
     */
    @PostMapping("/deleteOpportunityProcess")
    @ApiOperation(value = "流程商机批量删除（逻辑删除）", notes = "流程商机批量删除（逻辑删除）")
    @AuditLog(moduleName = "流程商机管理", eventDesc = "流程商机管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteOpportunityProcess(@RequestBody @ApiParam("dto") CustomOpportunityTaskDto dto){
        // Only the ids list is read from the dto. The service's Boolean is wrapped with
        // ApiResponse.success every time, so a false from the service still comes back as a
        // success response carrying false.
        return ApiResponse.success(customOpportunityTaskService.deleteOpportunityProcess(dto.getOpportunityIds()));
    }

}
