/*
 * Serves the receivable bill-period ledger with two POST endpoints that delegate to the
 * bill-period ledger service. Unlike the contract receivable ledger, both endpoints wrap the
 * service result in a success response, so this controller never returns a fail response itself.
 * Only the associative query is annotated for audit logging, as a query event. Neither endpoint
 * checks its DTO before handing it on.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.controller;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IBillPeriodLedgerService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 应收账期台账 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "应收账期台账表")
@RequestMapping("billPeriodReceiveLedger")
public class BillPeriodReceiveLedgerController {
    /**
     * 日志对象
     */
    private static final Logger log = LoggerFactory.getLogger(BillPeriodReceiveLedgerController.class);
    private static final Logger logger = LoggerFactory.getLogger(BillPeriodReceiveLedgerController.class);

    /**
     * This service is the only collaborator; the controller holds no other state.
     */
    @Resource
    private IBillPeriodLedgerService billPeriodLedgerService;

    /**
     * Despite the method name, this endpoint queries bill-period data through the service's
     * associativeQuery.
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "智能检索查询条件", notes = "智能检索查询条件")
    @AuditLog(moduleName = "应收账期台账表", eventDesc = "应收账期台账表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> agreementLedgerAssociativeQuery(@RequestBody @ApiParam("应收账期台账表dto") BillPeriodLedgerAssociativeQueryDto dto) {
        return ApiResponse.success(billPeriodLedgerService.associativeQuery(dto));
    }

    /**
     * <p>
     * 方法描述:应收账期台账列表
     * </p>
     */
    @PostMapping("/list")
    @ApiOperation("应收账期台账列表")
    public ApiResponse<?> billPeriodReceiveLedgerList(@RequestBody BillPeriodLedgerDto billPeriodLedgerDto){
        // Whatever the list method returns becomes the data of a success response, and the DTO
        // reaches the service without any check here.
        return ApiResponse.success(billPeriodLedgerService.billPeriodReceiveLedgerList(billPeriodLedgerDto));
    }

}
