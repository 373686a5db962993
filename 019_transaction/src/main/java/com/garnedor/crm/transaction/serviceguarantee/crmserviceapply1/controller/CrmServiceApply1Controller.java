/*
 * Exposes the HTTP endpoints for service request records under /serviceGuarantee/crmServiceApply1:
 * workflow form query, submit and reject, single-record save, filtered and paged list queries,
 * totals, statistics, table import and edit, and two kinds of deletion. Every handler passes its
 * bound input straight to the injected service and returns that service's ApiResponse without
 * inspecting or changing it, so validation and result shaping live in the service. Each handler
 * carries its own audit annotation with a description, grade and event type.
 */
package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.controller;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApply1Dto;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplySelectCondition;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.service.CrmServiceApply1Service;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.vo.CrmServiceApplyPageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;
import java.util.Map;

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
 * 服务请求1 控制器
 * </p>
 *
 */
@RestController("serviceguarantee.crmserviceapply1.CrmServiceApply1Controller")
@AuditLog(moduleName = "服务请求1")
@RequestMapping("/serviceGuarantee/crmServiceApply1")
public class CrmServiceApply1Controller extends HussarBaseController<CrmServiceApply1, CrmServiceApply1Service> {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmServiceApply1Controller.class);
    /**
     * Injected by Spring into the field; every handler below forwards to this one instance, so the
     * controller keeps no per-request state.
     */
    @Autowired
    private CrmServiceApply1Service crmServiceApply1Service;

	/**
     * 表单查询
     *
     * @param id
     * @return ApiResponse<CrmServiceApply1>
     */
    @AuditLog(moduleName = "服务请求1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmServiceApply1> formQuery(@RequestParam(value = "id") String id) {
        // The id parameter is required by default, so Spring rejects a request without it before
        // this method runs; the value reaches the service as an unparsed string.
        return crmServiceApply1Service.formQuery(id);
    }

    /**
     * 表单提交
     *
     * @param crmServiceApply1Dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "服务请求1", eventDesc = "提交流程表单", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/flowFormSubmit")
    public ApiResponse<String> flowFormSubmit(@RequestBody CrmServiceApply1Dto crmServiceApply1Dto) {
        // The whole workflow DTO goes to the service, including the nested formdata entity and the
        // task and node identifiers, and the service decides how the process moves on.
        return crmServiceApply1Service.flowFormSubmit(crmServiceApply1Dto);
    }

    /**
     * 驳回至上一节点
     *
     * @param crmServiceApply1Dto
     * @return ApiResponse<String>
     */
    @AuditLog(moduleName = "服务请求1", eventDesc = "驳回至上一节点", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/prevNodeReject")
    public ApiResponse<String> prevNodeReject(@RequestBody CrmServiceApply1Dto crmServiceApply1Dto) {
        // Takes the same DTO type as flowFormSubmit, so a client can send the same form payload to
        // either endpoint; the rejection itself is carried out by the service.
        return crmServiceApply1Service.prevNodeReject(crmServiceApply1Dto);
    }

    /**
     * Audited as an INSERT however the service resolves the call; the entity from the JSON body is
     * handed over as received.
     */
    @AuditLog(moduleName = "服务请求1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmServiceApply1 crmServiceApply1) {
        return crmServiceApply1Service.insertOrUpdate(crmServiceApply1);
    }

    @AuditLog(moduleName = "服务请求", eventDesc = "总计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("totalCalculate")
    public ApiResponse<CrmServiceApplyPageVO> totalCalculate(@RequestBody CrmServiceApplyTotalQuery serviceApplyTotalQuery) {
        // The result comes back as CrmServiceApplyPageVO, the same type the two list queries
        // return, so clients read totals and pages through one shape.
        return crmServiceApply1Service.totalCalculate(serviceApplyTotalQuery);
    }

    @AuditLog(moduleName = "服务请求", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam(value = "ids") String[] ids) {
        // Spring binds either repeated ids parameters or one comma-separated value, so ids=a,b
        // becomes [a, b]; Arrays.asList then gives a fixed-size list backed by that array, on
        // which add or remove throws.
        return crmServiceApply1Service.deleteCascade(Arrays.asList(ids));
    }

    @AuditLog(moduleName = "服务请求", eventDesc = "表格导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/tableSave")
    public ApiResponse<Boolean> tableSave(@RequestBody JSONObject tableData) {
        // The body arrives as an untyped fastjson JSONObject, so its structure is checked only by
        // whatever the service reads from it.
        return crmServiceApply1Service.tableSave(tableData);
    }

    @AuditLog(moduleName = "服务请求", eventDesc = "可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody Increment<CrmServiceApply1> tableData) {
        // The body is bound to Increment parameterised by the entity type and handed to the
        // service unchanged.
        return crmServiceApply1Service.editTableSave(tableData);
    }

    @AuditLog(moduleName = "服务请求", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam(value = "ids") String[] ids) {
        // Uses the same id binding as deleteCascade but is recorded in the audit log as an UPDATE
        // rather than a DELETE; the mapper declares a flagDelete that takes the ids together with
        // an update time.
        return crmServiceApply1Service.flagDelete(Arrays.asList(ids));
    }

    @AuditLog(moduleName = "服务请求", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<CrmServiceApplyPageVO> ConditionFilterPage(@RequestBody CrmServiceApplySelectCondition serviceApplySelectCondition){
        // The condition object is passed through as received, and the page comes back as
        // CrmServiceApplyPageVO.
        return crmServiceApply1Service.ConditionFilterPage(serviceApplySelectCondition);
    }

    @AuditLog(moduleName = "服务请求", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryServiceApplyCondition_1Page")
    public ApiResponse<CrmServiceApplyPageVO> hussarQueryServiceApplyCondition_1Page(
            @RequestBody CrmServiceApplyServiceapplydataset1 serviceapplydataset1) {
        // The body carries the request-time range, service id filter and paging fields of
        // CrmServiceApplyServiceapplydataset1, which the service receives unchanged.
        return crmServiceApply1Service.hussarQueryServiceApplyCondition_1Page(serviceapplydataset1);
    }
    /**
     * 统计信息
     *
     * @param serviceId
     * @return ApiResponse<Map>
     * */
    @AuditLog(moduleName = "服务请求", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("queryCounts")
    public ApiResponse<Map> queryCounts(@RequestParam(value = "serviceId") String serviceId) {
        // Statistics for one serviceId come back as a raw Map, so its keys and value types are
        // fixed only by the service.
        return crmServiceApply1Service.queryCounts(serviceId);
    }
}
