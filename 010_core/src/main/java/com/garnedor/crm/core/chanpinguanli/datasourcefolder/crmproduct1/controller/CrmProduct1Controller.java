/*
 * REST endpoints for the product 1 table under /chanpinguanli/datasourceFolder/crmProduct1. Each
 * handler only binds the request (JSON body, query parameter or id array) and passes it straight
 * to CrmProduct1Service, returning that service's ApiResponse unchanged. Every method also carries
 * its own AuditLog annotation, which overrides the class-level one with an event description and
 * type. The controller keeps no request state; its only shared members are the injected service
 * and a logger.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset3;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1SelectCondition;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.model.CrmProduct1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.service.CrmProduct1Service;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.vo.CrmProduct1PageVO;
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
 * Controller层
 *
 * @destination <p>产品1表的Controller层</p>
 */
@RestController("chanpinguanli.datasourcefolder.crmproduct1.CrmProduct1Controller")
@AuditLog(moduleName = "产品1")
@RequestMapping(value = "/chanpinguanli/datasourceFolder/crmProduct1")
public class CrmProduct1Controller extends HussarBaseController<CrmProduct1, CrmProduct1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmProduct1Controller.class);
    /**
     * Injected by Spring field injection after construction, and used by every handler below. A
     * missing CrmProduct1Service bean makes the context fail to start rather than fail at request
     * time.
     */
    @Autowired
    private CrmProduct1Service crmProduct1Service;

    /**
     * 表格初始查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmProduct1PageVO> hussarQueryPage(@RequestBody Page<CrmProduct1> crmProduct1Page) {
        // Spring deserializes the JSON body into a MyBatis-Plus Page, so the client supplies
        // paging values such as current page and size. Any bounds on those values are left to the
        // service.
        return crmProduct1Service.hussarQueryPage(crmProduct1Page);
    }

    /**
     * 新增或修改
     */
    @AuditLog(moduleName = "产品1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmProduct1 entity) {
        // One endpoint serves both create and edit, and the service decides which applies to the
        // entity. The audit entry is always typed INSERT, even when the call ends up updating.
        return crmProduct1Service.insertOrUpdate(entity);
    }

    /**
     * 表单初始查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmProduct1> formQuery(@RequestParam("id") String id) {
        // The id comes from the query string as text. Because the parameter is required, a request
        // without id is rejected by Spring with a 400 before this method runs.
        return crmProduct1Service.formQuery(id);
    }


    /**
     * 表格查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmProduct1PageVO> hussarQuery() {
        // Takes no input at all, so an empty POST body is enough.
        return crmProduct1Service.hussarQuery();
    }

    /**
     * 表格查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmProduct1Condition_1")
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_1(@RequestBody CrmProduct1Crmproduct1dataset1 crmProduct1dataset1) {
        // Unlike the Condition_2 and Condition_3 Page endpoints, this path has no Page suffix. The
        // dataset1 DTO carries whatever criteria the service reads from it.
        return crmProduct1Service.hussarQuerycrmProduct1Condition_1(crmProduct1dataset1);
    }

    /**
     * 表格查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmProduct1Condition_2Page")
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_2Page(@RequestBody CrmProduct1Crmproduct1dataset2 crmProduct1dataset2) {
        // Uses its own dataset2 DTO. The body must match that type's fields to bind.
        return crmProduct1Service.hussarQuerycrmProduct1Condition_2Page(crmProduct1dataset2);
    }

    /**
     * 表格查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmProduct1Condition_3Page")
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_3Page(@RequestBody CrmProduct1Crmproduct1dataset3 crmProduct1dataset3) {
        // Shares the dataset3 DTO with hussarQuerycrmProduct1Condition_3 at the end of this class.
        // The service method chosen is the only difference between the two.
        return crmProduct1Service.hussarQuerycrmProduct1Condition_3Page(crmProduct1dataset3);
    }

    /**
     * 删除数据
     */
    @AuditLog(moduleName = "产品1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Spring fills ids from repeated ids parameters or one comma-separated value, for example
        // ids=5,7 becomes two entries. Arrays.asList wraps that array in a fixed-size list, so the
        // service cannot add or remove elements. The audit labels this a batch physical delete.
        return crmProduct1Service.del(Arrays.asList(ids));

    }

    /**
     * 表格自定义查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CrmProduct1PageVO> ConditionFilterPage(@RequestBody CrmProduct1SelectCondition crmProduct1SelectCondition) {
        // Same request type as ConditionFilterPage_order_custom below. Only the service method
        // called differs.
        return crmProduct1Service.ConditionFilterPage(crmProduct1SelectCondition);
    }


    /**
     * 表格自定义查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage_order_custom")
    public ApiResponse<CrmProduct1PageVO> ConditionFilterPage_order_custom(@RequestBody CrmProduct1SelectCondition crmProduct1SelectCondition) {
        // Routes the identical condition object to the service's order_custom variant.
        return crmProduct1Service.ConditionFilterPage_order_custom(crmProduct1SelectCondition);
    }


    /**
     * 表格查询
     */
    @AuditLog(moduleName = "产品1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmProduct1Condition_3")
    public ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_3(@RequestBody CrmProduct1Crmproduct1dataset3 crmProduct1dataset3) {
        // The non-Page counterpart of hussarQuerycrmProduct1Condition_3Page, bound from the same
        // dataset3 body.
        return crmProduct1Service.hussarQuerycrmProduct1Condition_3(crmProduct1dataset3);
    }


}
