/*
 * Exposes the consult list query over HTTP. A POST with a JSON ConsultDto body is passed to
 * ConsultService, and the page it returns is wrapped in a success ApiResponse. Each call is also
 * recorded as a query event through the AuditLog annotation.
 */
package com.garnedor.crm.core.consult.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.consult.dto.ConsultDto;
import com.garnedor.crm.core.consult.model.ConsultEntity;
import com.garnedor.crm.core.consult.service.ConsultService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "咨询管理")
@RestController
@RequestMapping("/consult")
public class ConsultController {
    @Resource
    private ConsultService consultService;

    @PostMapping("/getConsultList")
    @ApiOperation(value = "分页查询咨询列表", notes = "分页查询咨询列表")
    @AuditLog(
            moduleName = "咨询管理", eventDesc = "咨询管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY
    )
    public ApiResponse<Page<ConsultEntity>> getConsultList(@RequestBody @ApiParam("咨询dto") ConsultDto consultDto) {
        // No checks are made here, so paging and filtering depend wholly on what the service reads
        // from the DTO.
        return ApiResponse.success(consultService.getConsultList(consultDto));
    }

}
