/*
 * REST endpoints under /aiInsights for AI insight features: a pop-up reminder flow, similar
 * win-case recommendation, customer intelligence in automatic and manual modes, and a follow-up
 * summary. Each handler makes one call into an injected service and wraps the result in
 * ApiResponse.success. Only the two customer-intelligence handlers catch exceptions, turning them
 * into ApiResponse.fail with the exception message. Every handler carries an AuditLog annotation
 * tagged as a query, the POST handlers included.
 */
package com.garnedor.crm.ai.aiInsights.controller;

import com.garnedor.crm.ai.aiInsights.service.IAiInsightsService;
import com.garnedor.crm.ai.aiInsights.vo.CustomerIntellVo;
import com.garnedor.crm.ai.aiTrackRecord.service.IRecordSummaryService;
import com.garnedor.crm.ai.aiTrackRecord.vo.RecordSummaryVo;
import com.garnedor.crm.ai.wincase.vo.FeaturedWinCase;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * AI洞察
 * </p>
 */
@RestController
@RequestMapping("/aiInsights")
@Api(tags = "AI洞察")
public class AiInsightsController {

    /**
     * Serves every endpoint except getAISummary.
     */
    @Resource
    private IAiInsightsService aiInsightsService;

    /**
     * Used only by getAISummary, which reads from the track-record summary module instead of the
     * insights service.
     */
    @Resource
    private IRecordSummaryService recordSummaryService;

    /**
     * 是否弹窗提醒信息
     *
     * @return 查询结果
     */
    @GetMapping("/isEndWarn")
    @ApiOperation(value = "弹窗提醒信息", notes = "弹窗提醒信息")
    @AuditLog(moduleName = "喜报模块", eventDesc = "弹窗提醒信息", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, String>> warnInfo() {
        // No request input is passed on, so the result depends only on the service's own state; a
        // null map is still wrapped as success.
        Map<String, String> warnInfo = aiInsightsService.warnInfo();
        return ApiResponse.success(warnInfo);

    }
    /**
     * 已读消息不再提醒
     *
     * @return 查询结果
     */
    @PostMapping("/noWarn")
    @ApiOperation(value = "弹窗不再提醒", notes = "弹窗不再提醒")
    @AuditLog(moduleName = "喜报模块", eventDesc = "弹窗不再提醒", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> noWarn() {
        // The boolean from the service is returned as data inside a success response, so a false
        // result still yields success rather than fail.
        boolean isSuccess = aiInsightsService.noWarn();
        return ApiResponse.success(isSuccess);

    }
    /**
     * 更新弹窗点击时间
     *
     * @return 查询结果
     */
    @PostMapping("/updatePopUpTerm")
    @ApiOperation(value = "更新弹窗点击时间", notes = "更新弹窗点击时间")
    @AuditLog(moduleName = "喜报模块", eventDesc = "更新弹窗点击时间", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> updatePopUpTerm() {
        boolean isSuccess = aiInsightsService.updatePopUpTerm();
        return ApiResponse.success(isSuccess);

    }

    /**
     * AI推荐相似案例
     *
     * @param opportunityId 商机id
     * @return 查询结果
     */
    @GetMapping("/winCaseList")
    @ApiOperation(value = "AI推荐相似案例", notes = "AI推荐相似案例")
    @AuditLog(moduleName = "喜报模块", eventDesc = "AI推荐相似案例", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<FeaturedWinCase> winCaseList(@RequestParam("opportunityId") Long opportunityId) {
        // opportunityId is required here, so Spring rejects a request without it before this line
        // runs.
        FeaturedWinCase featuredWinCase = aiInsightsService.getFeaturedWinCase(opportunityId);
        return ApiResponse.success(featuredWinCase);

    }

    /**
     * AI获取客户情报
     *
     * @param opportunityId 商机id
     * @param customerId    客户id
     * @return 查询结果
     */
    @PostMapping("/customerInfo")
    @ApiOperation(value = "AI获取客户情报", notes = "AI获取客户情报")
    @AuditLog(moduleName = "喜报模块", eventDesc = "AI获取客户情报", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerIntellVo> customerInfo(@RequestParam(value = "opportunityId", required = false) Long opportunityId, @RequestParam(value = "customerId", required = false) Long customerId) {
        // Both ids are optional and passed on unchecked, possibly both null; the mode literal auto
        // is all that separates this call from refreshCustomer.
        CustomerIntellVo customerIntellVo = null;
        try {
            customerIntellVo = aiInsightsService.aiGetCustomerInfo(opportunityId, customerId, "auto");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, checked or not, becomes a fail response carrying its message, which
            // may be null; the stack trace goes to standard error.
            return ApiResponse.fail(e.getMessage());
        }
        return ApiResponse.success(customerIntellVo);

    }

    /**
     * AI获取客户情报（手动刷新）
     *
     * @param opportunityId 商机id
     * @param customerId    客户id
     * @return 查询结果
     */
    @PostMapping("/refreshCustomer")
    @ApiOperation(value = "AI获取客户情报（手动刷新）", notes = "AI获取客户情报（手动刷新）")
    @AuditLog(moduleName = "喜报模块", eventDesc = "AI获取客户情报（手动刷新）", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CustomerIntellVo> refreshCustomer(@RequestParam(value = "opportunityId", required = false) Long opportunityId, @RequestParam(value = "customerId", required = false) Long customerId) {
        CustomerIntellVo customerIntellVo = null;
        try {
            // Same path as customerInfo except for the mode literal manual passed to the service.
            customerIntellVo = aiInsightsService.aiGetCustomerInfo(opportunityId, customerId, "manual");
        } catch (Exception e) {
            e.printStackTrace();
            return ApiResponse.fail(e.getMessage());
        }
        return ApiResponse.success(customerIntellVo);

    }

    /**
     * AI智能总结跟进摘要
     *
     * @param opportunityId 商机id
     * @return 查询结果
     */
    @GetMapping("/getAISummary")
    @ApiOperation(value = "AI智能总结跟进摘要", notes = "AI智能总结跟进摘要")
    @AuditLog(moduleName = "ai", eventDesc = "AI智能总结跟进摘要", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<RecordSummaryVo> getAISummary(@RequestParam("opportunityId") Long opportunityId) {
        // Unlike the customer-intelligence handlers, no exception is caught here, so failures
        // propagate out of the controller.
        RecordSummaryVo customerIntellVo = recordSummaryService.getAISummary(opportunityId);
        return ApiResponse.success(customerIntellVo);

    }
}
