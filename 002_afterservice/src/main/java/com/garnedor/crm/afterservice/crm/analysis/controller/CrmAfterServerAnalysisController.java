/*
 * Exposes after-sales statistics as read-only GET endpoints under /crm/afterServer/analysis. Each
 * handler binds the query parameters into a parameter DTO, passes it unchanged to the analysis
 * service, and wraps the result with ApiResponse.success. Summary endpoints return lists of
 * CrmAfterServerAnalysisVo, while the drill-down endpoints return pages of ticket or survey rows.
 * The audit annotations on the class and on each method record every call as a query event.
 */
package com.garnedor.crm.afterservice.crm.analysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmAfterServerParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmSurveyParamDto;
import com.garnedor.crm.afterservice.crm.analysis.service.CrmAfterServerAnalysisService;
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

@RestController
@AuditLog(moduleName = "统计分析")
@RequestMapping("/crm/afterServer/analysis")
public class CrmAfterServerAnalysisController {
    @Resource
    private CrmAfterServerAnalysisService crmAfterServerAnalysisService;

    ////// 工单统计
    @GetMapping("/getAddWorkOrderCount")
    @ApiOperation(value = "统计新增工单数量", notes = "统计新增工单数量")
    @AuditLog(moduleName = "统计分析", eventDesc = "统计新增工单数量", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getAddWorkOrderCount(CrmAfterServerParamDto paramDto) {
        // Returns new-ticket counts for the filters in paramDto as a list of analysis rows.
        return ApiResponse.success(crmAfterServerAnalysisService.getAddWorkOrderCount(paramDto));
    }

    @GetMapping("/getWorkOrderProportion")
    @ApiOperation(value = "工单占比统计", notes = "工单占比统计")
    @AuditLog(moduleName = "统计分析", eventDesc = "工单占比统计", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getWorkOrderProportion(CrmAfterServerParamDto paramDto) {
        // Returns ticket share figures. It uses the same DTO type as the other ticket statistics,
        // so one filter set can drive several of these endpoints.
        return ApiResponse.success(crmAfterServerAnalysisService.getWorkOrderProportion(paramDto));
    }

    @GetMapping("/getWorkOrderStatusAnalysis")
    @ApiOperation(value = "实时工单状态", notes = "实时工单状态")
    @AuditLog(moduleName = "统计分析", eventDesc = "实时工单状态", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getWorkOrderStatusAnalysis(CrmAfterServerParamDto paramDto) {
        // Returns the current ticket status breakdown. The handler only forwards the DTO, so how
        // current the data is depends entirely on the service.
        return ApiResponse.success(crmAfterServerAnalysisService.getWorkOrderStatusAnalysis(paramDto));
    }

    @GetMapping("/getCsatSurvryStatistics")
    @ApiOperation(value = "满意度回访统计（最近一次）", notes = "满意度回访统计（最近一次）")
    @AuditLog(moduleName = "统计分析", eventDesc = "满意度回访统计（最近一次）", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getCsatSurvryStatistics(CrmSurveyParamDto paramDto) {
        // Survey statistics take CrmSurveyParamDto instead of the ticket DTO. The survey
        // drill-down below uses the same type, so one set of survey filters can feed both.
        return ApiResponse.success(crmAfterServerAnalysisService.getCsatSurvryStatistics(paramDto));
    }

    @GetMapping("/getCustomerWorkOrderCount")
    @ApiOperation(value = "客户群体工单数量排行", notes = "客户群体工单数量排行")
    @AuditLog(moduleName = "统计分析", eventDesc = "客户群体工单数量排行", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getCustomerWorkOrderCount(CrmAfterServerParamDto paramDto) {
        // Returns ticket counts ranked by customer group, passed through in the order the service
        // returns them.
        return ApiResponse.success(crmAfterServerAnalysisService.getCustomerWorkOrderCount(paramDto));
    }

    @GetMapping("/getWorkOrderCountMonthly")
    @ApiOperation(value = "工单数量月度变化趋势", notes = "工单数量月度变化趋势")
    @AuditLog(moduleName = "统计分析", eventDesc = "工单数量月度变化趋势", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getWorkOrderCountMonthly(CrmAfterServerParamDto paramDto) {
        // Returns monthly ticket counts for the trend view, one analysis row per item the service
        // returns.
        return ApiResponse.success(crmAfterServerAnalysisService.getWorkOrderCountMonthly(paramDto));
    }

    @GetMapping("/getEngineerBusyStatusRanking")
    @ApiOperation(value = "工程师繁忙情况排行", notes = "工程师繁忙情况排行")
    @AuditLog(moduleName = "统计分析", eventDesc = "工程师繁忙情况排行", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmAfterServerAnalysisVo>> getEngineerBusyStatusRanking(CrmAfterServerParamDto paramDto) {
        // Returns the engineer busyness ranking. The engineer ticket drill-down below takes the
        // same DTO type, so the same filters can follow a ranked row into its tickets.
        return ApiResponse.success(crmAfterServerAnalysisService.getEngineerBusyStatusRanking(paramDto));
    }

    ////数据穿透
    @GetMapping("/getWorkOrderAnalysis")
    @ApiOperation(value = "数据穿透-工单信息", notes = "数据穿透-工单信息")
    @AuditLog(moduleName = "统计分析", eventDesc = "数据穿透-工单信息", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmWorkOrderAnalysisVo>> getWorkOrderAnalysis(CrmAfterServerParamDto paramDto) {
        // Drills down into ticket details and returns a Page, so paging data travels with the
        // rows.
        return ApiResponse.success(crmAfterServerAnalysisService.getWorkOrderAnalysis(paramDto));
    }

    @GetMapping("/getEngineerWorkOrderAnalysis")
    @ApiOperation(value = "数据穿透-工程师繁忙情况-工单信息", notes = "数据穿透-工程师繁忙情况-工单信息")
    @AuditLog(moduleName = "统计分析", eventDesc = "数据穿透-工程师繁忙情况-工单信息", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmWorkOrderAnalysisVo>> getEngineerWorkOrderAnalysis(CrmAfterServerParamDto paramDto) {
        // The drill-down behind the engineer ranking, returned as a paged ticket list built from
        // the same parameter DTO.
        return ApiResponse.success(crmAfterServerAnalysisService.getEngineerWorkOrderAnalysis(paramDto));
    }

    @GetMapping("/getCsatSurvryAnalysis")
    @ApiOperation(value = "数据穿透-满意度回访统计", notes = "数据穿透-满意度回访统计")
    @AuditLog(moduleName = "统计分析", eventDesc = "数据穿透-满意度回访统计", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CrmCsatSurveyAnalysisVo>> getCsatSurvryAnalysis(CrmSurveyParamDto paramDto) {
        // The survey drill-down, paged, using the same survey DTO as the survey statistics
        // endpoint.
        return ApiResponse.success(crmAfterServerAnalysisService.getCsatSurvryAnalysis(paramDto));
    }
}
