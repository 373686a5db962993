/*
 * Exposes the salesperson analysis screens as POST endpoints under /salespersonAnalysis, each
 * reading its filter from the JSON request body and delegating the work to a service. Most
 * endpoints go to SalespersonAnalysisService: comprehensive analysis, single-person portrait
 * panels, behavior and ranking analysis, their pop-ups and exports. The transaction overview
 * endpoints (totals plus contract, invoice and income drill-downs) go to ISalesDateService
 * instead. Query results are wrapped in ApiResponse.success. Export endpoints hand the servlet
 * response to the service and return a fixed string. The controller keeps no state of its own; the
 * two injected services are its only fields.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalePersonAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonAnalysisContactDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonBehaviorDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonRankingDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesDateService;
import com.garnedor.crm.analysis.intelligentanalysis.service.SalespersonAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.ContractVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.IncomeVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.InvoiceVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SaleDataVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonLatestDynamicVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonPortraitPieVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonBehaviorVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonComprehensiveAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonPortraitRankVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonRankingVo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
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
 * 销售人员综合画像分析Controller
 */
@Api(tags = "智能分析-销售人员分析")
@RestController
@RequestMapping("/salespersonAnalysis")
public class SalespersonAnalysisController {

    /**
     * Serves every endpoint here except the transaction overview group, which uses
     * salesDateService.
     */
    @Resource
    private SalespersonAnalysisService salespersonAnalysisService;
    /**
     * Used only by saleDataOverview and the contract, invoice and income page lists, all of which
     * take a SalespersonRankingDto as their filter.
     */
    @Resource
    private ISalesDateService salesDateService;

    /**
     * Returns the comprehensive analysis as a list rather than a page, so any limiting of rows is
     * left to the service and the DTO.
     */
    @PostMapping("/comprehensiveAnalysis")
    @ApiOperation(value = "销售人员综合分析", notes = "销售人员综合分析")
    @AuditLog(moduleName = "智能分析-销售人员分析-销售人员综合分析", eventDesc = "销售人员综合分析",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalespersonComprehensiveAnalysisVo>> comprehensiveAnalysis(@RequestBody SalePersonAnalysisDto dto) {
        // The list is wrapped unchanged; an empty list from the service still yields a successful
        // ApiResponse.
        return ApiResponse.success(salespersonAnalysisService.comprehensiveAnalysis(dto));
    }

    /**
     * Uses the same SalePersonAnalysisDto as comprehensiveAnalysis, so the same filter fields
     * drive both the on-screen list and the exported file.
     */
    @PostMapping("/comprehensiveAnalysisExport")
    @ApiOperation(value = "导出销售人员综合分析", notes = "导出销售人员综合分析")
    @AuditLog(moduleName = "导出销售人员综合分析", eventDesc = "导出销售人员综合分析",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String comprehensiveAnalysisExport(HttpServletResponse response,@RequestBody SalePersonAnalysisDto dto) {
        // The service receives the raw HttpServletResponse so it can write the export output
        // itself; the controller adds nothing to that output.
        salespersonAnalysisService.comprehensiveAnalysisExport(response,dto);
        // This fixed message is reached only when the export call returns without throwing; an
        // exception from the service skips it and reaches the caller instead.
        return "导出成功";
    }

    /**
     * First of the single-person portrait endpoints; getSalesBasicInfo and getSalesDataOverview
     * both return a SalespersonComprehensiveAnalysisVo and take the same SalePersonAnalysisDto as
     * the list view.
     */
    @PostMapping("/getSalesBasicInfo")
    @ApiOperation(value = "单人画像基本信息", notes = "单人画像基本信息")
    @AuditLog(moduleName = "销售人员综合分析-单人画像基本信息", eventDesc = "单人画像基本信息",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<SalespersonComprehensiveAnalysisVo> getSalesBasicInfo(@RequestBody SalePersonAnalysisDto dto) {
        // Passes the DTO straight through, so picking out one salesperson depends entirely on the
        // fields the caller sets.
        return ApiResponse.success(salespersonAnalysisService.getSalesBasicInfo(dto));
    }

    @PostMapping("/getSalesDataOverview")
    @ApiOperation(value = "单人画像数据概览", notes = "单人画像数据概览")
    @AuditLog(moduleName = "销售人员综合分析-单人画像数据概览", eventDesc = "单人画像数据概览",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<SalespersonComprehensiveAnalysisVo> getSalesDataOverview(@RequestBody SalePersonAnalysisDto dto) {
        // Returns the same VO type as getSalesBasicInfo, so the VO serves both the basic-info and
        // the data-overview panel.
        return ApiResponse.success(salespersonAnalysisService.getSalesDataOverview(dto));
    }

    @PostMapping("/getSalesPortraitRank")
    @ApiOperation(value = "单人画像销售排行榜", notes = "单人画像销售排行榜")
    @AuditLog(moduleName = "销售人员综合分析-单人画像销售排行榜", eventDesc = "单人画像销售排行榜",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<SalespersonPortraitRankVo> getSalesPortraitRank(@RequestBody SalePersonAnalysisDto dto) {
        // Returns a single SalespersonPortraitRankVo for the portrait, unlike rankingAnalysis,
        // which returns a list of ranking rows.
        return ApiResponse.success(salespersonAnalysisService.getSalesPortraitRank(dto));
    }

    @PostMapping("/getSalesLatestDynamic")
    @ApiOperation(value = "单人画像最近重要动态", notes = "单人画像最近重要动态")
    @AuditLog(moduleName = "销售人员综合分析-单人画像最近重要动态", eventDesc = "单人画像最近重要动态",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalesPersonLatestDynamicVo>> getSalesLatestDynamic(@RequestBody SalePersonAnalysisDto dto) {
        // Returns a list, so "latest" ordering and any cap on the number of entries come from the
        // service.
        return ApiResponse.success(salespersonAnalysisService.getSalesLatestDynamic(dto));
    }

    /**
     * Shares SalesPersonPortraitPieVo with the record-type and customer pies, so all three
     * portrait charts have the same response shape.
     */
    @PostMapping("/getSalesOppoFrom")
    @ApiOperation(value = "单人画像商机来源分布", notes = "单人画像商机来源分布")
    @AuditLog(moduleName = "销售人员综合分析-单人画像商机来源分布", eventDesc = "单人画像商机来源分布",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalesPersonPortraitPieVo>> getSalesOppoFrom(@RequestBody SalePersonAnalysisDto dto) {
        return ApiResponse.success(salespersonAnalysisService.getSalesOppoFrom(dto));
    }

    @PostMapping("/getSalesRecordTypePie")
    @ApiOperation(value = "单人画像跟进方式分析饼图", notes = "单人画像跟进方式分析饼图")
    @AuditLog(moduleName = "销售人员综合分析-单人画像跟进方式分析饼图", eventDesc = "单人画像跟进方式分析饼图",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalesPersonPortraitPieVo>> getSalesRecordTypePie(@RequestBody SalePersonAnalysisDto dto) {
        // Same delegation pattern as getSalesOppoFrom; only the service method that groups the
        // data differs.
        return ApiResponse.success(salespersonAnalysisService.getSalesRecordTypePie(dto));
    }

    @PostMapping("/getSalesCustomerPie")
    @ApiOperation(value = "单人画像客户分布分析饼图", notes = "单人画像客户分布分析饼图")
    @AuditLog(moduleName = "销售人员综合分析-单人画像客户分布分析饼图", eventDesc = "单人画像客户分布分析饼图",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalesPersonPortraitPieVo>> getSalesCustomerPie(@RequestBody SalePersonAnalysisDto dto) {
        // Customer distribution pie for the portrait, returned in the shared pie VO list form.
        return ApiResponse.success(salespersonAnalysisService.getSalesCustomerPie(dto));
    }

    /**
     * Unlike the other portrait endpoints, this pop-up takes its own SalespersonAnalysisContactDto
     * and returns a paged result of contact entities.
     */
    @PostMapping("/getSalesCustomerPopup")
    @ApiOperation(value = "销售人员综合分析--联系人弹窗", notes = "销售人员综合分析--联系人弹窗")
    @AuditLog(moduleName = "销售人员综合分析--联系人弹窗", eventDesc = "销售人员综合分析--联系人弹窗",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ContactEntity>> getSalesCustomerPopup(@RequestBody SalespersonAnalysisContactDto dto) {
        // Paging values are expected in the contact DTO; the controller neither reads nor checks
        // them.
        return ApiResponse.success(salespersonAnalysisService.getSalesCustomerPopup(dto));
    }

    /**
     * Reuses the core customer module's CustomerDto as the filter but answers through the analysis
     * service.
     */
    @PostMapping("/getCustomerList")
    @ApiOperation(value = "查看客户列表", notes = "查看客户列表")
    @AuditLog(moduleName = "客户管理", eventDesc = "客户管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> getCustomerList(@RequestBody @ApiParam("客户dto") CustomerDto dto) {
        // The page is held in a local and wrapped unchanged.
        Page<CustomerEntity> page = salespersonAnalysisService.getCustomerList(dto);
        return ApiResponse.success(page);
    }

    /**
     * 销售人员行为分析
     */
    @PostMapping("/behaviorAnalysis")
    @ApiOperation(value = "销售人员行为分析", notes = "销售人员行为分析")
    @AuditLog(moduleName = "智能分析-销售人员分析-销售人员行为分析", eventDesc = "销售人员行为分析",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalespersonBehaviorVo>> salespersonBehaviorAnalysis(@RequestBody SalespersonBehaviorDto salespersonBehaviorDto){
        // Behavior analysis, its pop-up and its export all take SalespersonBehaviorDto, so one
        // filter object feeds the chart, the drill-down and the file.
        return ApiResponse.success(salespersonAnalysisService.salespersonBehaviorAnalysis(salespersonBehaviorDto));
    }

    /**
     * 销售人员排行分析
     */
    @PostMapping("/rankingAnalysis")
    @ApiOperation(value = "销售人员排行分析", notes = "销售人员排行分析")
    @AuditLog(moduleName = "智能分析-销售人员分析-销售人员排行分析", eventDesc = "销售人员排行分析",
            eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SalespersonRankingVo>> salespersonRankingAnalysis(@RequestBody SalespersonRankingDto salespersonRankingDto){
        // Ranking analysis, its pop-up and its export share SalespersonRankingDto, the same DTO
        // type the transaction overview endpoints use.
        return ApiResponse.success(salespersonAnalysisService.salespersonRankingAnalysis(salespersonRankingDto));
    }

    /**
     * 销售人员行为分析弹窗
     */
    @PostMapping("/behaviorPopUp")
    @ApiOperation(value = "销售人员行为分析弹窗", notes = "销售人员行为分析弹窗")
    @AuditLog(moduleName = "销售人员行为分析弹窗", eventDesc = "销售人员行为分析弹窗",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> behaviorPopUp(@RequestBody SalespersonBehaviorDto salespersonBehaviorDto){
        // The result is a raw Page, so the row type of the behavior drill-down is decided by the
        // service, not by this signature.
        return ApiResponse.success(salespersonAnalysisService.behaviorPopUp(salespersonBehaviorDto));
    }

    /**
     * 销售人员排行分析弹窗
     */
    @PostMapping("/rankingPopUp")
    @ApiOperation(value = "销售人员排行分析弹窗", notes = "销售人员排行分析弹窗")
    @AuditLog(moduleName = "销售人员排行分析弹窗", eventDesc = "销售人员排行分析弹窗",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> rankingPopUp(@RequestBody SalespersonRankingDto salespersonRankingDto){
        // Also a raw Page; rows come from the service's ranking drill-down for the same
        // SalespersonRankingDto filter.
        return ApiResponse.success(salespersonAnalysisService.rankingPopUp(salespersonRankingDto));
    }

    /**
     * 导出销售人员行为分析
     */
    @PostMapping("/salespersonBehaviorExport")
    @ApiOperation(value = "导出销售人员行为分析", notes = "导出销售人员行为分析")
    @AuditLog(moduleName = "导出销售人员行为分析", eventDesc = "导出销售人员行为分析",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String salespersonBehaviorExport(HttpServletResponse response, @RequestBody SalespersonBehaviorDto dto){
        // As with the comprehensive export, the service writes the behavior export straight to the
        // response.
        salespersonAnalysisService.salespersonBehaviorExport(response,dto);
        // Returned only once the service call finishes without throwing.
        return "导出成功";
    }

    /**
     * 导出销售人员排行分析
     */
    @PostMapping("/salespersonRankingExport")
    @ApiOperation(value = "导出销售人员排行分析", notes = "导出销售人员排行分析")
    @AuditLog(moduleName = "导出销售人员排行分析", eventDesc = "导出销售人员排行分析",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String salespersonRankingExport(HttpServletResponse response,@RequestBody SalespersonRankingDto dto){
        // Writes the ranking export using the same DTO type as rankingAnalysis and rankingPopUp.
        salespersonAnalysisService.salespersonRankingExport(response,dto);
        // Same fixed message as the other two export endpoints.
        return "导出成功";
    }

    /**
     * 交易概览：合同、回款、发票的总计金额及排行数据
     */
    @PostMapping("/saleDataOverview")
    @ApiOperation(value = "交易概览", notes = "交易概览")
    @AuditLog(moduleName = "交易概览", eventDesc = "交易概览",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<SaleDataVo> saleDataOverview(@RequestBody SalespersonRankingDto dto){
        // Builds one SaleDataVo with the contract, income and invoice totals and ranking data for
        // the filter in the DTO.
        SaleDataVo saleDataVo = salesDateService.saleDataOverview(dto);
        // The overview object is wrapped without change.
        return ApiResponse.success(saleDataVo);
    }


    /**
     * 交易概览-合同数据分页
     */
    @PostMapping("/contractList")
    @ApiOperation(value = "交易概览-合同数据穿透", notes = "交易概览-合同数据穿透")
    @AuditLog(moduleName = "交易概览", eventDesc = "交易概览-合同数据穿透", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ContractVo>> contractPageList(@RequestBody SalespersonRankingDto dto){
        // Contract drill-down for the overview, taking the same SalespersonRankingDto so it can be
        // filtered the same way as the totals.
        Page<ContractVo> contractVoPage = salesDateService.contractPageList(dto);
        // Paging fields come back inside the Page object for the front end's table.
        return ApiResponse.success(contractVoPage);
    }

    /**
     * 交易概览-发票数据分页
     */
    @PostMapping("/invoicePageList")
    @ApiOperation(value = "交易概览-发票数据穿透", notes = "交易概览-发票数据穿透")
    @AuditLog(moduleName = "交易概览", eventDesc = "交易概览-发票数据穿透", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<InvoiceVo>> invoicePageList(@RequestBody SalespersonRankingDto dto){
        // Invoice drill-down, built the same way as the contract page list.
        Page<InvoiceVo> invoiceVoPage = salesDateService.invoicePageList(dto);
        // The invoice page is wrapped unchanged.
        return ApiResponse.success(invoiceVoPage);
    }

    /**
     * 交易概览-回款数据分页
     */
    @PostMapping("/incomePageList")
    @ApiOperation(value = "交易概览-回款数据穿透", notes = "交易概览-回款数据穿透")
    @AuditLog(moduleName = "交易概览", eventDesc = "交易概览-发票数据穿透", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<IncomeVo>> incomePageList(@RequestBody SalespersonRankingDto dto){
        // Income drill-down, the third of the overview's paged lists.
        Page<IncomeVo> incomePageList = salesDateService.incomePageList(dto);
        // The income page is wrapped unchanged.
        return ApiResponse.success(incomePageList);
    }

    /**
     *   销售人员画像 - 跟进记录弹窗
     */
    @PostMapping("/getRecordList")
    @ApiOperation(value = "销售人员画像跟进记录弹窗", notes = "销售人员画像跟进记录弹窗")
    public ApiResponse<Page> getRecordList(@RequestBody SalespersonBehaviorDto salespersonBehaviorDto){
        // Follow-up record pop-up for the portrait; it takes a SalespersonBehaviorDto, the same
        // filter type as the behavior endpoints, and returns a raw Page.
        return ApiResponse.success(salespersonAnalysisService.getRecordList(salespersonBehaviorDto));
    }


}
