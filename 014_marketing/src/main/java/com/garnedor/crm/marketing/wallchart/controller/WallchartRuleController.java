/*
 * Exposes one POST endpoint that saves a wallchart rule: the JSON body is bound to
 * WallchartRuleEntityDto, handed to WallchartRuleService, and the Long it returns is sent back
 * inside ApiResponse.success. AuditLog records the call as an insert under the rule module.
 */
package com.garnedor.crm.marketing.wallchart.controller;

import com.garnedor.crm.marketing.wallchart.dto.WallchartRuleEntityDto;
import com.garnedor.crm.marketing.wallchart.service.WallchartRuleService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 挂图规则 前端控制器
 * </p>
 */
@Api(tags = "挂图规则")
@RestController
@RequestMapping("/crm/marketing/wallchartRule")
public class WallchartRuleController {
    @Resource
    private WallchartRuleService wallchartRuleService;

    /**
     * 保存挂图规则
     */
    @PostMapping("/save")
    @ApiOperation(value = "保存挂图规则", notes = "保存挂图规则")
    @AuditLog(moduleName = "挂图规则管理", eventDesc = "保存挂图规则", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> saveWallchartRule(@RequestBody @ApiParam("挂图规则") WallchartRuleEntityDto wallchartRuleEntityDto) {
        // The wallchart id is read from the same DTO and passed as a separate second argument, so
        // the service receives the rule data and the wallchart id side by side.
        return ApiResponse.success(wallchartRuleService.saveWallchartRule(wallchartRuleEntityDto, wallchartRuleEntityDto.getWallchartId()));
    }
}
