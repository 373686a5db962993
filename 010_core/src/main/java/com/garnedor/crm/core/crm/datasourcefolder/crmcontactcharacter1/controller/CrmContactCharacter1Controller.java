/*
 * Exposes REST endpoints under /crm/datasourceFolder/crmContactCharacter1, and each one passes its
 * bound request straight to CrmContactCharacter1Service and returns that service's ApiResponse
 * unchanged. Paging, deletion, saving and single-record lookup are therefore all decided in the
 * service, not here. Every handler carries its own AuditLog annotation that adds an event
 * description, a service-log grade and a query, delete or insert event type to the class-level
 * module name. Beyond the injected service, the handlers share no state, so they can be called in
 * any order.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.dto.CrmContactCharacter1Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.model.CrmContactCharacter1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.service.CrmContactCharacter1Service;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontactcharacter1.vo.CrmContactCharacter1PageVO;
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
 * The explicit bean name keeps this controller distinct from any other bean whose simple class
 * name is the same.
 */
@RestController("crm.datasourcefolder.crmcontactcharacter1.CrmContactCharacter1Controller")
@AuditLog(moduleName = "联系人角色1")
@RequestMapping("/crm/datasourceFolder/crmContactCharacter1")
public class CrmContactCharacter1Controller extends HussarBaseController<CrmContactCharacter1, CrmContactCharacter1Service> {

    private static final Logger logger = LoggerFactory.getLogger(CrmContactCharacter1Controller.class);

    /**
     * Every handler below calls through this field.
     */
    @Autowired
    private CrmContactCharacter1Service crmContactCharacter1Service;

    @AuditLog(moduleName = "联系人角色1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<CrmContactCharacter1PageVO> hussarQueryPage(@RequestBody Page<CrmContactCharacter1> page) {
        return crmContactCharacter1Service.hussarQueryPage(page);
    }

    @AuditLog(moduleName = "联系人角色1", eventDesc = "批量物理删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        return crmContactCharacter1Service.del(Arrays.asList(ids));
    }

    @AuditLog(moduleName = "联系人角色1", eventDesc = "新增或修改", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    @PostMapping("insertOrUpdate")
    public ApiResponse<String> insertOrUpdate(@RequestBody CrmContactCharacter1 crmContactCharacter1) {
        return crmContactCharacter1Service.insertOrUpdate(crmContactCharacter1);
    }

    @AuditLog(moduleName = "联系人角色1", eventDesc = "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<CrmContactCharacter1> formQuery(@RequestParam("id") String id) {
        return crmContactCharacter1Service.formQuery(id);
    }

    @AuditLog(moduleName = "联系人角色1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmContactCharacter1Condition_1Page")
    public ApiResponse<CrmContactCharacter1PageVO> hussarQuerycrmContactCharacter1Condition_1Page(@RequestBody CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1) {
        return crmContactCharacter1Service.hussarQuerycrmContactCharacter1Condition_1Page(crmcontactcharacter1dataset1);
    }

    @AuditLog(moduleName = "联系人角色1", eventDesc = "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page")
    public ApiResponse<CrmContactCharacter1PageVO> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(@RequestBody CrmContactCharacter1Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1) {
        return crmContactCharacter1Service.hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(crmcontactcharacter1dataset1);
    }
}
