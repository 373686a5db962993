/*
 * Exposes contact-role-11 records over HTTP under
 * /crm/datasourceFolder/lianxiren/crmContactCharacter11: a paged listing, two filtered paged
 * listings, lookup by id, save and batch delete. Each endpoint only turns its request into one
 * service call and returns the service's ApiResponse unchanged. All querying, transactions and
 * error handling therefore sit in the service. Every method carries an AuditLog annotation naming
 * the module, the action and whether it is a query, delete or insert event.
 */
package com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.dto.CrmContactCharacter11Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.model.CrmContactCharacter11;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.service.CrmContactCharacter11Service;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.vo.CrmContactCharacter11PageVO;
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
 * 联系人角色11 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.lianxiren.crmcontactcharacter11.CrmContactCharacter11Controller")
@RequestMapping("/crm/datasourceFolder/lianxiren/crmContactCharacter11")
@AuditLog(moduleName = "联系人角色11")
public class CrmContactCharacter11Controller extends HussarBaseController<CrmContactCharacter11, CrmContactCharacter11Service> {
    private static final Logger logger = LoggerFactory.getLogger(CrmContactCharacter11Controller.class);

    /**
     * Every endpoint below forwards to this service, and the controller itself keeps no
     * per-request state between calls.
     */
    @Autowired
    private CrmContactCharacter11Service crmContactCharacter11Service;


    /**
    * 表格查询
    *
    * @param page 分页参数
    * @return 查询结果
    */
    @AuditLog(moduleName = "联系人角色11", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmContactCharacter11PageVO> hussarQueryPage(@RequestBody Page<CrmContactCharacter11> page) {
        // Only the page number and size in the body matter, because the service copies just those
        // two into a new Page, so any ordering the client sends is not applied.
        return crmContactCharacter11Service.hussarQueryPage(page);
    }

    /**
    * 批量物理删除
    *
    * @param ids 删除ids
    * @return 是否删除成功
    */
    @AuditLog(moduleName = "联系人角色11", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids){
        // Spring fills ids from repeated ids parameters or from one comma-separated value.
        // Arrays.asList wraps the array as a fixed-size list without copying it, and the service
        // removes all listed rows in one transaction.
        return crmContactCharacter11Service.del(Arrays.asList(ids));
    }

    /**
    * 新增或修改
    *
    * @param crmContactCharacter11 实体
    * @return 实体id
    */
    @AuditLog(moduleName = "联系人角色11", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmContactCharacter11 crmContactCharacter11){
        // One endpoint serves both create and edit, and the entity's id decides which happens. The
        // response carries the id as a string, which for a new record is the id just assigned.
        return crmContactCharacter11Service.insertOrUpdate(crmContactCharacter11);
    }

    /**
    * 表单查询
    *
    * @param id id
    * @return 结果
    */
    @AuditLog(moduleName = "联系人角色11", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmContactCharacter11> formQuery(@RequestParam("id") String id){
        // An id with no matching row is not an error here, because the service wraps the empty
        // lookup result in a success response.
        return crmContactCharacter11Service.formQuery(id);
    }/**
    * 表格查询
    *
    * @param crmcontactcharacter1dataset1 分页参数
    * @return 查询结果
    */
    @AuditLog(moduleName = "联系人角色11", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmContactCharacter1Condition_1Page")
    public ApiResponse<CrmContactCharacter11PageVO> hussarQuerycrmContactCharacter1Condition_1Page(@RequestBody CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1){
        // The body holds both the paging values (current, size) and the filter values. The service
        // passes it whole to the mapper, which reads the filters from it.
        return crmContactCharacter11Service.hussarQuerycrmContactCharacter1Condition_1Page(crmcontactcharacter1dataset1);
    }
    /**
    * 表格查询
    *
    * @param crmcontactcharacter1dataset1 分页参数
    * @return 查询结果
    */
    @AuditLog(moduleName = "联系人角色11", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page")
    public ApiResponse<CrmContactCharacter11PageVO> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(@RequestBody CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1){
        // This takes the same input as the endpoint above. The service differs only in sorting the
        // results by CHANGE_TIME and then CREATE_TIME, both newest first.
        return crmContactCharacter11Service.hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(crmcontactcharacter1dataset1);
    }}
