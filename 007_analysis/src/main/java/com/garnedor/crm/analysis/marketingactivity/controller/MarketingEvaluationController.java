/*
 * Exposes the marketing evaluation analyses as POST endpoints under /marketingEvaluation. Each
 * endpoint takes a JSON body and passes it straight to MarketingEvaluationService. The controller
 * holds no state beyond that injected service and does no checks of its own, so any filtering or
 * paging happens beyond this class. Most handlers wrap the service result with
 * ApiResponse.success. The three opportunity-trend handlers instead return the service's
 * ApiResponse or String as it comes, and both export handlers pass the HttpServletResponse to the
 * service. Every handler carries an audit annotation of type QUERY.
 */
package com.garnedor.crm.analysis.marketingactivity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.analysis.marketingactivity.dto.MarketingActivityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityAnalysisDto;
import com.garnedor.crm.analysis.marketingactivity.dto.OpportunityTrendDto;
import com.garnedor.crm.analysis.marketingactivity.service.MarketingEvaluationService;
import com.garnedor.crm.analysis.marketingactivity.vo.CampaignAnalysisVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityFromVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityGrowthTrendsVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunitySourcesAnalysisVo;
import com.garnedor.crm.analysis.marketingactivity.vo.OpportunityTrendVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 营销分析
 * </p>
 */

@Api(tags = "营销活动评估")
@RestController
@RequestMapping("/marketingEvaluation")
public class MarketingEvaluationController {

    @Resource
    private MarketingEvaluationService marketingEvaluationService;

    /**
     * Opportunity side of the source share. The dto goes to the service unchanged and any returned
     * result is wrapped as a success, so a failure reaches the client only as an exception from
     * the service.
     */
    @PostMapping("/opportunitySourcesAnalysis")
    @ApiOperation(value = "商机来源占比--商机", notes = "商机来源占比--商机")
    @AuditLog(moduleName = "商机来源占比--商机", eventDesc = "商机来源占比--商机",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OpportunitySourcesAnalysisVo> opportunitySourcesAnalysis(@RequestBody @ApiParam("商机分析dto") OpportunityAnalysisDto dto){
        return ApiResponse.success(marketingEvaluationService.opportunitySourcesAnalysis(dto));
    }

    /**
     * Takes the same OpportunityAnalysisDto as the opportunity view but calls the customer-side
     * service method, so one request body shape serves both.
     */
    @PostMapping("/customerSourcesAnalysis")
    @ApiOperation(value = "商机来源占比--客户", notes = "商机来源占比--客户")
    @AuditLog(moduleName = "商机来源占比--客户", eventDesc = "商机来源占比--客户",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OpportunitySourcesAnalysisVo> customerSourcesAnalysis(@RequestBody @ApiParam("商机分析dto") OpportunityAnalysisDto dto){
        return ApiResponse.success(marketingEvaluationService.customerSourcesAnalysis(dto));
    }

    /**
     * Returns a list of OpportunityFromVo entries. An empty list from the service is passed
     * through as a successful, empty result.
     */
    @PostMapping("/onlineChannelsAnalysis")
    @ApiOperation(value = "网络推广渠道占比", notes = "网络推广渠道占比")
    @AuditLog(moduleName = "网络推广渠道占比", eventDesc = "网络推广渠道占比",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityFromVo>> onlineChannelsAnalysis(@RequestBody @ApiParam("商机分析dto") OpportunityAnalysisDto dto){
        return ApiResponse.success(marketingEvaluationService.onlineChannelsAnalysis(dto));
    }

    /**
     * Same dto type again; the trend list is returned in whatever order the service builds it.
     */
    @PostMapping("/opportunityGrowthTrends")
    @ApiOperation(value = "商机增长趋势", notes = "商机增长趋势")
    @AuditLog(moduleName = "商机增长趋势", eventDesc = "商机增长趋势",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityGrowthTrendsVo>> opportunityGrowthTrends(@RequestBody @ApiParam("商机分析dto") OpportunityAnalysisDto dto){
        return ApiResponse.success(marketingEvaluationService.opportunityGrowthTrends(dto));
    }

    @PostMapping("/getCampaignAnalysis")
    @ApiOperation(value = "市场活动分析", notes = "市场活动分析")
    @AuditLog(moduleName = "市场活动分析", eventDesc = "市场活动分析",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CampaignAnalysisVo>> getCampaignAnalysis(@RequestBody @ApiParam("市场活动分析dto") MarketingActivityAnalysisDto dto) {
        return ApiResponse.success(marketingEvaluationService.getCampaignAnalysis(dto));
    }

    /**
     * The URL comes from the mapping path, not from the Java method name abnormalExportPerson, so
     * renaming the method does not change the endpoint. The response is passed to the service for
     * the export, and the fixed text is returned only after that call returns. An exception from
     * the service propagates instead of this text.
     */
    @PostMapping("/campaignAnalysisExport")
    @ApiOperation(value = "导出市场活动分析", notes = "导出市场活动分析")
    @AuditLog(moduleName = "导出市场活动分析", eventDesc = "导出市场活动分析",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String abnormalExportPerson(HttpServletResponse response, @RequestBody @ApiParam("市场活动分析dto") MarketingActivityAnalysisDto dto) {
        marketingEvaluationService.campaignAnalysisExport(response, dto);
        return "导出成功";
    }

    /**
     * The declared response type uses the raw Page type, so the OpportunityEntity element type
     * appears only on the local variable and not in the method signature.
     */
    @PostMapping("/selectCrmOpportunityList")
    @ApiOperation(value = "公用-查询商机列表弹窗", notes = "公用-查询商机列表弹窗")
    @AuditLog(moduleName = "商机管理", eventDesc = "商机列表弹窗",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> selectCrmOpportunityList(@RequestBody @ApiParam("市场活动分析dto") MarketingActivityAnalysisDto dto) {
        Page<OpportunityEntity> page = marketingEvaluationService.selectCrmOpportunityList(dto);
        return ApiResponse.success(page);
    }

    /**
     * Same shape as the list handler above, but backed by the service's campaign analysis query.
     */
    @PostMapping("/selectCampaignAnalysisList")
    @ApiOperation(value = "市场活动分析-商机来源分析弹窗", notes = "市场活动分析-商机来源分析弹窗")
    @AuditLog(moduleName = "市场活动分析", eventDesc = "市场活动分析-商机来源分析弹窗",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> selectCampaignAnalysisList(@RequestBody @ApiParam("市场活动分析dto") MarketingActivityAnalysisDto dto) {
        Page<OpportunityEntity> page = marketingEvaluationService.selectCampaignAnalysisList(dto);
        return ApiResponse.success(page);
    }

    @PostMapping("/getOpportunityList")
    @ApiOperation(value = "营销活动分析-商机列表弹窗", notes = "营销活动分析-商机列表弹窗")
    @AuditLog(moduleName = "营销活动分析", eventDesc = "营销活动分析-商机列表弹窗",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> getOpportunityList(@RequestBody @ApiParam("市场活动分析dto") MarketingActivityAnalysisDto dto) {
        Page<OpportunityEntity> page = marketingEvaluationService.getOpportunityList(dto);
        return ApiResponse.success(page);
    }

    /**
     * Unlike the handlers above, this returns the service's ApiResponse directly, so the service
     * decides the status and message. Its audit grade is SYSTEM_LOG_TYPE rather than
     * SERVICE_LOG_TYPE.
     */
    @PostMapping("/selectOpportunityTrend")
    @ApiOperation(value = "查询商机趋势", notes = "查询商机趋势")
    @AuditLog(moduleName = "统一门户", eventDesc = "商机趋势", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<OpportunityTrendVo> selectOpportunityTrend(@RequestBody OpportunityTrendDto dto) {
        return marketingEvaluationService.selectOpportunityTrend(dto);
    }

    /**
     * Drill-down behind the trend figures. It reuses the trend dto and the audit description of
     * the query above, so audit entries for both read alike.
     */
    @PostMapping("/selectOpportunityTrendList")
    @ApiOperation(value = "查询商机趋势穿透", notes = "查询商机趋势穿透")
    @AuditLog(moduleName = "统一门户", eventDesc = "商机趋势", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityVo>> selectOpportunityTrendList(@RequestBody OpportunityTrendDto dto) {
        return marketingEvaluationService.selectOpportunityTrendList(dto);
    }

    /**
     * The returned text comes from the service rather than being a fixed value, and the response
     * is passed to the service for the export. Its audit grade is SERVICE_LOG_TYPE, unlike the two
     * trend queries.
     */
    @PostMapping("/selectOpportunityTrendExport")
    @ApiOperation(value = "导出商机趋势", notes = "导出商机趋势")
    @AuditLog(moduleName = "统一门户", eventDesc = "商机趋势", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public String selectOpportunityTrendExport(HttpServletResponse response, @RequestBody OpportunityTrendDto dto) {
        return marketingEvaluationService.selectOpportunityTrendExport(response, dto);
    }
}
