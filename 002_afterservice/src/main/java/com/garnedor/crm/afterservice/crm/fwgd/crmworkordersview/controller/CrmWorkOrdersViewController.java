/*
 * Serves reads of the work-order view over HTTP under /crm/fwgd/crmWorkOrdersView: a GET loads one
 * record by id, and two POSTs return a CrmWorkOrdersViewPageVO, one filtered by a comma-separated
 * value list and one by a JSON query body. Each handler only adapts request input, passes it to
 * the injected CrmWorkOrdersViewService and returns that service's ApiResponse unchanged. Auditing
 * is declared on each method with @AuditLog as a query event.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.controller;

import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dto.CrmWorkOrdersViewCrmworkordersviewdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.model.CrmWorkOrdersView;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.service.CrmWorkOrdersViewService;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.vo.CrmWorkOrdersViewPageVO;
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
 * 工单详情视图控制器
 * @Package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.controller
 * @className CrmWorkOrdersViewController
 */
@RestController("crm.fwgd.crmworkordersview.CrmWorkOrdersViewController")
@AuditLog(moduleName = "工单详情视图")
@RequestMapping("/crm/fwgd/crmWorkOrdersView")
public class CrmWorkOrdersViewController extends HussarBaseController<CrmWorkOrdersView, CrmWorkOrdersViewService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmWorkOrdersViewController.class);


    /** 工单详情视图·业务 */
    @Autowired
    private CrmWorkOrdersViewService crmWorkOrdersViewService;

    /**
     * 表单查询工单详情视图
     * @param id 业务主键
     * @return 查询结果
     */
    @AuditLog(
        moduleName = "工单详情视图",
        eventDesc = "表单查询",
        eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY
    )
    @GetMapping(value = "formQuery")
    public ApiResponse<CrmWorkOrdersView> formQuery(@RequestParam(value = "id") String id) {
        // The id is required by @RequestParam, so Spring rejects a request without it before this
        // runs; no parsing happens here, and the raw string goes straight to the service.
        return crmWorkOrdersViewService.formQuery(id);
    }

    /**
     * 数据展示工单详情视图
     * @param inValues 根据某一列查询数据
     * @return 响应结果
     */
    @AuditLog(
        moduleName = "工单详情视图",
        eventDesc = "数据展示",
        eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY
    )
    @PostMapping("/ShowConfig")
    public ApiResponse<CrmWorkOrdersViewPageVO> ShowConfig(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // A missing inValues defaults to "" and is passed as null instead of a list; any other
        // text is split on commas, e.g. "a,b" gives [a, b] and "a,,b" gives [a, , b], while
        // String.split drops trailing empties, so "a," gives [a]; the list from Arrays.asList is
        // fixed-size, so adding to or removing from it throws.
        return crmWorkOrdersViewService.ShowConfig(inValues.equals("") ? null : Arrays.asList(inValues.split(",")));
    }

    /**
     * 数据展示(工作单列表)工单详情视图
     * @param crmworkordersviewdataset1 查询条件
     * @return 响应结果
     */
    @AuditLog(
        moduleName = "工单详情视图",
        eventDesc = "数据展示",
        eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
        evnetType = AuditEventType.QUERY
    )
    @PostMapping("/crmWorkOrdersViewCondition_1")
    public ApiResponse<CrmWorkOrdersViewPageVO> crmWorkOrdersViewCondition_1(@RequestBody CrmWorkOrdersViewCrmworkordersviewdataset1 crmworkordersviewdataset1) {
        // Spring binds the JSON body into the dataset1 query object with @RequestBody, and that
        // object is handed over as is; unlike ShowConfig, no inValues list is built on this path.
        return crmWorkOrdersViewService.crmWorkOrdersViewCondition_1(crmworkordersviewdataset1);
    }
}
