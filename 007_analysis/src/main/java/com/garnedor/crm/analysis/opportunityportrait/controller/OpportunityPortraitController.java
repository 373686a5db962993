/*
 * Exposes the opportunity portrait over HTTP: each endpoint passes its request straight to a
 * service and wraps the result in a success ApiResponse, with an audit log entry for every call.
 * Reading, refreshing and manually correcting the portrait go to the portrait service. The AI
 * analysis of follow-up records goes to the record AI service, which the scheduled record AI job
 * also runs.
 */
package com.garnedor.crm.analysis.opportunityportrait.controller;

import com.garnedor.crm.analysis.opportunityportrait.dto.OpportunityPortraitDto;
import com.garnedor.crm.analysis.opportunityportrait.job.service.IOpptyPortraitRecordAIService;
import com.garnedor.crm.analysis.opportunityportrait.service.IOpportunityPortraitService;
import com.garnedor.crm.analysis.opportunityportrait.vo.OpptyPortraitScoreVo;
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
 * <p>
 * 商机画像前端控制器
 * </p>
 */
@Api(tags = "商机画像")
@RestController
@RequestMapping("/opportunityPortrait")
public class OpportunityPortraitController {

    /**
     * Portrait service behind the query, refresh and manual correction endpoints.
     */
    @Resource
    private IOpportunityPortraitService opportuntiyPortraitService;

    /**
     * Record AI service; here it serves only the on-demand analysis endpoint.
     */
    @Resource
    private IOpptyPortraitRecordAIService opptyPortraitRecordAIService;

    @GetMapping("/selectPortraitInfo")
    @ApiOperation(value = "获取商机画像信息,", notes = "获取商机画像信息")
    @AuditLog(moduleName = "商机画像模块", eventDesc = "获取商机画像信息", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpptyPortraitScoreVo>> selectPortraitInfo(@RequestParam String opportunityId) {
        // The opportunity id is a required query parameter, and the service's portrait score list
        // becomes the response data as returned.
        return ApiResponse.success(opportuntiyPortraitService.selectPortraitInfo(opportunityId));
    }

    @PostMapping("/refreshPortrait")
    @ApiOperation(value = "刷新画像信息,", notes = "刷新画像信息")
    @AuditLog(moduleName = "商机画像模块", eventDesc = "刷新画像信息", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> refreshPortrait(@RequestBody OpportunityPortraitDto dto) {
        // The JSON body goes to the service unchanged, and the service's Boolean becomes the
        // response data.
        return ApiResponse.success(opportuntiyPortraitService.refreshPortrait(dto));
    }

    @PostMapping("/correctPortrait")
    @ApiOperation(value = "商机画像人工矫正,", notes = "商机画像人工矫正")
    @AuditLog(moduleName = "商机画像模块", eventDesc = "商机画像人工矫正", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> correctPortrait(@RequestBody OpportunityPortraitDto dto) {
        // Corrections in the body pass through unchanged, and the service's Boolean becomes the
        // response data.
        return ApiResponse.success(opportuntiyPortraitService.correctPortrait(dto));
    }

    @PostMapping("/calculateRecordAI")
    @ApiOperation(value = "AI分析商机跟进记录", notes = "刷新跟进记录AI表")
    @AuditLog(moduleName = "商机画像模块", eventDesc = "刷新画像信息", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> calculateRecordAIList(@RequestBody OpportunityPortraitDto dto) {
        // The body is passed with no id list, so the service takes the opportunity id and any new
        // record content from the body. Its status string ("0", "1" or "2") is returned inside a
        // success response, so callers must read it to tell a failure or a disabled switch from
        // success.
        return ApiResponse.success(opptyPortraitRecordAIService.calculateRecordAIList(dto, null));
    }

}
