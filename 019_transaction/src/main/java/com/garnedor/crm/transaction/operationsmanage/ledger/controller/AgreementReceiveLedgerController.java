/*
 * Serves the contract receivable ledger over two POST endpoints, both backed by the warranty
 * ledger service rather than a service of its own. The associative-query endpoint wraps the
 * service's option list in a success response and is recorded as a query audit event. The list
 * endpoint passes the service's own ApiResponse through unchanged, so the service decides success
 * or failure. Apart from the injected service, the controller keeps no state between calls.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.controller;

import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.AgreementReceivableLedgerDto;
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
 * 合同应收台账 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "合同应收台账")
@RequestMapping("agreementReceiveLedger")
public class AgreementReceiveLedgerController {
    /**
     * 日志对象
     */
    private static final Logger log = LoggerFactory.getLogger(AgreementReceiveLedgerController.class);
    private static final Logger logger = LoggerFactory.getLogger(AgreementReceiveLedgerController.class);

    /**
     * This is the same service interface the warranty ledger controller injects, so both ledgers'
     * queries go through it.
     */
    @Resource
    private IWarrantyLedgerService warrantyLedgerService;

    @PostMapping("/associativeQuery")
    @ApiOperation(value = "智能检索查询条件", notes = "智能检索查询条件")
    @AuditLog(moduleName = "合同应收台账", eventDesc = "合同应收台账", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> agreementLedgerAssociativeQuery(@RequestBody @ApiParam("合同应收台账dto") AgreementLedgerAssociativeQueryDto dto) {
        // The service result is wrapped as-is and this method has no error branch, so any
        // exception thrown by the service propagates out.
        return ApiResponse.success(warrantyLedgerService.agreementLedgerAssociativeQuery(dto));
    }

    /**
     * <p>
     * 方法描述:合同应收台账列表
     * </p>
     */
    @PostMapping("/list")
    @ApiOperation("合同应收台账列表")
    public ApiResponse<?> agreementReceivableLedgerList(@RequestBody AgreementReceivableLedgerDto agreementReceivableLedgerDto){
        // The result is not wrapped here: the service builds the whole response, including any
        // failure.
        return warrantyLedgerService.agreementReceivableLedgerList(agreementReceivableLedgerDto);
    }

}
