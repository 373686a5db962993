/*
 * Serves the signed-opportunity analysis under /opportunityContract with two POST endpoints. One
 * returns a page of OpportunityContractVo rows. The other hands the HttpServletResponse to the
 * service so it can write an export. Both bind the same OpportunityContractDto and delegate to the
 * injected IOpportunityContractService, so a filter body built for the list can be sent unchanged
 * to the export.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityContractDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.IOpportunityContractService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityContractVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 前端控制器
 * </p>
 */
@Api(tags = "智能分析-商机签约分析")
@RestController
@RequestMapping("/opportunityContract")
public class OpportunityContractController {

    @Resource
    private IOpportunityContractService opportunityContractService;

    @PostMapping("/list")
    @ApiOperation(value = "获取签约商机列表", notes = "获取签约商机列表")
    @AuditLog(moduleName = "智能分析-商机签约分析", eventDesc = "获取签约商机列表", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityContractVo>> getOpportunityContractList(@RequestBody OpportunityContractDto dto) {
        // The list endpoint calls getUpdateOpportunityContract, not a method named after the
        // endpoint, so search for that name when tracing. The page it returns is wrapped in
        // ApiResponse.success.
        return ApiResponse.success(opportunityContractService.getUpdateOpportunityContract(dto));
    }

    @PostMapping("/export")
    @ApiOperation(value = "获取签约商机列表", notes = "获取签约商机列表")
    @AuditLog(moduleName = "智能分析-商机签约分析", eventDesc = "获取签约商机列表", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public void exportOpportunityContract(HttpServletResponse response, @RequestBody OpportunityContractDto dto) {
        // The handler returns void, so the response body is whatever the service writes to the
        // response. Nothing is wrapped in ApiResponse here.
        opportunityContractService.exportOpportunityContract(response, dto);
    }

}
