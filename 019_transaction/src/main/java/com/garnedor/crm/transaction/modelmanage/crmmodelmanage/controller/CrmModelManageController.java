/*
 * Exposes the 型号 records over HTTP under /modelManage/crmModelManage: paged and filtered table
 * queries, single-record lookup, save, display lookup, batch delete and export. Every endpoint
 * hands its bound parameters straight to CrmModelManageService, so all behaviour beyond request
 * binding lives there. Each endpoint carries an AuditLog annotation that records its description
 * and event type.
 */
package com.garnedor.crm.transaction.modelmanage.crmmodelmanage.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.dto.CrmModelManageCrmmodelmanagedataset1;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.model.CrmModelManage;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.service.CrmModelManageService;
import com.garnedor.crm.transaction.modelmanage.crmmodelmanage.vo.CrmModelManagePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

import javax.servlet.http.HttpServletResponse;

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
 * The explicit bean name, qualified by package segments, keeps this controller from colliding with
 * another bean whose class is also named CrmModelManageController.
 */
@RestController("modelmanage.crmmodelmanage.CrmModelManageController")
@AuditLog(moduleName = "型号")
@RequestMapping("/modelManage/crmModelManage")
public class CrmModelManageController extends HussarBaseController <CrmModelManage,CrmModelManageService> {

    private static final Logger logger = LoggerFactory.getLogger(CrmModelManageController.class);

    /**
     * This is the injected service every endpoint delegates to. The base class is parameterised
     * with the same service type.
     */
    @Autowired
    private CrmModelManageService crmModelManageService;


    /**
     * 表格查询
     */
    @AuditLog(moduleName = "型号", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmModelManagePageVO> hussarQueryPage(@RequestBody Page<CrmModelManage> page){
        // The Page is read straight from the JSON body, so the client chooses the page number and
        // size.
        return crmModelManageService.hussarQueryPage(page);
    }

    /**
     * 表格查询
     */
    @AuditLog(moduleName = "型号", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmModelManageCondition_1Page")
    public ApiResponse<CrmModelManagePageVO> hussarQuerycrmModelManageCondition_1Page(@RequestBody CrmModelManageCrmmodelmanagedataset1 crmmodelmanagedataset1){
        // Unlike hussarQueryPage, the request body here is the dataset DTO rather than a bare
        // Page.
        return crmModelManageService.hussarQuerycrmModelManageCondition_1Page(crmmodelmanagedataset1);
    }


    /**
     * 表单查询
     */
    @AuditLog(moduleName = "型号", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmModelManage> formQuery(@RequestParam("id") String id){
        // id is a required query parameter, so Spring rejects a request without it before the
        // service is reached.
        return crmModelManageService.formQuery(id);
    }


    /**
     * 新增或修改
     */
    @AuditLog(moduleName = "型号", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmModelManage crmModelManage){
        // One endpoint handles both create and update. The service decides which applies and
        // returns a String result.
        return crmModelManageService.insertOrUpdate(crmModelManage);
    }

    /**
     * 数据展示
     */
    @AuditLog(moduleName = "型号", eventDesc = "数据展示", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/ShowConfig")
    public ApiResponse<CrmModelManagePageVO> ShowConfig(@RequestParam(value = "inValues", defaultValue = "") String inValues) {
        // A missing or empty inValues becomes null, not an empty list. Otherwise the value is
        // split on commas: "a,b" gives ["a","b"], and "a,,b," gives ["a","","b"] because split
        // drops trailing empty strings.
        return crmModelManageService.ShowConfig(inValues.equals("")?null:Arrays.asList(inValues.split(",")));
    }

    /**
     * 批量删除
     */
    @AuditLog(moduleName = "型号", eventDesc = "批量删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("flagDelete")
    public ApiResponse<Boolean> flagDelete(@RequestParam("ids") String[] ids) {
        // Arrays.asList wraps the ids array in a fixed-size view, so the service cannot add ids to
        // the list or remove them.
        return crmModelManageService.flagDelete(Arrays.asList(ids));
    }

    /**
     * 导出文件
     */
    @AuditLog(moduleName = "导出", eventDesc = "导出", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/exportList")
    public String exportList(HttpServletResponse response, @RequestBody CrmModelManageCrmmodelmanagedataset1 dto) {
        // The raw servlet response is passed through so the service can write the export into it.
        // The filter is the same DTO type the condition query uses.
        return crmModelManageService.exportList(response,dto);
    }








}
