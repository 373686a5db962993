/*
 * Serves a POST endpoint that reads an operation-record query from the JSON body and requires a
 * business id. It passes the query to OperateRecordService and wraps the returned page of record
 * views in an ApiResponse. Each call is also annotated as an audited query event.
 */
package com.garnedor.crm.common.operaterecord.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.operaterecord.dto.OperateRecordDto;
import com.garnedor.crm.common.operaterecord.service.OperateRecordService;
import com.garnedor.crm.common.operaterecord.vo.OperateRecordVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 操作记录Controller
 */
@RestController
@RequestMapping("/trackRecord")
@Api(value = "操作日志")
public class OperateRecordController {

    /**
     * The service is the controller's only collaborator, and the controller keeps no other state
     * between requests.
     */
    @Autowired
    private OperateRecordService operateRecordService;

    @PostMapping("/queryLogList")
    @ApiOperation(value = "查询操作日志列表", notes = "查询操作日志列表")
    @AuditLog(moduleName = "操作日志", eventDesc = "操作日志", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OperateRecordVo>> queryLogList (@RequestBody @ApiParam(value = "跟进记录dto") OperateRecordDto recordDto) {
        // The business id is the one filter checked here, so the service is never asked for
        // records without it.
        if (StringUtil.isEmpty(recordDto.getBussinesId())) {
            // A missing id is reported as a failed ApiResponse rather than an exception, so the
            // caller still gets a normal response body carrying the missing-parameter message.
            return ApiResponse.fail("参数缺失");
        }
        // The MyBatis-Plus Page from the service is passed through unchanged inside a success
        // response.
        return ApiResponse.success(this.operateRecordService.queryLogList(recordDto));
    }
}
