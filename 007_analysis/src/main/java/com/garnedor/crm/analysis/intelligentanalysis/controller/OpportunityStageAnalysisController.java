/*
 * Serves opportunity conversion analysis over three POST endpoints under
 * /opportunityStageAnalysis. Each endpoint reads a JSON body, passes it unchanged to
 * IOpportunityStageAnalysisService, and wraps whatever comes back in ApiResponse.success. The
 * controller holds no state beyond the injected services, so the endpoints can be called in any
 * order. Each call is also recorded by the AuditLog annotation as a query event.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityConversionDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunitySuccessRateDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.IOpportunityStageAnalysisService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunitySuccessRateAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityConversionVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunitySuccessRateStageVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p> 商机转化率 前端控制器 </p>
 *
 */
@Api(tags = "智能分析-商机转化分析")
@RestController
@RequestMapping("/opportunityStageAnalysis")
public class OpportunityStageAnalysisController {

    /**
     * All three endpoints get their results from this service, and the controller adds no
     * filtering, paging or checks of its own, so any change in what they return belongs in the
     * service.
     */
    @Resource
    private IOpportunityStageAnalysisService opportunityStageAnalysisService;
    @Resource
    private IOpportunitySuccessRateAPIService opportunitySuccessRateAPIService;

    /**
     * 获取商机转化分析
     */
    @PostMapping("/conversionInfo")
    @ApiOperation(value = "商机转化分析", notes = "商机转化分析")
    @AuditLog(moduleName = "智能分析-商机转化分析", eventDesc = "商机转化分析列表", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<OpportunityConversionVo> conversionInfo(@RequestBody OpportunityConversionDto dto) {
        // The summary depends only on the dto. The result is not checked, so whatever the service
        // returns, even null, is sent on inside a success response.
        OpportunityConversionVo opportunityConversionVo = opportunityStageAnalysisService.getConversionList(dto);
        return ApiResponse.success(opportunityConversionVo);
    }

    /**
     * 获取商机转化分析商机数弹窗列表
     */
    @PostMapping("/conversionOpportunityList")
    @ApiOperation(value = "商机转化分析-商机数弹窗", notes = "商机转化分析-商机数弹窗")
    @AuditLog(moduleName = "智能分析-商机转化分析", eventDesc = "商机转化分析-商机数弹窗", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityAPIVo>> conversionOpportunityList(@RequestBody OpportunityConversionDto dto) {
        // The controller never sets a page number or size, so paging depends entirely on how the
        // service reads the dto. The DTO type is the same one conversionInfo takes, so this popup
        // list can be filtered the same way as the summary it opens from.
        Page<OpportunityAPIVo> opportunityAPIVoPage = opportunityStageAnalysisService.conversionOpportunityList(dto);
        return ApiResponse.success(opportunityAPIVoPage);
    }

    /**
     * 首页商机统计中查询上一年赢率统计信息
     */
    @PostMapping("/lastYearConversionInfo")
    @ApiOperation(value = "查询赢率信息", notes = "查询赢率信息")
    @AuditLog(moduleName = "首页-查询赢率信息", eventDesc = "查询赢率信息", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunitySuccessRateStageVo>> lastYearConversionInfo(@RequestBody OpportunitySuccessRateDto opportunitySuccessRateDto) {
        // The path name says last year, but the controller passes the DTO through unchanged, so
        // the service decides which period is used. The per-stage list comes back in one unpaged
        // response.
        return ApiResponse.success(opportunityStageAnalysisService.getOpportunitySuccess(opportunitySuccessRateDto));
    }
}
