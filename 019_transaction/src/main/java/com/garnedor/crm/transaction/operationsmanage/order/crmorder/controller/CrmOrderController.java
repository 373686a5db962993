/*
 * Exposes the order module's HTTP endpoints under /operationsManage/order/crmOrder, each handler
 * passing its bound request body or query parameter straight to CrmOrderService with no logic of
 * its own. Most handlers return the service's ApiResponse as is, while associativeQuery,
 * selectOrderExecution and operate get a plain value from the service and wrap it with
 * ApiResponse.success here. Every handler carries an AuditLog annotation giving the event
 * description, grade and event type to record for the call. The class keeps no state beyond the
 * injected service, so nothing here checks the order of calls, such as submitting a flow before
 * rejecting it.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.OrderProductCountDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderCrmorderdataset1;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderFlowIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderProductIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrder;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderPageVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderProductVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderSlavePageVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.OrderExecutionVo;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.OrderProductCountVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.util.List;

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
 * The explicit bean name is the name Spring registers this controller under, so another class with
 * the simple name CrmOrderController can sit in the same context without a clash.
 */
@RestController("operationsmanage.order.crmorder.CrmOrderController")
@RequestMapping("/operationsManage/order/crmOrder")
@AuditLog(moduleName = "订单流程主子表")
public class CrmOrderController {


    private static final Logger logger = LoggerFactory.getLogger(CrmOrderController.class);
    /**
     * Shared by every handler; Spring injects it after construction, so it cannot be used from a
     * constructor.
     */
    @Autowired
    private CrmOrderService crmOrderService;

    @AuditLog(moduleName = "订单流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmOrderPageVO> hussarQueryPage(@RequestBody Page<CrmOrder> page) {
            // The body is a raw MyBatis-Plus Page<CrmOrder>, so the client sends the current page,
            // size and any sort settings directly, and the service turns it into a CrmOrderPageVO.
            return crmOrderService.hussarQueryPage(page);
    }

    @AuditLog(moduleName = "订单流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOrderCondition_1Page")
    public ApiResponse<CrmOrderPageVO> hussarQuerycrmOrderCondition_1Page(@RequestBody CrmOrderCrmorderdataset1 crmorderdataset1) {
        // Unlike hussarQueryPage, paging and filter values arrive together in a
        // CrmOrderCrmorderdataset1 body; this endpoint and the next take the same body type but
        // call different service methods, so which filters or sort apply is decided there.
        return crmOrderService.hussarQuerycrmOrderCondition_1Page(crmorderdataset1);
    }

    @AuditLog(moduleName = "订单流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOrderCondition_1crmOrderSort_1Page")
    public ApiResponse<CrmOrderPageVO> hussarQuerycrmOrderCondition_1crmOrderSort_1Page(@RequestBody CrmOrderCrmorderdataset1 crmorderdataset1) {
        return crmOrderService.hussarQuerycrmOrderCondition_1crmOrderSort_1Page(crmorderdataset1);
    }

    @AuditLog(moduleName = "订单流程主子表", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmOrder> formQuery(@RequestParam("id") String id) {
        // The id comes as a String query parameter, while the other endpoints here take Long order
        // ids; because @RequestParam is required by default, Spring answers 400 when id is
        // missing.
        return crmOrderService.formQuery(id);
    }

    @AuditLog(moduleName = "订单流程主子表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmOrderDto crmOrderDto) {
        // Submits the whole order form to the approval flow and is audited as UPDATE;
        // flowFormSubmitPlus below takes only incremental changes in a CrmOrderFlowIncrementDTO.
        return crmOrderService.flowFormSubmit(crmOrderDto);
    }

    @AuditLog(moduleName = "订单流程主子表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmOrder crmOrder) {
            // Audited as INSERT even when the service updates an existing order, so audit queries
            // that filter on event type see both kinds of save under INSERT.
            return crmOrderService.insertOrUpdate(crmOrder);
    }

    /**
     * 新增或修改
     *
     * @param crmOrder
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdatePlus")
    public ApiResponse<String> insertOrUpdatePlus(@RequestBody CrmOrder crmOrder) {
        // Same audit entry and body type as insertOrUpdate but routed to the service's
        // insertOrUpdatePlus, so the two save paths differ only in what the service does.
        return crmOrderService.insertOrUpdatePlus(crmOrder);
    }

    /**
     * 提交订单流程表单（增量）
     *
     * @param crmOrderFlowIncrementDTO
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmitPlus")
    public ApiResponse<String> flowFormSubmitPlus(@RequestBody CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO) {
        // Takes the incremental CrmOrderFlowIncrementDTO instead of the whole CrmOrderDto that
        // flowFormSubmit takes.
        return crmOrderService.flowFormSubmitPlus(crmOrderFlowIncrementDTO);
    }

    /**
     * 驳回至初始节点-增量更新
     *
     * @param crmOrderFlowIncrementDTO
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "驳回至初始节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/initialNodeRejectPlus")
    public ApiResponse<String> initialNodeRejectPlus(@RequestBody CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO) {
        // Incremental counterpart of initialNodeReject; it takes the same DTO type as
        // flowFormSubmitPlus, so one change payload shape serves both submit and reject.
        return crmOrderService.initialNodeRejectPlus(crmOrderFlowIncrementDTO);
    }

    /**
     * 订单流程子表格
     *
     * @param crmOrderProductIncrementDTO 传入参数
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "子表分页查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("crmOrderProductSlaveQuery")
    public ApiResponse<CrmOrderSlavePageVO<CrmOrderProductVO>> crmOrderProductSlaveQuery(@RequestBody CrmOrderProductIncrementDTO crmOrderProductIncrementDTO) {
        // Pages the product rows of an order; the paging and filter values come in the increment
        // DTO rather than a Page object, and the response is generic over CrmOrderProductVO.
        return crmOrderService.crmOrderProductSlaveQuery(crmOrderProductIncrementDTO);
    }

    /**
     * 驳回至初始节点
     *
     * @param crmOrderDto
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "驳回至初始节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/initialNodeReject")
    public ApiResponse<String> initialNodeReject(@RequestBody CrmOrderDto crmOrderDto) {
        // Full-form counterpart of initialNodeRejectPlus; it takes the same CrmOrderDto as
        // flowFormSubmit.
        return crmOrderService.initialNodeReject(crmOrderDto);
    }

    /**
     * 查询订单执行情况统计（产品）
     *
     * @param orderProductCountDto
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("selectOrderProductCount")
    public ApiResponse<Page<OrderProductCountVo>> selectOrderProductCount(@RequestBody OrderProductCountDto orderProductCountDto) {
        // The request type OrderProductCountDto comes from the contract package, and the service
        // returns a MyBatis-Plus Page of per-product counts that is passed back unchanged.
        return crmOrderService.selectOrderProductCount(orderProductCountDto);
    }

    /**
     * 回显订单管理智能检索查询条件
     * @param dto
     * @return
     */
    @PostMapping("associativeQuery")
    @ApiOperation(value = "订单管理智能检索查询条件", notes = "合同管理智能检索查询条件")
    @AuditLog(moduleName = "合同管理", eventDesc = "合同管理智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody CrmOrderAssociativeQueryDto dto) {
        // The service returns a bare list that is wrapped here with ApiResponse.success, so a
        // failure in the service surfaces as an exception rather than as an error ApiResponse
        // built by this method; the audit record uses module name 合同管理, not the order module name.
        return ApiResponse.success(crmOrderService.associativeQuery(dto));
    }

    /**
     * 查询订单执行情况统计
     * @param orderId
     * @return
     */
    @GetMapping("selectOrderExecution")
    @ApiOperation(value = "查询订单执行情况", notes = "查询订单执行情况")
    @AuditLog(moduleName = "合同管理", eventDesc = "查询订单执行情况", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OrderExecutionVo> selectOrderExecution(@RequestParam("orderId") Long orderId) {
        // orderId binds as Long, so a non-numeric value fails conversion before the service runs;
        // the result is wrapped here, and the audit record uses module name 合同管理.
        return ApiResponse.success(crmOrderService.selectOrderExecution(orderId));
    }

    /**
     * 订单废弃
     * @param orderId
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "订单废弃", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @GetMapping("orderAbandon")
    public ApiResponse<Boolean> orderAbandon(@RequestParam("orderId") Long orderId) {
        // Mapped to GET with the id in the query string and audited as UPDATE; the service builds
        // the ApiResponse<Boolean> itself.
        return crmOrderService.orderAbandon(orderId);
    }

    /**
     * 订单删除
     * @param orderId
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "订单删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @GetMapping("deleteById")
    public ApiResponse<Boolean> deleteById(@RequestParam("orderId") Long orderId) {
        // Deletion is mapped to GET and audited with event type UPDATE; the Boolean result comes
        // back from the service already wrapped.
        return crmOrderService.deleteById(orderId);
    }

    /**
     * 订单权限
     * @param orderId
     * @return
     */
    @AuditLog(moduleName = "订单流程主子表", eventDesc = "订单权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("operate")
    public ApiResponse<OperateVo> operate(@RequestParam("orderId") Long orderId) {
        // The service computes the OperateVo for the given order and decides which operations it
        // lists; only the wrapping with ApiResponse.success happens here.
        return ApiResponse.success(crmOrderService.operate(orderId));
    }

}
