/*
 * Exposes the lead records' HTTP endpoints under /crm/datasourceFolder/crmLeads1. Each handler
 * binds one request parameter or JSON body, passes it unchanged to CrmLeads1Service, and returns
 * that service's ApiResponse as is, so all querying, paging, saving and deleting happen in the
 * service. Every handler carries its own AuditLog annotation giving the module, an event
 * description, a grade and an event type, which the audit support uses to record the call.
 * Handlers keep no state between requests.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleads1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.model.CrmLeads1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.service.CrmLeads1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.vo.CrmLeads1PageVO;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.model.CrmOpportunity2;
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
 * The explicit bean name means this controller cannot clash with another bean whose default name
 * would also be crmLeads1Controller. The class-level AuditLog sets the module name that each
 * method annotation repeats.
 */
@RestController("crm.datasourcefolder.crmleads1.CrmLeads1Controller")
@AuditLog(moduleName = "线索1")
@RequestMapping("/crm/datasourceFolder/crmLeads1")
public class CrmLeads1Controller extends HussarBaseController<CrmLeads1, CrmLeads1Service> {
    /**
     * 日志获取
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmLeads1Controller.class);
    /**
     * Injected by Spring by type; every handler below calls through this field.
     */
    @Autowired
    private CrmLeads1Service crmLeads1Service;

    /**
     * Batch physical delete, audited as DELETE. Spring converts the ids parameter into the array,
     * so ids=a,b becomes [a, b]. The parameter is required by default, so a request without it is
     * rejected before this method runs.
     */
    @AuditLog(moduleName = "线索1",eventDesc = "批量物理删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Arrays.asList wraps the array in a fixed-size list, so the service may replace elements,
        // but adding or removing one throws UnsupportedOperationException.
        return this.crmLeads1Service.del(Arrays.asList(ids));
    }

    /**
     * <p>查询    </p>
     *
     * @param page page
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmLeads1PageVO> hussarQueryPage(@RequestBody Page<CrmLeads1> page) {
        // The Page body carries MyBatis-Plus paging fields such as current and size; for example,
        // {"current":2,"size":10} asks for the second page of ten rows.
        return this.crmLeads1Service.hussarQueryPage(page);
    }

    /**
     * The body binds to CrmOpportunity2 rather than CrmLeads1. Every call is audited with event
     * type INSERT, whether it inserts or updates.
     */
    @AuditLog(moduleName = "线索1",eventDesc = "新增或修改",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmOpportunity2 crmOpportunity1) {
        // No validation is applied in this method; the bound object goes straight to the service.
        return this.crmLeads1Service.insertOrUpdate(crmOpportunity1);
    }

    /**
     * GET handler: the id comes from the query string, for example formQuery?id=..., and is
     * required by default.
     */
    @AuditLog(moduleName = "线索1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmOpportunity2>  formQuery(@RequestParam("id") String id) {
        // The payload is a CrmOpportunity2, the same type insertOrUpdate accepts, so a form can
        // load and save one shape.
        return this.crmLeads1Service.formQuery(id);
    }

    /**
     * <p>查询    </p>
     *
     * @param crmleads1dataset1 crmleads1dataset1
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmLeads1Condition_1Page")
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_1Page(@RequestBody CrmLeads1Crmleads1dataset1 crmleads1dataset1) {
        // Takes the same DTO type as the Sort_1 endpoint below but calls a different service
        // method. The mapper method of this name takes a Page as well as the DTO.
        return this.crmLeads1Service.hussarQuerycrmLeads1Condition_1Page(crmleads1dataset1);
    }

    /**
     * <p>查询    </p>
     *
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmLeads1PageVO> hussarQuery() {
        // Takes no parameter or body, so a bare POST is enough.
        return this.crmLeads1Service.hussarQuery();
    }

    /**
     * <p>查询    </p>
     *
     * @param crmleads1dataset2 crmleads1dataset2
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmLeads1Condition_2")
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_2(@RequestBody CrmLeads1Crmleads1dataset2 crmleads1dataset2) {
        // The mapper method of this name takes only the dataset2 DTO and no Page argument, unlike
        // the Condition_1 queries.
        return this.crmLeads1Service.hussarQuerycrmLeads1Condition_2(crmleads1dataset2);
    }

    /**
     * <p>查询    </p>
     *
     * @param crmleads1dataset3 crmleads1dataset3
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmLeads1Condition_3")
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_3(@RequestBody CrmLeads1Crmleads1dataset3 crmleads1dataset3) {
        // As with Condition_2, the mapper method of this name takes only its DTO and no Page
        // argument.
        return this.crmLeads1Service.hussarQuerycrmLeads1Condition_3(crmleads1dataset3);
    }

    /**
     * <p>查询    </p>
     *
     * @param crmleads1dataset1 crmleads1dataset1
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmLeads1Condition_1crmLeads1Sort_1Page")
    public ApiResponse<CrmLeads1PageVO> hussarQuerycrmLeads1Condition_1crmLeads1Sort_1Page(@RequestBody CrmLeads1Crmleads1dataset1 crmleads1dataset1) {
        // The mapper method of this name also receives a Page together with the dataset1 DTO.
        return this.crmLeads1Service.hussarQuerycrmLeads1Condition_1crmLeads1Sort_1Page(crmleads1dataset1);
    }

    /**
     * <p>查询    </p>
     *
     * @param crmLeads1SelectCondition crmLeads1SelectCondition
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CrmLeads1PageVO> ConditionFilterPage(@RequestBody CrmLeads1SelectCondition crmLeads1SelectCondition) {
        // Custom-filter query: the whole CrmLeads1SelectCondition body is forwarded, and the call
        // is audited as a custom table query.
        return this.crmLeads1Service.ConditionFilterPage(crmLeads1SelectCondition);
    }

    /**
     * <p>查询    </p>
     *
     * @param crmLeads1SelectCondition crmLeads1SelectCondition
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格自定义查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage_order_custom")
    public ApiResponse<CrmLeads1PageVO> ConditionFilterPage_order_custom(@RequestBody CrmLeads1SelectCondition crmLeads1SelectCondition) {
        // Same input type and audit entry as ConditionFilterPage, but it calls a separate service
        // method.
        return this.crmLeads1Service.ConditionFilterPage_order_custom(crmLeads1SelectCondition);
    }

    /**
     * <p>分页查询    </p>
     *
     * @param page page
     * @return CrmLeads1PageVO
     */
    @AuditLog(moduleName = "线索1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage_order_custom")
    public ApiResponse<CrmLeads1PageVO> hussarQueryPage_order_custom(@RequestBody Page<CrmLeads1> page) {
        // Takes the same paging body as hussarQueryPage but calls the service's _order_custom
        // variant.
        return this.crmLeads1Service.hussarQueryPage_order_custom(page);
    }
}
