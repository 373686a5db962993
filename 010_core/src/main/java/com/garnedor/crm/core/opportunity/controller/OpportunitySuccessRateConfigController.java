/*
 * Provides the HTTP endpoints for the opportunity win-rate model configuration: saving a
 * configuration, reading the win-rate dictionary, reading the configuration details, and reading
 * the model list. Every handler is a one-line delegation to IOpportunitySuccessRateService. The
 * service builds the ApiResponse itself, so status and messages come from it unchanged. Each
 * endpoint carries the same audit module annotation.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.garnedor.crm.core.opportunity.model.OpportunitySuccessRateConfig;
import com.garnedor.crm.core.opportunity.model.SuccessRateDic;
import com.garnedor.crm.core.opportunity.service.IOpportunitySuccessRateService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商机成功率配置
 */
@RequestMapping("/opportunity/successRateConfig")
@RestController
public class OpportunitySuccessRateConfigController {

    /**
     * Every endpoint returns this service's own ApiResponse directly, so response codes and
     * messages are decided in the service.
     */
    @Resource
    private IOpportunitySuccessRateService opportunitySuccessRateService;

    /**
     * 保存赢率模型配置
     *
     * @param config OpportunitySuccessRateConfig
     * @return ApiResponse<String>
     */
    @PostMapping(value = "/saveConfig")
    @ApiOperation(value = "保存赢率模型配置", notes = "保存赢率模型配置")
    @AuditLog(moduleName = "商机销售预测模型管理", eventDesc = "商机销售预测模型管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> saveConfig(@RequestBody OpportunitySuccessRateConfig config){
        // The posted configuration is passed whole to the service, which does any validation and
        // persistence and produces the String response.
        return opportunitySuccessRateService.saveConfig(config);
    }

    /**
     * This is a read of the dictionary entries that the win-rate model uses.
     */
    @GetMapping(value = "/getSuccessRateDic")
    @ApiOperation(value = "查询赢率字典", notes = "查询赢率字典")
    @AuditLog(moduleName = "商机销售预测模型管理", eventDesc = "商机销售预测模型管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SuccessRateDic>> getSuccessRateDic(){
        // The service's response is returned unchanged.
        return opportunitySuccessRateService.getSuccessRateDic();
    }

    /**
     * This endpoint takes no parameters, so the service alone decides which configuration it
     * returns.
     */
    @GetMapping(value = "/select")
    @ApiOperation(value = "查询模型配置详情", notes = "查询模型配置详情")
    @AuditLog(moduleName = "商机销售预测模型管理", eventDesc = "商机销售预测模型管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> select(){
        // The details come back as a String inside the service's ApiResponse, and this controller
        // does not parse it.
        return opportunitySuccessRateService.select();
    }

    /**
     * The return type uses the raw List, so the element type of the model entries is fixed only by
     * the service.
     */
    @GetMapping(value = "/getSuccessRateModel")
    @ApiOperation(value = "获取赢率模型配置", notes = "获取赢率模型配置")
    @AuditLog(moduleName = "商机销售预测模型管理", eventDesc = "商机销售预测模型管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List> getSuccessRateModel() {
        // This is a pass-through like the other handlers, with no checks or wrapping added here.
        return opportunitySuccessRateService.getSuccessRateModel();
    }

}
