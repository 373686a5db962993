/*
 * Exposes REST endpoints under /crm/datasourceFolder/crmQuote1 that pass each request body or
 * parameter unchanged to CrmQuote1Service and return its ApiResponse as is. Every endpoint carries
 * an @AuditLog entry for module 报价1: the two save routes log as INSERT events and the three read
 * routes as QUERY events. The controller holds no state besides the injected service and a logger,
 * so no order of calls is needed between endpoints.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmquote1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.dto.CrmQuote1Crmquote1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.model.CrmQuote1;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.service.CrmQuote1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.vo.CrmQuote1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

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
 * 控制器
 * </p>
 *
 */
@RestController(value = "crm.datasourcefolder.crmquote1.CrmQuote1Controller")
@AuditLog(moduleName = "报价1")
@RequestMapping("/crm/datasourceFolder/crmQuote1")
public class CrmQuote1Controller extends HussarBaseController<CrmQuote1, CrmQuote1Service> {
    private static final Logger logger = LoggerFactory.getLogger(CrmQuote1Controller.class);

    /**
     * 服务对象
     */
    @Autowired
    private CrmQuote1Service crmQuote1Service;

    /**
     * @description: 新增或修改
     * @param: [crmQuote1]
     * @return: ApiResponse<String>
     */
    @AuditLog(moduleName = "报价1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmQuote1 crmQuote1) {
        // The service runs the save inside a transaction and replies with the quote id as a
        // string; any failure reaches the client as a HussarException carrying a fixed message,
        // not the original error.
        return crmQuote1Service.insertOrUpdate(crmQuote1);
    }

    /**
     * @description: 表单查询
     * @param: [id]
     * @return: ApiResponse<CrmQuote1>
     */
    @AuditLog(moduleName = "报价1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmQuote1> formQuery(@RequestParam("id") String id) {
        // The id stays a string and goes straight to getById, so an id with no matching row gives
        // a success response whose data is null rather than an error.
        return crmQuote1Service.formQuery(id);
    }

    /**
     * @description: 表格查询(分页)
     * @param: [page]
     * @return: ApiResponse<CrmQuote1PageVO>
     */
    @AuditLog(moduleName = "报价1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmQuote1PageVO> hussarQueryPage(@RequestBody Page<CrmQuote1> page) {
        // Only the current page number and page size of the posted Page are used, because the
        // service builds a fresh Page from those two values; other fields sent in the body have no
        // effect.
        return crmQuote1Service.hussarQueryPage(page);
    }

    /**
     * @description: 新增或修改
     * @param: [crmQuote1]
     * @return: ApiResponse<String>
     */
    @AuditLog(moduleName = "报价1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate1")
    public ApiResponse<String> insertOrUpdate1(@RequestBody CrmQuote1 crmQuote1) {
        // Served by a service method whose body is the same as insertOrUpdate, so both routes save
        // a quote the same way and return its id.
        return crmQuote1Service.insertOrUpdate1(crmQuote1);
    }

    /**
     * @description: 表格查询(分页)
     * @param: [crmquote1dataset2]
     * @return: ApiResponse<CrmQuote1PageVO>
     */
    @AuditLog(moduleName = "报价1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmQuote1Condition_2Page")
    public ApiResponse<CrmQuote1PageVO> hussarQuerycrmQuote1Condition_2Page(@RequestBody CrmQuote1Crmquote1dataset2 crmquote1dataset2) {
        // The DTO carries the page number and size as well as the filter values that the mapper's
        // custom paged query binds under the name crmquote1dataset2.
        return crmQuote1Service.hussarQuerycrmQuote1Condition_2Page(crmquote1dataset2);
    }

}
