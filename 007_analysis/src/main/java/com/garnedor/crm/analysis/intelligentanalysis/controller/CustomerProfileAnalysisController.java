/*
 * Exposes customer profile analysis as HTTP POST endpoints under /customerProfileAnalysis. Each
 * one takes a JSON body and returns the service result wrapped by ApiResponse.success. Every
 * handler is a single pass-through to CustomerProfileAnalysisService: the controller holds no
 * state of its own, does no filtering or computation, and leaves all querying to the service. Most
 * endpoints share CustomerProfileAnalysisDto as their request type, so the charts and their
 * drill-down pop-ups read the same request shape; only the profile pop-up takes a CustomerDto
 * instead. Each handler carries an audit annotation marking it as a query event in the same
 * module.
 */
package com.garnedor.crm.analysis.intelligentanalysis.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.CustomerProfileAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.service.ISalesmanScoreService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerLabelAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerNatureAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerProfileAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRankAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRegionAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerSourcesAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerTransformAnalysisVo;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 客户画像分析
 * </p>
 *
 */
@Api(tags = "智能分析-客户画像分析")
@RestController
@RequestMapping("/customerProfileAnalysis")
public class CustomerProfileAnalysisController {

    @Resource
    private CustomerProfileAnalysisService profileAnalysisService;

    @Resource
    private ISalesmanScoreService salesmanScoreService;

    /**
     * 客户行业分析
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/industryAnalysis")
    @ApiOperation(value = "客户行业分析", notes = "客户行业分析")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户行业分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerProfileAnalysisVo> industryAnalysis(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Because @RequestBody is required by default, Spring rejects a request with no body
        // before this line runs; an exception from the service propagates instead of producing a
        // success response.
        return ApiResponse.success(profileAnalysisService.industryAnalysis(customerProfileAnalysisDto));
    }

    /**
     * 客户地域分析
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/regionAnalysis")
    @ApiOperation(value = "客户地域分析", notes = "客户地域分析")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户地域分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerRegionAnalysisVo> customerRegionAnalysis(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Region returns a single aggregate object, while the nature, label and rank endpoints
        // return lists, so callers must handle both shapes across these endpoints.
        return ApiResponse.success(profileAnalysisService.customerRegionAnalysis(customerProfileAnalysisDto));
    }

    /**
     * 客户性质分析
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/natureAnalysis")
    @ApiOperation(value = "客户性质分析", notes = "客户性质分析")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户性质分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerNatureAnalysisVo>> customerNatureAnalysis(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // An empty list from the service is passed through as a success, not turned into an error,
        // since the controller checks nothing before wrapping it.
        return ApiResponse.success(profileAnalysisService.customerNatureAnalysis(customerProfileAnalysisDto));
    }

    /**
     * 客户标签分析
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/labelAnalysis")
    @ApiOperation(value = "客户标签分析", notes = "客户标签分析")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户标签分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerLabelAnalysisVo>> customerLabelAnalysis(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Uses the same request type as getLabelGroupList below, so both label endpoints read
        // their filters from the same DTO fields.
        return ApiResponse.success(profileAnalysisService.customerLabelAnalysis(customerProfileAnalysisDto));
    }

    /**
     * 客户转化分析
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/transformAnalysis")
    @ApiOperation(value = "客户转化分析", notes = "客户转化分析")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户转化分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerTransformAnalysisVo> customerTransformAnalysis(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Returns the conversion summary. Its drill-down list of followed-up customers is served
        // separately by followUpCustomersPopUp, which takes the same DTO.
        return ApiResponse.success(profileAnalysisService.customerTransformAnalysis(customerProfileAnalysisDto));
    }

    /**
     * 客户来源分析
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/sourceAnalysis")
    @ApiOperation(value = "客户来源分析", notes = "客户来源分析")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户来源分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerSourcesAnalysisVo> customerSourceAnalysis(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Returns one aggregate object for sources, like the region and transform endpoints,
        // rather than a list.
        return ApiResponse.success(profileAnalysisService.customerSourceAnalysis(customerProfileAnalysisDto));
    }

    /**
     * 客户级别分析
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/rankAnalysis")
    @ApiOperation(value = "客户级别分析", notes = "客户级别分析")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户级别分析", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerRankAnalysisVo>> customerRankAnalysis(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Returns a list of rank entries exactly as the service builds them; ordering and grouping
        // are decided there.
        return ApiResponse.success(profileAnalysisService.customerRankAnalysis(customerProfileAnalysisDto));
    }

    /**
     * 客户画像分析弹窗
     *
     * @param dto
     * @return
     */
    @PostMapping("/profileAnalysisPopUp")
    @ApiOperation(value = "客户画像分析弹窗", notes = "客户画像分析弹窗")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户画像分析弹窗", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<Map<String, Object>>> profileAnalysisPopUp(@RequestBody CustomerDto dto) {
        // Unlike the other handlers, this one binds the body to CustomerDto, so filters sent here
        // must use that class's field names. The result is a page of untyped maps, so the column
        // keys are set entirely by the service.
        return ApiResponse.success(profileAnalysisService.profileAnalysisPopUp(dto));
    }

    /**
     * 客户画像分析--客户转化分析--跟进客户数弹窗
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/followUpCustomersPopUp")
    @ApiOperation(value = "客户画像分析--客户转化分析--跟进客户数弹窗", notes = "客户画像分析--客户转化分析--跟进客户数弹窗")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户画像分析--客户转化分析--跟进客户数弹窗", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<Map<String, Object>>> followUpCustomersPopUp(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Also returns a page of untyped maps, but it is built from the analysis DTO rather than
        // CustomerDto.
        return ApiResponse.success(profileAnalysisService.followUpCustomersPopUp(customerProfileAnalysisDto));
    }

    /**
     * 客户标签分析--获取标签分组列表
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    @PostMapping("/getLabelGroupList")
    @ApiOperation(value = "客户标签分析--获取标签分组列表", notes = "客户标签分析--获取标签分组列表")
    @AuditLog(moduleName = "智能分析-客户画像分析", eventDesc = "客户标签分析--获取标签分组列表", eventGrade = AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelGroupVo>> getLabelGroupList(@RequestBody CustomerProfileAnalysisDto customerProfileAnalysisDto) {
        // Returns the label-group list for the label analysis; the service decides from the DTO
        // which groups are included.
        return ApiResponse.success(profileAnalysisService.getLabelGroupList(customerProfileAnalysisDto));
    }

}
