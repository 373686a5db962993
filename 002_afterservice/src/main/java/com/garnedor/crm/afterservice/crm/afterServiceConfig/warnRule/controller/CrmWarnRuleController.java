/*
 * Exposes warning-rule configuration over HTTP under /crm/afterService/warnRule with five
 * handlers: list, create, detail, edit and delete. Each handler passes its input unchanged to
 * hussarService, which is inherited from HussarBaseController, and wraps what comes back in
 * ApiResponse.success. The handlers keep no state of their own and do no checking, so validation
 * and persistence rest with the service. Each handler also carries @AuditLog with a module name, a
 * description and a query, insert, update or delete event type.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto.CrmWarnRuleDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.dto.CrmWarnRuleParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model.CrmWarnRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.service.ICrmWarnRuleService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.vo.CrmWarnRuleVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * crm预警规则配置
 *
 */
@Api(tags = "预警规则配置")
@RestController
@RequestMapping("/crm/afterService/warnRule")
public class CrmWarnRuleController extends HussarBaseController<CrmWarnRule, ICrmWarnRuleService> {

    @GetMapping("/getWarnRuleList")
    @ApiOperation(value = "获取预警规则配置列表", notes = "获取预警规则配置列表")
    @AuditLog(moduleName = "预警规则配置", eventDesc = "获取预警规则配置列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<IPage<CrmWarnRuleVO>> getWarnRuleList(@ApiParam("预警规则配置参数") CrmWarnRuleParamDto dto) {
        return ApiResponse.success(hussarService.getWarnRuleList(dto));
    }

    @PostMapping("/addCrmWarnRule")
    @ApiOperation(value = "新增预警规则配置", notes = "新增预警规则配置")
    @AuditLog(moduleName = "预警规则配置", eventDesc = "新增预警规则配置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addCrmWarnRule(@RequestBody @ApiParam("预警规则配置管理dto") CrmWarnRuleDto dto) {
        // The Boolean from the service is wrapped in a success response as it is, so a false
        // result still arrives inside ApiResponse.success; only an exception from the service ends
        // the call another way.
        return ApiResponse.success(hussarService.addCrmWarnRule(dto));
    }

    @GetMapping("/getCrmWarnRuleByWarnId")
    @ApiOperation(value = "查询预警规则配置详情", notes = "查询预警规则配置详情")
    @AuditLog(moduleName = "预警规则配置", eventDesc = "查询预警规则配置详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmWarnRuleVO> getCrmWarnRuleByWarnId(@ApiParam("预警规则ID") Long warnId) {
        return ApiResponse.success(hussarService.getCrmWarnRuleByWarnId(warnId));
    }

    @PostMapping("/editCrmWarnRule")
    @ApiOperation(value = "修改预警规则配置", notes = "修改预警规则配置")
    @AuditLog(moduleName = "预警规则配置", eventDesc = "修改预警规则配置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> editCrmWarnRule(@RequestBody @ApiParam("预警规则配置管理dto") CrmWarnRuleDto dto) {
        // Takes the same CrmWarnRuleDto shape as the add endpoint, read from the JSON body.
        return ApiResponse.success(hussarService.editCrmWarnRule(dto));
    }

    @PostMapping("/deleteCrmWarnRule")
    @ApiOperation(value = "删除预警规则配置", notes = "删除预警规则配置")
    @AuditLog(moduleName = "预警规则配置", eventDesc = "删除预警规则配置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteCrmWarnRule(@RequestBody @ApiParam("预警规则配置Id列表") List<Long> warnIdList) {
        return ApiResponse.success(hussarService.deleteCrmWarnRule(warnIdList));
    }
}
