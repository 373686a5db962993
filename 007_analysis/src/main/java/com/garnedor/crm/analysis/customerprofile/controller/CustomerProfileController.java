/*
 * Exposes the single-customer profile page as HTTP endpoints under /customerProfile, each
 * forwarding its query parameter or JSON body to ICustomerProfileService and returning the result.
 * Most handlers wrap the service value with ApiResponse.success, while four return an ApiResponse
 * that the service builds itself. Many briefing metrics come in pairs with a detail-list endpoint
 * that accepts the same CustomerBriefingDto, so one request body can drive both a summary figure
 * and its popup rows. The controller holds no state beyond its injected services, and no endpoint
 * depends on another being called first.
 */
package com.garnedor.crm.analysis.customerprofile.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerBriefingDto;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerProfileOpptyDto;
import com.garnedor.crm.analysis.customerprofile.model.SingleCustomerMetricsEntity;
import com.garnedor.crm.analysis.customerprofile.service.ICustomerProfileService;
import com.garnedor.crm.analysis.customerprofile.service.ISingleCustomerMetricsService;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerBriefingVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerInfoVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerInteractiveVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerOpptyStatsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerTrendVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductAmountVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductTrendVo;
import com.garnedor.crm.analysis.unify.vo.PortalFunnelVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.ibatis.annotations.Param;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 单客户画像详情 前端控制器
 * </p>
 */
@Api(tags = "单客户画像")
@RestController
@RequestMapping("/customerProfile")
public class CustomerProfileController {

    /**
     * Every handler in this controller delegates to this service, so any change to how a figure or
     * list is computed belongs in its implementation rather than here.
     */
    @Resource
    private ICustomerProfileService customerProfileService;

    @Resource
    private ISingleCustomerMetricsService singleCustomerMetricsService;


    /**
     * 获取顶部客户信息
     *
     * @param customerId 客户id
     */
    @GetMapping("/getCustomerInfo")
    @ApiOperation(value = "获取顶部客户信息,", notes = "获取顶部客户信息")
    public ApiResponse<CustomerInfoVo> getCustomerInfo(@RequestParam String customerId) {
        // customerId is a required query parameter kept as a String, unlike the Long ids further
        // down, so no numeric conversion happens before the service receives it.
        return ApiResponse.success(customerProfileService.getCustomerInfo(customerId));
    }

    /**
     * 获取客户是否已成交接口
     *
     * @param customerId 客户id
     */
    @GetMapping("/getTransactionFlag")
    @ApiOperation(value = "获取客户是否已成交接口,", notes = "获取客户是否已成交接口")
    public ApiResponse<Map<String, Object>> getTransactionFlag(@RequestParam String customerId) {
        // The map is returned unchanged inside a success envelope; its keys and value types are
        // defined by the service, not by this method.
        return ApiResponse.success(customerProfileService.getTransactionFlag(customerId));
    }


    /**
     * 获取商机或赢单指标
     */
    @PostMapping("/getOpportunityListOrWinOrderList")
    @ApiOperation(value = "获取商机或赢单指标", notes = "获取商机或赢单指标")
    public ApiResponse<CustomerBriefingVo> getOpportunityListOrWinOrderList(@RequestBody CustomerBriefingDto dto) {
        // The popup endpoint below takes the same CustomerBriefingDto type, so a body built to
        // request this metric can be resent to fetch the matching opportunity rows.
        return ApiResponse.success(customerProfileService.getOpportunityListOrWinOrderList(dto));
    }

    /**
     * 商机数据明细弹窗接口
     */
    @PostMapping("/getCustomerPortraitOpportunityList")
    @ApiOperation(value = "商机数据明细弹窗接口", notes = "商机数据明细弹窗接口")
    public ApiResponse<Object> getCustomerPortraitOpportunityList(@RequestBody CustomerBriefingDto dto) {
        // Declared as Object so the service may return a list or a page of any row type; clients
        // cannot learn the row shape from this signature.
        return ApiResponse.success(customerProfileService.getCustomerPortraitOpportunityList(dto));
    }

    /**
     * 获取跟进数
     */
    @PostMapping("/getTrackRecordCount")
    @ApiOperation(value = "获取跟进数", notes = "获取跟进数")
    public ApiResponse<CustomerBriefingVo> getTrackRecordCount(@RequestBody CustomerBriefingDto dto) {
        // Summary half of the follow-up pair; the detail rows come from
        // getCustomerPortraitTrackRecordList with the same body type.
        return ApiResponse.success(customerProfileService.getTrackRecordCount(dto));
    }

    /**
     * 跟进记录明细弹窗接口
     */
    @PostMapping("/getCustomerPortraitTrackRecordList")
    @ApiOperation(value = "跟进记录明细弹窗接口", notes = "跟进记录明细弹窗接口")
    public ApiResponse<Object> getCustomerPortraitTrackRecordList(@RequestBody CustomerBriefingDto dto) {
        // Detail counterpart of getTrackRecordCount, returning whatever row structure the service
        // produces.
        return ApiResponse.success(customerProfileService.getCustomerPortraitTrackRecordList(dto));
    }

    /**
     * 获取产品覆盖度指标
     */
    @PostMapping("/getProductCoverDegree")
    @ApiOperation(value = "获取产品覆盖度", notes = "获取产品覆盖度")
    public ApiResponse<CustomerBriefingVo> getProductCoverDegree(@RequestBody CustomerBriefingDto dto) {
        // Summary half of the product pair; getCustomerPortraitOpportunityProductList serves the
        // detail rows for the same body type.
        return ApiResponse.success(customerProfileService.getProductCoverDegree(dto));
    }

    /**
     * 产品数据明细弹窗接口
     */
    @PostMapping("/getCustomerPortraitOpportunityProductList")
    @ApiOperation(value = "产品数据明细弹窗接口", notes = "产品数据明细弹窗接口")
    public ApiResponse<Object> getCustomerPortraitOpportunityProductList(@RequestBody CustomerBriefingDto dto) {
        return ApiResponse.success(customerProfileService.getCustomerPortraitOpportunityProductList(dto));
    }

    /**
     * 获取联系人数指标
     */
    @PostMapping("/getContactCount")
    @ApiOperation(value = "获取联系人数", notes = "获取联系人数")
    public ApiResponse<CustomerBriefingVo> getContactCount(@RequestBody CustomerBriefingDto dto) {
        // Summary half of the contact pair; getCustomerPortraitContactList lists the contacts for
        // the same body type.
        return ApiResponse.success(customerProfileService.getContactCount(dto));
    }

    /**
     * 联系人明细弹窗接口
     */
    @PostMapping("/getCustomerPortraitContactList")
    @ApiOperation(value = "联系人明细弹窗接口", notes = "联系人明细弹窗接口")
    public ApiResponse<Object> getCustomerPortraitContactList(@RequestBody CustomerBriefingDto dto) {
        return ApiResponse.success(customerProfileService.getCustomerPortraitContactList(dto));
    }

    /**
     * 获取贡献度指标
     */
    @PostMapping("/getContributionLevel")
    @ApiOperation(value = "获取贡献度", notes = "获取贡献度")
    public ApiResponse<CustomerBriefingVo> getContributionLevel(@RequestBody CustomerBriefingDto dto) {
        // Unlike most neighbouring metrics, contribution level has no detail-popup endpoint in
        // this controller.
        return ApiResponse.success(customerProfileService.getContributionLevel(dto));
    }

    /**
     * 获取合同金额
     */
    @PostMapping("/getContractAmount")
    @ApiOperation(value = "获取合同金额", notes = "获取合同金额")
    public ApiResponse<CustomerBriefingVo> getContractAmount(@RequestBody CustomerBriefingDto dto) {
        // Summary half of the contract pair; getCustomerPortraitContractDataList returns the
        // contract rows for the same body type.
        return ApiResponse.success(customerProfileService.getContractAmount(dto));
    }

    /**
     * 合同数据明细弹窗
     */
    @PostMapping("/getCustomerPortraitContractDataList")
    @ApiOperation(value = "合同数据明细弹窗", notes = "合同数据明细弹窗")
    public ApiResponse<Object> getCustomerPortraitContractDataList(@RequestBody CustomerBriefingDto dto) {
        return ApiResponse.success(customerProfileService.getCustomerPortraitContractDataList(dto));
    }

    /**
     * 获取回款
     */
    @PostMapping("/getContractPayment")
    @ApiOperation(value = "获取合同回款", notes = "获取合同回款")
    public ApiResponse<CustomerBriefingVo> getContractPayment(@RequestBody CustomerBriefingDto dto) {
        // Summary half of the payment pair, with getCustomerPortraitPaymentList supplying the
        // payment rows.
        return ApiResponse.success(customerProfileService.getContractPayment(dto));
    }

    /**
     * 回款数据明细弹窗
     */
    @PostMapping("/getCustomerPortraitPaymentList")
    @ApiOperation(value = "回款数据明细弹窗", notes = "回款数据明细弹窗")
    public ApiResponse<Object> getCustomerPortraitPaymentList(@RequestBody CustomerBriefingDto dto) {
        return ApiResponse.success(customerProfileService.getCustomerPortraitPaymentList(dto));
    }

    /**
     * 获取账龄
     */
    @GetMapping("/getAverageAccountAge")
    @ApiOperation(value = "获取账龄,", notes = "获取账龄")
    public ApiResponse<CustomerBriefingVo> getAverageAccountAge(@RequestParam String customerId) {
        // The only briefing metric here bound to a bare customerId on a GET rather than a
        // CustomerBriefingDto body, so it cannot receive the extra filters those bodies carry.
        return ApiResponse.success(customerProfileService.getAverageAccountAge(customerId));
    }

    /**
     * 获取开票
     */
    @PostMapping("/getContractInvoice")
    @ApiOperation(value = "获取开票,", notes = "获取开票")
    public ApiResponse<CustomerBriefingVo> getContractInvoice(@RequestBody CustomerBriefingDto dto) {
        // Summary half of the invoice pair; getCustomerPortraitInvoiceList returns the
        // issued-invoice rows for the same body type.
        return ApiResponse.success(customerProfileService.getContractInvoice(dto));
    }

    /**
     * 已开发票弹窗
     */
    @PostMapping("/getCustomerPortraitInvoiceList")
    @ApiOperation(value = "已开发票弹窗", notes = "已开发票弹窗")
    public ApiResponse<Object> getCustomerPortraitInvoiceList(@RequestBody CustomerBriefingDto dto) {
        return ApiResponse.success(customerProfileService.getCustomerPortraitInvoiceList(dto));
    }

    /**
     * This handler and the other AuditLog-annotated ones below are marked as QUERY events at
     * service-log grade under the same module name, each with its own event description; the
     * briefing and funnel handlers carry no such annotation.
     */
    @GetMapping("/getCustomerOpptyStats")
    @ApiOperation(value = "商机统计查询", notes = "商机统计查询")
    @AuditLog(moduleName = "单客户画像", eventDesc = "商机统计查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerOpptyStatsVo> getCustomerOpptyStats(@Param("customerId") Long customerId){
        // The service's ApiResponse is passed through as is rather than wrapped by success, so the
        // service alone decides the status and message, including any failure it reports.
        return customerProfileService.getCustomerOpptyStats(customerId);
    }

    @PostMapping("/getCustomerProductCoverage")
    @ApiOperation(value = "产品覆盖占比查询", notes = "产品覆盖占比查询")
    @AuditLog(moduleName = "单客户画像", eventDesc = "产品覆盖占比", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<ProductAmountVo> getCustomerProductCoverage(@RequestBody CustomerProfileOpptyDto dto){
        // Same pass-through as the statistics endpoint: the service builds the full response
        // envelope for the coverage share.
        return customerProfileService.getCustomerProductCoverage(dto);
    }

    /**
     * Takes the same CustomerProfileOpptyDto as the coverage-share endpoint, so one body can
     * request both the current share and its trend.
     */
    @PostMapping("/getCustomerProductCoverageTrend")
    @ApiOperation(value = "产品覆盖度趋势查询接口", notes = "产品覆盖度趋势查询接口")
    @AuditLog(moduleName = "单客户画像", eventDesc = "产品覆盖度趋势", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProductTrendVo>> getCustomerProductCoverageTrend(@RequestBody CustomerProfileOpptyDto dto){
        // The service builds the envelope and the list of ProductTrendVo; this method adds nothing
        // to either.
        return customerProfileService.getCustomerProductCoverageTrend(dto);
    }


    /**
     * Both funnel endpoints reuse SalesStatisticsDto from the core index module instead of a
     * customer-profile DTO; which of its fields apply to one customer is decided by the service.
     */
    @PostMapping("/funnelCustomer")
    @ApiOperation(value = "销售漏斗分析(单客户画像)", notes = "销售漏斗分析(单客户画像)")
    public ApiResponse<PortalFunnelVo> funnelCustomer(@RequestBody @ApiParam("查询条件") SalesStatisticsDto dto) {
        // The service returns a bare PortalFunnelVo here, so this method supplies the success
        // envelope.
        return ApiResponse.success(customerProfileService.funnelCustomer(dto));
    }

    /**
     * Popup for the funnel above, taking the same body type so the selected stage's filters can be
     * resent unchanged.
     */
    @PostMapping("/funnelOpportunityList")
    @ApiOperation(value = "销售漏斗弹窗(单客户画像)", notes = "销售漏斗弹窗(单客户画像)")
    public ApiResponse<Page<OpportunityEntity>> funnelOpportunityList(@RequestBody @ApiParam("查询条件") SalesStatisticsDto dto) {
        // The MyBatis-Plus Page carries the opportunity records together with paging totals and is
        // wrapped in a success envelope without modification.
        return ApiResponse.success(customerProfileService.funnelOpportunityList(dto));
    }

    /**
     * customerId is a required Long query parameter; a value Spring cannot convert to Long fails
     * binding before the service is called.
     */
    @GetMapping("/getCustomerProfileTrends")
    @ApiOperation(value = "客户行为动态", notes = "客户行为动态")
    @AuditLog(moduleName = "单客户画像", eventDesc = "客户行为动态", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CustomerTrendVo>> getCustomerProfileTrends(@RequestParam("customerId") Long customerId) {
        List<CustomerTrendVo> customerTrendVoList = customerProfileService.getCustomerProfileTrends(customerId);
        // The list is returned as the service built it, including an empty list when the service
        // returns one.
        return ApiResponse.success(customerTrendVoList);
    }


    /**
     * Same binding rules as the behaviour-trends endpoint: a required query parameter that must
     * convert to Long.
     */
    @GetMapping("/getCustomerLabel")
    @ApiOperation(value = "标签分布", notes = "标签分布")
    @AuditLog(moduleName = "单客户画像", eventDesc = "标签分布", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelVo>> getCustomerLabel(@RequestParam("customerId") Long customerId) {
        List<LabelVo> customerTrendVoList = customerProfileService.getCustomerLabel(customerId);
        return ApiResponse.success(customerTrendVoList);
    }

    /**
     * Returns one aggregate view object per customer rather than a list, wrapped in a success
     * envelope.
     */
    @GetMapping("/getCustomerInteractive")
    @ApiOperation(value = "客户交互详情", notes = "客户交互详情")
    @AuditLog(moduleName = "单客户画像", eventDesc = "客户交互详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerInteractiveVo> getCustomerInteractive(@RequestParam("customerId") Long customerId) {
        CustomerInteractiveVo CustomerInteractiveVo = customerProfileService.getCustomerInteractive(customerId);
        return ApiResponse.success(CustomerInteractiveVo);
    }

    /**
     * Like the statistics and coverage endpoints, this handler hands back the service's own
     * ApiResponse, here carrying the stored metrics entity directly rather than a view object.
     */
    @GetMapping("/getCustomerAiAnalysis")
    @ApiOperation(value = "ai智能洞察", notes = "ai智能洞察")
    @AuditLog(moduleName = "单客户画像", eventDesc = "ai智能洞察", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<SingleCustomerMetricsEntity> getCustomerAiAnalysis(@RequestParam("customerId") Long customerId) {
       return customerProfileService.getCustomerAiAnalysis(customerId);
    }
}
