/*
 * Exposes the opportunity intelligent-analysis HTTP API under /oppoDistribute: distribution tables
 * by person, department and product, follow-up analysis, data-anomaly analysis and the paged
 * drill-down lists behind them. Every handler is a POST that binds its JSON body to a DTO and
 * hands it straight to the single injected OppoDistributeService, so all filtering and aggregation
 * lives there. Query handlers wrap the service result in ApiResponse.success. The three export
 * handlers instead give the service the HttpServletResponse to write to and then return a plain
 * fixed string. Each handler carries an @AuditLog annotation marking it as a query event.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.AbnormalAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.FollowUpAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalAnalysisCustomerVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalRowVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityDistributionVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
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

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 前端控制器
 * </p>
 */
@Api(tags = "智能分析-商机分布统计")
@RestController
@RequestMapping("/oppoDistribute")
public class OppoDistributeController {

    @Resource
    private OppoDistributeService oppoDistributeService;

    /**
     * Per-person distribution table. The bound OpportunityDto is passed on unchanged and the
     * returned list is wrapped as it is, so an empty list from the service reaches the client as a
     * successful empty result.
     */
    @PostMapping("/chargePerson2")
    @ApiOperation(value = "人员统计表格", notes = "人员统计表格")
    @AuditLog(moduleName = "智能分析-商机分布统计", eventDesc = "人员统计表格", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityDistributionVo>> chargePerson2(@RequestBody OpportunityDto dto) {
        return ApiResponse.success(oppoDistributeService.chargePerson2(dto));
    }

    /**
     * Has the same shape and takes the same OpportunityDto as chargePerson2, differing only in the
     * service method it calls. The same filter body can therefore drive both the person table and
     * the department table.
     */
    @PostMapping("/department2")
    @ApiOperation(value = "部门统计表格", notes = "部门统计表格")
    @AuditLog(moduleName = "智能分析-商机分布统计", eventDesc = "部门统计表格", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityDistributionVo>> department2(@RequestBody OpportunityDto dto) {
        return ApiResponse.success(oppoDistributeService.department2(dto));
    }

    /**
     * Product-level version of the two distribution tables above, with the same OpportunityDto
     * input and the same List<OpportunityDistributionVo> output.
     */
    @PostMapping("/intelligentProductAnalysis")
    @ApiOperation(value = "产品智能分析统计表格", notes = "产品智能分析统计表格")
    @AuditLog(moduleName = "智能分析-商机分布统计", eventDesc = "产品智能分析统计表格", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityDistributionVo>> intelligentProductAnalysis(@RequestBody OpportunityDto dto) {
        return ApiResponse.success(oppoDistributeService.intelligentProductAnalysis(dto));
    }

    /**
     * 商机跟进分析--部门
     */
    @PostMapping("followUpAnalysis")
    @ApiOperation(value = "商机跟进分析--部门", notes = "商机跟进分析--部门")
    @AuditLog(moduleName = "智能分析-商机跟进分析", eventDesc = "商机跟进分析--部门", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<FollowUpAnalysisVo>> followUpAnalysis(@RequestBody SalesStatisticsDto dto) {
        // Department follow-up analysis binds a SalesStatisticsDto rather than an OpportunityDto,
        // so its filters come from a different body shape than the distribution tables.
        return ApiResponse.success(oppoDistributeService.followUpAnalysis(dto));
    }

    /**
     * 商机跟进分析--人员
     */
    @PostMapping("followUpByPersonAnalysis")
    @ApiOperation(value = "商机跟进分析--人员", notes = "商机跟进分析--人员")
    @AuditLog(moduleName = "智能分析-商机跟进分析", eventDesc = "商机跟进分析--人员", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<FollowUpAnalysisVo>> followUpByPersonAnalysis(@RequestBody SalesStatisticsDto dto) {
        // Person-level counterpart of followUpAnalysis. It takes the same SalesStatisticsDto and
        // returns the same row type, so the client can switch between the two views without
        // rebuilding its request.
        return ApiResponse.success(oppoDistributeService.followUpByPersonAnalysis(dto));
    }

    /**
     * 商机跟进分析导出
     */
    @PostMapping("/followUpAnalysisExport/{type}")
    @ApiOperation(value = "商机跟进分析导出", notes = "商机跟进分析导出")
    @AuditLog(moduleName = "商机跟进分析", eventDesc = "商机跟进分析导出", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String followUpAnalysisExport(HttpServletResponse response, @RequestBody SalesStatisticsDto dto, @PathVariable("type") String type) {
        // The exported content goes out through the response passed in here. The type path segment
        // reaches the service without any check, so deciding what each value means is left
        // entirely to followUpAnalysisExport.
        oppoDistributeService.followUpAnalysisExport(response, dto, type);
        // This confirmation string is returned only if the service call completes without
        // throwing; an exception skips it.
        return "导出成功";
    }

    /**
     * 数据异常分析-部门
     */
    @PostMapping("/abnormalAnalysisDept")
    @ApiOperation(value = "数据异常分析-部门", notes = "数据异常分析-部门")
    @AuditLog(moduleName = "智能分析-数据异常分析", eventDesc = "数据异常分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AbnormalRowVo>> abnormalAnalysisDept(@RequestBody OpportunityDto dto) {
        // Department anomaly rows. It shares its audit eventDesc with abnormalAnalysisPerson, so
        // the two entries in the audit log differ only by endpoint.
        return ApiResponse.success(oppoDistributeService.abnormalAnalysisDept(dto));
    }

    /**
     * 数据异常分析-人员
     */
    @PostMapping("/abnormalAnalysisPerson")
    @ApiOperation(value = "数据异常分析-人员", notes = "数据异常分析-人员")
    @AuditLog(moduleName = "智能分析-数据异常分析", eventDesc = "数据异常分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AbnormalRowVo>> abnormalAnalysisPerson(@RequestBody OpportunityDto dto) {
        // Person-level anomaly rows, built from the same OpportunityDto input as
        // abnormalAnalysisDept.
        return ApiResponse.success(oppoDistributeService.abnormalAnalysisPerson(dto));
    }

    /**
     * 导出数据异常分析-部门
     */
    @PostMapping("/abnormalExportDept")
    @ApiOperation(value = "导出数据异常分析-部门", notes = "导出数据异常分析-部门")
    @AuditLog(moduleName = "导出数据异常分析-部门", eventDesc = "导出数据异常分析-部门", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String abnormalExportDept(HttpServletResponse response, @RequestBody @ApiParam(value = "商机dto") OpportunityDto dto) {
        // Both anomaly exports call the same service method. The fixed literal in the third
        // argument is the only difference between this endpoint and abnormalExportPerson.
        oppoDistributeService.abnormalExport(response, dto, "部门");
        return "导出成功";
    }

    /**
     * 导出数据异常分析-人员
     */
    @PostMapping("/abnormalExportPerson")
    @ApiOperation(value = "导出数据异常分析-人员", notes = "导出数据异常分析-人员")
    @AuditLog(moduleName = "导出数据异常分析-人员", eventDesc = "导出数据异常分析-人员", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String abnormalExportPerson(HttpServletResponse response, @RequestBody @ApiParam(value = "商机dto") OpportunityDto dto) {
        // Mirror of abnormalExportDept. Changing either literal changes only what abnormalExport
        // receives.
        oppoDistributeService.abnormalExport(response, dto, "人员");
        return "导出成功";
    }

    /**
     * 数据异常分析-商机弹窗
     */
    @PostMapping("/abnormalAnalysisList")
    @ApiOperation(value = "数据异常分析-商机弹窗", notes = "数据异常分析-商机弹窗")
    @AuditLog(moduleName = "智能分析-数据异常分析", eventDesc = "数据异常分析-商机弹窗", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityVo>> abnormalAnalysisList(@RequestBody AbnormalAnalysisDto dto) {
        // Drill-down list of opportunities behind an anomaly cell. It returns a MyBatis-Plus Page,
        // so the JSON carries the records together with the paging fields, not a bare list.
        return ApiResponse.success(oppoDistributeService.abnormalAnalysisList(dto));
    }

    /**
     * 数据异常分析-客户弹窗
     */
    @PostMapping("/abnormalAnalysisCustomerList")
    @ApiOperation(value = "数据异常分析-客户弹窗", notes = "数据异常分析-客户弹窗")
    @AuditLog(moduleName = "智能分析-数据异常分析", eventDesc = "数据异常分析-客户弹窗", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<AbnormalAnalysisCustomerVo>> abnormalAnalysisCustomerList(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Customer-side drill-down for the anomaly analysis. It takes a CustomerProfileAnalysisDto
        // and returns a paged list of AbnormalAnalysisCustomerVo.
        return ApiResponse.success(oppoDistributeService.abnormalAnalysisCustomerList(customerProfileAnalysisDto));
    }

    /**
     * Drill-down list for the follow-up analysis. It takes a FollowUpAnalysisDto and returns a
     * paged list of OpportunityVo, the same row type as abnormalAnalysisList.
     */
    @PostMapping("/followUpAnalysisList")
    @ApiOperation(value = "商机跟进分析-弹窗", notes = "商机跟进分析-弹窗")
    @AuditLog(moduleName = "智能分析-商机跟进分析", eventDesc = "商机跟进分析-弹窗", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityVo>> followUpAnalysisList(@RequestBody FollowUpAnalysisDto dto) {
        return ApiResponse.success(oppoDistributeService.followUpAnalysisList(dto));
    }

}
