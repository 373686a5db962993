/*
 * Exposes agent management over HTTP under /agent: each handler takes a JSON body or a query
 * parameter, hands it straight to the injected agent service and returns what comes back, with no
 * logic of its own. The handlers fall into two groups. Some wrap the service's plain return value
 * in a success response, while others return the service's own ApiResponse unchanged, so the
 * service decides success or failure. Most handlers carry an audit annotation that tags the call
 * as a query, insert, update or delete, but the charge-person department change and the
 * financial-info update carry none.
 */
package com.garnedor.crm.agent.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.dto.AgentAssociativeQueryDto;
import com.garnedor.crm.agent.dto.AgentDto;
import com.garnedor.crm.agent.dto.AgentFinancialInfoDto;
import com.garnedor.crm.agent.dto.CheckAgentCompanyDto;
import com.garnedor.crm.agent.dto.CheckDuplicateAgentDto;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.agent.service.IAgentContactService;
import com.garnedor.crm.agent.service.IAgentService;
import com.garnedor.crm.agent.vo.AgentVo;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代理商管理 前端控制器
 *
 */
@Api(tags = "代理商管理")
@RestController
@RequestMapping("/agent")
public class AgentController {


    /**
     * The collaborator that every handler in this controller delegates to; it is injected by the
     * container, so the controller holds no state of its own.
     */
    @Resource
    private IAgentService agentService;

    @Resource
    private IAgentContactService agentContactService;


    @PostMapping("/selectAgentList")
    @ApiOperation(value = "查询代理商列表", notes = "查询代理商列表")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<AgentEntity>> selectAgentList(@RequestBody @ApiParam("代理商dto") AgentDto dto) {
        // Filtering and paging are both read from the DTO by the service, so the page size and
        // number sent by the client decide how many rows come back.
        Page<AgentEntity> page = agentService.selectAgentPageList(dto);
        return ApiResponse.success(page);
    }

    /**
     * The agentId parameter is required by default, so Spring rejects a request that omits it, or
     * sends a non-numeric value, before this method runs.
     */
    @GetMapping("/selectAgentDetails")
    @ApiOperation(value = "查询代理商详情", notes = "查询代理商详情")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<AgentVo> selectAgentDetails(@RequestParam("agentId") Long agentId) {
        AgentVo vo =  agentService.agentDetails(agentId);
        return ApiResponse.success(vo);
    }

    @PostMapping("/addAgent")
    @ApiOperation(value = "新建代理商", notes = "新建代理商")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<String> addAgent(@RequestBody @ApiParam("代理商") AgentEntity agent) {
        // The service's string is always wrapped as a success, so a failed insert can only reach
        // the client as an exception thrown from the service.
        String result = agentService.addAgent(agent);
        return ApiResponse.success(result);
    }

    @PostMapping("/updateAgent")
    @ApiOperation(value = "修改代理商", notes = "修改代理商")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> updateAgent (@RequestBody @ApiParam("代理商") AgentEntity agent) {
        // The service builds the ApiResponse itself, which lets it report a failed update without
        // throwing; the controller passes it through as is.
        return agentService.updateAgent(agent);
    }

    /**
     * Only agentIds is read from the DTO, and every other field is ignored. The audit entry for
     * this delete is recorded with the DELETE event type.
     */
    @PostMapping("/deleteAgentByIds")
    @ApiOperation(value = "删除代理商", notes = "删除代理商")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteAgent(@RequestBody @ApiParam("代理商dto") AgentDto dto) {
        // The Boolean from the service is wrapped as a success, so a false result still arrives
        // inside a success response and callers must check the payload.
        return ApiResponse.success(agentService.deleteAgentByIds(dto.getAgentIds()));
    }
    /**
     * The request body is a JSON array in which each element becomes one AgentDto, and the whole
     * list is moved in a single batch call.
     */
    @PostMapping("/agentTransfer")
    @ApiOperation(value = "代理商转移", notes = "代理商转移")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> agentTransfer (@RequestBody @ApiParam("代理商集合") List<AgentDto> dto) {
        // The batch result object is returned inside a success response, so per-item outcomes have
        // to be read from the payload rather than from the response status.
        return ApiResponse.success(agentService.agentTransferBatch(dto));
    }


    @PostMapping("/selectAgentRepeat")
    @ApiOperation(value = "代理商名称查重", notes = "代理商名称查重")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CheckRepeat> selectAgentRepeat(@RequestBody @ApiParam("代理商查重dto") CheckDuplicateAgentDto dto) {
        // The duplicate-name result and its success or failure status both come from the service
        // unchanged.
        return agentService.selectAgentRepeat(dto);
    }

    @PostMapping("/selectAgentCompanyRepeat")
    @ApiOperation(value = "代理商所在企业名称查重", notes = "代理商所在企业名称查重")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CheckRepeat> selectAgentCompanyRepeat(@RequestBody @ApiParam("代理商查重dto") CheckAgentCompanyDto dto) {
        // The same pass-through as the name check, but the match is made on the company field of
        // the agent instead of its name.
        return agentService.selectAgentCompanyRepeat(dto);
    }

    @PostMapping("/selectAgentRepeatList")
    @ApiOperation(value = "代理商名称查重列表", notes = "代理商名称查重列表")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AgentEntity>> selectAgentRepeatList(@RequestBody @ApiParam("代理商查重dto") CheckDuplicateAgentDto dto) {
        // Returns the matching agents themselves rather than a yes or no flag, again inside the
        // service's own response.
        return agentService.selectAgentRepeatList(dto);
    }

    /**
     * The path has no leading slash, yet Spring joins it to the class mapping, so it still
     * resolves to /agent/operate.
     */
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @GetMapping("operate")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("agentId") @ApiParam("代理商id")Long agentId) {
        return ApiResponse.success(agentService.isOperate(agentId));
    }

    @PostMapping("/selectMyAgentList")
    @ApiOperation(value = "商机关联查询代理商列表", notes = "商机关联查询代理商列表")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<AgentEntity>> selectMyAgentList(@RequestBody @ApiParam("代理商联系人dto") AgentDto agentDto) {
        // Paged like the main list, but this is the list used when agents are looked up for
        // linking from another record.
        return ApiResponse.success(agentService.selectMyAgentList(agentDto));
    }

    /**
     * The servlet response is handed to the service together with the filter DTO, so the export
     * output is produced there, and the returned string is sent back as the method's result.
     */
    @PostMapping("/export")
    @ApiOperation(value = "导出代理商", notes = "导出代理商")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public String agentExport(HttpServletResponse response, @RequestBody @ApiParam("代理商dto") AgentDto dto) {
        return agentService.agentExport(response, dto);
    }


    @PostMapping("/updateAuthorizationType")
    @ApiOperation(value = "代理商授权类型修改", notes = "代理商授权类型修改")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> updateAuthorizationType(@RequestBody AgentDto dto) {
        // Only the service sees which DTO fields it reads here, and its ApiResponse is returned
        // without wrapping.
        return agentService.updateAuthorizationType(dto);
    }

    @PostMapping("/associativeQuery")
    @ApiOperation(value = "代理商智能检索查询条件", notes = "代理商智能检索查询条件")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam("代理商dto") AgentAssociativeQueryDto dto) {
        // Builds the search suggestions from the DTO and always wraps the list as a success, so an
        // empty list still counts as a successful lookup.
        return ApiResponse.success(agentService.associativeQuery(dto));
    }

    /**
     * This audit entry uses its own module name rather than the shared agent-management one, so
     * these batch changes are logged under a separate label.
     */
    @PostMapping("/agentChangeDeptBatch")
    @ApiOperation(value = "代理商批量变更所属部门", notes = "代理商批量变更所属部门")
    @AuditLog(moduleName = "代理商批量变更所属部门", eventDesc = "代理商批量变更所属部门", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> agentChangeDeptBatch(@RequestBody DeptChangeBatchDto dto) {
        return agentService.agentChangeDeptBatch(dto);
    }

    /**
     * Unlike the department change above, this batch handler carries no audit annotation, so its
     * calls are not recorded by the audit log.
     */
    @PostMapping("/agentChangeDeptByChargePersonBatch")
    @ApiOperation(value = "代理商批量变更所属部门为负责人所属部门", notes = "代理商批量变更所属部门为负责人所属部门")
    public ApiResponse<String> agentChangeDeptByChargePersonBatch(@RequestBody DeptChangeBatchDto dto) {
        return agentService.agentChangeDeptByChargePersonBatch(dto);
    }

    /**
     * 更新代理商财务信息
     */
    @PostMapping("/updateAgentFinancialInfo")
    @ApiOperation(value = "更新代理商财务信息", notes = "更新代理商财务信息")
    public ApiResponse<String> updateAgentFinancialInfo(@RequestBody AgentFinancialInfoDto dto) {
        // No audit annotation is present here either, and the service's response is returned
        // directly to the caller.
        return agentService.updateAgentFinancialInfo(dto);
    }
}
