/*
 * Exposes label records over HTTP under /crm/datasourceFolder/bq/crmLabel1: paged table queries,
 * condition-filtered and dataset-filtered queries, a single-record form lookup, and two kinds of
 * batch delete. Each endpoint hands its bound request straight to CrmLabel1Service and returns
 * that ApiResponse unchanged, so paging, filtering, ordering and deletion rules all live in the
 * service. Every handler carries its own AuditLog annotation. It supplies the event description,
 * the grade, and the query, update or delete type recorded for that call, on top of the
 * class-level module name.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1Crmlabel1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.dto.CrmLabel1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.model.CrmLabel1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.service.CrmLabel1Service;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabel1.vo.CrmLabel1PageVO;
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
 * 说明 标签信息1 控制类
 *
 */
@RestController("crm.datasourcefolder.bq.crmlabel1.CrmLabel1Controller")
@AuditLog(moduleName = "标签信息1")
@RequestMapping("/crm/datasourceFolder/bq/crmLabel1")
public class CrmLabel1Controller extends HussarBaseController<CrmLabel1, CrmLabel1Service> {

	private final static Logger logger = LoggerFactory.getLogger(CrmLabel1Controller.class);

	/**
	 * Every handler below calls through this field; the base controller's own type parameter names
	 * the same CrmLabel1Service interface.
	 */
	@Autowired
	private CrmLabel1Service crmLabel1Service;

    /**
     *<p>
     * 表格查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryPage")
	public ApiResponse<CrmLabel1PageVO> hussarQueryPage(@RequestBody Page<CrmLabel1> page) {
		// The JSON body binds to a MyBatis-Plus Page of CrmLabel1, so the client chooses page
		// number and size, and no check on them is made here.
		return crmLabel1Service.hussarQueryPage(page);
	}

    /**
     *<p>
     * 表格查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQueryPage_order_custom")
	public ApiResponse<CrmLabel1PageVO> hussarQueryPage_order_custom(@RequestBody Page<CrmLabel1> page) {
		// Accepts the same Page body as hussarQueryPage but reaches a separate service method, so
		// any difference in row order between the two comes from the service alone.
		return crmLabel1Service.hussarQueryPage_order_custom(page);
	}

    /**
     *<p>
     * 批量删除
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	@PostMapping("flagDelete")
	public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids) {
		// Spring fills ids from repeated ids parameters or from one comma-separated value, and
		// treats a missing ids parameter as an error because it is required. Arrays.asList wraps
		// the array as a fixed-size list, so the service can read it but not add or remove
		// entries. This path is audited as an UPDATE, unlike del below.
		return this.crmLabel1Service.flagDelete(Arrays.asList(ids));
	}

    /**
     *<p>
     * 表格自定义查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterPage")
	public ApiResponse<CrmLabel1PageVO> ConditionFilterPage(@RequestBody CrmLabel1SelectCondition crmLabel1SelectCondition) {
		// Takes the filter as a CrmLabel1SelectCondition JSON body instead of a Page, so all
		// filter fields arrive in one object for the service to interpret.
		return crmLabel1Service.ConditionFilterPage(crmLabel1SelectCondition);
	}

    /**
     *<p>
     * 表格自定义查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("ConditionFilterPage_order_custom")
	public ApiResponse<CrmLabel1PageVO> ConditionFilterPage_order_custom(@RequestBody CrmLabel1SelectCondition crmLabel1SelectCondition) {
		// Same body and audit entry as ConditionFilterPage; only the service method differs.
		return crmLabel1Service.ConditionFilterPage_order_custom(crmLabel1SelectCondition);
	}

    /**
     *<p>
     * 表单查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@GetMapping("formQuery")
	public ApiResponse<CrmLabel1> formQuery(@RequestParam("id") String id) {
		// The only GET here: id is a required query parameter passed on as the raw string, leaving
		// conversion and the not-found case to the service.
		return crmLabel1Service.formQuery(id);
	}

    /**
     *<p>
     * 表格查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuerycrmLabel1Condition_1Page")
	public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_1Page(@RequestBody CrmLabel1Crmlabel1dataset1 crmlabel1dataset1) {
		// The body is CrmLabel1Crmlabel1dataset1, a different shape from the dataset2 endpoints
		// below, so clients must match the DTO to the path.
		return crmLabel1Service.hussarQuerycrmLabel1Condition_1Page(crmlabel1dataset1);
	}

    /**
     *<p>
     * 批量物理删除
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
	@PostMapping("del")
	public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
		// Binds ids exactly as flagDelete does, but reaches the service's del method and is
		// audited with the DELETE event type.
		return this.crmLabel1Service.del(Arrays.asList(ids));
	}

    /**
     *<p>
     * 表格查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuerycrmLabel1Condition_2Page")
	public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2Page(@RequestBody CrmLabel1Crmlabel1dataset2 crmlabel1dataset2) {
		return crmLabel1Service.hussarQuerycrmLabel1Condition_2Page(crmlabel1dataset2);
	}

    /**
     *<p>
     * 表格查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuerycrmLabel1Condition_2Page_order_custom")
	public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2Page_order_custom(@RequestBody CrmLabel1Crmlabel1dataset2 crmlabel1dataset2) {
		return crmLabel1Service.hussarQuerycrmLabel1Condition_2Page_order_custom(crmlabel1dataset2);
	}

    /**
     *<p>
     * 表格排序查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page")
	public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page(@RequestBody CrmLabel1Crmlabel1dataset2 crmlabel1dataset2) {
		// Takes the same dataset2 body as the two Condition_2 endpoints above; all three differ
		// only in the service method called.
		return crmLabel1Service.hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page(crmlabel1dataset2);
	}

    /**
     *<p>
     * 表格排序查询
     *</p>
     *
     */
	@AuditLog(moduleName = "标签信息1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	@PostMapping("hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page_order_custom")
	public ApiResponse<CrmLabel1PageVO> hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page_order_custom(@RequestBody CrmLabel1Crmlabel1dataset2 crmlabel1dataset2) {
		return crmLabel1Service.hussarQuerycrmLabel1Condition_2crmLabel1Sort_1Page_order_custom(crmlabel1dataset2);
	}


}
