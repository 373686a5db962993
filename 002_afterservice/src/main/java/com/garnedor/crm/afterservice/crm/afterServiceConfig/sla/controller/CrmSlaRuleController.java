/*
 * Exposes REST endpoints under /crm/afterService/slaRule for listing, creating, reading, editing
 * and deleting SLA rules, plus a paged lookup of flows an SLA can apply to. Each handler passes
 * its input straight to a service and wraps the result in ApiResponse.success, so validation and
 * failures come from the service layer. Rule operations go to the inherited hussarService, while
 * the flow lookup uses the separately injected flow service. Every handler carries an audit-log
 * annotation whose event type matches its operation: query, insert, update or delete.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaRuleDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaRuleParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.ICrmSlaFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.ICrmSlaRuleService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo.CrmSlaRuleDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.vo.CrmSlaRulePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * sla配置主表 前端控制器
 *
 */
@Api(tags = "SLA配置")
@RestController
@RequestMapping("/crm/afterService/slaRule")
public class CrmSlaRuleController extends HussarBaseController<CrmSlaRule, ICrmSlaRuleService> {

    /**
     * Only the flow-list endpoint uses this field. Every rule endpoint goes through hussarService
     * from the base controller.
     */
    @Resource
    private ICrmSlaFlowService crmSlaFlowService;

    @GetMapping("/getSlaRuleList")
    @ApiOperation(value = "获取SLA配置列表" , notes = "获取SLA配置列表")
    @AuditLog(moduleName = "SLA配置", eventDesc = "获取SLA配置列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<IPage<CrmSlaRulePageVO>> getSlaRuleList(@ApiParam("SLA配置参数") CrmSlaRuleParamDto dto) {
        return ApiResponse.success(hussarService.getSlaRuleList(dto));
    }

    /**
     * Clients reach this handler by the /getCrmFlowList path. The handler's Java name plays no
     * part in routing.
     */
    @GetMapping("/getCrmFlowList")
    @ApiOperation(value = "获取流程列表", notes = "获取流程列表")
    @AuditLog(moduleName = "SLA配置", eventDesc = "获取流程列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<IPage<CrmSlaFlowDto>> getLabelListForUserByModule(@ApiParam("SLA适用流程参数") CrmSlaFlowParamDto dto) {
        return ApiResponse.success(crmSlaFlowService.getCrmFlowList(dto));
    }

    /**
     * The JSON body is mapped to the dto. The service's Boolean is always wrapped with success, so
     * a false result still arrives as a successful response.
     */
    @PostMapping("/addCrmSlaRule")
    @ApiOperation(value = "新增SLA配置", notes = "新增SLA配置")
    @AuditLog(moduleName = "SLA配置", eventDesc = "新增SLA配置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addCrmSlaRule(@RequestBody @ApiParam("SLA配置管理dto") CrmSlaRuleDto dto) {
        return ApiResponse.success(hussarService.addCrmSlaRule(dto));
    }

    /**
     * slaId is an unannotated simple parameter, so Spring binds it as an optional request
     * parameter. When it is absent, the service receives null.
     */
    @GetMapping("/getCrmSlaRuleBySlaId")
    @ApiOperation(value = "查询SLA配置详情", notes = "查询SLA配置详情")
    @AuditLog(moduleName = "SLA配置", eventDesc = "查询SLA配置详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmSlaRuleDetailVO> getCrmSlaRuleBySlaId(@ApiParam("SLA配置ID") Long slaId) {
        return ApiResponse.success(hussarService.getCrmSlaRuleBySlaId(slaId));
    }

    /**
     * Takes the same dto type as addCrmSlaRule. The service decides from the dto which rule gets
     * updated.
     */
    @PostMapping("/editCrmSlaRule")
    @ApiOperation(value = "修改SLA配置", notes = "修改SLA配置")
    @AuditLog(moduleName = "SLA配置", eventDesc = "修改SLA配置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> editCrmSlaRule(@RequestBody @ApiParam("SLA配置管理dto") CrmSlaRuleDto dto) {
        return ApiResponse.success(hussarService.editCrmSlaRule(dto));
    }

    /**
     * The body is a bare JSON array of ids, for example [3, 5], and the whole list goes to the
     * service in a single call.
     */
    @PostMapping("/deleteCrmSlaRule")
    @ApiOperation(value = "删除SLA配置", notes = "删除SLA配置")
    @AuditLog(moduleName = "SLA配置", eventDesc = "删除SLA配置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteCrmSlaRule(@RequestBody @ApiParam("SLA配置Id列表") List<Long> slaIdList) {
        return ApiResponse.success(hussarService.deleteCrmSlaRule(slaIdList));
    }

}
