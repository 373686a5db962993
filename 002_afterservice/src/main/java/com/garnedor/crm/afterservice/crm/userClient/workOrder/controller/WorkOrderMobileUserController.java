/*
 * Exposes the customer mobile client's work-order endpoints: login, paging and viewing work
 * orders, submitting or updating one, and rating the service. Each handler hands its body or
 * parameter straight to the inherited hussarService, which is typed by the base controller as
 * IWorkOrderMobileUserService. Every handler is audit-logged under the service work order module
 * with its own event description and type. All results except the evaluation are wrapped in
 * ApiResponse.success.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.CustomerContactDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.CustomerLoginDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.WorkOrderMobileParamUserDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.WorkOrderMobileUserDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.service.IWorkOrderMobileUserService;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.vo.WorkOrderMobileVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/crm/mobile/userClient/workOrderMobile")
public class WorkOrderMobileUserController extends HussarBaseController<CrmTktWorkOrders, IWorkOrderMobileUserService> {

    @PostMapping("/login")
    @ApiOperation(value = "客户登录", notes = "客户登录")
    @AuditLog(moduleName = "服务工单", eventDesc = "客户登录", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.LOGIN)
    public ApiResponse<CustomerContactDto> getWorkOrderPage(@ApiParam(value = "工单信息参数") @RequestBody CustomerLoginDto dto) {
        // The contact resolved by the service from the login DTO is returned as the login result.
        return ApiResponse.success(hussarService.getCustomerContact(dto));
    }

    @PostMapping("/getWorkOrderPage")
    @ApiOperation(value = "分页查询工单信息列表", notes = "分页查询工单信息列表")
    @AuditLog(moduleName = "服务工单", eventDesc = "分页查询工单信息列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<IPage<WorkOrderMobileVO>> getWorkOrderPage(@ApiParam(value = "工单信息参数") @RequestBody WorkOrderMobileParamUserDto dto) {
        // Paging parameters and filters all travel in the request body, since this is a POST.
        return ApiResponse.success(hussarService.getWorkOrderPage(dto));
    }

    @GetMapping("/getDetail")
    @ApiOperation(value = "查询工单详情", notes = "查询工单详情")
    @AuditLog(moduleName = "服务工单", eventDesc = "查询工单详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WorkOrderMobileUserDto> getDetail(@ApiParam(value = "工单ID") Long woId) {
        return ApiResponse.success(hussarService.getDetail(woId));
    }

    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "新增/修改工单", notes = "新增/修改工单")
    @AuditLog(moduleName = "服务工单", eventDesc = "提单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> insertOrUpdate(@RequestBody WorkOrderMobileUserDto dto){
        // One endpoint serves both creating and updating. The audit entry is always recorded as an
        // INSERT event, whichever path the service takes.
        return ApiResponse.success(hussarService.insertOrUpdate(dto));
    }

    @PostMapping("/serviceEvaluation")
    @ApiOperation(value = "服务评价", notes = "服务评价")
    @AuditLog(moduleName = "服务工单", eventDesc = "服务评价", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse serviceEvaluation(@RequestBody CrmTktEvaluateRecords dto){
        // The service builds the whole ApiResponse here, so its status and message reach the
        // client without being rewrapped as a success.
        return hussarService.serviceEvaluation(dto);
    }

}
