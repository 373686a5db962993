/*
 * Exposes the price manual 1 records over HTTP under /crm/datasourceFolder/crmPriceManual1 through
 * two filtered table queries, a plain paged query, a save and a single-record lookup. Each handler
 * passes its bound request straight to CrmPriceManual1Service and returns that service's
 * ApiResponse unchanged, so filtering, paging, validation and error handling all happen in the
 * service and the mapper it uses. The AuditLog annotations on the class and on each method tag
 * every call with the module name and an event kind.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.model.CrmPriceManual1;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.service.CrmPriceManual1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.vo.CrmPriceManual1PageVO;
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
 * 价格手册1
 */
@RestController("crm.datasourcefolder.crmpricemanual1.CrmPriceManual1Controller")
@AuditLog(moduleName = "价格手册1")
@RequestMapping("/crm/datasourceFolder/crmPriceManual1")
public class CrmPriceManual1Controller extends HussarBaseController<CrmPriceManual1, CrmPriceManual1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmPriceManual1Controller.class);

    /**
     * Spring injects this by type, and every handler below goes through it, so all the work
     * depends on the one CrmPriceManual1Service bean.
     */
    @Autowired
    private CrmPriceManual1Service crmPriceManual1Service;

    /**
     * 表格查询条件
     *
     * @param crmpricemanual1dataset1 查询条件
     */
    @AuditLog(moduleName = "价格手册1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmPriceManual1Condition_1Page")
    public ApiResponse<CrmPriceManual1PageVO> hussarQuerycrmPriceManual1Condition_1Page(@RequestBody CrmPriceManual1Crmpricemanual1dataset1 crmpricemanual1dataset1) {
        // The JSON body is bound to the first condition DTO, and the result is a page view object
        // rather than a bare list.
        return this.crmPriceManual1Service.hussarQuerycrmPriceManual1Condition_1Page(crmpricemanual1dataset1);
    }

    /**
     * 表格查询分页
     *
     * @param page 分页条件
     * @return 查询结果
     */
    @AuditLog(moduleName = "价格手册1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmPriceManual1PageVO> hussarQueryPage(@RequestBody Page<CrmPriceManual1> page) {
        // The body binds to a MyBatis-Plus Page, whose current and size fields choose the page, so
        // a body of {"current":2,"size":10} asks for the second page of ten rows.
        return this.crmPriceManual1Service.hussarQueryPage(page);
    }

    /**
     * 新增或修改
     *
     * @param crmPriceManual1 修改条件
     * @return 修改结果
     */
    @AuditLog(moduleName = "价格手册1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = {"insertOrUpdate"})
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmPriceManual1 crmPriceManual1) {
        // The call is logged as an INSERT event even when the record is updated, because the
        // service decides whether a save inserts or updates.
        return this.crmPriceManual1Service.insertOrUpdate(crmPriceManual1);
    }

    /**
    * 表单查询
    * @param id 主键获取
    * @return 查询结果
    */
    @AuditLog(moduleName = "价格手册1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmPriceManual1> formQuery(@RequestParam("id") String id){
        // Spring treats the id query parameter as required by default, so a request without it is
        // rejected before this method runs. The id arrives as a String although the entity key is
        // a Long.
        return this.crmPriceManual1Service.formQuery(id);
    }

    /**
     * 表格查询条件2
     *
     * @param crmpricemanual1dataset2 查询条件
     */
    @AuditLog(moduleName = "价格手册1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmPriceManual1Condition_2Page")
    public ApiResponse<CrmPriceManual1PageVO> hussarQuerycrmPriceManual1Condition_2Page(@RequestBody CrmPriceManual1Crmpricemanual1dataset2 crmpricemanual1dataset2) {
        // This follows the same flow as the first condition query, but it binds to the second
        // condition DTO and is served by a separate service method.
        return this.crmPriceManual1Service.hussarQuerycrmPriceManual1Condition_2Page(crmpricemanual1dataset2);
    }
}
