/*
 * Exposes the REST endpoints for CrmFileInfo1 records: a batch delete, three paged table queries,
 * an unpaged full query, a single-record form query, an import save and an editable-table save.
 * Every handler passes its request data unchanged to CrmFileInfo1Service and returns that
 * service's ApiResponse as is, so paging, ordering, transactions and error handling all live in
 * the service. Each handler's AuditLog annotation tags the call with this module name, a
 * description and an event type for the audit log.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmfileinfo1.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.CrmFileInfo1Crmfileinfo1dataset1;
import com.garnedor.crm.common.fileinfo.model.CrmFileInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.crmfileinfo1.service.CrmFileInfo1Service;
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
 * 表格设计表-自定义表_控制器
 *
 */
@RestController("crm.datasourcefolder.crmfileinfo1.CrmFileInfo1Controller")
@AuditLog(moduleName = "crmFileInfo1")
@RequestMapping("/crm/datasourceFolder/crmFileInfo1")
public class CrmFileInfo1Controller extends HussarBaseController<CrmFileInfo1, CrmFileInfo1Service> {

    private final static Logger logger = LoggerFactory.getLogger(CrmFileInfo1Controller.class);

    /**
     * Every handler calls through this injected field rather than through the base controller.
     */
    @Autowired
    private CrmFileInfo1Service crmFileInfo1Service;

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Spring binds the ids from a repeated or comma-separated request parameter, and
        // Arrays.asList wraps that array as a fixed-size list so the service can delete them all
        // in one call.
        return crmFileInfo1Service.del(Arrays.asList(ids));
    }

    /**
     * Pages over the whole table with no filter; the service keeps only the current page number
     * and size from the posted Page.
     */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmFileInfo1PageVO> hussarQueryPage (@RequestBody Page<CrmFileInfo1> page) {
        return crmFileInfo1Service.hussarQueryPage(page);
    }

    /**
     * The posted dataset object carries both the paging values and the filter fields that the
     * mapper's query uses.
     */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmFileInfo1Condition_1Page")
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1Page(@RequestBody CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        return crmFileInfo1Service.hussarQuerycrmFileInfo1Condition_1Page(crmfileinfo1dataset1);
    }

    /**
     * Same filter and paging as the endpoint above, but the service orders by UPLOAD_TIME
     * descending, so the newest uploads come first.
     */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page")
    public ApiResponse<CrmFileInfo1PageVO> hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(@RequestBody CrmFileInfo1Crmfileinfo1dataset1 crmfileinfo1dataset1) {
        return crmFileInfo1Service.hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page(crmfileinfo1dataset1);
    }

    /**
     * 表格类型 表格保存
     * @param tableData 表格数据 JSON的格式
     * {
     * "importList": []     		"需要新增或更新到数据库的表格数据"
     * }
     * @return
     */
    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格导入", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/tableSave")
    public ApiResponse<Boolean> tableSave(@RequestBody JSONObject tableData) {
        // The rows must sit under the key importList; the service inserts or updates them by id
        // inside one transaction.
        return crmFileInfo1Service.tableSave(tableData);
    }

    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmFileInfo1PageVO> hussarQuery() {
        // Returns every row without paging; the count is filled only when at least one row exists.
        return crmFileInfo1Service.hussarQuery();
    }

    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmFileInfo1> formQuery(@RequestParam("id") String id) {
        // Looks up one record by primary key; for an unknown id the service wraps whatever getById
        // returns rather than failing.
        return crmFileInfo1Service.formQuery(id);
    }

    @AuditLog(moduleName = "crmFileInfo1", eventDesc = "可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody JSONObject tableData) {
        // The body needs two arrays, del and insertAndUpdate; the service removes the first set by
        // id, then saves the second, in one transaction.
        return crmFileInfo1Service.editTableSave(tableData);
    }
}
