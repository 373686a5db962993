/*
 * Exposes ticket-flow management over HTTP under /crm/afterService/flow, covering queries,
 * creation, editing, deletion, enabling and ordering of flows. Every handler passes its bound
 * input straight to hussarService, the ICrmTktFlowService inherited from HussarBaseController, and
 * wraps the return in ApiResponse.success, so any checks and failures come from the service. GET
 * handlers bind plain query parameters, while POST handlers read a JSON request body. Each handler
 * also carries an AuditLog annotation giving the module, description, grade and event type
 * recorded for the call.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlow;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktDefaultNodeVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowPageVO;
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
 * 流程管理
 */
@Api(tags = "流程管理")
@RestController
@RequestMapping("/crm/afterService/flow")
public class CrmTktFlowController extends HussarBaseController<CrmTktFlow, ICrmTktFlowService> {

	/**
	 * 获取流程列表
	 *
	 * @param dto 流程管理参数
	 * @return 流程列表
	 */
	@GetMapping("/getCrmFlowList")
	@ApiOperation(value = "获取流程列表", notes = "获取流程列表")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "获取流程列表",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
	public ApiResponse<IPage<CrmTktFlowPageVO>> getCrmFlowList(@ApiParam(value = "流程管理参数") CrmTktFlowParamDto dto){
		// Paging settings and filters both arrive as query parameters bound into the DTO; the
		// service returns an IPage, so the response carries paging data alongside the rows.
		return ApiResponse.success(hussarService.getCrmFlowList(dto));
	}

	/**
	 * 根据服务类型查询默认节点列表
	 *
	 * @param serviceType 服务类型
	 * @return 默认节点信息
	 */
	@GetMapping("/getDefaultNodeList")
	@ApiOperation(value = "根据服务类型查询默认节点列表", notes = "根据服务类型查询默认节点列表")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "根据服务类型查询默认节点列表",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
	public ApiResponse<CrmTktDefaultNodeVO> getDefaultNodeList(@ApiParam(value = "服务类型")String serviceType){
		// A missing serviceType query parameter reaches the service as null; nothing here rejects
		// it.
		return ApiResponse.success(hussarService.getDefaultNodeInfoByServiceType(serviceType));
	}

	/**
	 * 新增流程
	 *
	 * @param dto 流程管理dto
	 */
	@PostMapping("/addCrmFlow")
	@ApiOperation(value = "新增流程", notes = "新增流程")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "新增流程",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
	public ApiResponse<Boolean> addCrmFlow(@RequestBody @ApiParam(value = "流程管理dto") CrmTktFlowDto dto) {
		// The service's Boolean is wrapped as success data, so a false result still arrives inside
		// a success response rather than as an error.
		return ApiResponse.success(hussarService.addCrmFlow(dto));
	}

	/**
	 * 查询流程详情
	 *
	 * @param flowId 流程ID
	 */
	@GetMapping("/getCrmFlowByFlowId")
	@ApiOperation(value = "查询流程详情", notes = "查询流程详情")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "查询流程详情",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
	public ApiResponse<CrmTktFlowDetailVO> getCrmFlowByFlowId(@ApiParam(value = "流程ID") Long flowId) {
		// flowId comes from the query string; Spring rejects a non-numeric value before this runs,
		// while an absent one is passed on as null.
		return ApiResponse.success(hussarService.getCrmFlowByFlowId(flowId));
	}

	/**
	 * 修改流程
	 * @param dto 流程管理dto
	 */
	@PostMapping("/editCrmFlow")
	@ApiOperation(value = "修改流程", notes = "修改流程")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "修改流程",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
	public ApiResponse<Boolean> editCrmFlow(@RequestBody @ApiParam(value = "流程管理dto") CrmTktFlowDto dto){
		// As with creation, the outcome is visible only in the Boolean payload.
		return ApiResponse.success(hussarService.editCrmFlow(dto));
	}

	/**
	 * 删除流程
	 * @param flowIdList 流程Id列表
	 */
	@PostMapping("/deleteCrmFlow")
	@ApiOperation(value = "删除流程", notes = "删除流程")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "删除流程",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.DELETE)
	public ApiResponse<Boolean> deleteCrmFlow(@RequestBody @ApiParam(value = "流程Id列表")List<Long> flowIdList){
		// Expects a JSON array of ids such as [3, 7] in the body; the whole list goes to the
		// service in one call.
		return ApiResponse.success(hussarService.deleteCrmFlow(flowIdList));
	}

	/**
	 * 启用流程
	 * @param flowIdList 流程Id列表
	 */
	@PostMapping("/enableCrmFlow")
	@ApiOperation(value = "启用流程", notes = "启用流程")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "启用流程",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
	public ApiResponse<Boolean> enableCrmFlow(@RequestBody @ApiParam(value = "流程Id列表")List<Long> flowIdList){
		// Takes the same id-array body as deletion and passes it through unchanged.
		return ApiResponse.success(hussarService.enableCrmFlow(flowIdList));
	}

	/**
	 * 获取流程排序列表
	 *
	 * @param dto 流程管理参数
	 */
	@GetMapping("/getFlowSortList")
	@ApiOperation(value = "获取流程排序列表", notes = "获取流程排序列表")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "获取流程排序列表",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
	public ApiResponse<List<CrmTktFlowPageVO>> getFlowSortList(@ApiParam(value = "流程管理参数") CrmTktFlowParamDto dto) {
		// Uses the same filter DTO as the paged list but returns a plain List with no paging
		// wrapper.
		return ApiResponse.success(hussarService.getFlowSortList(dto));
	}

	/**
	 * 流程排序
	 *
	 * @param dto 流程管理参数
	 */
	@PostMapping("/sortFlow")
	@ApiOperation(value = "流程排序", notes = "流程排序")
	@AuditLog(moduleName = "工单流程管理",eventDesc = "流程排序",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.UPDATE)
	public ApiResponse<Boolean> sortFlow(@RequestBody CrmTktFlowParamDto dto) {
		// Unlike the GET handlers, this DTO is read from a JSON body rather than from query
		// parameters.
		return ApiResponse.success(hussarService.sortFlow(dto));
	}
}
