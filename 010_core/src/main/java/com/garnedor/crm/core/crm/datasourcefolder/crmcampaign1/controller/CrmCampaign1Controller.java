/*
 * Exposes HTTP endpoints under /crm/datasourceFolder/crmCampaign1 for the CrmCampaign1 entity.
 * Each handler passes its bound input straight to CrmCampaign1Service and returns the service's
 * ApiResponse unchanged. Spring binds that input from a query parameter (id or ids) or from a JSON
 * body: a MyBatis-Plus Page, one of the dataset DTOs, or a CrmCampaign1SelectCondition. Every
 * handler carries an @AuditLog entry with its event description and type. No state is shared
 * beyond the injected service, and no endpoint needs another to be called first.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset7;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset8;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.service.CrmCampaign1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.vo.CrmCampaign1PageVO;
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
 * crmcampaign1表控制器
 */
@RestController("crm.datasourcefolder.crmcampaign1.CrmCampaign1Controller")
@AuditLog(moduleName = "市场活动1")
@RequestMapping("/crm/datasourceFolder/crmCampaign1")
public class CrmCampaign1Controller extends HussarBaseController<CrmCampaign1,CrmCampaign1Service> {

    /**
     * 日志类
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmCampaign1Controller.class);
    /**
     * Spring injects this service, and every endpoint below forwards to it, so the controller
     * holds no query logic of its own.
     */
    @Autowired
    private CrmCampaign1Service crmCampaign1Service;

    /**
     * 表单查询
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmCampaign1> formQuery(@RequestParam("id") String id) {
        // The class and method mappings join to GET
        // /crm/datasourceFolder/crmCampaign1/formQuery?id=..., and @RequestParam is required by
        // default, so a request without id is rejected before this line runs.
        return this.crmCampaign1Service.formQuery(id);
    }

    /**
     * 批量物理删除
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String [] ids) {
       // Spring fills ids from repeated ids parameters or from one comma-separated value, so
       // ids=a,b arrives as two elements. Arrays.asList wraps that array in a fixed-size view, and
       // adding or removing elements throws UnsupportedOperationException.
       return this.crmCampaign1Service.del(Arrays.asList(ids));
    }

    /**
     *分页查询
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmCampaign1PageVO>  hussarQueryPage(@RequestBody Page<CrmCampaign1> page) {
        // The JSON body is read into a MyBatis-Plus Page, so {"current":2,"size":10} hands the
        // service a request for the second page of ten rows.
        return crmCampaign1Service.hussarQueryPage(page);
    }

    /**
     *非分页查询
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuery() {
        // Takes no input at all, so every call sends the same request to the service, even though
        // the endpoint is mapped to POST.
        return crmCampaign1Service.hussarQuery();
    }

    /**
     *新增或修改
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmCampaign1 crmCampaign1) {
        // The whole campaign arrives as one JSON body, and the controller makes no choice between
        // insert and update. The returned String is passed through as is.
        return crmCampaign1Service.insertOrUpdate(crmCampaign1);
    }

    /**
     *crmcampaign1 表字段条件分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_1Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_1Page(@RequestBody CrmCampaign1Crmcampaign1dataset1 crmcampaign1dataset1) {
        // Each numbered condition endpoint binds its own dataset DTO and calls the service method
        // of the same name, where all filtering and paging happen.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_1Page(crmcampaign1dataset1);
    }

    /**
     *crmcampaign1 表字段条件分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_2Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_2Page(@RequestBody CrmCampaign1Crmcampaign1dataset3 crmcampaign1dataset3) {
        // Condition_2 takes dataset3, so DTO numbers and condition numbers do not line up; pair
        // them by the code, not by the digits.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_2Page(crmcampaign1dataset3);
    }

    /**
     *crmcampaign1 表字段条件查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_4")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_4(@RequestBody CrmCampaign1Crmcampaign1dataset5 crmcampaign1dataset5) {
        // This mapping and its service method have no Page suffix, yet it returns the same
        // CrmCampaign1PageVO type as its neighbours.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_4(crmcampaign1dataset5);
    }

    /**
     *crmcampaign1 表字段条件分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_5Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_5Page(@RequestBody CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6) {
        // dataset6 is also the body of the Sort_3 and Sort_4 endpoints below, so a change to that
        // DTO changes the accepted JSON of all three.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_5Page(crmcampaign1dataset6);
    }

    /**
     *crmcampaign1 表格分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_6Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_6Page(@RequestBody CrmCampaign1Crmcampaign1dataset7 crmcampaign1dataset7) {
        // dataset7 is used by no other endpoint here.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_6Page(crmcampaign1dataset7);
    }

    /**
     *crmcampaign1 表格分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_7Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_7Page(@RequestBody CrmCampaign1Crmcampaign1dataset8 crmcampaign1dataset8) {
        // dataset8 is shared with the Sort_2 endpoint that follows, so both accept the same JSON
        // shape.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_7Page(crmcampaign1dataset8);
    }

    /**
     *crmcampaign1 条件排序分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_7crmCampaign1Sort_2Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_7crmCampaign1Sort_2Page(@RequestBody CrmCampaign1Crmcampaign1dataset8 crmcampaign1dataset8) {
        // Same body type as Condition_7Page; only the service method called differs.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_7crmCampaign1Sort_2Page(crmcampaign1dataset8);
    }

    /**
     *crmcampaign1 条件排序分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_3Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_3Page(@RequestBody CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6) {
        // Same request shape as Condition_5Page, routed to the Sort_3 service method.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_3Page(crmcampaign1dataset6);
    }

    /**
     *crmcampaign1 条件排序分页查询 市场活动1
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_4Page")
    public ApiResponse<CrmCampaign1PageVO>  hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_4Page(@RequestBody CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6) {
        // Same body as Sort_3, so the URL alone decides which of the three dataset6 service
        // methods handles a request.
        return crmCampaign1Service.hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_4Page(crmcampaign1dataset6);
    }

    /**
     * 市场活动-市场活动综合筛选
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CrmCampaign1PageVO>  ConditionFilterPage(@RequestBody CrmCampaign1SelectCondition crmCampaign1SelectCondition) {
        // CrmCampaign1SelectCondition is also the body of ConditionFilterPage_order_custom below.
        // Spring matches these upper-case path strings case-sensitively by default.
        return crmCampaign1Service.ConditionFilterPage(crmCampaign1SelectCondition);
    }

    /**
     * 市场活动 自定义排序查询
     */
    @AuditLog(moduleName = "市场活动1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage_order_custom")
    public ApiResponse<CrmCampaign1PageVO>  ConditionFilterPage_order_custom(@RequestBody CrmCampaign1SelectCondition crmCampaign1SelectCondition) {
        // Input type and audit settings match ConditionFilterPage; only the service method it
        // calls differs.
        return crmCampaign1Service.ConditionFilterPage_order_custom(crmCampaign1SelectCondition);
    }


}
