/*
 * Maps HTTP endpoints under "competitorAnalysis" onto CompetitorAnalysisService for listing,
 * deleting, saving, importing and exporting competitor analysis records, plus checking what the
 * caller may do with one record. Each handler forwards its input to the service in a single call,
 * and all but the template download and the export wrap the result in ApiResponse.success. The
 * query, delete, save and permission endpoints carry an AuditLog annotation that records the
 * module, a description and the event type. The template, import and export endpoints carry none.
 * The download and export handlers hand the servlet response to the service, which writes to it
 * directly.
 */
package com.garnedor.crm.core.competitoranalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.competitor.dto.CompetitorDto;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisBatchDto;
import com.garnedor.crm.core.competitoranalysis.dto.CompetitorAnalysisDto;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.competitoranalysis.vo.CompetitorAnalysisPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 竞争对手分析 前端控制器
 * </p>
 *
 */
@Api(tags = "竞争对手分析管理")
@RestController
@RequestMapping("competitorAnalysis")
public class CompetitorAnalysisController {
    /**
     * The only collaborator; the controller holds no state of its own.
     */
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;

    @PostMapping("/select")
    @ApiOperation(value = "列表查询", notes = "列表查询")
    @AuditLog(moduleName = "竞争对手分析管理", eventDesc = "竞争对手分析管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectCrmCompetitorList(@RequestBody @ApiParam(value = "竞争对手分析dto") CompetitorAnalysisDto dto) {
        // The service returns a raw MyBatis-Plus Page, which is placed unchanged in the response
        // body together with its paging fields.
        Page page = competitorAnalysisService.selectCrmCompetitorList(dto);
        return ApiResponse.success(page);
    }

    @PostMapping("/selectNoPage")
    @ApiOperation(value = "列表查询(无分页)", notes = "列表查询(无分页)")
    @AuditLog(moduleName = "竞争对手分析管理", eventDesc = "列表查询(无分页)", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectCrmCompetitorListNoPage(@RequestBody @ApiParam(value = "竞争对手分析dto") CompetitorAnalysisDto dto) {
        // Takes the same dto as the paged list, but returns whatever unpaged result the service
        // builds.
        return ApiResponse.success(competitorAnalysisService.selectCrmCompetitorListNoPage(dto));
    }

    @PostMapping("/delete")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @AuditLog(moduleName = "竞争对手分析管理", eventDesc = "竞争对手分析管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> updateDelFlagByIds(@RequestBody @ApiParam(value = "竞争对手分析dto") CompetitorAnalysisDto dto) {
        // The whole dto is passed to updateDelFlagByIds, which decides which records to mark. Its
        // Boolean result is wrapped as the response data.
        return ApiResponse.success(competitorAnalysisService.updateDelFlagByIds(dto));
    }

    @PostMapping("/add")
    @ApiOperation(value = "保存", notes = "保存")
    @AuditLog(moduleName = "竞争对手分析管理", eventDesc = "竞争对手分析管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> addCompetitorAnalysis(@RequestBody @ApiParam(value = "竞争对手分析实体") CompetitorAnalysis competitorAnalysis) {
        // The request body binds straight to the CompetitorAnalysis entity rather than a dto. The
        // Long returned by the service is passed back to the caller.
        return ApiResponse.success(competitorAnalysisService.addCompetitorAnalysis(competitorAnalysis));
    }

    /**
     * This method shares its Java name with the single add, overloaded by parameter type. Spring
     * tells the two apart by path, so either can be renamed without changing the HTTP API.
     */
    @PostMapping("/addBatch")
    @ApiOperation(value = "批量保存", notes = "批量保存")
    @AuditLog(moduleName = "竞争对手分析管理", eventDesc = "批量保存竞争对手", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> addCompetitorAnalysis(@RequestBody @ApiParam(value = "竞争对手分析dto") CompetitorAnalysisBatchDto competitorAnalysisDto) {
        return ApiResponse.success(competitorAnalysisService.addBatchCompetitorAnalysis(competitorAnalysisDto));
    }

    @PostMapping("/selectAnalysisList")
    @ApiOperation(value = "根据竞争对手id查询竞争对手分析", notes = "根据竞争对手id查询竞争对手分析")
    @AuditLog(moduleName = "竞争对手分析管理", eventDesc = "竞争对手分析管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CompetitorAnalysisPageVO> selectAnalysisList(@RequestBody @ApiParam(value = "竞争对手分析dto") CompetitorAnalysisDto dto) {
        // Unlike the list endpoints, this one returns the service's CompetitorAnalysisPageVO.
        return ApiResponse.success(competitorAnalysisService.selectAnalysisList(dto));
    }

    @GetMapping("/operate")
    @ApiOperation(value = "竞争对手分析权限", notes = "竞争对手分析权限")
    @AuditLog(moduleName = "竞争对手分析管理", eventDesc = "竞争对手分析管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("Id") @ApiParam(value = "竞争对手分析id") Long Id) {
        return ApiResponse.success(competitorAnalysisService.isOperate(Id));
    }

    /**
     * 下载导入竞争对手分析模板
     */
    @RequestMapping("/downloadImportTemplate")
    public void downloadImportTemplate(HttpServletResponse response){
        // The mapping names no HTTP method, so any method reaches this handler. Nothing is
        // returned because the service writes the template into the response itself.
        competitorAnalysisService.downloadImportTemplate(response);
    }

    /**
     * 导入竞争对手分析
     *
     * @param file 上传文件
     */
    @PostMapping("/import")
    public ApiResponse<String> competitorAnalysisImport(@RequestBody MultipartFile file) {
        // The message string the service builds for the import is sent back inside a success
        // envelope.
        String msg = competitorAnalysisService.competitorAnalysisImport(file);
        return ApiResponse.success(msg);
    }

    /**
     * 导出竞争对手分析
     * @param dto 竞争对手分析搜索信息
     */
    @PostMapping("/export")
    public String competitorAnalysisExport(HttpServletResponse response,@RequestBody @ApiParam(value = "竞争对手dto") CompetitorDto dto){
        // The search input is a CompetitorDto, not the analysis dto used by the list endpoints.
        // The service's String is returned as the raw body without an ApiResponse wrapper.
        return competitorAnalysisService.competitorAnalysisExport(response,dto);
    }
}
