/*
 * Serves the follow-up record endpoints under /trackRecord; each one checks its body lightly and
 * delegates to TrackRecordService, and most carry an audit-log annotation. Adding or deleting a
 * record also refreshes AI data for the linked opportunities. Add runs competitor analysis inline
 * and then queues a summary update; delete collects the opportunity ids before deleting and then
 * queues their summary update. runAsync is called without an executor, so those updates run on the
 * common fork-join pool and no response waits for them.
 */
package com.garnedor.crm.common.trackrecord.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.ai.api.aiTrackRecord.service.IAiTrackRecordService;
import com.garnedor.crm.ai.api.aiTrackRecord.service.IRecordSummaryApiService;
import com.garnedor.crm.common.trackrecord.dao.TrackRecordMapper;
import com.garnedor.crm.common.trackrecord.dto.TrackRecordDto;
import com.garnedor.crm.common.trackrecord.model.SearchView;
import com.garnedor.crm.common.trackrecord.service.TrackRecordRelationService;
import com.garnedor.crm.common.trackrecord.service.TrackRecordService;
import com.garnedor.crm.common.trackrecord.vo.TrackRecordVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 跟进记录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/trackRecord")
@Api("跟进记录")
public class TrackRecordController {
    @Autowired
    private TrackRecordService trackRecordService;
    @Autowired
    private IAiTrackRecordService aiTrackRecordService;
    @Resource
    private TrackRecordRelationService trackRecordRelationService;
    /**
     * recordSummaryService and recordSummaryApiService inject the same interface; add uses the
     * first and delete uses the second.
     */
    @Resource
    private IRecordSummaryApiService recordSummaryService;
    @Resource
    private TrackRecordMapper trackRecordMapper;
    @Resource
    private IRecordSummaryApiService recordSummaryApiService;

    /**
     * <p>
     * 查询跟进记录列表
     * </p>
     *
     */
    @PostMapping("/followUpList")
    @ApiOperation(value = "查询跟进记录列表", notes = "查询跟进记录列表")
    @AuditLog(moduleName = "跟进记录",eventDesc = "跟进记录",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<TrackRecordVo>> followUpList(@RequestBody @ApiParam(value = "跟进记录dto") TrackRecordDto recordDto) {
        // The request fails before any query when the business id is reported empty; other fields
        // are not checked here.
        if (StringUtil.isEmpty(recordDto.getBussinesId())) {
            return ApiResponse.fail("参数缺失");
        }
        return ApiResponse.success(trackRecordService.followUpList(recordDto));
    }

    /**
     * <p>
     * 新增跟进记录
     * </p>
     *
     */
    @RequestMapping("/add")
    @ApiOperation(value = "新增跟进记录", notes = "新增跟进记录")
    @AuditLog(moduleName = "跟进记录",eventDesc = "跟进记录",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> add(@RequestBody @ApiParam(value = "跟进记录vo") TrackRecordVo trackRecord) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Boolean flag = trackRecordService.add(trackRecord);
        // AI work runs only when the service reports an insert. A false flag is still wrapped as a
        // success response.
        if (flag) {

            // 竞争分析
            List<Long> opportunityIdList = new ArrayList<>();
            // For business type "2" the record's own typeId is the opportunity id. Other types
            // take the request's opportunityIdList, which must be non-null or addAll throws.
            if ("2".equals(trackRecord.getBusinessType())) {
                opportunityIdList.add(trackRecord.getTypeId());
            } else {
                opportunityIdList.addAll(trackRecord.getOpportunityIdList());
            }
            if (CollectionUtil.isNotEmpty(opportunityIdList)) {
                // Analysis runs on the request thread, so its delay and exceptions reach this
                // request; the queued summary's outcome is never reported.
                aiTrackRecordService.agentCompetitorAnalysis(opportunityIdList, user);
                // 记录摘要
                CompletableFuture.runAsync(() -> {
                    recordSummaryService.insertOrUpdateAISummary(opportunityIdList);
                });
            }

        }
        return ApiResponse.success(flag);
    }


    /**
     * <p>
     * 修改跟进记录
     * </p>
     *
     */
    @RequestMapping("/update")
    @ApiOperation(value = "修改跟进记录", notes = "修改跟进记录")
    @AuditLog(moduleName = "跟进记录",eventDesc = "跟进记录",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> update(@RequestBody @ApiParam(value = "跟进记录vo") TrackRecordVo trackRecord) {
        return ApiResponse.success(trackRecordService.update(trackRecord));
    }

    /**
     * <p>
     * 删除跟进记录
     * </p>
     *
     */
    @PostMapping("/delete")
    @ApiOperation(value = "删除跟进记录(逻辑删除)", notes = "删除跟进记录(逻辑删除)")
    @AuditLog(moduleName = "跟进记录",eventDesc = "跟进记录",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse delete(@RequestBody @ApiParam(value = "map跟进记录id") Map<String, String> map) {
        String recordId = map.get("recordId");
        // Only an empty string is rejected here. A missing key yields null, and Long.valueOf then
        // throws NumberFormatException, as it does for non-numeric text; the catch below turns
        // both into a failure response.
        if("".equals(recordId)){
            return ApiResponse.fail("删除失败");
        }else {
            try {
                Long id = Long.valueOf(recordId);
                // 查询商机id记录摘要用
                List<Long> opportunityIds = trackRecordMapper.selectOpportunityIdsByRecordId(id);
                trackRecordService.delete(id);
                // 异步更新商机记录摘要
                if (!opportunityIds.isEmpty()) {
                    // Errors in the background update are only printed, after the response is
                    // already decided.
                    CompletableFuture.runAsync(() -> {
                        try {
                            recordSummaryApiService.insertOrUpdateAISummary(opportunityIds);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
                return ApiResponse.success("删除成功");
            } catch (Exception e) {
                return ApiResponse.fail("删除失败");
            }
        }
    }

    /**
     * <p>
     * 根据业务id删除跟进记录
     * </p>
     *
     */
    @PostMapping("/deleteBySchd")
    @ApiOperation(value = "根据业务id删除跟进记录(逻辑删除)", notes = "根据业务id删除跟进记录(逻辑删除)")
    @AuditLog(moduleName = "跟进记录",eventDesc = "跟进记录",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse deleteBySchd(@RequestBody @ApiParam(value = "map业务id") Map<String, String> map) {
        // A missing or non-numeric typeId throws out uncaught; success needs at least one affected
        // row.
        int i = trackRecordService.deleteBySchd(Long.valueOf(map.get("typeId")));
        if(i>0){
            return ApiResponse.success("删除成功");
        }else {
            return ApiResponse.fail("删除失败");
        }
    }


    /**
     *
     * <p>
     * 高级搜索
     * </p>
     *
     * @return
     */
    @PostMapping("/querycustomize")
    public ApiResponse<List<SearchView>> querycustomize(@RequestBody Map<String, Object> map) {
        // A missing key throws on toString; any value whose text parses as a long is accepted.
        String businessFunctionId = map.get("businessFunctionId").toString();
        List<SearchView> searchViewList = trackRecordService.querycustomize(Long.valueOf(businessFunctionId));
        return ApiResponse.success(searchViewList);
    }

    /**
     * <p>
     * 根据id查跟进记录详情
     * </p>
     *
     */
    @PostMapping("/trackRecordDetails")
    @ApiOperation(value = "根据id查跟进记录详情", notes = "根据id查跟进记录详情")
    @AuditLog(moduleName = "跟进记录",eventDesc = "跟进记录",eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<TrackRecordVo> trackRecordDetails(@RequestBody @ApiParam(value = "跟进记录dto") TrackRecordDto dto) {
        return ApiResponse.success(trackRecordService.trackRecordDetails(dto));
    }

}
