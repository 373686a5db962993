/*
 * Exposes the service request endpoints under /serviceGuarantee/ServiceApply, and each handler
 * forwards its bound input straight to ServiceApplyService and returns that service's ApiResponse
 * unchanged. The controller holds no state of its own beyond the injected service, so querying,
 * saving, totals and deletion rules all live in the service. Each handler carries an AuditLog
 * annotation that tags the call with a description, a grade and an event type such as QUERY,
 * INSERT, UPDATE or DELETE. The only reshaping done here is turning the ids array into a List for
 * the two delete endpoints.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceapply.controller;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplySelectCondition;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto.ServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.model.ServiceApply;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.service.ServiceApplyService;
import com.garnedor.crm.transaction.serviceguarantee.serviceapply.vo.ServiceApplyPageVO;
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
 * 服务请求 前端控制器
 * </p>
 *
 */
@RestController("serviceguarantee.serviceapply.ServiceApplyController")
@AuditLog(moduleName = "服务请求")
@RequestMapping("/serviceGuarantee/ServiceApply")
public class ServiceApplyController extends HussarBaseController<ServiceApply,ServiceApplyService> {

    /**
     * <p>
     * 日志输出类
     * </p>
     */
    private static final Logger logger = LoggerFactory.getLogger(ServiceApplyController.class);

    /**
     * Every handler calls through this field, which Spring fills by field injection, so the
     * controller only works when the container creates it; an instance built with new would fail
     * on the first call.
     */
    @Autowired
    private ServiceApplyService serviceApplyService;

    /**
     * 表格查询
     * @return
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<ServiceApplyPageVO> hussarQuery() {
        // No request body or parameters are bound, so the caller cannot pass filters or paging
        // here; what is returned is decided entirely by the service.
        return serviceApplyService.hussarQuery();
    }

    /**
     * 总计数据
     * @return
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "总计数据", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("totalCalculate")
    public ApiResponse<ServiceApplyPageVO>totalCalculate(@RequestBody ServiceApplyTotalQuery serviceApplyTotalQuery) {
        // The JSON body is bound to ServiceApplyTotalQuery and passed on as is; the mapper's
        // totalCalculateValue takes that same object as its named parameter.
        return serviceApplyService.totalCalculate(serviceApplyTotalQuery);
    }

    /**
     * 表单新增或修改
     * @return
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody ServiceApply serviceApply) {
        // A single endpoint serves both create and edit, and the service chooses between them, yet
        // the audit entry is always typed INSERT.
        return serviceApplyService.insertOrUpdate(serviceApply);
    }

    /**
     * 表单查询
     * @return
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<ServiceApply> formQuery(@RequestParam("id") String id) {
        // id is a required query parameter by default, so a request without it is rejected by
        // Spring with a 400 before this method runs.
        return serviceApplyService.formQuery(id);
    }

    /**
     * 级联删除
     * @return
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("deleteCascade")
    public ApiResponse<Boolean> deleteCascade(@RequestParam(value = "ids") String[] ids) {
        // Spring binds ids from repeated parameters or a comma-separated value, so ids=a,b becomes
        // ["a","b"]; Arrays.asList wraps the array in a fixed-size list, so the service cannot add
        // to or remove from it. The audit records this as a physical delete, unlike flagDelete.
        return serviceApplyService.deleteCascade(Arrays.asList(ids));
    }

    /**
     * 表格导入
     * @param tableData
     * @return
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "表格导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/tableSave")
    public ApiResponse<Boolean> tableSave(@RequestBody JSONObject tableData) {
        // The body stays an untyped JSONObject, so its structure is checked only by the service.
        return serviceApplyService.tableSave(tableData);
    }

    /**
     * 可编辑表格数据更新
     * @param tableData
     * @return
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody Increment<ServiceApply> tableData){
        // The body is bound to an Increment of ServiceApply and handed over whole; the service
        // interprets its contents.
        return serviceApplyService.editTableSave(tableData);
    }

    /**
     * 逻辑删除
     * @param ids id集合
     * @return 布尔
     */
    @AuditLog(moduleName = "服务请求", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam(value = "ids") String[] ids) {
        // Same id binding as deleteCascade, but this is the logical delete, audited as UPDATE
        // because rows are flagged rather than removed.
        return serviceApplyService.flagDelete(Arrays.asList(ids));
    }
/**
 * 服务请求筛选
 * @return
 */
    @AuditLog(moduleName = "服务请求", eventDesc = "表格自定义查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("ConditionFilterPage")
    public ApiResponse<ServiceApplyPageVO>  ConditionFilterPage(@RequestBody ServiceApplySelectCondition serviceApplySelectCondition) {
        // The body carries the user's custom filter conditions, and the service builds the paged
        // query from them.
        return serviceApplyService.ConditionFilterPage(serviceApplySelectCondition);
    }
        /** 按条件分页查询 */
        @AuditLog( moduleName = "服务请求", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
        @PostMapping("hussarQueryServiceApplyCondition_1Page")
        public ApiResponse<ServiceApplyPageVO> hussarQueryServiceApplyCondition_1Page(@RequestBody ServiceApplyServiceapplydataset1 serviceapplydataset1){
            // The body binds the apply-time range, service id, paging fields and orders of
            // ServiceApplyServiceapplydataset1; the mapper method of the same name receives it
            // with a Page.
            return serviceApplyService.hussarQueryServiceApplyCondition_1Page(serviceapplydataset1);
    }

        /** 按服务id查询数量 */
    @AuditLog(moduleName = "服务请求", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("queryCounts")
    public ApiResponse<Map> queryCounts(@RequestParam( "serviceId") String serviceId) {
            // serviceId is required and is passed as a String; the result is a raw Map whose keys
            // are set by the service.
            return serviceApplyService.queryCounts(serviceId);
    }

}
