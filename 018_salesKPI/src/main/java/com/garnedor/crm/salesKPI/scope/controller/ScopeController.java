/*
 * REST endpoints under /crm_sales_KPI/scope for KPI target setting. Every handler is a GET that
 * hands its request parameters to the injected IScopeService. Most wrap the service result in
 * ApiResponse.success, but the opportunity-stage handler returns the service's ApiResponse as it
 * is. A few handlers do work before delegating: they build paging from optional parameters, fix
 * the current-cycle flag, or look up the current cycle's sort before fetching completion values.
 * Each handler is also audited as a query event under the same module name.
 */
package com.garnedor.crm.salesKPI.scope.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.core.api.customer.dto.CustomerAPIDto;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.product.dto.ProductAPIDto;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.salesKPI.scope.service.IScopeService;
import com.garnedor.crm.salesKPI.scope.vo.ScopeFinishValueVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeRateVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 目标设定模块
 * </p>
 *
 */
@Api(tags = "销售目标模块目标设定-2024")
@RestController
@RequestMapping("/crm_sales_KPI/scope")
public class ScopeController {

    @Resource
    IScopeService scopeService;

    /**
     * 获取目标规则下设定的考核对象列表
     */
    @GetMapping("/getSalesKPIScopeList")
    @ApiOperation(value = "获取目标规则下设定的考核对象列表",notes = "获取目标规则下设定的考核对象列表")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取目标规则下设定的考核对象列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ScopeVo>> getSalesKPIScopeList(@ApiParam("分页信息") PageInfo pageInfo,
                                                         @ApiParam("规则id") Long ruleId){
        // pageInfo has no annotation, so Spring binds it from query parameters; ruleId is also
        // optional and arrives as null when absent.
        return ApiResponse.success(scopeService.getSalesKPIScopeList(pageInfo, ruleId));
    }

    /**
     * 获取目标规则列表
     *
     * @param  current 当前页
     * @param  size 每页条数
     * @param  yearNum 统计财年-年
     */
    @GetMapping("/getSalesKPIRuleList")
    @ApiOperation(value = "获取目标规则列表",notes = "获取目标规则列表")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取目标规则列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ScopeRateVo>> getSalesKPIRuleList(@ApiParam("规则名称") @RequestParam(value = "ruleName", required = false) String ruleName,
                                                              @ApiParam("查询条件") @RequestParam(value = "ruleType", required = false) String ruleType,
                                                              @ApiParam("考核对象") @RequestParam(value = "checkObject", required = false) String checkObject,
                                                              @ApiParam("当前页码") @RequestParam(value = "current", required = false) Long current,
                                                              @ApiParam("每页条数") @RequestParam(value = "size", required = false) Long size,
                                                              @ApiParam("年份") @RequestParam(value = "yearNum", required = false) Integer yearNum){
        // Stays null when no paging parameter is sent, and that null is passed on to the service
        // unchanged.
        PageInfo pageInfo = null;
        // Either parameter alone is enough to build a PageInfo, and the other stays null; for
        // example, current=2 with no size gives current 2 and size null.
        if (ToolUtil.isNotEmpty(current) || ToolUtil.isNotEmpty(size)) {
            pageInfo = new PageInfo();
            // Both values are copied as received, including a null for whichever parameter was
            // left out.
            pageInfo.setCurrent(current);
            pageInfo.setSize(size);
        }
        // Calls the rate-bearing variant of the rule list, unlike the two handlers below, which
        // share getSalesKPIRuleList.
        return ApiResponse.success(scopeService.getSalesKPIRuleListWithRate(ruleName, ruleType, checkObject, pageInfo, yearNum));
    }

    /**
     * 获取全部的目标规则列表
     */
    @GetMapping("/getAllRuleList")
    @ApiOperation(value = "获取目标规则列表",notes = "获取目标规则列表")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取目标规则列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ScopeRateVo>> getAllRuleList(@ApiParam("规则名称") @RequestParam(value = "ruleName", required = false) String ruleName,
                                                         @ApiParam("查询条件") @RequestParam(value = "ruleType", required = false) String ruleType,
                                                         @ApiParam("考核对象") @RequestParam(value = "checkObject", required = false) String checkObject,
                                                         @ApiParam("页面类型") @RequestParam(value = "pageType", required = false) String pageType,
                                                         @ApiParam("用户id") @RequestParam(value = "userId", required = false) Long userId){
        // Fixing nowCycle to false and yearNum to null is all that separates this handler from
        // getNowSalesKPIRuleList, which calls the same service method.
        Boolean nowCycle = false;
        // Argument order matters: nowCycle goes before pageType and userId, and the final slot is
        // the year.
        return ApiResponse.success(scopeService.getSalesKPIRuleList(ruleName, ruleType, checkObject, nowCycle, pageType, userId, null));
    }

    /**
     * 获取当前周期内的目标规则列表
     */
    @GetMapping("/getNowSalesKPIRuleList")
    @ApiOperation(value = "获取当前周期内的目标规则列表",notes = "获取当前周期内的目标规则列表")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取当前周期内的目标规则列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ScopeRateVo>> getNowSalesKPIRuleList(@ApiParam("规则名称") @RequestParam(value = "ruleName", required = false) String ruleName,
                                                          @ApiParam("查询条件") @RequestParam(value = "ruleType", required = false) String ruleType,
                                                          @ApiParam("考核对象") @RequestParam(value = "checkObject", required = false) String checkObject,
                                                          @ApiParam("页面类型") @RequestParam(value = "pageType", required = false) String pageType,
                                                          @ApiParam("用户id") @RequestParam(value = "userId", required = false) Long userId,
                                                          @ApiParam("年份") @RequestParam(value = "yearNum", required = false) Integer yearNum){
        // true asks the shared service method for the current cycle only; the caller's yearNum is
        // passed along with it.
        Boolean nowCycle = true;
        // Same call as getAllRuleList, except that the flag and the year come from here.
        return ApiResponse.success(scopeService.getSalesKPIRuleList(ruleName, ruleType, checkObject, nowCycle, pageType, userId, yearNum));
    }

    /**
     * 获取目标完成情况
     *
     * @return List<ScopeFinishValueVo>
     */
    @GetMapping("/getSalesKPIScopeValueList")
    @ApiOperation(value = "获取目标完成情况",notes = "获取目标完成情况")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取目标完成情况", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ScopeFinishValueVo>> getSalesKPIScopeValueList(@ApiParam("规则id") @RequestParam("ruleId") Long ruleId,
                                                                           @ApiParam("阶段id") @RequestParam(value = "valueSorts", required = false)String valueSorts){
        // The third argument is fixed to false, and pageType and userId are null, so this call
        // gets no page or user context.
        return ApiResponse.success(scopeService.getSalesKPIScopeValueList(ruleId, valueSorts, false, null, null));
    }

    /**
     * 获取当前周期目标完成情况
     *
     * @return List<ScopeFinishValueVo>
     */
    @GetMapping("/getSalesKPINowScopeValueList")
    @ApiOperation(value = "获取当前周期目标完成情况",notes = "获取当前周期目标完成情况")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取当前周期目标完成情况", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ScopeFinishValueVo>> getSalesKPINowScopeValueList(@ApiParam("规则id") @RequestParam("ruleId") Long ruleId,
                                                                           @ApiParam("阶段id") @RequestParam(value = "valueSorts", required = false)String valueSorts,
                                                                             @ApiParam("页面类型") @RequestParam(value = "pageType", required = false) String pageType,
                                                                             @ApiParam("用户id") @RequestParam(value = "userId", required = false) Long userId){
        // Any valueSorts sent by the client is overwritten, so that parameter has no effect here.
        // String.valueOf turns the current sort into text: a sort of 3 becomes "3", and a null
        // object result becomes the string "null" rather than null.
        valueSorts = String.valueOf(scopeService.getNowScopeSort(ruleId));
        // Uses the same service call as the handler above, but passes the current cycle's sort
        // along with the caller's pageType and userId.
        return ApiResponse.success(scopeService.getSalesKPIScopeValueList(ruleId, valueSorts, false, pageType, userId));
    }

    /**
     * 商机数据
     */
    @GetMapping("/getOpportunityStageData")
    @ApiOperation(value = "商机数据",notes = "商机数据")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "商机数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<OpportunityStageVo>> getOpportunityStageData(){
        // Not wrapped in ApiResponse.success, so the status and message come from the service's
        // own response.
        return scopeService.getOpportunityStageData();
    }

    /**
     * 产品数据
     */
    @GetMapping("/getProductData")
    @ApiOperation(value = "产品数据",notes = "产品数据")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "产品数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ProductAPIVo>> getProductData(ProductAPIDto dto){
        // The dto has no annotation, so Spring fills its properties from matching query
        // parameters.
        return ApiResponse.success(scopeService.getProductData(dto));
    }

    /**
     * 客户数据
     */
    @GetMapping("/getCustomerData")
    @ApiOperation(value = "客户数据",notes = "客户数据")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "客户数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerAPIVo>> getCustomerData(CustomerAPIDto dto){
        // Bound from query parameters in the same way as the product dto above.
        return ApiResponse.success(scopeService.getCustomerData(dto));
    }

    /**
     * 代理商数据
     */
    @GetMapping("/getAgentData")
    @ApiOperation(value = "代理商数据",notes = "代理商数据")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "代理商数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<AgentApiVo>> getAgentData(@RequestParam("agentScreening") String agentScreening,@RequestParam("size") Integer size, @RequestParam("current") Integer current){
        // All three parameters are required, so a request missing any of them is rejected before
        // this method runs. Note that size is passed before current.
        return ApiResponse.success(scopeService.getAgentData(agentScreening,size,current));
    }

    /**
     * 获取已发布目标设定值
     */
    @GetMapping("/getPublishedKPIValueById")
    @ApiOperation(value = "获取已发布目标设定值",notes = "获取已发布目标设定值")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取已发布目标设定值", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<BigDecimal> getPublishedKPIValueById(@ApiParam("设定值id") Long valueId){
        // valueId has no @RequestParam, so it is optional and reaches the service as null when
        // absent.
        return ApiResponse.success(scopeService.getPublishedKPIValueById(valueId));
    }

    /**
     * 获取考核范围下的目标设定值
     */
    @GetMapping("/getSalesKPIByScopeId")
    @ApiOperation(value = "获取考核范围下的目标设定值",notes = "获取考核范围下的目标设定值")
    @AuditLog(moduleName = "销售目标模块目标设定", eventDesc = "获取考核范围下的目标设定值", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<ScopeVo> getSalesKPIByScopeId(@ApiParam("考核范围id") Long scopeId){
        // scopeId is optional in the same way, and is null when the query parameter is missing.
        return ApiResponse.success(scopeService.getSalesKPIByScopeId(scopeId));
    }
}
