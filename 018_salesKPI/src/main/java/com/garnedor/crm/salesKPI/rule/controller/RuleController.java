/*
 * REST endpoints under /crm_sales_KPI/rule for managing sales target rules. Each endpoint passes
 * its bound parameters to IRuleService, or to IRuleSortService for ordering, and wraps the result
 * in ApiResponse.success. The controller keeps no state of its own besides the two injected
 * services. Every endpoint carries an AuditLog annotation whose event type matches the operation:
 * query, insert, update or delete. Only the lock endpoint also declares a permission check.
 */
package com.garnedor.crm.salesKPI.rule.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.rule.dto.RuleDto;
import com.garnedor.crm.salesKPI.rule.dto.RuleLockDto;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.crm.salesKPI.rule.service.IRuleSortService;
import com.garnedor.crm.salesKPI.rule.vo.RuleDetailVo;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.security.core.annotation.CheckPermission;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 销售目标规则管理控制类
 * </p>
 */
@Api(tags = "销售目标模块规则管理-2024")
@RestController
@RequestMapping("/crm_sales_KPI/rule")
public class RuleController {
    /**
     * The rule service handles listing, detail, create, edit, delete, enable/disable, dimension
     * lookup and locking.
     */
    @Resource
    IRuleService ruleService;
    /**
     * The sort service is used only by saveRuleSort.
     */
    @Resource
    IRuleSortService ruleSortService;


    /**
     *
     * 获取目标规则列表
     * @param pageInfo 分页参数
     * @return 规则列表分页
     */
    @GetMapping("/getSalesKPIRuleList")
    @ApiOperation(value = "获取目标规则列表", notes = "获取目标规则列表")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "获取目标规则列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<RuleVo>> getSalesKPIRuleList(PageInfo pageInfo,Rule rule) {
        // PageInfo and Rule have no annotation, so Spring binds both from query parameters; Rule's
        // fields act as the filter for the paged list.
        return ApiResponse.success(ruleService.getSalesKPIRuleList(pageInfo,rule));
    }

    /**
     *
     * 获取目标规则列表(无分页)
     * @return  规则列表无分页
     */
    @GetMapping("/list")
    @ApiOperation(value = "获取目标规则列表-无分页", notes = "获取目标规则列表-无分页")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "获取目标规则列表-无分页", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<RuleVo>> getSalesKPIRuleList(Rule rule) {
        // This overload has the same Java name as the paged method but a different path; it takes
        // no PageInfo and returns the full filtered list.
        return ApiResponse.success(ruleService.getSalesKPIRuleList(rule));
    }

    /**
     *
     * 获取目标规则详情
     * @param id 规则id
     * @return 规则详情
     */
    @GetMapping("/getSalesKPIRuleById")
    @ApiOperation(value = "获取目标规则详情", notes = "获取目标规则详情")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "获取目标规则详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<RuleDetailVo> getSalesKPIRuleById(@RequestParam("id") @ApiParam("规则id") Long id) {
        // The id is a required query parameter, so a request without it is rejected before
        // reaching the service.
        return ApiResponse.success(ruleService.getSalesKPIRuleById(id));
    }

    /**
     *
     * 新增目标规则
     * @param dto 规则dto
     * @return 是否成功
     */
    @PostMapping("/addSalesKPIRule")
    @ApiOperation(value = "新增目标规则", notes = "新增目标规则")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "新增目标规则", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addSalesKPIRule(@RequestBody RuleDto dto) {
        // The whole rule is read from the JSON body, and the service returns a Boolean for
        // success.
        return ApiResponse.success(ruleService.addSalesKPIRule(dto));
    }

    /**
     *
     * 编辑目标规则
     * @param dto 规则dto
     * @return 是否成功
     */
    @PostMapping("/editSalesKPIRule")
    @ApiOperation(value = "编辑目标规则", notes = "编辑目标规则")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "编辑目标规则", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> editSalesKPIRule(@RequestBody RuleDto dto) {
        // The body has the same RuleDto shape as for create; the service decides which existing
        // rule is updated.
        return ApiResponse.success(ruleService.editSalesKPIRule(dto));
    }

    /**
     *
     * 删除目标规则
     * @param ids 规则id
     * @return 是否成功
     */
    @GetMapping("/deleteByIds")
    @ApiOperation(value = "删除目标规则", notes = "删除目标规则")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "删除目标规则", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteByIds(@RequestParam("ids") @ApiParam("规则id") String ids) {
        // ids arrives as one raw string and goes unparsed to deleteBatchByIds, which decides how
        // several ids are separated.
        return ApiResponse.success(ruleService.deleteBatchByIds(ids));
    }

    /**
     *
     * 禁用/启用目标规则
     * @param id 规则id
     * @param disableFlag 状态值
     * @return 是否成功
     */
    @GetMapping("/disableRule")
    @ApiOperation(value = "禁用/启用目标规则", notes = "禁用/启用目标规则")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "禁用/启用目标规则", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> disableRule(@RequestParam @ApiParam("规则id") Long id,
                                            @RequestParam @ApiParam("状态值") String disableFlag) {
        // Disabling and enabling share this endpoint; the direction is taken from the disableFlag
        // string, which the service interprets.
        return ApiResponse.success(ruleService.disableRule(id, disableFlag));
    }

    /**
     *
     * 获取考核范围
     * @param checkIndex 考核指标
     * @return  考核范围
     */
    @GetMapping("/getRuleDimension")
    @ApiOperation(value = "获取考核范围", notes = "获取考核范围")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "获取考核范围", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<JSONObject> getRuleDimension( @ApiParam("考核指标字典值") @RequestParam String checkIndex) {
        // checkIndex is a dictionary value for the assessment metric; the service returns the
        // matching scope dimensions as a JSON object.
        return ApiResponse.success(ruleService.getRuleDimension(checkIndex));
    }

    /**
     * 解锁/锁定目标规则
     *
     * @param ruleLockDto 规则id和锁定/解锁标识dto
     * @return 解锁/锁定目标规则
     */
    @PostMapping("/lockRule")
    @ApiOperation(value = "解锁/锁定目标规则", notes = "解锁/锁定目标规则")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "解锁/锁定目标规则", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @CheckPermission("rule:lock")
    public ApiResponse<Boolean> lockRule(@RequestBody RuleLockDto ruleLockDto) {
        // Unlike the other endpoints, this one also requires the rule:lock permission; the DTO
        // carries the rule id and whether to lock or unlock.
        return ApiResponse.success(ruleService.lockRule(ruleLockDto));
    }

    /**
     *
     * 目标规则排序
     * @param ruleIds 规则id
     * @return 是否成功
     */
    @PostMapping("/saveRuleSort")
    @ApiOperation(value = "目标规则排序", notes = "目标规则排序")
    @AuditLog(moduleName = "销售目标模块规则管理", eventDesc = "目标规则排序", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> saveRuleSort(@RequestBody List<Long> ruleIds) {
        // The list order of the posted rule ids is the order being saved, so the client must send
        // the complete list already arranged.
        return ApiResponse.success(ruleSortService.saveRuleSort(ruleIds));
    }
}
