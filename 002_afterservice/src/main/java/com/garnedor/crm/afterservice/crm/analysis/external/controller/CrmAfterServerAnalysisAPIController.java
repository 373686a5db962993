/*
 * Exposes the after-service analysis as GET endpoints for outside callers: work-order counts,
 * satisfaction-survey statistics and new work-order trends. Each has a matching "data penetration"
 * endpoint that returns a Page of detail rows behind the summary figure. Every method binds query
 * parameters into a DTO, passes it straight to ICrmAnalysisAPIService, and wraps the result with
 * ApiResponse.success. The class has no checks or branching of its own, so all filtering and
 * paging come from the service. The class-level and method-level @AuditLog annotations mark every
 * call as an audited query event.
 */
package com.garnedor.crm.afterservice.crm.analysis.external.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmAfterServerParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmSurveyParamDto;
import com.garnedor.crm.afterservice.crm.analysis.external.service.ICrmAnalysisAPIService;
import com.garnedor.crm.afterservice.crm.analysis.external.vo.CrmWorkOrderCountVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmAfterServerAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmCsatSurveyAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmWorkOrderAnalysisVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  售后服务统计分析对外API接口
 */
@RestController
@AuditLog(moduleName = "统计分析")
@RequestMapping("/crm/afterServer/analysisAPI")
public class CrmAfterServerAnalysisAPIController {

    @Resource
    private ICrmAnalysisAPIService crmAnalysisAPIService;

    /**
     * 工单统计数据
     */
    @GetMapping("/getCrmWorkOrderCount")
    @ApiOperation(value = "工单统计数据", notes = "工单统计数据")
    @AuditLog(moduleName = "统计分析", eventDesc = "工单统计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmWorkOrderCountVo> getCrmWorkOrderCount(CrmAfterServerParamDto paramDto) {
        // The DTO has no @RequestBody, so Spring fills it from the query string. Any exception
        // thrown by the service passes through uncaught and never reaches ApiResponse.success.
        return ApiResponse.success(crmAnalysisAPIService.getCrmWorkOrderCount(paramDto));
    }

    /**
     * 工单统计数据-数据穿透
     */
    @GetMapping("/getWorkOrderCountPage")
    @ApiOperation(value = "数据穿透-工单统计数据", notes = "数据穿透-工单统计数据")
    @AuditLog(moduleName = "统计分析", eventDesc = "数据穿透-工单统计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmWorkOrderAnalysisVo>> getWorkOrderCountPage(CrmAfterServerParamDto paramDto) {
        // The page size and page number must come in through the DTO, because this method builds
        // no Page of its own.
        return ApiResponse.success(crmAnalysisAPIService.getWorkOrderCountPage(paramDto));
    }

    /**
     * 满意度回访统计
     */
    @GetMapping("/getSurvryAnalysis")
    @ApiOperation(value = "满意度回访统计", notes = "满意度回访统计")
    @AuditLog(moduleName = "统计分析", eventDesc = "满意度回访统计", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getSurvryAnalysis(CrmSurveyParamDto paramDto) {
        // Survey statistics use CrmSurveyParamDto, not the work-order DTO, so survey filters such
        // as type and result arrive here.
        return ApiResponse.success(crmAnalysisAPIService.getSurvryAnalysis(paramDto));
    }

    /**
     * 数据穿透-满意度回访统计
     */
    @GetMapping("/getSurvryAnalysisPage")
    @ApiOperation(value = "数据穿透-满意度回访统计", notes = "数据穿透-满意度回访统计")
    @AuditLog(moduleName = "统计分析", eventDesc = "数据穿透-满意度回访统计", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmCsatSurveyAnalysisVo>> getSurvryAnalysisPage(CrmSurveyParamDto paramDto) {
        // This is the drill-down for the statistics above. It returns survey rows one page at a
        // time rather than totals.
        return ApiResponse.success(crmAnalysisAPIService.getSurvryAnalysisPage(paramDto));
    }

    /**
     * 新增工单趋势
     */
    @GetMapping("/getAddWorkOrderTrend")
    @ApiOperation(value = "新增工单趋势", notes = "新增工单趋势")
    @AuditLog(moduleName = "统计分析", eventDesc = "新增工单趋势", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getAddWorkOrderTrend(CrmAfterServerParamDto paramDto) {
        // The trend is returned as a list of analysis rows with the same filters as the work-order
        // counts.
        return ApiResponse.success(crmAnalysisAPIService.getAddWorkOrderTrend(paramDto));
    }

    /**
     * 数据穿透-新增工单趋势
     */
    @GetMapping("/getAddWorkOrderTrendPage")
    @ApiOperation(value = "数据穿透-新增工单趋势", notes = "数据穿透-新增工单趋势")
    @AuditLog(moduleName = "统计分析", eventDesc = "数据穿透-新增工单趋势", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmWorkOrderAnalysisVo>> getAddWorkOrderTrendPage(CrmAfterServerParamDto paramDto) {
        // This is the paged detail list behind the trend. It returns work-order rows of the same
        // type as the count drill-down.
        return ApiResponse.success(crmAnalysisAPIService.getAddWorkOrderTrendPage(paramDto));
    }



}
