/*
 * Exposes REST endpoints under /tableTemplateField to add or update, delete, page through and
 * reorder template fields. Each method forwards its argument to ITableTemplateFieldService and
 * returns the service's ApiResponse as is, so success and failure wrapping happen in the service,
 * not here. Every endpoint carries an @AuditLog annotation whose event type matches the operation:
 * INSERT, DELETE, QUERY or UPDATE.
 */
package com.garnedor.crm.core.tabletemplate.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.tabletemplate.dto.FieldOrderDto;
import com.garnedor.crm.core.tabletemplate.dto.TableTemplateFieldDto;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateFieldEntity;
import com.garnedor.crm.core.tabletemplate.service.ITableTemplateFieldService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 模板字段 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/tableTemplateField")
public class TableTemplateFieldController {

    @Resource
    private ITableTemplateFieldService tableTemplateFieldService;

    /**
     * 新增或更新模板字段
     *
     * @param tableTemplateFieldDto 模板字段DTO
     * @return 操作结果
     */
    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "模板字段", notes = "模板字段")
    @AuditLog(moduleName = "模板字段", eventDesc = "模板字段", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> addTableTemplateField(@RequestBody @ApiParam("模板字段实体") TableTemplateFieldDto tableTemplateFieldDto) {
        // The response carries a Long from the service, and the service decides from the DTO
        // whether the call inserts or updates.
        return tableTemplateFieldService.insertOrUpdate(tableTemplateFieldDto);
    }

    /**
     * 删除模板字段
     *
     * @param fieldId 模板字段ID
     * @return 操作结果
     */
    @GetMapping("/delete")
    @ApiOperation(value = "模板字段", notes = "模板字段")
    @AuditLog(moduleName = "模板字段", eventDesc = "模板字段", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteTableTemplateField(@RequestParam("fieldId") Long fieldId) {
        // Deletion is served over GET with a required fieldId query parameter, so Spring rejects a
        // request without fieldId before this method runs.
        return tableTemplateFieldService.deleteTableTemplateFieldById(fieldId);
    }

    /**
     * 分页列表查询模板字段
     *
     * @param tableTemplateFieldDto 模板字段DTO
     * @return 模板字段分页列表
     */
    @PostMapping("/list")
    @ApiOperation(value = "模板字段", notes = "模板字段")
    @AuditLog(moduleName = "模板字段", eventDesc = "模板字段", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<TableTemplateFieldEntity>> selectTableTemplateFieldList(@RequestBody TableTemplateFieldDto tableTemplateFieldDto) {
        // The DTO body carries both the filters and the paging, and the response is a MyBatis-Plus
        // Page of field entities.
        return tableTemplateFieldService.selectTableTemplateFieldList(tableTemplateFieldDto);
    }

    /**
     * 更新字段顺序
     *
     * @param newFieldList 更新字段集合
     * @return 操作结果
     */
    @PostMapping("/updateOrder")
    @ApiOperation(value = "模板字段", notes = "模板字段")
    @AuditLog(moduleName = "模板字段", eventDesc = "模板字段", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateOrder(@RequestBody List<FieldOrderDto> newFieldList) {
        // The whole new ordering is sent as one list of FieldOrderDto and handed to the service in
        // a single call.
        return tableTemplateFieldService.updateOrder(newFieldList);
    }

}
