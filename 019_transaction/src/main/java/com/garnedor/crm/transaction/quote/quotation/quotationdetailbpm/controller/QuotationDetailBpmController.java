/*
 * Exposes quotation detail flow-form operations as REST endpoints under
 * /quote/quotation/quotationDetailBpm and passes each request on to one of two injected services
 * without changing the result. Search, owner change, Word export, trend, product combobox and
 * selectQuotationList go to QuotationExtendService. Form load and save, the generated filtered or
 * sorted table queries, the delete variants and the workflow actions (start, submit, reject,
 * transfer) go to QuotationDetailBpmService. Most handlers return the service's ApiResponse as it
 * is. Three wrap a plain service result in ApiResponse.success. The controller keeps no request
 * state of its own, only the two service references.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationAssociativeQueryDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset1;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset2;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset3;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset4;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset5;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset6;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmQuotationdetailbpmdataset7;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationDetailBpmSelectCondition;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto.QuotationPrincipalChangeDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmQuoteDetail;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpm;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationExtendService;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.ProductComboboxVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.QuotationDetailBpmPageVO;
import com.garnedor.hussar.common.backVerify.BackVerifyDto;
import com.garnedor.hussar.common.backVerify.BackVerifyVo;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * <p>
 * 报价单明细主子流程表 控制器
 * </p>
 *
 */
@RestController("quote.quotation.quotationdetailbpm.QuotationDetailBpmController")
@RequestMapping("/quote/quotation/quotationDetailBpm")
@AuditLog(moduleName = "报价单明细主子流程表")
@Api(tags = "报价单明细主子流程表控制器")
public class QuotationDetailBpmController {

	private static final Logger logger = LoggerFactory.getLogger(QuotationDetailBpmController.class);

	/**
	 * Backs form load and save, every generated table query, the delete variants and each workflow
	 * action below. Spring fills it by field injection, so it stays null if the controller is
	 * built with new outside the container.
	 */
	@Autowired
	private QuotationDetailBpmService quotationDetailBpmService;

	/**
	 * Backs the handlers at the top of the class: intelligent search, owner change, Word export,
	 * trend, product combobox and selectQuotationList.
	 */
	@Autowired
	private QuotationExtendService quotationExtendService;

	/**
	 * The service returns a bare list here, so this handler wraps it in ApiResponse.success
	 * itself. Nothing is caught, so an exception from the service leaves the method instead of
	 * becoming a failed ApiResponse.
	 */
	@PostMapping("/associativeQuery")
	@ApiOperation(value = "报价智能检索查询条件", notes = "报价智能检索查询条件")
	@AuditLog(moduleName = "报价管理", eventDesc = "报价管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam(value = "智能检索dto") QuotationAssociativeQueryDto dto) {
		return ApiResponse.success(quotationExtendService.associativeQueryNew(dto));
	}

	@PostMapping("/changeQuotationPrincipal")
	@ApiOperation(value = "变更报价单负责人", notes = "变更报价单负责人")
	@AuditLog(moduleName = "报价管理", eventDesc = "报价管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	public ApiResponse<Boolean> changeQuotationPrincipal(@Valid @RequestBody @ApiParam(value = "报价单变更负责人dto") List<QuotationPrincipalChangeDto> dto) {
		return quotationExtendService.changeQuotationPrincipal(dto);
	}


	/**
	 * Returns void, so the reply body is only what the service writes into the
	 * HttpServletResponse. Any checked exception from the service passes out through the throws
	 * clause unchanged.
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "导出word文档", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@GetMapping("/exportword")
	public void exportWord(@RequestParam("id") String id, HttpServletResponse response) throws Exception {
		quotationExtendService.exportWord(id, response);
	}

	@AuditLog(moduleName = "报价单趋势", eventDesc = "查询趋势", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@GetMapping("/getTrend")
	public ApiResponse<Map<String, List<Object>>> getTrend(@ApiParam("客户id") String customerId, @ApiParam("产品id") String productId) {
		return quotationExtendService.getTrend(customerId, productId);
	}
	@GetMapping("/getProductComboboxByCustomerId")
	public ApiResponse<List<ProductComboboxVo>> getProductComboboxByCustomerId(@RequestParam("customerId")
																				@ApiParam("客户id") String customerId) {
		return quotationExtendService.getProductComboboxByCustomerId(customerId);
	}

	/**
	 * Takes the same QuotationDetailBpmSelectCondition body and returns the same page VO as the
	 * generated ConditionFilterPage below. This one is served by the extend service, so the two
	 * can filter differently on the same input.
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("selectQuotationList")
	public ApiResponse<QuotationDetailBpmPageVO> queryPage(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		return quotationExtendService.selectQuotationList(quotationDetailBpmSelectCondition);
	}

	/**
	 * 表单查询
	 *
	 * @param id
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@GetMapping("formQuery")
	public ApiResponse<QuotationDetailBpm> formQuery(@RequestParam("id") String id) {
		// The id is a required query parameter handed to the service unchanged. Whatever the
		// service returns for an id with no record is passed straight back.
		return quotationDetailBpmService.formQuery(id);
	}

	/**
	 * 保存或修改
	 *
	 * @param quotationDetailBpm
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
	@PostMapping("insertOrUpdate")
	public ApiResponse<String> insertOrUpdate(@RequestBody QuotationDetailBpm quotationDetailBpm) {
		// Only the request body reaches the service, so nothing in the URL can steer insert versus
		// update. The String payload and status come from the service.
		return quotationDetailBpmService.insertOrUpdate(quotationDetailBpm);
	}

	/**
	 * 表格自定义查询（带条件）
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterPage")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterPage(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// ConditionFilterPage, ConditionFilterPage_order_custom and ConditionFilter all accept the
		// same condition body and return the same VO. A client chooses between them only by URL,
		// and each maps to its own service method.
		return quotationDetailBpmService.ConditionFilterPage(quotationDetailBpmSelectCondition);
	}

	/**
	 * 表格自定义查询（带条件）
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterPage_order_custom")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterPage_order_custom(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// Same body and return type as ConditionFilterPage, but routed to the separate
		// _order_custom service method.
		return quotationDetailBpmService.ConditionFilterPage_order_custom(quotationDetailBpmSelectCondition);
	}

	/**
	 * 表格自定义查询（带条件）
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilter")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilter(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// Same body as ConditionFilterPage, routed to the service's ConditionFilter method
		// instead.
		return quotationDetailBpmService.ConditionFilter(quotationDetailBpmSelectCondition);
	}


	/**
	 * 表格查询(带分页)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryPage")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryPage(@RequestBody Page<QuotationDetailBpm> page) {
		// The MyBatis-Plus Page is read straight from the JSON body, so the client supplies paging
		// fields such as current and size. The same object is handed to the service.
		return quotationDetailBpmService.hussarQueryPage(page);
	}

	/**
	 * 表格查询(带排序)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryPage_order_custom")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryPage_order_custom() {
		// Takes no input at all, so every filter, sort and paging choice for this query is fixed
		// inside the service.
		return quotationDetailBpmService.hussarQueryPage_order_custom();
	}

	/**
	 * 删除表格数据：逻辑流程已发起删除
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
	@PostMapping("flowTableDelete")
	public ApiResponse<String> flowTableDelete(@RequestParam String id) {
		// This and the next three delete endpoints share one shape: a required id parameter in, a
		// String ApiResponse out. The controller does not check whether the record's flow has
		// started. Picking the variant that fits the record's state is up to the caller.
		return quotationDetailBpmService.flowTableDelete(id);
	}

	/**
	 * 删除表格数据：逻辑未发起流程删除
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
	@PostMapping("flowTableDeleteUnStart")
	public ApiResponse<String> flowTableDeleteUnStart(@RequestParam String id) {
		// Same single-id contract as flowTableDelete, sent to the service method for records whose
		// flow has not started.
		return quotationDetailBpmService.flowTableDeleteUnStart(id);
	}

	/**
	 * 流程已发起中的标记删除，请谨慎使用
	 *
	 * @param id
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("flowTableFlagDelete")
	public ApiResponse<String> flowTableFlagDelete(@RequestParam String id) {
		// Audited as UPDATE rather than DELETE, in line with a flag change instead of a row
		// removal. The id goes to the service unchanged.
		return quotationDetailBpmService.flowTableFlagDelete(id);
	}

	/**
	 * 流程未发起中的标记删除，请谨慎使用
	 *
	 * @param id
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("flowTableFlagDeleteUnStart")
	public ApiResponse<String> flowTableFlagDeleteUnStart(@RequestParam String id) {
		// Same flag-style contract as flowTableFlagDelete, also audited as UPDATE, for records
		// whose flow has not started.
		return quotationDetailBpmService.flowTableFlagDeleteUnStart(id);
	}

	/**
	 * 编辑
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/flowTableUpdate")
	public ApiResponse<JSONObject> flowTableUpdate(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// The JSONObject built by the service is returned without being inspected or changed here.
		return quotationDetailBpmService.flowTableUpdate(quotationDetailBpmDto);
	}


	/**
	 * 新增发起流程
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
	@PostMapping("/flowFormSaveStart")
	public ApiResponse<ResultProcessVO> flowFormSaveStart(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// Save and process start happen in a single service call. The ResultProcessVO it produces
		// is returned as it is.
		return quotationDetailBpmService.flowFormSaveStart(quotationDetailBpmDto);
	}


	/**
	 * 表单提交
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("/flowFormSubmit")
	public ApiResponse<String> flowFormSubmit(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// The whole DTO goes to the service, which uses it to carry the form data for the
		// submission. The String payload comes back unchanged.
		return quotationDetailBpmService.flowFormSubmit(quotationDetailBpmDto);
	}


	/**
	 * 流程驳回
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("/anyNodeReject")
	public ApiResponse<String> anyNodeReject(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// anyNodeReject, prevNodeReject, initialNodeReject and freeReject all take the same
		// QuotationDetailBpmDto. Only the URL selects which rejection the service performs.
		return quotationDetailBpmService.anyNodeReject(quotationDetailBpmDto);
	}


	/**
	 * 表格自定义查询（前置带条件）
	 *
	 * @param quotationDetailBpmSelectCondition
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterquotationDetailBpmCondition_1Page")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1Page(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// Paged counterpart of ConditionFilterquotationDetailBpmCondition_1, which takes the same
		// condition body.
		return quotationDetailBpmService.ConditionFilterquotationDetailBpmCondition_1Page(quotationDetailBpmSelectCondition);
	}

	/**
	 * 表格自定义查询（前置带条件）
	 *
	 * @param quotationDetailBpmSelectCondition
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterquotationDetailBpmCondition_1")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// Unpaged sibling of the _1Page endpoint above, with the same body and return type.
		return quotationDetailBpmService.ConditionFilterquotationDetailBpmCondition_1(quotationDetailBpmSelectCondition);
	}


	/**
	 * 任务代办
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/ShowConfig")
	public ApiResponse<QuotationDetailBpmPageVO> ShowConfig(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
		// An empty inValues, which is also the default when the parameter is missing, becomes
		// null. Otherwise the string is split on commas into a fixed-size list. For example "a,b"
		// gives [a, b] and "a,,b" gives [a, , b]. Because String.split drops trailing empty
		// strings, "a,b," gives [a, b] and a lone "," gives an empty list rather than null.
		return quotationDetailBpmService.ShowConfig(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
	}


	/**
	 * 表格查询(逻辑带多前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuery")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQuery() {
		// Like hussarQueryPage_order_custom, this takes no input, so all criteria are fixed in the
		// service.
		return quotationDetailBpmService.hussarQuery();
	}

	/**
	 * 表格查询(基于基础带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/quoteNoquoteNo")
	public ApiResponse<QuotationDetailBpmPageVO> quoteNoquoteNo(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
		// Same inValues conversion as ShowConfig: empty becomes null, otherwise a comma split with
		// trailing empties dropped.
		return quotationDetailBpmService.quoteNoquoteNo(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
	}

	/**
	 * 表格查询(基于基础带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/quoteIdquoteNo")
	public ApiResponse<QuotationDetailBpmPageVO> quoteIdquoteNo(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
		// Same inValues-to-list conversion as quoteNoquoteNo, passed to a different service query.
		return quotationDetailBpmService.quoteIdquoteNo(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
	}

	/**
	 * 表格查询(基于基础带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/quoteIdquoteId")
	public ApiResponse<QuotationDetailBpmPageVO> quoteIdquoteId(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
		// Same inValues-to-list conversion again. An empty string reaches the service as null, not
		// as an empty list.
		return quotationDetailBpmService.quoteIdquoteId(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
	}

	/**
	 * 表格查询(逻辑带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/quoteIdquoteIdquotationDetailBpmCondition_2")
	public ApiResponse<QuotationDetailBpmPageVO> quoteIdquoteIdquotationDetailBpmCondition_2(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset2 quotationdetailbpmdataset2) {
		// Unlike the condition-body endpoints, the query values arrive as a dataset2 DTO bound
		// from the JSON body and are passed through unchanged.
		return quotationDetailBpmService.quoteIdquoteIdquotationDetailBpmCondition_2(quotationdetailbpmdataset2);
	}

	/**
	 * 表格查询(逻辑带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/quotationDetailBpmCondition_3")
	public ApiResponse<QuotationDetailBpmPageVO> quotationDetailBpmCondition_3(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset3 quotationdetailbpmdataset3) {
		// Body is bound to the dataset3 DTO. Each numbered condition endpoint has its own dataset
		// type, so a body shaped for one will not bind the same way for another.
		return quotationDetailBpmService.quotationDetailBpmCondition_3(quotationdetailbpmdataset3);
	}

	/**
	 * 表格查询(逻辑带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/quotationDetailBpmCondition_4")
	public ApiResponse<QuotationDetailBpmPageVO> quotationDetailBpmCondition_4(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset4 quotationdetailbpmdataset4) {
		// Body is bound to the dataset4 DTO and passed through unchanged.
		return quotationDetailBpmService.quotationDetailBpmCondition_4(quotationdetailbpmdataset4);
	}

	/**
	 * 表格查询(逻辑带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("/quotationDetailBpmCondition_5")
	public ApiResponse<QuotationDetailBpmPageVO> quotationDetailBpmCondition_5(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset5 quotationdetailbpmdataset5) {
		// Body is bound to the dataset5 DTO and passed through unchanged.
		return quotationDetailBpmService.quotationDetailBpmCondition_5(quotationdetailbpmdataset5);
	}

	/**
	 * 上一节点驳回
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("/prevNodeReject")
	public ApiResponse<String> prevNodeReject(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// Same DTO as the other rejection endpoints. This URL picks the service's previous-node
		// rejection.
		return quotationDetailBpmService.prevNodeReject(quotationDetailBpmDto);
	}

	/**
	 * 唯一性校验
	 *
	 * @return
	 */
	@PostMapping("uniqueVerify")
	public ApiResponse<List<BackVerifyVo>> uniqueVerify(@RequestBody List<BackVerifyDto> inparams) {
		// Takes a list of BackVerifyDto and returns one list of BackVerifyVo from the service. It
		// carries no method-level @AuditLog.
		return quotationDetailBpmService.uniqueVerify(inparams);
	}

	/**
	 * 批量删除表格数据：逻辑流程已发起删除
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
	@PostMapping("/flowTableDeleteBatch")
	public ApiResponse<String> flowTableDeleteBatch(@RequestParam String ids) {
		// The ids arrive as one raw request parameter string. The controller does not split or
		// check it, so the accepted format is set by the service.
		return quotationDetailBpmService.flowTableDeleteBatch(ids);
	}

	/**
	 * 表格查询(基于基础)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryquotationDetailBpmCondition_7")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_7(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset6 quotationdetailbpmdataset6) {
		// The mapping ends in Condition_7 but binds the dataset6 DTO. The numbers in the URL and
		// in the DTO type do not line up, so match bodies to the parameter type.
		return quotationDetailBpmService.hussarQueryquotationDetailBpmCondition_7(quotationdetailbpmdataset6);
	}

	/**
	 * 表格查询(逻辑带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// Paged version that also carries Sort_1 in its name. It takes the same condition body as
		// the plain Condition_1 endpoints.
		return quotationDetailBpmService.ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(quotationDetailBpmSelectCondition);
	}

	/**
	 * 表格查询(逻辑带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// Unpaged sibling of the Sort_1 paged endpoint above, with the same body.
		return quotationDetailBpmService.ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1(quotationDetailBpmSelectCondition);
	}

	/**
	 * 表格查询(基于基础带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1Page")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
		// This and the next three hussarQuery…Condition_1 endpoints all bind the dataset1 DTO.
		// They differ only in URL and service method, covering paged or unpaged and with or
		// without Sort_1.
		return quotationDetailBpmService.hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1Page(quotationdetailbpmdataset1);
	}

	/**
	 * 表格查询(基于基础带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
		// Unpaged Sort_1 variant on the dataset1 body.
		return quotationDetailBpmService.hussarQueryquotationDetailBpmCondition_1quotationDetailBpmSort_1(quotationdetailbpmdataset1);
	}

	/**
	 * 表格查询(基于基础带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryquotationDetailBpmCondition_1Page")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1Page(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
		// Paged variant without Sort_1 on the dataset1 body.
		return quotationDetailBpmService.hussarQueryquotationDetailBpmCondition_1Page(quotationdetailbpmdataset1);
	}

	/**
	 * 表格查询(基于基础带前置标识)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryquotationDetailBpmCondition_1")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_1(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
		// Unpaged variant without Sort_1 on the dataset1 body.
		return quotationDetailBpmService.hussarQueryquotationDetailBpmCondition_1(quotationdetailbpmdataset1);
	}

	/**
	 * 初始节点驳回
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("/initialNodeReject")
	public ApiResponse<String> initialNodeReject(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// Same DTO as the other rejection endpoints. This URL selects the service's initial-node
		// rejection.
		return quotationDetailBpmService.initialNodeReject(quotationDetailBpmDto);
	}


	/**
	 * 表格自定义查询（前置带条件）
	 *
	 * @param quotationDetailBpmSelectCondition
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterquotationDetailBpmCondition_7")
	public ApiResponse<QuotationDetailBpmPageVO> ConditionFilterquotationDetailBpmCondition_7(@RequestBody QuotationDetailBpmSelectCondition quotationDetailBpmSelectCondition) {
		// Uses the generic condition body, unlike hussarQueryquotationDetailBpmCondition_7, which
		// binds the dataset6 DTO.
		return quotationDetailBpmService.ConditionFilterquotationDetailBpmCondition_7(quotationDetailBpmSelectCondition);
	}

	/**
	 * 表格查询(基于基础)
	 *
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryquotationDetailBpmCondition_8")
	public ApiResponse<QuotationDetailBpmPageVO> hussarQueryquotationDetailBpmCondition_8(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset7 quotationdetailbpmdataset7) {
		// The mapping ends in Condition_8 but binds the dataset7 DTO, following the same offset as
		// the Condition_7 endpoint.
		return quotationDetailBpmService.hussarQueryquotationDetailBpmCondition_8(quotationdetailbpmdataset7);
	}

	/**
	 * 任务转办表格数据
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "任务转办", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("/taskEntrust")
	public ApiResponse<String> taskEntrust(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// The whole DTO is handed to the service, which performs the transfer. Its String
		// ApiResponse is returned as it is.
		return quotationDetailBpmService.taskEntrust(quotationDetailBpmDto);
	}

	/**
	 * 自由驳回表格数据
	 *
	 * @param quotationDetailBpmDto
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "自由驳回", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("/freeReject")
	public ApiResponse<String> freeReject(@RequestBody QuotationDetailBpmDto quotationDetailBpmDto) {
		// Same DTO as the other rejection endpoints. The service's free rejection handles it.
		return quotationDetailBpmService.freeReject(quotationDetailBpmDto);
	}

	/**
	 * 查询quote_id的crmquotedetail的明细条目
	 *
	 * @param quotationdetailbpmdataset1
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("crmQuoteDetailPageByQuoteId")
	public ApiResponse<Page<CrmQuoteDetail>> crmQuoteDetailPageByQuoteId(@RequestBody QuotationDetailBpmQuotationdetailbpmdataset1 quotationdetailbpmdataset1) {
		// Reuses the dataset1 DTO as the request body. The service returns a bare MyBatis-Plus
		// Page of CrmQuoteDetail, which this handler wraps in ApiResponse.success.
		return ApiResponse.success(quotationDetailBpmService.crmQuoteDetailPageByQuoteId(quotationdetailbpmdataset1));
	}

	/**
	 * 判断是否能展示任务表单
	 *
	 * @param quoteId
	 * @return
	 */
	@AuditLog(moduleName = "报价单明细主子流程表", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@GetMapping("processButtonAuth")
	public ApiResponse<Boolean> processButtonAuth(@RequestParam("quoteId") Long quoteId) {
		// quoteId must parse as a Long, or binding fails before the method runs. The plain Boolean
		// from the service is wrapped in ApiResponse.success, so the response always reports
		// success when no exception is thrown, even if the check itself returns false.
		return ApiResponse.success(quotationDetailBpmService.processButtonAuth(quoteId));
	}

}
