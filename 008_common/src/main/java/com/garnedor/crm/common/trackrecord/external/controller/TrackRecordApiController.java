/*
 * Exposes track-record queries over HTTP POST under /trackRecordApi, taking JSON bodies and
 * delegating each call unchanged to ITrackRecordAPIService. Each result is wrapped in
 * ApiResponse.success, so the service's return value becomes the response payload.
 */
package com.garnedor.crm.common.trackrecord.external.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.trackrecord.dto.SalesReportDto;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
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

@RestController
@RequestMapping("/trackRecordApi")
@Api(value = "跟进记录api")
public class TrackRecordApiController {

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @PostMapping("/selectTrackRecordList")
    @ApiOperation(value = "销售目标篇穿透弹窗查询跟进记录", notes = "销售目标篇穿透弹窗查询跟进记录")
    @AuditLog(moduleName = "销售人员行为分析弹窗", eventDesc = "销售人员行为分析弹窗", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> selectTrackRecordList(@RequestBody TrackRecordAPIDto dto) {
        return ApiResponse.success(trackRecordAPIService.selectTrackRecordList(dto));
    }

    @PostMapping("/selectTodayTrackRecordByUserId")
    @ApiOperation(value = "获取用户今日所有CRM中的跟进等情况", notes = "获取用户今日所有CRM中的跟进等情况")
    public ApiResponse<String> selectTodayTrackRecordByUserId(@RequestBody  SalesReportDto dto) {
        // Uses the two-argument success overload with an empty second argument. This endpoint
        // carries no @AuditLog annotation.
        return ApiResponse.success(trackRecordAPIService.selectTodayTrackRecordByUserId(dto),"");
    }
}
