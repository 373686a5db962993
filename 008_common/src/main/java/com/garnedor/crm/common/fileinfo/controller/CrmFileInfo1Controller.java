/*
 * Exposes REST endpoints under /crm/datasourceFolder/crmFileInfo1 for the file info table: a batch
 * delete, several paged queries, a full query, a single-record form query and two table save
 * operations. Each handler forwards its input to CrmFileInfo1Service and returns the ApiResponse
 * that service builds unchanged, so status and error handling live in the service. Every handler
 * carries an AuditLog annotation that records the description, grade and event type of the call,
 * and the class-level AuditLog names the same module. The explicit bean name on RestController
 * registers the controller under that name rather than the default taken from the class name.
 */
package com.garnedor.crm.common.fileinfo.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.crm.common.fileinfo.service.CrmFileInfo1Service;
import com.garnedor.crm.common.fileinfo.vo.CrmFileInfo1PageVO;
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
 *  前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.crmfileinfo1.CrmFileInfo1Controller")
@AuditLog(moduleName = "crmFileInfo1")
@RequestMapping("/crm/datasourceFolder/crmFileInfo1")
public class CrmFileInfo1Controller extends HussarBaseController<CrmFileInfo1,CrmFileInfo1Service> {
    private static final Logger logger = LoggerFactory.getLogger(CrmFileInfo1Controller.class);

    /**
     * Injected by type; every handler below calls the service through this field.
     */
    @Autowired
    private CrmFileInfo1Service crmFileInfo1Service;

    /**
    * 批量物理删除
    * @param ids
    * @return ApiResponse<Boolean>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids")String[] ids) {
        // Spring splits a comma-separated ids value into the array, so ids=a,b yields [a, b].
        // Arrays.asList then wraps that array as a fixed-size list, so the service cannot add or
        // remove entries.
        return crmFileInfo1Service.del(Arrays.asList(ids));
    }

    /**
    * 表格查询
    * @param page
    * @return ApiResponse<CrmFileInfo1PageVO>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmFileInfo1PageVO> hussarQueryPage(@RequestBody Page<CrmFileInfo1> page) {
        // The JSON body is bound to a MyBatis-Plus Page, so paging fields such as current and size
        // come from the client.
        return crmFileInfo1Service.hussarQueryPage(page);
    }

    /**
    * 表格查询
    * @param crmfileinfo1dataset1
    * @return ApiResponse<CrmFileInfo1PageVO>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmFileInfo1Condition_1Page")
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1Page(@RequestBody CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        // Returns the same response type as hussarQueryPage, but the request body is a
        // CrmFileInfo1Crmfileinfo1dataset1 object instead of a bare Page.
        return crmFileInfo1Service.hussarQuerycrmFileInfo1Condition_1Page(crmfileinfo1dataset1);
    }

    /**
    * 表格查询
    * @param crmfileinfo1dataset1
    * @return ApiResponse<CrmFileInfo1PageVO>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page")
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(@RequestBody CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        // Takes the same body type as the previous endpoint but goes to a separate service method.
        return crmFileInfo1Service.hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(crmfileinfo1dataset1);
    }

    /**
    * 表格导入
    * @param tableData
    * @return ApiResponse<Boolean>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "/tableSave")
    public ApiResponse<Boolean> tableSave(@RequestBody JSONObject tableData) {
        // The raw JSON object is passed on unparsed; the service, not this method, fixes its
        // expected shape.
        return crmFileInfo1Service.tableSave(tableData);
    }

    /**
    * 表格查询
    * @return ApiResponse<CrmFileInfo1PageVO>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmFileInfo1PageVO> hussarQuery() {
        // There are no request parameters or body; the service decides what to return.
        return crmFileInfo1Service.hussarQuery();
    }

    /**
    * 表单查询
    * @param id
    * @return ApiResponse<CrmFileInfo1>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmFileInfo1> formQuery(@RequestParam("id")String id) {
        // This is the only GET endpoint. The id comes from the query string and is required, so a
        // request without it fails binding before the service is called.
        return crmFileInfo1Service.formQuery(id);
    }

    /**
    * 可编辑表格数据更新
    * @param tableData
    * @return ApiResponse<Boolean>
    */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping(value = "/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody JSONObject tableData) {
        // Audited as INSERT like tableSave; the JSON body is forwarded as is.
        return crmFileInfo1Service.editTableSave(tableData);
    }

}
