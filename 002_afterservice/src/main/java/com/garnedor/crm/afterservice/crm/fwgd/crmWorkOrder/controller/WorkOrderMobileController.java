/*
 * REST endpoints under /crm/mobile/manageClient/workOrderMobile that let the management side of a
 * mobile client list, view, edit and move service work orders through their lifecycle. Each
 * handler makes a single delegating call. The paged list and the detail view go to the inherited
 * hussarService, typed as IWorkOrderMobileService by the base controller. Creation, deletion,
 * permission checks and every state transition go to the injected crmWorkOrderService. The
 * controller keeps no state of its own, and the required order of transitions is left to those
 * services.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktAcceptRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktReceiveRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.UserInfoDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderMobileParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.CrmWorkOrderService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.IWorkOrderMobileService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderDetailVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工单信息表 前端控制器
 *
 */
@RestController
@RequestMapping("/crm/mobile/manageClient/workOrderMobile")
public class WorkOrderMobileController extends HussarBaseController<CrmTktWorkOrders, IWorkOrderMobileService> {

    @Resource
    private CrmWorkOrderService crmWorkOrderService;

    /**
     * 分页查询工单信息列表
     */

    @PostMapping("/getWorkOrderPage")
    @ApiOperation(value = "分页查询工单信息列表", notes = "分页查询工单信息列表")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "分页查询工单信息列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<IPage<WorkOrderMobileVO>> getWorkOrderPage(@ApiParam("工单信息参数") @RequestBody WorkOrderMobileParamDto paramDto) {
        // Paging criteria arrive as a JSON body on POST rather than as query parameters. The
        // MyBatis-Plus IPage returned by the service carries both the page of rows and the paging
        // totals, and the controller passes it through unchanged.
        return ApiResponse.success(hussarService.getWorkOrderPage(paramDto));
    }


    /**
     * 工单信息表新增或修改
     */
    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "工单信息表新增或修改", notes = "工单信息表新增或修改")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "工单信息表新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmWorkOrderDto dto) {
        // The service's own ApiResponse is returned as is, not wrapped in ApiResponse.success as
        // the other handlers do, so the service alone decides success, failure and message. The
        // audit entry is logged as INSERT even when the call updates an existing order.
        return crmWorkOrderService.insertOrUpdate(dto);
    }

    /**
     * 操作工单时权限校验
     */

    @ApiOperation(value = "检查工单是否已处理", notes = "检查工单是否已处理")
    @GetMapping("/checkPermission")
    @AuditLog(moduleName = "服务工单", eventDesc = "检查工单是否已处理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> checkPermission(@RequestParam("woId") @ApiParam("工单id") Long woId, @ApiParam("工单ID") Long nodeNow) {
        // woId is a required request parameter because @RequestParam defaults to required. nodeNow
        // has no binding annotation, so Spring fills it from a parameter of the same name and
        // leaves it null when absent. The audit module name here lacks the management-side suffix
        // that most handlers use.
        return ApiResponse.success(crmWorkOrderService.checkPermission(woId, nodeNow));
    }

    /**
     * 工单详情-查询
     */

    @GetMapping("/getDetail")
    @ApiOperation(value = "查询工单详情", notes = "查询工单详情")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "查询工单详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmWorkOrderDetailVO> getDetail(@ApiParam("参数") WorkOrderQueryParamDto paramDto) {
        // Because there is no @RequestBody on this GET, Spring binds query-string parameters onto
        // same-named fields of the DTO.
        return ApiResponse.success(hussarService.getDetail(paramDto));
    }


    /**
     * 删除工单
     */

    @PostMapping("/deleteWorkOrder")
    @ApiOperation(value = "删除工单", notes = "删除工单")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "删除工单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteWorkOrder(@RequestBody CrmWorkOrderParamDto param) {
        // Every Boolean handler from here down passes the service result to ApiResponse.success
        // whatever its value. A false result therefore reaches the client inside that wrapper, and
        // callers must read the value itself. Exceptions from the service are not caught here.
        return ApiResponse.success(crmWorkOrderService.deleteWorkOrder(param));
    }

    /**
     * 撤回工单
     */
    @PostMapping("/withdraw")
    @ApiOperation(value = "撤回工单", notes = "撤回工单")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "撤回工单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> withdraw(@RequestBody CrmWorkOrderParamDto dto) {
        // Takes the same CrmWorkOrderParamDto body as delete, pass, notPass, restart, confirm and
        // confirmClose. Which fields matter for this transition is decided by the service.
        return ApiResponse.success(crmWorkOrderService.withdraw(dto));
    }

    /**
     * 派单
     */
    @PostMapping("/dispatchOrders")
    @ApiOperation(value = "派单", notes = "派单")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "派单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> dispatchOrders(@RequestBody UserInfoDto dto) {
        // Dispatch and transfer both take a UserInfoDto body, which carries the assignee data the
        // service applies to the order.
        return ApiResponse.success(crmWorkOrderService.dispatchOrders(dto));
    }

    /**
     * 审核通过
     */
    @PostMapping("/pass")
    @ApiOperation(value = "审核通过", notes = "审核通过")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "审核通过", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> pass(@RequestBody CrmWorkOrderParamDto dto) {
        // Approval and rejection are separate endpoints over the same parameter type. The outcome
        // is chosen by the path called, not by a field in the body.
        return ApiResponse.success(crmWorkOrderService.pass(dto));
    }

    /**
     * 审核不通过
     */
    @PostMapping("/notPass")
    @ApiOperation(value = "审核不通过", notes = "审核不通过")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "审核不通过", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> notPass(@RequestBody CrmWorkOrderParamDto dto) {
        // Logged as an UPDATE event, like the other lifecycle transitions.
        return ApiResponse.success(crmWorkOrderService.notPass(dto));
    }


    /**
     * 关闭
     */
    @PostMapping("/close")
    @ApiOperation(value = "关闭", notes = "关闭")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "关闭", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> close(@RequestBody CrmTktReceiveRecordsDto record) {
        // Close takes a CrmTktReceiveRecordsDto, the same body type used by accept and reject,
        // rather than the work-order parameter DTO used by confirmClose.
        return ApiResponse.success(crmWorkOrderService.close(record));
    }


    /**
     * 是否具有申领物资权限
     */
    @GetMapping("/getIsApplyMaterial")
    @ApiOperation(value = "是否具有申领物资权限", notes = "是否具有申领物资权限")
    @AuditLog(moduleName = "服务工单", eventDesc = "是否具有申领物资权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> getIsApplyMaterial(@ApiParam("工单ID") Long woId, @ApiParam("节点ID") Long nodeNow) {
        // Both parameters bind by name from the query string without annotations. Either may
        // therefore be null if the client omits it, and the service must cope with that. Like
        // checkPermission, this is audited under the shorter module name.
        return ApiResponse.success(crmWorkOrderService.getIsApplyMaterial(woId, nodeNow));
    }

    /**
     * 接受
     */
    @PostMapping("/accept")
    @ApiOperation(value = "接受", notes = "接受")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "接受", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> accept(@RequestBody CrmTktReceiveRecordsDto record) {
        // Accept and reject share the receive-record body type. The service receives the whole
        // record and decides how the order changes.
        return ApiResponse.success(crmWorkOrderService.accept(record));
    }

    /**
     * 拒绝
     */
    @PostMapping("/reject")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "拒绝", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> reject(@RequestBody CrmTktReceiveRecordsDto param) {
        // Rejection uses the same body type as accept and close, so one client-side form can serve
        // all three.
        return ApiResponse.success(crmWorkOrderService.reject(param));
    }

    /**
     * 转派
     */
    @PostMapping("/transfer")
    @ApiOperation(value = "转派", notes = "转派")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "转派", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> transfer(@RequestBody UserInfoDto dto) {
        // Transfer reuses the dispatch body type. The controller treats both the same way, and any
        // difference between them lies in the service.
        return ApiResponse.success(crmWorkOrderService.transfer(dto));
    }

    /**
     * 结果上传
     */
    @PostMapping("/resultUpload")
    @ApiOperation(value = "结果上传", notes = "结果上传")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "结果上传", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> resultUpload(@RequestBody CrmTktAcceptRecordsDto record) {
        // This is the only endpoint that takes a CrmTktAcceptRecordsDto, which carries the
        // uploaded work result.
        return ApiResponse.success(crmWorkOrderService.resultUpload(record));
    }

    /**
     * 重启
     */
    @PostMapping("/restart")
    @ApiOperation(value = "重启", notes = "重启")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "重启", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> restart(@RequestBody CrmWorkOrderParamDto param) {
        // Restart takes the work-order parameter DTO. Which order states may be restarted is
        // enforced, if at all, inside the service.
        return ApiResponse.success(crmWorkOrderService.restart(param));
    }

    /**
     * 确认
     */
    @PostMapping("/confirm")
    @ApiOperation(value = "确认", notes = "确认")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "确认", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> confirm(@RequestBody CrmWorkOrderParamDto param) {
        // Confirm and confirmClose take the same body. They differ only in the service method each
        // one calls.
        return ApiResponse.success(crmWorkOrderService.confirm(param));
    }

    /**
     * 确认关闭
     */
    @PostMapping("/confirmClose")
    @ApiOperation(value = "确认关闭", notes = "确认关闭")
    @AuditLog(moduleName = "服务工单-管理端", eventDesc = "确认关闭", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> confirmClose(@RequestBody CrmWorkOrderParamDto param) {
        // Last transition endpoint, audited as an UPDATE like the others, with the service result
        // wrapped in ApiResponse.success.
        return ApiResponse.success(crmWorkOrderService.confirmClose(param));
    }
}
