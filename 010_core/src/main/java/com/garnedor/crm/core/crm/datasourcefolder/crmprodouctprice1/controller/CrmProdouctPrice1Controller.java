/*
 * Exposes HTTP POST endpoints for product price data under
 * /crm/datasourceFolder/crmProdouctPrice1, each delegating straight to CrmProdouctPrice1Service
 * and returning its ApiResponse unchanged. Request bodies are bound from JSON into Page or dataset
 * objects, delete ids come from a request parameter, and the editable-table save takes raw JSON.
 * Every endpoint carries its own AuditLog annotation giving its event grade and type, alongside
 * the class-level module name.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.model.CrmProdouctPrice1;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.service.CrmProdouctPrice1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.vo.CrmProdouctPrice1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 前端控制器
 */
@RestController("crm.datasourcefolder.crmprodouctprice1.CrmProdouctPrice1Controller")
@AuditLog(moduleName="产品价格手册1")
@RequestMapping("/crm/datasourceFolder/crmProdouctPrice1")
public class CrmProdouctPrice1Controller extends HussarBaseController<CrmProdouctPrice1, CrmProdouctPrice1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmProdouctPrice1Controller.class);
    /**
     * Injected separately here even though the base controller is parameterized with the same
     * service type.
     */
    @Autowired
    private CrmProdouctPrice1Service crmProdouctPrice1Service;

    /**
     * 表格查询
     *
     */
    @AuditLog(moduleName="产品价格手册1", eventDesc="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuery")
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuery() {
        // Takes no request input, so any filtering or paging is left to the service.
        return crmProdouctPrice1Service.hussarQuery();
    }

    /**
     * 分页查询
     * @param page 分页请求对象
     */
    @AuditLog(moduleName="产品价格手册1", eventDesc="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQueryPage(@RequestBody Page<CrmProdouctPrice1> page) {
        // The whole Page, including current and size, is bound from the JSON request body and
        // passed on as is.
        return crmProdouctPrice1Service.hussarQueryPage(page);
    }

    /**
     * 分页查询
     * @param crmprodouctprice1dataset1 分页请求对象
     */
    @AuditLog(moduleName="产品价格手册1", eventDesc="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmProdouctPrice1Condition_1Page")
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_1Page(
            @RequestBody CrmProdouctPrice1Crmprodouctprice1dataset1 crmprodouctprice1dataset1) {
        // Paging and filter values arrive together in the dataset1 body.
        return crmProdouctPrice1Service.hussarQuerycrmProdouctPrice1Condition_1Page(crmprodouctprice1dataset1);
    }

    /**
     * 删除
     * @param ids id集合
     */
    @AuditLog(moduleName="产品价格手册1", eventDesc="批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Spring binds a repeated or comma-separated ids parameter into the array, and because the
        // parameter is required, a request without it is rejected before this line. Arrays.asList
        // wraps the array as a fixed-size list, so the service cannot add or remove entries. The
        // audit entry records this as a batch physical delete.
        return crmProdouctPrice1Service.del(Arrays.asList(ids));
    }

    /**
     * 条件查询
     * @param crmprodouctprice1dataset2 查询请求对象
     */
    @AuditLog(moduleName="产品价格手册1", eventDesc="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmProdouctPrice1Condition_2")
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_2(
            @RequestBody CrmProdouctPrice1Crmprodouctprice1dataset2 crmprodouctprice1dataset2) {
        // Returns the same page VO type as the paged endpoints; the filter comes entirely from the
        // dataset2 body.
        return crmProdouctPrice1Service.hussarQuerycrmProdouctPrice1Condition_2(crmprodouctprice1dataset2);
    }

    /**
     * 条件查询
     * @param crmprodouctprice1dataset3 查询请求对象
     */
    @AuditLog(moduleName="产品价格手册1", eventDesc="表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmProdouctPrice1Condition_3")
    public ApiResponse<CrmProdouctPrice1PageVO> hussarQuerycrmProdouctPrice1Condition_3(
            @RequestBody CrmProdouctPrice1Crmprodouctprice1dataset3 crmprodouctprice1dataset3) {
        // Same shape as the condition-2 endpoint, using the dataset3 body instead.
        return crmProdouctPrice1Service.hussarQuerycrmProdouctPrice1Condition_3(crmprodouctprice1dataset3);
    }

    /**
     * 可编辑表格数据保存
     * @param tableData 表格数据
     */
    @AuditLog(moduleName="产品价格手册1", eventDesc="可编辑表格数据更新", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("/editTableSave")
    public ApiResponse<Boolean> editTableSave(@RequestBody JSONObject tableData){
        // The table data arrives as a raw JSONObject, so its structure is not checked here and is
        // left to the service; the audit event type is INSERT. The leading slash in the mapping
        // makes no difference, since Spring joins it with the class path the same way as the other
        // mappings.
        return crmProdouctPrice1Service.editTableSave(tableData);
    }

}
