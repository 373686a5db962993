/*
 * Exposes three POST endpoints under /risk that read risk data through CrmRiskService. @AuditLog
 * records each call as a query-type service log. Request bodies arrive as JSON DTOs, and the
 * controller keeps no state of its own, so paging, filtering and the shape of each response are
 * decided by the service.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.CrmRiskPageDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.CrmSyncRiskDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.CrmRiskService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskSyncVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk")
@Api(tags = "风险识别")
public class CrmRiskController {

    @Resource
    private CrmRiskService crmRiskService;

    /**
     * Returns the service's plain list with no ApiResponse wrapper, unlike getRiskList.
     */
    @PostMapping("/sycnRiskList")
    @ApiOperation(value = "PMS拉取风险", notes = "PMS拉取风险")
    @AuditLog(moduleName = "风险识别", eventDesc = "风险识别",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public List<CrmRiskSyncVo> syncRisk(@RequestBody @ApiParam(value = "风险dto") CrmSyncRiskDto dto) {
        Long productId = dto.getProductId();
        Long opportunityId = dto.getOpportunityId();
        // The service takes opportunityId first and productId second, the reverse of the order
        // they are read above; both are Long, so swapping them would still compile but query with
        // the wrong ids.
        return crmRiskService.syncRisk(opportunityId, productId);
    }

    @PostMapping("/getRisk")
    @ApiOperation(value = "获取风险库列表", notes = "获取风险库列表")
    @AuditLog(moduleName = "风险识别", eventDesc = "风险识别",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public Page<CrmRiskSyncVo> getRisk(@RequestBody @ApiParam(value = "风险dto") CrmRiskPageDto dto) {
        // Paging settings travel inside the DTO, and the resulting Page is returned as is, without
        // a wrapper.
        return crmRiskService.getRisk(dto);
    }

    @PostMapping("/getRiskList")
    @ApiOperation(value = "获取风险库列表", notes = "获取风险库列表")
    @AuditLog(moduleName = "风险识别", eventDesc = "风险识别",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmRiskVO>> getRiskListByQuoteId(@RequestBody @ApiParam(value = "风险dto") CrmRiskPageDto dto) {
        // Takes the same DTO type as getRisk but yields CrmRiskVO rows that the service has
        // already wrapped in ApiResponse.
        return crmRiskService.getRiskListByQuoteId(dto);
    }
}
