/*
 * Maps the knowledge-graph HTTP endpoints under /graph onto GraphService: each handler passes its
 * request body or query values straight to one service method and returns an ApiResponse. The two
 * POST handlers wrap the service result with ApiResponse.success, while the four GET handlers
 * return the ApiResponse the service builds, so the service decides success or failure there.
 * Every handler is marked for audit logging as a query event of the graph module, and the
 * controller holds no state besides the service.
 */
package com.garnedor.crm.knowledgegraph.graph.controller;

import com.garnedor.crm.knowledgegraph.graph.service.GraphService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.data.repository.query.Param;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 图谱管理
 * </p>
 */
@Api(tags = {"图谱管理"})
@RestController
@RequestMapping("/graph")
public class GraphController {

    // The single collaborator, injected by the container; every handler delegates to it.
    @Resource
    private GraphService graphService;

    // The body is bound to a plain Object, so any JSON value is accepted and arrives as maps,
    // lists or scalars; checking its shape is left to the service.
    @PostMapping("/filter")
    @ApiOperation(value = "客户筛选", notes = "客户筛选")
    @AuditLog(moduleName = "图谱管理", eventDesc = "客户筛选" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse customerFilter(@RequestBody Object filter) {
        return ApiResponse.success(graphService.customerFilter(filter));
    }

    @PostMapping("/customerRecommend")
    @ApiOperation(value = "潜在客户推荐", notes = "潜在客户推荐")
    @AuditLog(moduleName = "图谱管理", eventDesc = "潜在客户推荐" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse customerRecommend(@RequestBody Object customerFilter) {
        // Same pattern as the filter: the raw body goes to the service, and its result is reported
        // as success unless the call throws.
        return ApiResponse.success(graphService.customerRecommend(customerFilter));
    }

    @GetMapping("/getTreePathByNode")
    @ApiOperation(value = "获取图谱信息", notes = "获取图谱信息")
    @AuditLog(moduleName = "图谱管理", eventDesc = "获取图谱信息" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse getTreePathByNode (@org.springframework.data.repository.query.Param("id") String id, @org.springframework.data.repository.query.Param("tag") String tag){
        // Returned as is, because the service builds the whole response here, including any
        // failure it reports.
        return graphService.getTreePathByNode(id,tag);
    }

    @GetMapping("/checkDefaultGraph")
    @ApiOperation(value = "验证图谱信息", notes = "验证图谱信息")
    @AuditLog(moduleName = "图谱管理", eventDesc = "验证图谱信息" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse checkDefaultGraph(@org.springframework.data.repository.query.Param("userId") String userId) {
        return graphService.checkDefaultGraph(userId);
    }

    @GetMapping("/getCurrentConfig")
    @ApiOperation(value = "获取图谱配置", notes = "获取图谱配置")
    @AuditLog(moduleName = "图谱管理", eventDesc = "获取图谱配置" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse getCurrentConfig() {
        return graphService.getCurrentConfig();
    }

    @GetMapping("/list")
    @ApiOperation(value = "获取图谱列表", notes = "获取图谱列表")
    @AuditLog(moduleName = "图谱管理", eventDesc = "获取图谱列表" , eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse list(@Param("version") String version) {
        return graphService.list(version);
    }
}
