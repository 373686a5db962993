/*
 * REST endpoints under /trackRecord for follow-up records and common phrases. Each handler
 * forwards its request body to TrackRecordService or PhrasesService and wraps the returned value
 * in ApiResponse. The three paged queries first reject a request whose business id is empty, so no
 * query runs without one. The two deletes read their id from a string map body and report success
 * or failure from the outcome. Every handler except the custom-search and phrase ones carries an
 * AuditLog annotation, giving a query, insert, update or delete audit event.
 */
package com.garnedor.crm.core.trackrecord.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.common.phrases.dto.PhrasesDto;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.core.trackrecord.service.PhrasesService;
import com.garnedor.crm.core.trackrecord.service.TrackRecordService;
import com.garnedor.crm.core.trackrecord.vo.PhrasesVo;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/trackRecord")
@Api(value = "跟进记录")
public class TrackRecordController {

    /**
     * Used only by the phrase list and phrase save endpoints.
     */
    @Resource
    private PhrasesService phrasesService;

    /**
     * Backs every endpoint except the two phrase handlers.
     */
    @Autowired
    private TrackRecordService trackRecordService;

    @PostMapping("/queryLogList")
    @ApiOperation(value = "查询操作日志列表", notes = "查询操作日志列表")
    @AuditLog(moduleName = "操作日志", eventDesc = "操作日志", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<TrackRecordVo>> queryLogList(@RequestBody @ApiParam(value = "跟进记录dto") TrackRecordDto recordDto) {
        // An empty business id (as StringUtil.isEmpty judges it) returns a parameter-missing
        // failure before the service is called.
        if (StringUtil.isEmpty(recordDto.getBussinesId())) {
            return ApiResponse.fail("参数缺失");
        }
        // The service returns an already filled page, and the raw Page type is passed straight
        // into the success wrapper.
        Page page = trackRecordService.queryLogList(recordDto);
        return ApiResponse.success(page);
    }

    @PostMapping("/queryList")
    @ApiOperation(value = "移动端查询跟进记录+操作日志", notes = "移动端查询跟进记录+操作日志")
    @AuditLog(moduleName = "跟进记录", eventDesc = "跟进记录", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<TrackRecordVo>> queryList(@RequestBody @ApiParam(value = "跟进记录dto") TrackRecordDto recordDto) {
        if (StringUtil.isEmpty(recordDto.getBussinesId())) {
            return ApiResponse.fail("参数缺失");
        }
        // Uses the same empty-id guard as the other paged queries, but calls the service's
        // combined follow-up and operation-log query.
        Page page = trackRecordService.queryList(recordDto);
        return ApiResponse.success(page);
    }

    @PostMapping("/followUpList")
    @ApiOperation(value = "查询跟进记录列表", notes = "查询跟进记录列表")
    @AuditLog(moduleName = "跟进记录", eventDesc = "跟进记录", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<TrackRecordVo>> followUpList(@RequestBody @ApiParam(value = "跟进记录dto") TrackRecordDto recordDto) {
        if (StringUtil.isEmpty(recordDto.getBussinesId())) {
            return ApiResponse.fail("参数缺失");
        }
        // Returns only follow-up records for the business id, paged as the dto describes.
        Page page = trackRecordService.followUpList(recordDto);
        return ApiResponse.success(page);
    }

    @RequestMapping("/add")
    @ApiOperation(value = "新增跟进记录", notes = "新增跟进记录")
    @AuditLog(moduleName = "跟进记录", eventDesc = "跟进记录", eventGrade = com.garnedor.hussar.support.audit.core.enums.AuditEventGrade.SERVICE_LOG_TYPE, evnetType = com.garnedor.hussar.support.audit.core.enums.AuditEventType.INSERT)
    public ApiResponse<Boolean> add(@RequestBody @ApiParam("跟进记录vo") TrackRecordVo trackRecord) {
        // The service's Boolean becomes the payload; the response is a success wrapper even when
        // it is false, so callers must read the payload.
        return ApiResponse.success(this.trackRecordService.add(trackRecord));
    }

    @RequestMapping("/update")
    @ApiOperation(value = "修改跟进记录", notes = "修改跟进记录")
    @AuditLog(moduleName = "跟进记录", eventDesc = "跟进记录", eventGrade = com.garnedor.hussar.support.audit.core.enums.AuditEventGrade.SERVICE_LOG_TYPE, evnetType = com.garnedor.hussar.support.audit.core.enums.AuditEventType.UPDATE)
    public ApiResponse<Boolean> update(@RequestBody @ApiParam("跟进记录vo") TrackRecordVo trackRecord) {
        // Same as add: a false result from the service still arrives inside a success response.
        return ApiResponse.success(this.trackRecordService.update(trackRecord));
    }

    @PostMapping("/delete")
    @ApiOperation(value = "删除跟进记录(逻辑删除)", notes = "删除跟进记录(逻辑删除)")
    @AuditLog(moduleName = "跟进记录", eventDesc = "跟进记录", eventGrade = com.garnedor.hussar.support.audit.core.enums.AuditEventGrade.SERVICE_LOG_TYPE, evnetType = com.garnedor.hussar.support.audit.core.enums.AuditEventType.DELETE)
    public ApiResponse delete(@RequestBody @ApiParam("map跟进记录id") Map<String, String> map) {
        // A missing "recordId" key yields null here.
        String recordId = map.get("recordId");
        // Only the exact empty string is rejected here; null or non-numeric ids reach Long.valueOf
        // below.
        if ("".equals(recordId)) {
            return ApiResponse.fail("删除失败");
        }
        // The catch covers both parsing and the service call: "12a" or null throws
        // NumberFormatException in Long.valueOf, and any service exception also ends in the same
        // failure message.
        try {
            Long id = Long.valueOf(recordId);
            trackRecordService.delete(id);
            return ApiResponse.success("删除成功");
        } catch (Exception e) {
            return ApiResponse.fail("删除失败");
        }
    }

    @PostMapping("/deleteBySchd")
    @ApiOperation(value = "根据业务id删除跟进记录(逻辑删除)", notes = "根据业务id删除跟进记录(逻辑删除)")
    @AuditLog(moduleName = "跟进记录", eventDesc = "跟进记录", eventGrade = com.garnedor.hussar.support.audit.core.enums.AuditEventGrade.SERVICE_LOG_TYPE, evnetType = com.garnedor.hussar.support.audit.core.enums.AuditEventType.DELETE)
    public ApiResponse deleteBySchd(@RequestBody @ApiParam("map业务id") Map<String, String> map) {
        // There is no try block here, so a missing or non-numeric "typeId" makes Long.valueOf
        // throw out of the handler; a row count of 0 gives the failure response.
        int count = trackRecordService.deleteBySchd(Long.valueOf(map.get("typeId")));
        if (count > 0){
            return ApiResponse.success("删除成功");
        }else {
            return  ApiResponse.fail("删除失败");
        }
    }

    @PostMapping("/querycustomize")
    public ApiResponse<List<SearchView>> querycustomize(@RequestBody Map<String, Object> map){
        // toString accepts the id as a JSON number or string: 42 or "42" both become "42" and then
        // 42L. A missing key throws NullPointerException.
        String businessFunctionId = map.get("businessFunctionId").toString();
        List<SearchView> searchViewList = trackRecordService.querycustomize(Long.valueOf(businessFunctionId));
        return ApiResponse.success(searchViewList);
    }

    @PostMapping("/trackRecordDetails")
    @ApiOperation(value = "根据id查跟进记录详情", notes = "根据id查跟进记录详情")
    @AuditLog(moduleName = "跟进记录", eventDesc = "跟进记录", eventGrade = com.garnedor.hussar.support.audit.core.enums.AuditEventGrade.SERVICE_LOG_TYPE, evnetType = com.garnedor.hussar.support.audit.core.enums.AuditEventType.QUERY)
    public ApiResponse<TrackRecordVo> trackRecordDetails(@RequestBody @ApiParam(value = "跟进记录dto") TrackRecordDto dto) {
        // The whole dto is passed on, and the service decides which field identifies the record.
        return ApiResponse.success(trackRecordService.trackRecordDetails(dto));
    }

    @GetMapping("/getPhrasesList")
    public ApiResponse<List<PhrasesVo>> getPhrasesList () {
        // Takes no user or filter argument; any per-user selection happens inside the service.
        return ApiResponse.success(phrasesService.getPhrasesList());
    }

    @PostMapping("/savePhrases")
    public ApiResponse<Boolean> savePhrases (@RequestBody List<PhrasesDto> dtos) {
        // The list is handed over unchanged, and the service's Boolean becomes the payload.
        return ApiResponse.success(phrasesService.savePhrases(dtos));
    }

}
