/*
 * Exposes the customer 1 records over HTTP under /crm/datasourceFolder/customer/crmCustomer1, with
 * paged table queries, a single-record lookup, save and batch delete. Every handler binds its
 * input from the request body or query parameters and passes it straight to CrmCustomer1Service.
 * It returns that service's ApiResponse unchanged, so filtering, paging, sorting and persistence
 * all happen in the service. The only reshaping done here turns parameter strings into lists, for
 * delete and for the two inValues lookups. Besides its mapping, each handler carries an AuditLog
 * annotation naming the module, an event description, a grade and an event type.
 */
package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model.CrmCustomer1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.service.CrmCustomer1Service;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.vo.CrmCustomer1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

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
 * 客户1 前端控制器
 *
 *
 */
@RestController("crm.datasourcefolder.customer.crmcustomer1.CrmCustomer1Controller")
@AuditLog(moduleName = "客户1")
@RequestMapping("/crm/datasourceFolder/customer/crmCustomer1")
public class CrmCustomer1Controller extends HussarBaseController<CrmCustomer1, CrmCustomer1Service> {

	private static final Logger logger = LoggerFactory.getLogger(CrmCustomer1Controller.class);

	/**
	 * Spring injects this field, and every handler below routes through it; it has the same
	 * service type the base controller is parameterized with.
	 */
	@Autowired
	private CrmCustomer1Service crmCustomer1Service;

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQueryPage")
	public ApiResponse<CrmCustomer1PageVO> hussarQueryPage(@RequestBody Page<CrmCustomer1> page) {
		// Spring binds the JSON body to a MyBatis-Plus Page, which carries the current page
		// number, the page size and any orders, and the service does the paging with it.
		return crmCustomer1Service.hussarQueryPage(page);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
	@PostMapping(value = "del")
	public ApiResponse<Boolean> del(@RequestParam(value = "ids") String[] ids) {
		// Spring requires ids and rejects a request that lacks it before this method runs. A
		// single comma-separated value is split into elements, so ids=a,b gives two ids.
		// Arrays.asList returns a fixed-size list backed by the array, so adding to it or removing
		// from it in the service throws.
		return crmCustomer1Service.del(Arrays.asList(ids));
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@GetMapping("formQuery")
	public ApiResponse<CrmCustomer1> formQuery(@RequestParam(value = "id") String id) {
		// The id is required. Whatever the service finds, including a not-found result, comes back
		// only through its ApiResponse.
		return crmCustomer1Service.formQuery(id);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
	@PostMapping("insertOrUpdate")
	public ApiResponse<String> insertOrUpdate(@RequestBody CrmCustomer1 crmCustomer1) {
		// Creation and update share this one endpoint, and the service decides which one happens.
		// The audit event type is INSERT in both cases, and the String in the response comes from
		// the service.
		return crmCustomer1Service.insertOrUpdate(crmCustomer1);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_1Page")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_1Page(@RequestBody CrmCustomer1Crmcustomer1dataset1 crmcustomer1dataset1) {
		// This handler and the Sort_1 variant below bind the same dataset1 body, so a change to
		// that DTO affects both endpoints.
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_1Page(crmcustomer1dataset1);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_1crmCustomer1Sort_1Page")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_1crmCustomer1Sort_1Page(@RequestBody CrmCustomer1Crmcustomer1dataset1 crmcustomer1dataset1) {
		// This takes the same input as the handler above; the two differ only in which service
		// query they reach.
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_1crmCustomer1Sort_1Page(crmcustomer1dataset1);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_2Page")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_2Page(@RequestBody CrmCustomer1Crmcustomer1dataset2 crmcustomer1dataset2) {
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_2Page(crmcustomer1dataset2);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuery")
	public ApiResponse<CrmCustomer1PageVO> hussarQuery() {
		// No body is bound, so the service gets no paging or filter input from the caller.
		return crmCustomer1Service.hussarQuery();
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_3")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_3(@RequestBody CrmCustomer1Crmcustomer1dataset3 crmcustomer1dataset3) {
		// This path and its service method have no Page suffix, unlike most table queries here;
		// the body is bound as dataset3.
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_3(crmcustomer1dataset3);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_5")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_5(@RequestBody CrmCustomer1Crmcustomer1dataset4 crmcustomer1dataset4) {
		// Condition_5 binds dataset4, while Condition_4Page below binds dataset5. The numbers
		// don't line up, so match each DTO to its endpoint by the signatures and not by the
		// number.
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_5(crmcustomer1dataset4);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_4Page")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_4Page(@RequestBody CrmCustomer1Crmcustomer1dataset5 crmcustomer1dataset5) {
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_4Page(crmcustomer1dataset5);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "/customerIdcustomerName")
	public ApiResponse<CrmCustomer1PageVO> customerIdcustomerName(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
		// An absent or empty inValues reaches the service as null, not as a list holding one empty
		// string. Otherwise it is split on commas: "a,b" gives [a, b] and "a,,b" gives [a, "", b].
		// String.split drops trailing empties, so "a,b," gives [a, b].
		return crmCustomer1Service.customerIdcustomerName(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
	}

	@AuditLog(moduleName = "客户1", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "/customerIdcustomerId")
	public ApiResponse<CrmCustomer1PageVO> customerIdcustomerId(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
		// This parses inValues exactly as customerIdcustomerName does; only the service method
		// differs.
		return crmCustomer1Service.customerIdcustomerId(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_6Page")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_6Page(@RequestBody CrmCustomer1Crmcustomer1dataset6 crmcustomer1dataset6) {
		// This handler and the Sort_2 variant below bind the same dataset6 body.
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_6Page(crmcustomer1dataset6);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQuerycrmCustomer1Condition_6crmCustomer1Sort_2Page")
	public ApiResponse<CrmCustomer1PageVO> hussarQuerycrmCustomer1Condition_6crmCustomer1Sort_2Page(@RequestBody CrmCustomer1Crmcustomer1dataset6 crmcustomer1dataset6) {
		// This takes the same input as Condition_6Page and calls the separate Sort_2 service
		// query.
		return crmCustomer1Service.hussarQuerycrmCustomer1Condition_6crmCustomer1Sort_2Page(crmcustomer1dataset6);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "hussarQueryPage_order_custom")
	public ApiResponse<CrmCustomer1PageVO> hussarQueryPage_order_custom(@RequestBody Page<CrmCustomer1> page) {
		// This takes the same Page body as hussarQueryPage but goes to the separate _order_custom
		// service method.
		return crmCustomer1Service.hussarQueryPage_order_custom(page);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "ConditionFilterPage")
	public ApiResponse<CrmCustomer1PageVO> ConditionFilterPage(@RequestBody CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
		// All four ConditionFilter endpoints bind CrmCustomer1SelectCondition; they differ only in
		// which service method receives it.
		return crmCustomer1Service.ConditionFilterPage(crmCustomer1SelectCondition);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "ConditionFilterPage_order_custom")
	public ApiResponse<CrmCustomer1PageVO> ConditionFilterPage_order_custom(@RequestBody CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
		// This is the _order_custom counterpart of ConditionFilterPage, with the same input and a
		// different service query.
		return crmCustomer1Service.ConditionFilterPage_order_custom(crmCustomer1SelectCondition);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "ConditionFiltercrmCustomer1Condition_7Page")
	public ApiResponse<CrmCustomer1PageVO> ConditionFiltercrmCustomer1Condition_7Page(@RequestBody CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
		// This applies the Condition_7 query to the shared select-condition body.
		return crmCustomer1Service.ConditionFiltercrmCustomer1Condition_7Page(crmCustomer1SelectCondition);
	}

	@AuditLog(moduleName = "客户1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping(value = "ConditionFiltercrmCustomer1Condition_7Page_order_custom")
	public ApiResponse<CrmCustomer1PageVO> ConditionFiltercrmCustomer1Condition_7Page_order_custom(@RequestBody CrmCustomer1SelectCondition crmCustomer1SelectCondition) {
		// This is the _order_custom counterpart of the Condition_7 filter, with the same input and
		// a different service query.
		return crmCustomer1Service.ConditionFiltercrmCustomer1Condition_7Page_order_custom(crmCustomer1SelectCondition);
	}

}
