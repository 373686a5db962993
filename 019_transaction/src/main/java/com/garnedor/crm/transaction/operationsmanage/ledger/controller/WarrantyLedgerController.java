/*
 * Serves the warranty-deposit ledger through four POST endpoints on one injected warranty ledger
 * service: an associative query for search options, a list, a detail lookup and a transfer of the
 * deposit to receivables. Only the associative query wraps its result in a success response and
 * carries a query audit annotation. The other three return the service's ApiResponse unchanged.
 * The detail lookup needs only the merged invoice detail id from the body, while the transfer
 * hands the whole posted entity to the service.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.controller;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.WarrantyLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.WarrantyLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IWarrantyLedgerService;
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
 * 质保金台账 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "质保金台账")
@RequestMapping("warrantyLedger")
public class WarrantyLedgerController {
    /**
     * 日志对象
     */
    private static final Logger log = LoggerFactory.getLogger(WarrantyLedgerController.class);
    private static final Logger logger = LoggerFactory.getLogger(WarrantyLedgerController.class);

    @Resource
    private IWarrantyLedgerService warrantyLedgerService;

    @PostMapping("/associativeQuery")
    @ApiOperation(value = "智能检索查询条件", notes = "智能检索查询条件")
    @AuditLog(moduleName = "质保金台账", eventDesc = "质保金台账", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("质保金台账dto") WarrantyLedgerAssociativeQueryDto dto) {
        // This calls associativeQueryNew, not the agreementLedgerAssociativeQuery that the
        // contract receivable ledger uses on the same service.
        return ApiResponse.success(warrantyLedgerService.associativeQueryNew(dto));
    }

    /**
     * <p>
     * 方法描述:质保金台账列表
     * </p>
     */
    @PostMapping("/list")
    @ApiOperation("质保金台账列表")
    public ApiResponse<?> warrantyLedgerList(@RequestBody WarrantyLedgerDto warrantyLedgerDto){
        // The service decides success or failure, and its response is passed through.
        return warrantyLedgerService.warrantyLedgerList(warrantyLedgerDto);
    }

    /**
     * <p>
     * 方法描述:质保金台账详情
     * </p>
     */
    @PostMapping("/warrantyLedgerDetail")
    @ApiOperation("质保金台账详情")
    public ApiResponse<?> warrantyLedgerDetail(@RequestBody WarrantyLedger warrantyLedger){
        // Only invoiceDetailMergeId is read from the posted WarrantyLedger; none of its other
        // fields reach the service.
        return warrantyLedgerService.warrantyLedgerDetail(warrantyLedger.getInvoiceDetailMergeId());
    }

    /**
     * <p>
     * 方法描述:质保金转应收
     * </p>
     */
    @PostMapping("/warrantyLedgerTransfer")
    @ApiOperation("质保金转应收")
    public ApiResponse<?> warrantyLedgerTransfer(@RequestBody WarrantyLedger warrantyLedger){
        // The whole entity is forwarded, so the service sees every field the client posted.
        return warrantyLedgerService.warrantyLedgerTransfer(warrantyLedger);
    }
}
