/*
 * Serves HTTP endpoints for draft sales targets under one base path: listing the draft assessment
 * scopes of a rule, adding drafts, deleting them, saving draft target values, counting changed
 * objects, publishing drafts and recovering scopes. Each handler hands its input straight to the
 * shared IScopeDraftService and wraps the service's return value in ApiResponse.success. Every
 * endpoint carries an AuditLog annotation whose event type (query, insert, delete or update)
 * matches the operation. The controller keeps no state of its own beyond the injected service, so
 * any ordering, such as saving drafts before publishing, is left to the service and the caller.
 */
package com.garnedor.crm.salesKPI.scope.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.scope.dto.ScopeDto;
import com.garnedor.crm.salesKPI.scope.dto.ScopeValueDraftDto;
import com.garnedor.crm.salesKPI.scope.req.ScopeDraftReq;
import com.garnedor.crm.salesKPI.scope.service.IScopeDraftService;
import com.garnedor.crm.salesKPI.scope.vo.ScopeDraftVo;
import com.garnedor.hussar.common.base.PageInfo;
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

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 销售目标模块目标草稿设定-2024 前端控制器
 * </p>
 */
@Api(tags = "销售目标模块目标草稿设定-2024")
@RestController
@RequestMapping("/crm_sales_KPI/scopeDraft")
public class ScopeDraftController {

    @Resource
    private IScopeDraftService scopeDraftService;

    /**
     * 获取考核对象草稿列表
     *
     * @param pageInfo 分页信息
     * @param ruleId 规则id
     * @return ApiResponse
     */
    @GetMapping("/getScopeDraftList")
    @ApiOperation(value = "获取目标规则下设定的考核对象草稿列表", notes = "获取目标规则下设定的考核对象草稿列表")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取目标规则下设定的考核对象草稿列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ScopeDraftVo>> getSalesKPIScopeDraftList(@ApiParam("分页信息") PageInfo pageInfo, @ApiParam("规则id") Long ruleId) {
        // Neither parameter is annotated, so Spring binds pageInfo and ruleId from request
        // parameters; ruleId is a boxed Long and arrives as null when the parameter is absent. The
        // service's Page is returned unchanged.
        return ApiResponse.success(scopeDraftService.getSalesKPIScopeDraftList(pageInfo, ruleId));
    }


    /**
     * 新增草稿
     *
     * @param req 草稿信息
     * @return ApiResponse
     */
    @PostMapping("/addScopeDraft")
    @ApiOperation(value = "新增考核范围草稿", notes = "新增考核范围草稿")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "新增考核范围草稿", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addSalesKPIScope(@RequestBody ScopeDraftReq req) {
        // The JSON body becomes a ScopeDraftReq. A false result from the service is still sent
        // through success, so callers must read the Boolean payload; only an exception yields a
        // non-success response.
        return ApiResponse.success(scopeDraftService.addScopeDraft(req));
    }


    /**
     * 删除考核范围及目标值
     *
     * @param idList id列表
     * @return ApiResponse
     */
    @PostMapping("/batchDeleteByIds")
    @ApiOperation(value = "删除考核范围及目标值", notes = "删除考核范围及目标值")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "删除考核范围及目标值", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> batchDeleteByIds(@RequestBody List<Long> idList) {
        // The body must be a JSON array of ids; an empty array is passed on to the service as an
        // empty list.
        return ApiResponse.success(scopeDraftService.batchDeleteByIds(idList));
    }


    /**
     * 保存目标值草稿
     *
     * @param dtoList 目标值草稿列表
     * @return ApiResponse
     */
    @PostMapping("/saveScopeValueDraft")
    @ApiOperation(value = "保存目标值草稿", notes = "保存目标值草稿")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "保存目标值草稿", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> saveScopeValueDraft(@RequestBody List<ScopeValueDraftDto> dtoList) {
        // The whole list of draft value rows goes to the service in one call, so any batching or
        // validation happens there.
        return ApiResponse.success(scopeDraftService.saveScopeValueDraft(dtoList));
    }


    /**
     * 获取变化的对象数
     *
     * @param ruleId 规则id
     * @return ApiResponse
     */
    @GetMapping("/getchangeScopeCount")
    @ApiOperation(value = "获取变化的对象数", notes = "获取变化的对象数")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取变化的对象数", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Map> publishChangeScopeCount(@ApiParam("规则id") Long ruleId) {
        // The Map is returned raw, so its keys and value types are whatever the service puts in.
        return ApiResponse.success(scopeDraftService.getchangeScopeCount(ruleId));
    }


    /**
     * 草稿发布考核目标及目标值
     *
     * @param dto 含规则id
     * @return ApiResponse
     */
    @PostMapping("/publishScopeDraft")
    @ApiOperation(value = "草稿发布考核目标及目标值", notes = "草稿发布考核目标及目标值")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "草稿发布考核目标及目标值", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> publishScopeDraft(@RequestBody @ApiParam("规则id") ScopeDto dto) {
        // Only the ruleId field of the ScopeDto body is read; any other fields sent are ignored.
        return ApiResponse.success(scopeDraftService.publishScopeDraft(dto.getRuleId()));
    }


    /**
     * 恢复考核规则下的考核范围及目标值
     *
     * @param dto 含规则id
     * @return ApiResponse
     */
    @PostMapping("/recoverScopeByRuleId")
    @ApiOperation(value = "恢复考核规则下的考核范围及目标值", notes = "恢复考核规则下的考核范围及目标值")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "恢复考核规则下的考核范围及目标值", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> recoverScopeByRuleId(@RequestBody @ApiParam("规则id") ScopeDto dto) {
        // As with publishing, only ruleId is taken from the body, so the whole rule's scopes and
        // values are recovered in one call.
        return ApiResponse.success(scopeDraftService.recoverScopeByRuleId(dto.getRuleId()));
    }


    /**
     * 恢复考核规则下的考核范围及目标值
     *
     * @param dto 请求参数
     * @return ApiResponse
     */
    @PostMapping("/recoverScopeByScopeId")
    @ApiOperation(value = "恢复考核规则下的考核范围及目标值", notes = "恢复考核规则下的考核范围及目标值")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "恢复考核规则下的考核范围及目标值", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> recoverScopeByScopeId(@RequestBody @ApiParam("id") ScopeDto dto) {
        // The service receives the value of the body's ruleId field; no other field of the
        // ScopeDto is read here.
        return ApiResponse.success(scopeDraftService.recoverScopeByScopeId(dto.getRuleId()));
    }
}
