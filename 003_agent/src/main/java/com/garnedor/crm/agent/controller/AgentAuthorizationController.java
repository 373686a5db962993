/*
 * Exposes agent authorization operations as POST endpoints under /agentAuthorization, each taking
 * a JSON body and recorded by the audit log annotation. Every endpoint hands its work to
 * IAgentAuthorizationService and keeps no state of its own. Listing, deleting and the opportunity
 * check wrap the service result in a success response. Creation instead returns the service's own
 * ApiResponse.
 */
package com.garnedor.crm.agent.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.dto.AgentAuthorizationDto;
import com.garnedor.crm.agent.model.AgentAuthorizationEntity;
import com.garnedor.crm.agent.service.IAgentAuthorizationService;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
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
 * 代理商授权 控制类
 * </p>
 *
 */
@Api(tags = "代理商授权管理")
@RestController
@RequestMapping("/agentAuthorization")
public class AgentAuthorizationController {

    @Resource
    private IAgentAuthorizationService agentAuthorizationService;

    /**
     * <p>
     * 查询代理商授权列表
     * </p>
     *
     */
    @PostMapping("/selectAuthorizationList")
    @ApiOperation(value = "查询代理商授权列表", notes = "查询代理商授权列表")
    @AuditLog(moduleName = "代理商授权", eventDesc = "代理商授权", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<AgentAuthorizationEntity>> selectAuthorizationList(@RequestBody @ApiParam("代理商dto") AgentAuthorizationDto dto) {
        // The service builds the MyBatis-Plus page from the dto; the controller adds no filtering
        // or paging of its own.
        Page<AgentAuthorizationEntity> page = agentAuthorizationService.selectAuthorizationPageList(dto);
        return ApiResponse.success(page);
    }

    /**
     * <p>
     * 新建代理商授权
     * </p>
     *
     */
    @PostMapping("/addAuthorization")
    @ApiOperation(value = "新建代理商授权", notes = "新建代理商授权")
    @AuditLog(moduleName = "代理商授权", eventDesc = "代理商授权", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> addAuthorization(@RequestBody @ApiParam("代理商") AgentAuthorizationDto dto) {
        // Unlike the other endpoints, this one is not wrapped in ApiResponse.success. The
        // service's ApiResponse is returned as is, so the service decides the status and message
        // of the reply.
        return agentAuthorizationService.addAuthorization(dto);
    }

    /**
     * <p>
     * 删除代理商授权
     * </p>
     *
     */
    @PostMapping("/deleteAuthorizationByIds")
    @ApiOperation(value = "删除代理商授权", notes = "删除代理商授权")
    @AuditLog(moduleName = "代理商授权", eventDesc = "代理商授权", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteAgent(@RequestBody @ApiParam("代理商dto") AgentAuthorizationDto dto) {
        // Only authorizationIds is read from the body, and any other dto fields are ignored. The
        // Boolean is always wrapped in a success response, so a false result still arrives with
        // success status and callers must check the data value.
        return ApiResponse.success(agentAuthorizationService.deleteAuthorizationByIds(dto.getAuthorizationIds()));
    }

    /**
     * <p>
     * 新建／编辑商机检查代理商授权
     * </p>
     *
     */
    @PostMapping("/checkOpportunityAgentAuthorization")
    @ApiOperation(value = "新建/编辑商机检查代理商授权", notes = "新建/编辑商机检查代理商授权")
    @AuditLog(moduleName = "代理商授权", eventDesc = "代理商授权", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> checkOpportunityAgentAuthorization(@RequestBody @ApiParam("代理商dto") OpportunityEntityDto dto) {
        // The body binds to an OpportunityEntityDto, not an agent dto, despite the parameter
        // label. The check's Boolean comes back inside a success response, so a failed check shows
        // up only as false in the data.
        return ApiResponse.success(agentAuthorizationService.checkOpportunityAgentAuthorization(dto));
    }
}
