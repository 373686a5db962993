/*
 * Exposes HTTP endpoints for CrmOpportunity1 records under one base path: page queries, lookup of
 * one record by id, save, and batch delete by ids. Every handler makes a single call to the
 * injected CrmOpportunity1Service and returns that service's ApiResponse unchanged, so paging,
 * filtering, sorting and persistence all happen in the service. No state is shared between calls
 * apart from the injected service, and no endpoint requires another to be called first. Each
 * handler carries its own AuditLog annotation, typed QUERY except insertOrUpdate (INSERT) and del
 * (DELETE). Each path ending in _order_custom takes the same input type as a sibling path without
 * that suffix but calls a separate service method.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.model.CrmOpportunity1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.service.CrmOpportunity1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.vo.CrmOpportunity1PageVO;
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
 * 商机1 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.crmopportunity1.CrmOpportunity1Controller")
@AuditLog(moduleName = "商机1")
@RequestMapping("/crm/datasourceFolder/crmOpportunity1")
public class CrmOpportunity1Controller extends HussarBaseController<CrmOpportunity1, CrmOpportunity1Service> {

    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunity1Controller.class);

    /**
     * crmOpportunity1Service服务对象
     */
    @Autowired
    private CrmOpportunity1Service crmOpportunity1Service;

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param page 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmOpportunity1PageVO> hussarQueryPage(@RequestBody Page<CrmOpportunity1> page) {
        // The JSON body is bound into a MyBatis-Plus Page and passed to the service as is, so the
        // client controls the page number and size. Whatever record list and totals come back are
        // wrapped by the service, not here.
        return this.crmOpportunity1Service.hussarQueryPage(page);
    }

    /**
     * <p>
     * 新增或修改
     * </p>
     *
     * @param crmOpportunity1 商机1
     * @return 结果
     */
    @AuditLog(moduleName = "商机1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmOpportunity1 crmOpportunity1) {
        // One body serves both save cases, and the controller does not check which one applies
        // before delegating. The audit annotation tags every call to this path with the INSERT
        // event type, whatever the body holds.
        return this.crmOpportunity1Service.insertOrUpdate(crmOpportunity1);
    }

    /**
     * <p>
     * 表单查询
     * </p>
     *
     * @param id id主键
     * @return crmOpportunity1VO
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmOpportunity1> formQuery(@RequestParam("id") String id) {
        // Spring treats the id request parameter as required by default, so a GET without it is
        // rejected before this method runs. An id that is present but matches nothing is passed
        // on, and the service alone decides the response.
        return this.crmOpportunity1Service.formQuery(id);
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param crmopportunity1dataset1 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity1Condition_1Page")
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_1Page(@RequestBody CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1) {
        // The body is bound into the dataset1 DTO rather than a bare Page, and the controller
        // passes that object straight through. The Condition_1crmOpportunity1Sort_1Page endpoint
        // further down takes the same DTO type but calls a different service method.
        return this.crmOpportunity1Service.hussarQuerycrmOpportunity1Condition_1Page(crmopportunity1dataset1);
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param crmopportunity1dataset2 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity1Condition_2Page")
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_2Page(@RequestBody CrmOpportunity1Crmopportunity1dataset2 crmopportunity1dataset2) {
        // This mirrors the Condition_1 endpoint but binds the body into the dataset2 DTO. The
        // result type is the same page VO as every other query here, so a client can handle all of
        // them the same way.
        return this.crmOpportunity1Service.hussarQuerycrmOpportunity1Condition_2Page(crmopportunity1dataset2);
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmOpportunity1PageVO> hussarQuery() {
        // No request body or parameter is read here, so every call reaches the service with no
        // input. Any paging or filtering in the result must therefore come from the service
        // itself, even though the response still uses the page VO type.
        return this.crmOpportunity1Service.hussarQuery();
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param crmopportunity1dataset3 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity1Condition_3")
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_3(@RequestBody CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3) {
        // The path has no Page suffix, unlike Condition_3Page below, yet both bind the same
        // dataset3 DTO and return the same VO type. They differ only in which service method they
        // call.
        return this.crmOpportunity1Service.hussarQuerycrmOpportunity1Condition_3(crmopportunity1dataset3);
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param crmopportunity1dataset3 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity1Condition_3Page")
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_3Page(@RequestBody CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3) {
        // This binds the same dataset3 DTO as Condition_3 above but routes to the service's Page
        // variant, so a client picks the behavior by path, not by payload.
        return this.crmOpportunity1Service.hussarQuerycrmOpportunity1Condition_3Page(crmopportunity1dataset3);
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param crmopportunity1dataset4 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity1Condition_4Page")
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_4Page(@RequestBody CrmOpportunity1Crmopportunity1dataset4 crmopportunity1dataset4) {
        // The dataset4 DTO is bound from the body and handed on untouched. Like the other numbered
        // dataset endpoints, this one adds no checks of its own before delegating.
        return this.crmOpportunity1Service.hussarQuerycrmOpportunity1Condition_4Page(crmopportunity1dataset4);
    }

    /**
     * <p>
     * 批量物理删除
     * </p>
     *
     * @param ids ids
     * @return 是否成功
     */
    @AuditLog(moduleName = "商机1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Spring's conversion can bind the ids parameter from repeated values or a comma-separated
        // value. Arrays.asList wraps that array in a fixed-size list backed by it, so the service
        // gets a List without a copy being made. The parameter is required by default, so a
        // missing one fails before this line. The audit type is DELETE.
        return this.crmOpportunity1Service.del(Arrays.asList(ids));
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param crmopportunity1dataset1 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmOpportunity1Condition_1crmOpportunity1Sort_1Page")
    public ApiResponse<CrmOpportunity1PageVO> hussarQuerycrmOpportunity1Condition_1crmOpportunity1Sort_1Page(@RequestBody CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1) {
        // This takes the same dataset1 DTO as the Condition_1Page endpoint. The service method
        // called here has Sort_1 in its name, and that method alone decides how the rows are
        // ordered.
        return this.crmOpportunity1Service.hussarQuerycrmOpportunity1Condition_1crmOpportunity1Sort_1Page(crmopportunity1dataset1);
    }

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @param page 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage_order_custom")
    public ApiResponse<CrmOpportunity1PageVO> hussarQueryPage_order_custom(@RequestBody Page<CrmOpportunity1> page) {
        // The body is bound into a Page exactly as in hussarQueryPage, but the call goes to the
        // _order_custom service method. Switching paths therefore changes only which service
        // routine builds the result.
        return this.crmOpportunity1Service.hussarQueryPage_order_custom(page);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFilterPage(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // All ConditionFilter endpoints bind the same CrmOpportunity1SelectCondition type, so one
        // request shape works for every one of them. This base path calls the service method with
        // no numbered condition or sort in its name.
        return this.crmOpportunity1Service.ConditionFilterPage(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage_order_custom")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFilterPage_order_custom(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // This takes the same select-condition body as ConditionFilterPage and calls its
        // _order_custom counterpart in the service.
        return this.crmOpportunity1Service.ConditionFilterPage_order_custom(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Condition_1Page")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1Page(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // The Condition_1 part of the path picks the service routine, not the body, which keeps
        // the same select-condition type as the other filter endpoints.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Condition_1Page(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Condition_1Page_order_custom")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1Page_order_custom(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // This is the _order_custom counterpart of the Condition_1 filter endpoint above and
        // passes the select condition on unchanged.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Condition_1Page_order_custom(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Condition_1 and Sort_1 are joined in one path here, and the single select-condition body
        // goes to the service method with the matching combined name.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page_order_custom")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page_order_custom(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // The combined Condition_1 and Sort_1 filter is routed to its _order_custom service
        // method, with the same input and output types as its sibling.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Condition_1crmOpportunity1Sort_1Page_order_custom(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Sort_1Page")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_1Page(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // This filter path carries only a sort marker and no numbered condition. The request body
        // is still the shared select-condition type.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Sort_1Page(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Sort_1Page_order_custom")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_1Page_order_custom(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // This is the _order_custom counterpart of the Sort_1 filter endpoint, delegating with no
        // change to the body.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Sort_1Page_order_custom(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Sort_2Page")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_2Page(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Sort_2 is kept apart from Sort_1 only by the path and the service method called; the
        // input type and the response VO are identical.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Sort_2Page(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Sort_2Page_order_custom")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Sort_2Page_order_custom(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // This is the _order_custom counterpart of the Sort_2 filter endpoint. Like the rest, it
        // logs a QUERY audit event and returns the service response unchanged.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Sort_2Page_order_custom(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Condition_5Page")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_5Page(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // Condition_5 is selected by path alone, and the same select-condition body used by every
        // other filter endpoint is forwarded to the matching service method.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Condition_5Page(crmOpportunity1SelectCondition);
    }

    /**
     * <p>
     * 表格自定义查询
     * </p>
     *
     * @param crmOpportunity1SelectCondition 参数集合
     * @return crmOpportunity1VOList
     */
    @AuditLog(moduleName = "商机1", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFiltercrmOpportunity1Condition_5Page_order_custom")
    public ApiResponse<CrmOpportunity1PageVO> ConditionFiltercrmOpportunity1Condition_5Page_order_custom(@RequestBody CrmOpportunity1SelectCondition crmOpportunity1SelectCondition) {
        // This is the last _order_custom variant, paired with the Condition_5 filter endpoint
        // above. It delegates in the same single step as every other handler in the controller.
        return this.crmOpportunity1Service.ConditionFiltercrmOpportunity1Condition_5Page_order_custom(crmOpportunity1SelectCondition);
    }
}
