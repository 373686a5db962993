/*
 * Exposes agent contact operations under /agentContact, each recorded by the audit log annotation.
 * Saving a new contact goes through IAgentService, while reading, listing, updating, deleting and
 * transferring go through IAgentContactService. The two GET endpoints read agentContactId from the
 * query string; the POST endpoints take JSON bodies, one of them a list. Every method wraps the
 * service result in ApiResponse.success, so any failure must surface as an exception or inside the
 * returned data.
 */
package com.garnedor.crm.agent.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.dto.AgentContactDto;
import com.garnedor.crm.agent.model.AgentContactEntity;
import com.garnedor.crm.agent.service.IAgentContactService;
import com.garnedor.crm.agent.service.IAgentService;
import com.garnedor.crm.agent.vo.AgentContactVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 代理商联系人 控制类
 * </p>
 *
 */
@Api(tags = "代理商联系人管理")
@RestController
@RequestMapping("/agentContact")
public class AgentContactController {

    /**
     * 代理商服务类
     */
    @Resource
    private IAgentService agentService;

    /**
     * 代理商联系人服务类
     */
    @Resource
    private IAgentContactService agentContactService;

    /**
     * <p>
     * 保存代理商联系人
     * </p>
     *
     */
    @PostMapping("/saveAgentContact")
    @ApiOperation(value = "保存代理商联系人", notes = "保存代理商联系人")
    @AuditLog(moduleName = "代理商管理", eventDesc = "代理商管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Map<String, String>> saveAgentContact(@RequestBody @ApiParam("代理商联系人dto") AgentContactDto agentContactDto) {
        // Creation is delegated to the agent service rather than the contact service, so changes
        // to how contacts are saved belong there. Unlike the other endpoints in this controller,
        // it is also audit-logged under the agent management module name.
        return ApiResponse.success(agentService.saveAgentContact(agentContactDto));
    }

    /**
     * <p>
     * 查询代理商联系人详情
     * </p>
     *
     */
    @GetMapping("/selectAgentContactDetails")
    @ApiOperation(value = "查询代理商联系人详情", notes = "查询代理商详情")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<AgentContactVo> selectAgentContactDetails(@RequestParam("agentContactId") Long agentContactId) {
        // @RequestParam is required by default, so Spring rejects a request that lacks
        // agentContactId, or whose value does not parse as a Long, before this method runs.
        return ApiResponse.success(agentContactService.getAgentContactDetailById(agentContactId));
    }

    /**
     * <p>
     * 判断当前用户是否有操作权限
     * </p>
     *
     */
    @GetMapping(value = "/operate")
    @ApiOperation(value = "判断当前用户是否有操作权限", notes = "判断当前用户是否有操作权限")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("agentContactId") @ApiParam("联系人id") Long agentContactId) {
        // The same required agentContactId rule applies here. Which operations the current user
        // may perform is decided entirely by the service and returned in the OperateVo.
        return ApiResponse.success(agentContactService.isOperate(agentContactId));
    }

    /**
     * <p>
     * 查询代理商联系人列表
     * </p>
     *
     */
    @PostMapping("/selectAgentContactList")
    @ApiOperation(value = "查询代理商联系人列表", notes = "查询代理商联系人列表")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<AgentContactEntity>> selectAgentContactList(@RequestBody @ApiParam("代理商联系人dto") AgentContactDto agentContactDto) {
        // This takes the same body as selectAgentContactListPermission but calls a different
        // service method; any difference in which rows come back is decided in the service.
        return ApiResponse.success(agentContactService.selectAgentContactList(agentContactDto));
    }

    /**
     * <p>
     * 查询代理商联系人列表
     * </p>
     *
     */
    @PostMapping("/selectAgentContactListPermission")
    @ApiOperation(value = "查询代理商联系人列表", notes = "查询代理商联系人列表")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<AgentContactEntity>> selectAgentContactListPermission(@RequestBody @ApiParam("代理商联系人dto") AgentContactDto agentContactDto) {
        // The page is built by selectAgentContactListPermission in the service. The non-paged
        // variant at /selectAgentContactListPermissionNoPage takes the same dto.
        return ApiResponse.success(agentContactService.selectAgentContactListPermission(agentContactDto));
    }

    /**
     * <p>
     * 更新代理商联系人
     * </p>
     *
     */
    @PostMapping("/updateAgentContact")
    @ApiOperation(value = "更新代理商联系人", notes = "更新代理商联系人")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Map<String, String>> updateAgentContact(@RequestBody @ApiParam("代理商联系人dto") AgentContactDto agentContactDto) {
        // The service returns a string map for the update, and it is passed through unchanged
        // inside the success response.
        return ApiResponse.success(agentContactService.updateAgentContact(agentContactDto));
    }

    /**
     * <p>
     * 代理商联系人（逻辑删除）
     * </p>
     *
     */
    @PostMapping("/deleteAgentContact")
    @ApiOperation(value = "代理商联系人（逻辑删除）", notes = "代理商联系人（逻辑删除）")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteAgentContact(@RequestBody @ApiParam("代理商联系人dto") AgentContactDto dto) {
        // Only agentContactId is read from the body. If it is absent, null is handed to the
        // service as is.
        return ApiResponse.success(agentContactService.deleteAgentContactByAgentContactId(dto.getAgentContactId()));
    }

    /**
     * <p>
     * 代理商联系人转移
     * </p>
     *
     */
    @PostMapping("/agentContactTransfer")
    @ApiOperation(value = "代理商联系人转移", notes = "代理商联系人转移")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<TransferBatchResultVo> agentContactTransfer(@RequestBody @ApiParam("代理商联系人集合") List<AgentContactDto> dtos) {
        // The body is a JSON array of contact dtos handled in one service call. The single
        // TransferBatchResultVo for the whole list is wrapped in a success response.
        return ApiResponse.success(agentContactService.agentContactTransferBatch(dtos));
    }

    /**
     * <p>
     * 查询代理商联系人列表(不带分页)
     * </p>
     *
     */
    @PostMapping("/selectAgentContactListPermissionNoPage")
    @ApiOperation(value = "查询代理商联系人列表（不带分页）", notes = "查询代理商联系人列表（不带分页）")
    @AuditLog(moduleName = "代理商联系人管理", eventDesc = "代理商联系人管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AgentContactEntity>> selectAgentContactListPermissionNoPage(@RequestBody @ApiParam("代理商联系人dto") AgentContactDto agentContactDto) {
        // The full list is returned without paging, so the controller sets no limit on how many
        // contacts the response can hold.
        return ApiResponse.success(agentContactService.selectAgentContactListPermissionNoPage(agentContactDto));
    }


}
