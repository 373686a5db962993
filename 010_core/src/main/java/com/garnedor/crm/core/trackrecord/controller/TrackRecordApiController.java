/*
 * Exposes one POST endpoint under /trackRecordApi that binds the JSON request body into a
 * TrackRecordAPIDto, hands it to the track-record API service and wraps the returned page in a
 * success ApiResponse, with each call audit-logged as a query event.
 */
package com.garnedor.crm.core.trackrecord.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.core.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 跟进记录
 */
@RestController
@RequestMapping("/trackRecordApi")
@Api(value = "跟进记录api")
public class TrackRecordApiController {

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @PostMapping("/selectTrackRecordList")
    @ApiOperation(value = "销售目标篇穿透弹窗查询跟进记录", notes = "销售目标篇穿透弹窗查询跟进记录")
    @AuditLog(moduleName = "销售人员行为分析弹窗", eventDesc = "销售人员行为分析弹窗", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse< Page > selectTrackRecordList(@RequestBody TrackRecordAPIDto dto) {
        // When popUpSign is missing or not one of the handled values, the service returns an empty
        // Page, so the client still gets a success response that simply has no records.
        return ApiResponse.success( trackRecordAPIService.selectTrackRecordList( dto ) );
    }
}
