/*
 * REST entry point for merging opportunities, under the opportunityMerge path. A client first
 * calls getList with the candidate IDs to load the merge view data. It then posts an
 * OpportunityMergeDto to merge to carry out the merge. Both handlers delegate to
 * IOpportunityMergeService and wrap its result in a success ApiResponse. Both calls are audited.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.garnedor.crm.core.opportunity.dto.OpportunityMergeDto;
import com.garnedor.crm.core.opportunity.service.IOpportunityMergeService;
import com.garnedor.crm.core.opportunity.vo.OpportunityMergeVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商机合并管理
 */
@Api("商机合并管理")
@RestController
@RequestMapping("opportunityMerge")
public class OpportunityMergeController {
    /**
     * This service is the only collaborator; all ID parsing, validation and merge logic live
     * behind it.
     */
    @Resource
    private IOpportunityMergeService opportunityMergeService;

    /**
     * 获取需要合并商机列表
     *
     * @param opportunityIds 商机ids
     * @return ApiResponse
     */
    @GetMapping(value = "/getList")
    @ApiOperation(value = "获取需要合并商机列表", notes = "获取需要合并商机列表")
    @AuditLog(moduleName = "合并商机管理", eventDesc = "获取需要合并商机列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityMergeVo>> getList(@RequestParam("opportunityIds") String opportunityIds) throws Exception {
        // The IDs arrive as one request parameter string and are handed over unsplit, so the
        // service decides the separator format. Any exception it throws propagates out of the
        // handler through the throws clause.
        List<OpportunityMergeVo> opportunityMergeVoList = opportunityMergeService.getList(opportunityIds);
        return ApiResponse.success(opportunityMergeVoList);
    }

    /**
     * 合并商机
     *
     * @param dto OpportunityMergeDto
     * @return ApiResponse<Boolean>
     */
    @PostMapping(value = "/merge")
    @ApiOperation(value = "合并商机", notes = "合并线索")
    @AuditLog(moduleName = "合并线索管理", eventDesc = "合并线索", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> merge(@RequestBody OpportunityMergeDto dto) {
        // The service's Boolean is always wrapped with success, so a false result still reaches
        // the client as a successful response that carries false.
        return ApiResponse.success(opportunityMergeService.merge(dto));
    }
}
