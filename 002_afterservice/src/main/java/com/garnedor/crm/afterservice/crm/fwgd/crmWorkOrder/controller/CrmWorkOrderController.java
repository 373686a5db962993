/*
 * Exposes the service work order module as REST endpoints under /crm/fwgd/workOrder. It covers
 * pending counts, paged and associative search, export, detail and permission checks, and
 * lifecycle actions such as dispatch, accept, reject, transfer, review, close, restart and
 * confirm. No handler holds logic of its own: each passes its bound request data to the matching
 * method of hussarService, which is inherited from HussarBaseController and typed by
 * CrmWorkOrderService, and returns the result. Most handlers wrap that result with
 * ApiResponse.success, but export and insertOrUpdate pass the service's value straight through.
 * Every handler carries an AuditLog annotation that describes its event.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktAcceptRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktReceiveRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.UserInfoDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderAssociativeQueryDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.CrmWorkOrderService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderDetailVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderPageVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderCountVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersCrmtktworkordersdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 工单信息表 前端控制器
 * </p>
 *
 */
@RestController
@AuditLog(moduleName = "工单信息表")
@RequestMapping("/crm/fwgd/workOrder")
public class CrmWorkOrderController extends HussarBaseController<CrmTktWorkOrders, CrmWorkOrderService> {

    /**
     * The dto has no binding annotation on a GET, so Spring fills CrmWorkOrderParamDto from
     * query-string parameters that match its property names, not from a body. With an empty query
     * string, the dto's fields stay unset.
     */
    @GetMapping("/getWorkOrderCount")
    @ApiOperation(value = "统计工单待办数量", notes = "统计工单待办数量")
    @AuditLog(moduleName = "服务工单" , eventDesc ="统计工单待办数量" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<List<WorkOrderCountVO>> getWorkOrderCount(@ApiParam("工单信息参数") CrmWorkOrderParamDto dto){
        // The service's list of counts is wrapped unchanged in a success response. A service
        // exception propagates out, so no failure envelope is built here.
        return ApiResponse.success(hussarService.getWorkOrderCount(dto));
    }

    /**
     * <p>
     * 工单信息表 分页查询
     * </p>
     *
     */
    @AuditLog(moduleName = "工单信息表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmTktWorkOrdersCondition_1Page")
    public ApiResponse<CrmWorkOrderPageVO> hussarQuerycrmTktWorkOrdersCondition_1Page(@RequestBody CrmTktWorkOrdersCrmtktworkordersdataset1 crmtktworkordersdataset1) {
        // The mapping has no leading slash, but Spring still joins it under the class path, giving
        // POST /crm/fwgd/workOrder/hussarQuerycrmTktWorkOrdersCondition_1Page. The JSON body
        // carries the dataset filter, which the service turns into a CrmWorkOrderPageVO page. Its
        // audit entry uses the class's module name and an empty description, unlike the other
        // handlers.
        return ApiResponse.success(hussarService.hussarQuerycrmTktWorkOrdersCondition_1Page(crmtktworkordersdataset1));
    }

    /**
     * <p>
     * 服务工单智能检索条件
     * </p>
     *
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "服务工单智能检索查询条件", notes = "服务工单智能检索查询条件")
    @AuditLog(moduleName = "服务工单" , eventDesc ="服务工单智能检索查询条件" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody WorkOrderAssociativeQueryDto dto) {
        // This calls associativeQueryNew, not a service method named associativeQuery, so changes
        // to the search suggestions belong in that service method.
        return ApiResponse.success(hussarService.associativeQueryNew(dto));
    }

    /**
     * <p>
     * 导出工单信息
     * </p>
     *
     */
    @PostMapping("/export")
    @ApiOperation(value = "导出工单信息", notes = "导出工单信息")
    @AuditLog(moduleName = "服务工单" , eventDesc ="导出工单信息" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public String workOrderExport(HttpServletResponse response, @RequestBody CrmTktWorkOrdersCrmtktworkordersdataset1 dto) {
        // The servlet response goes to the service together with the same dataset filter type that
        // the paged query takes. The String the service returns is sent as-is, not wrapped in
        // ApiResponse, so callers get a different body shape than from the other endpoints.
        return hussarService.workOrderExport(response,dto);
    }

    /**
     * <p>
     * 根据工单id查询工单信息
     * </p>
     *
     */
    @GetMapping("/formQuery")
    @ApiOperation(value = "根据工单id查询工单信息", notes = "根据工单id查询工单信息")
    @AuditLog(moduleName = "服务工单" , eventDesc ="根据工单id查询工单信息" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmWorkOrderDetailVO> formQuery(@ApiParam("工单ID") Long id){
        // id has no annotation, so Spring treats it as an optional request parameter named after
        // the argument. A request without id reaches getByWoId with null. The result type matches
        // getDetail, but the lookup is by id alone.
        return ApiResponse.success(hussarService.getByWoId(id));
    }

    /**
     * <p>
     * 判断当前用户是否有操作权限
     * </p>
     *
     */
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @GetMapping("/operate")
    @AuditLog(moduleName = "服务工单" , eventDesc ="判断当前用户是否有操作权限" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("woId") @ApiParam("工单id") Long woId) {
        // woId is a required request parameter, so GET /crm/fwgd/workOrder/operate without it
        // fails in Spring's binding before the service is called. With ?woId=12, the result of
        // isOperate(12) is returned as an OperateVo.
        return ApiResponse.success(  hussarService.isOperate(woId));
    }

    /**
     * <p>
     * 判断当前用户是否具有功能操作权限
     * </p>
     *
     */
    @ApiOperation(value = "判断当前用户是否具有功能操作权限", notes = "判断当前用户是否具有功能操作权限")
    @GetMapping("/operateBtn")
    @AuditLog(moduleName = "服务工单" , eventDesc ="判断当前用户是否具有功能操作权限" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> isOperateBtn(@RequestParam("woId") @ApiParam("工单id") Long woId,@ApiParam("功能编码") String functionCode,@ApiParam("节点ID") Long nodeNow) {
        // Only woId is required. functionCode and nodeNow have no RequestParam, so they bind by
        // name as optional values and arrive as null when absent. For example, ?woId=12 calls
        // isOperateBtn(12, null, null), and the service decides what a null function code or node
        // means.
        return ApiResponse.success(  hussarService.isOperateBtn(woId,functionCode,nodeNow ));
    }

    /**
     * <p>
     * 检查工单是否已处理
     * </p>
     *
     */
    @ApiOperation(value = "检查工单是否已处理", notes = "检查工单是否已处理")
    @GetMapping("/checkPermission")
    @AuditLog(moduleName = "服务工单" , eventDesc ="检查工单是否已处理" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> checkPermission(@RequestParam("woId") @ApiParam("工单id") Long woId,@ApiParam("工单ID") Long nodeNow) {
        // woId is mandatory and nodeNow is optional, as in the button check. A false answer from
        // the service still goes out through ApiResponse.success, so callers must read the
        // Boolean, not the envelope, to learn the outcome.
        return ApiResponse.success(  hussarService.checkPermission(woId,nodeNow));
    }

    /**
     * <p>
     * 查询工单详情
     * </p>
     *
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "查询工单详情", notes = "查询工单详情")
    @AuditLog(moduleName = "服务工单" , eventDesc ="查询工单详情" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmWorkOrderDetailVO> getDetail(@ApiParam("参数") WorkOrderQueryParamDto paramDto){
        // WorkOrderQueryParamDto is bound from query parameters, like the count endpoint's dto.
        // All lookup rules for the detail live in the service's getDetail.
        return ApiResponse.success(hussarService.getDetail(paramDto));
    }

    /**
     * <p>
     * 工单信息表 新增或修改
     * </p>
     *
     */
    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "工单信息表新增或修改", notes = "工单信息表新增或修改")
    @AuditLog(moduleName = "服务工单" , eventDesc ="工单信息表新增或修改" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.INSERT)
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmWorkOrderDto crmTktWorkOrders){
        // The service's ApiResponse<String> is returned without wrapping, so the service itself
        // chooses the success or failure payload and message. One endpoint serves both insert and
        // update, the choice being made inside the service, while the audit event type is INSERT
        // in both cases.
        return hussarService.insertOrUpdate(crmTktWorkOrders);
    }

    /**
     * <p>
     * 删除工单
     * </p>
     *
     */
    @PostMapping("/deleteWorkOrder")
    @ApiOperation(value = "删除工单", notes = "删除工单")
    @AuditLog(moduleName = "服务工单" , eventDesc ="删除工单" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteWorkOrder(@RequestBody CrmWorkOrderParamDto dto){
        // Deletion takes a CrmWorkOrderParamDto body, the same type that withdraw, pass, notPass,
        // restart, confirm and confirmClose take. The Boolean reports the service's outcome.
        return ApiResponse.success(hussarService.deleteWorkOrder(dto));
    }

    /**
     * <p>
     * 撤回工单
     * </p>
     *
     */
    @PostMapping("/withdraw")
    @ApiOperation(value = "撤回工单", notes = "撤回工单")
    @AuditLog(moduleName = "服务工单" , eventDesc ="撤回工单" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> withdraw(@RequestBody CrmWorkOrderParamDto dto){
        // Withdraw is audited as UPDATE, like every lifecycle action below it. The service's
        // Boolean is wrapped in a success response.
        return ApiResponse.success( hussarService.withdraw(dto));
    }

    /**
     * <p>
     * 派单
     * </p>
     *
     */
    @PostMapping("/dispatchOrders")
    @ApiOperation(value = "派单", notes = "派单")
    @AuditLog(moduleName = "服务工单" , eventDesc ="派单" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> dispatchOrders(@RequestBody UserInfoDto dto){
        // Dispatch takes a UserInfoDto body, not the work order parameter dto. Transfer further
        // down takes the same type, so a change to that dto affects both endpoints.
        return ApiResponse.success( hussarService.dispatchOrders(dto));
    }

    /**
     * <p>
     * 审核通过
     * </p>
     *
     */
    @PostMapping("/pass")
    @ApiOperation(value = "审核通过", notes = "审核通过")
    @AuditLog(moduleName = "服务工单" , eventDesc ="审核通过" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> pass(@RequestBody CrmWorkOrderParamDto dto){
        // Approval and the rejection below share a request type and differ only in the service
        // method they call, pass or notPass.
        return ApiResponse.success( hussarService.pass(dto));
    }

    /**
     * <p>
     * 审核不通过
     * </p>
     *
     */
    @PostMapping("/notPass")
    @ApiOperation(value = "审核不通过", notes = "审核不通过")
    @AuditLog(moduleName = "服务工单" , eventDesc ="审核不通过" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> notPass(@RequestBody CrmWorkOrderParamDto dto){
        // Validation of the body is left entirely to the service: no @Valid or checks are applied
        // in this handler.
        return ApiResponse.success( hussarService.notPass(dto));
    }

    /**
     * <p>
     * 关闭
     * </p>
     *
     */
    @PostMapping("/close")
    @ApiOperation(value = "关闭", notes = "关闭")
    @AuditLog(moduleName = "服务工单" , eventDesc ="关闭" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> close(@RequestBody CrmTktReceiveRecordsDto record){
        // Close takes a CrmTktReceiveRecordsDto body, the type that accept and reject also use,
        // not the work order parameter dto that confirmClose takes.
        return ApiResponse.success( hussarService.close(record));
    }

    /**
     * <p>
     * 是否具有申领物资权限
     * </p>
     *
     */
    @GetMapping("/getIsApplyMaterial")
    @ApiOperation(value = "是否具有申领物资权限", notes = "是否具有申领物资权限")
    @AuditLog(moduleName = "服务工单" , eventDesc ="是否具有申领物资权限" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> getIsApplyMaterial(@ApiParam("工单ID") Long  woId,@ApiParam("节点ID") Long nodeNow){
        // Both woId and nodeNow are unannotated, so, unlike the permission checks above, even woId
        // is optional here and may reach getIsApplyMaterial as null.
        return ApiResponse.success(hussarService.getIsApplyMaterial(woId,nodeNow));
    }

    /**
     * <p>
     * 工单信息表 接受
     * </p>
     *
     */
    @PostMapping("/accept")
    @ApiOperation(value = "接受", notes = "接受")
    @AuditLog(moduleName = "服务工单" , eventDesc ="接受" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> accept(@RequestBody CrmTktReceiveRecordsDto record){
        // Accept posts the same record dto as close and reject, and the service's accept result is
        // wrapped in a success response.
        return ApiResponse.success(hussarService.accept(record));
    }

    /**
     * <p>
     * 工单信息表 拒绝
     * </p>
     *
     */
    @PostMapping("/reject")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @AuditLog(moduleName = "服务工单" , eventDesc ="拒绝" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> reject(@RequestBody CrmTktReceiveRecordsDto record){
        // Reject mirrors accept with the same body type and differs only in calling the service's
        // reject.
        return ApiResponse.success( hussarService.reject(record));
    }

    /**
     * <p>
     * 工单信息表转派
     * </p>
     *
     */
    @PostMapping("/transfer")
    @ApiOperation(value = "转派", notes = "转派")
    @AuditLog(moduleName = "服务工单" , eventDesc ="转派" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> transfer(@RequestBody UserInfoDto dto){
        // Transfer reuses the UserInfoDto body of dispatchOrders and wraps the service's Boolean
        // the same way.
        return ApiResponse.success( hussarService.transfer(dto));
    }

    /**
     * <p>
     * 工单信息表 结果上传
     * </p>
     *
     */
    @PostMapping("/resultUpload")
    @ApiOperation(value = "结果上传", notes = "结果上传")
    @AuditLog(moduleName = "服务工单" , eventDesc ="结果上传" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> resultUpload(@RequestBody CrmTktAcceptRecordsDto record){
        // Result upload is the only handler that takes a CrmTktAcceptRecordsDto body, and the
        // service's Boolean is returned wrapped.
        return ApiResponse.success(hussarService.resultUpload(record));
    }

    /**
     * <p>
     * 工单信息表 重启
     * </p>
     *
     */
    @PostMapping("/restart")
    @ApiOperation(value = "重启", notes = "重启")
    @AuditLog(moduleName = "服务工单" , eventDesc ="重启" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> restart(@RequestBody CrmWorkOrderParamDto param){
        // Restart, confirm and confirmClose all take CrmWorkOrderParamDto bodies and differ only
        // in the service method they call.
        return ApiResponse.success(hussarService.restart(param));
    }

    /**
     * <p>
     * 工单信息表 确认
     * </p>
     *
     */
    @PostMapping("/confirm")
    @ApiOperation(value = "确认", notes = "确认")
    @AuditLog(moduleName = "服务工单" , eventDesc ="确认" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> confirm(@RequestBody CrmWorkOrderParamDto param){
        // The Boolean from confirm is returned inside a success response, and any exception the
        // service throws leaves this method unchanged.
        return ApiResponse.success(hussarService.confirm(param));
    }

    /**
     * <p>
     * 工单信息表 确认关闭
     * </p>
     *
     */
    @PostMapping("/confirmClose")
    @ApiOperation(value = "确认关闭", notes = "确认关闭")
    @AuditLog(moduleName = "服务工单" , eventDesc ="确认关闭" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE ,evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> confirmClose(@RequestBody CrmWorkOrderParamDto param){
        // confirmClose's Boolean is returned in a success response and audited as an UPDATE event
        // under the same module name as the other action handlers.
        return ApiResponse.success(hussarService.confirmClose(param));
    }
}
