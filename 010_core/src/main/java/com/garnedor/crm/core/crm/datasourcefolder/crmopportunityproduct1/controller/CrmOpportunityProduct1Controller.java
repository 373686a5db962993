/*
 * REST endpoints under /crm/datasourceFolder/crmOpportunityProduct1 that read and write
 * CrmOpportunityProduct1 records. Each handler binds its HTTP input (a JSON body or query
 * parameters), passes it to the injected service, and returns the service's ApiResponse unchanged.
 * Each handler's AuditLog annotation records an audit event with its own description and event
 * type. The only state the handlers share is the service field, so paging, persistence and error
 * handling all happen in the service.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.dto.CrmOpportunityProduct1Crmopportunityproduct1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.model.CrmOpportunityProduct1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.service.CrmOpportunityProduct1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.vo.CrmOpportunityProduct1PageVO;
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
 * <p>
 * 商机产品1 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.crmopportunityproduct1.CrmOpportunityProduct1Controller")
@AuditLog(moduleName = "商机产品1")
@RequestMapping("/crm/datasourceFolder/crmOpportunityProduct1")
public class CrmOpportunityProduct1Controller extends HussarBaseController<CrmOpportunityProduct1, CrmOpportunityProduct1Service> {
    private static final Logger logger=LoggerFactory.getLogger(CrmOpportunityProduct1Controller.class);
    /**
     * Spring injects this field, and every handler routes through it; it is the same service type
     * given to HussarBaseController.
     */
    @Autowired
    private CrmOpportunityProduct1Service crmOpportunityProduct1Service;


    /**
 * 表格查询
 * @param page:
 * @return: ApiResponse<CrmOpportunityProduct1PageVO>
 */
    @AuditLog(moduleName = "商机产品1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmOpportunityProduct1PageVO> hussarQueryPage(@RequestBody Page<CrmOpportunityProduct1> page) {
        // The paging settings come from the JSON request body and are passed on as they are; the
        // service fills the page VO.
        return crmOpportunityProduct1Service.hussarQueryPage(page);
    }
/**
 * 批量物理删除
 * @param ids:
 * @return: ApiResponse<Boolean>
 */
    @AuditLog(moduleName = "商机产品1",eventDesc = "批量物理删除",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String []ids) {
        // Spring binds the "ids" request parameter into an array, and a comma-separated value is
        // split, so ids=a,b gives ["a","b"]. Arrays.asList wraps that array in a fixed-size list
        // without copying it.
        return crmOpportunityProduct1Service.del(Arrays.asList(ids));
    }
/**
 * 表格查询
 * @return: ApiResponse<CrmOpportunityProduct1PageVO>
 */
    @AuditLog(moduleName = "商机产品1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmOpportunityProduct1PageVO> hussarQuery() {
        // The client sends no paging or filter input here, so the result depends only on what the
        // service chooses to query.
        return crmOpportunityProduct1Service.hussarQuery();
    }
/**
 * 新增或修改
 * @param crmOpportunityProduct1:
 * @return: ApiResponse<String>
 */
    @AuditLog(moduleName = "商机产品1",eventDesc = "新增或修改",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmOpportunityProduct1 crmOpportunityProduct1) {
        // The audit type is INSERT even when a record is updated; the service decides whether to
        // insert or update.
        return crmOpportunityProduct1Service.insertOrUpdate(crmOpportunityProduct1);
    }
/**
 * 表单查询
 * @param id:
 * @return: ApiResponse<CrmOpportunityProduct1>
 */
    @AuditLog(moduleName = "商机产品1",eventDesc = "表单查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmOpportunityProduct1> formQuery(@RequestParam("id") String id) {
        // This is a GET request, so the id comes from the query string; a request without "id" is
        // rejected before this line runs.
        return crmOpportunityProduct1Service.formQuery(id);
    }
    /**
     * 可编辑表格后台处理，保存数据
     *
     * @param tableData
     * @return ApiResponse<Boolean>
     */
    @AuditLog(moduleName = "商机产品1",eventDesc = "可编辑表格数据更新",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody JSONObject tableData) {
        // The body stays a raw JSONObject and is not bound to the model, so the service must read
        // the table rows itself.
        return crmOpportunityProduct1Service.editTableSave(tableData);
    }
    /**
     * 执行查询sql-------------------
     */
    @AuditLog(moduleName = "商机产品1",eventDesc = "表格查询",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunityProduct1Condition_1")
    public ApiResponse<CrmOpportunityProduct1PageVO> hussarQuerycrmOpportunityProduct1Condition_1(@RequestBody CrmOpportunityProduct1Crmopportunityproduct1dataset1 crmopportunityproduct1dataset1) {
        // The dataset DTO is bound from the JSON body; unlike hussarQueryPage, no separate Page
        // argument is passed.
        return crmOpportunityProduct1Service.hussarQuerycrmOpportunityProduct1Condition_1(crmopportunityproduct1dataset1);
    }
}
