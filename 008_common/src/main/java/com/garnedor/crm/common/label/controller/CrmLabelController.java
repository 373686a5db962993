/*
 * Exposes label management over HTTP under /crm_common/label. It covers paged and module-scoped
 * label lookups, creating, editing and disabling labels, moving and ordering them, tagging
 * records, and setting label permissions in bulk. Every handler is a single pass-through: it hands
 * its bound request data to the inherited hussarService and wraps the return value in
 * ApiResponse.success. Each handler carries an AuditLog annotation at service-log grade, typed as
 * a query, insert or update event. The controller keeps no state of its own and requires no call
 * order. Exceptions thrown by the service are not caught here, so they pass straight through and
 * no success response is built for them.
 */
package com.garnedor.crm.common.label.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.api.label.vo.LabelPermissionVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.label.dto.BatchLabelPermissionDto;
import com.garnedor.crm.common.label.dto.ChangeLabelGroupDto;
import com.garnedor.crm.common.label.dto.LabelDto;
import com.garnedor.crm.common.label.dto.SearchLabelDto;
import com.garnedor.crm.common.label.dto.SortLabelGroupDto;
import com.garnedor.crm.common.label.model.CrmLabel;
import com.garnedor.crm.common.label.service.ICrmLabelService;
import com.garnedor.crm.common.label.vo.SaveLabelVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 标签表 前端控制器
 * </p>
 *
 */
@Api(tags = "标签管理-2024")
@RestController
@RequestMapping("/crm_common/label")
public class CrmLabelController extends HussarBaseController<CrmLabel, ICrmLabelService> {

    /**
     * 根据分组id获取标签分页列表
     *
     * @param labelDto 标签dto
     * @return {@link ApiResponse}<{@link Page}<{@link LabelVo}>>
     */
    @PostMapping("/listLabel")
    @ApiOperation(value = "根据分组id获取标签分页列表", notes = "根据分组id获取标签分页列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "根据分组id获取标签分页列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<LabelVo>> selectLabelList(@RequestBody @ApiParam("标签dto") SearchLabelDto labelDto) {
        // POST with a JSON body bound to SearchLabelDto. The body is required by default, so
        // Spring rejects a request without one before the service runs. The service result is a
        // MyBatis-Plus Page, so the response carries the records together with the paging totals
        // and position, not a bare list.
        return ApiResponse.success(hussarService.selectLabelList(labelDto));
    }

    /**
     * 载入上次
     *
     * @return {@link ApiResponse}<{@link List}<{@link LabelPermissionVo}>>
     */
    @GetMapping("/loadBefore")
    @ApiOperation(value = "载入上次", notes = "载入上次")
    @AuditLog(moduleName = "标签管理", eventDesc = "载入上次", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelPermissionVo>> loadBefore() {
        // Takes nothing from the request, so the permission list it returns depends only on what
        // the service's no-argument loadBefore resolves on its own.
        return ApiResponse.success(hussarService.loadBefore());
    }

    /**
     * 新增标签
     *
     * @param labelDto 标签dto
     * @return {@link ApiResponse}<{@link String}>
     */
    @PostMapping("/addLabel")
    @ApiOperation(value = "新增标签", notes = "新增标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "新增标签", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse<String> addLabel(@RequestBody @ApiParam("标签dto") LabelDto labelDto) {
        // Returns the service's String result as the response data. It uses the two-argument
        // success overload, not the one-argument form that the Boolean endpoints use.
        return ApiResponse.success(hussarService.addLabel(labelDto), "");
    }

    /**
     * 修改标签
     *
     * @param labelDto 标签dto
     * @return {@link ApiResponse}<{@link String}>
     */
    @PostMapping("/updateLabel")
    @ApiOperation(value = "修改标签", notes = "修改标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "修改标签", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> updateLabel(@RequestBody @ApiParam("标签dto") LabelDto labelDto) {
        // Shares LabelDto with addLabel and disable, so one body shape drives create, edit and
        // enable or disable. Which fields each path reads is decided in the service.
        return ApiResponse.success(hussarService.updateLabel(labelDto), "");
    }

    /**
     * 设置标签是否禁用
     *
     * @param labelDto 标签dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping("/disableLabel")
    @ApiOperation(value = "设置标签是否禁用", notes = "设置标签是否禁用")
    @AuditLog(moduleName = "标签管理", eventDesc = "设置标签是否禁用", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> disable(@RequestBody @ApiParam("标签dto") LabelDto labelDto) {
        // The service's Boolean becomes the response data as it is. The handler does not turn a
        // false result into an error response.
        return ApiResponse.success(hussarService.disable(labelDto));
    }

    /**
     * 标签转移
     *
     * @param dto 标签转移dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping("/changeLabelGroup")
    @ApiOperation(value = "标签转移", notes = "标签转移")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签转移", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> changeLabelGroup(@RequestBody ChangeLabelGroupDto dto) {
        // Moving labels between groups is audited as an update event, and the Boolean result is
        // passed through unchanged.
        return ApiResponse.success(hussarService.changeLabelGroup(dto));
    }

    /**
     * 标签排序
     *
     * @param sortLabelGroupDto 标签排序dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping("/sortLabel")
    @ApiOperation(value = "标签排序", notes = "标签排序")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签排序", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> sortLabelGroup(@RequestBody SortLabelGroupDto sortLabelGroupDto) {
        // Mapped to /sortLabel although the Java method is named sortLabelGroup, and clients
        // address it only by that path. It takes the same SortLabelGroupDto as
        // sortLabelForPersonal, but routes to a different service method.
        return ApiResponse.success(hussarService.sortLabelGroup(sortLabelGroupDto));
    }

    /**
     * 标签排序-个人标签
     *
     * @param dto 标签排序dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping("/sortLabelForPersonal")
    @ApiOperation(value = "标签排序-个人标签", notes = "标签排序-个人标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签排序-个人标签", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> sortLabelForPersonal(@RequestBody SortLabelGroupDto dto) {
        // Takes the same body type as /sortLabel but delegates to sortLabelForPersonal. The two
        // orderings are kept apart only by which endpoint the client calls.
        return ApiResponse.success(hussarService.sortLabelForPersonal(dto));
    }

    /**
     * 根据模块id获取公共标签列表
     *
     * @param moduleId 模块id
     * @param searchKey 关键字
     * @param showDisable 是否显示禁用
     * @return {@link ApiResponse}<{@link List}<{@link LabelGroupVo}>>
     */
    @GetMapping("/listByModuleId")
    @ApiOperation(value = "根据模块id获取公共标签列表", notes = "根据模块id获取公共标签列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "根据模块id获取公共标签列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelGroupVo>>
        listByModuleId(@RequestParam @ApiParam("模块id") String moduleId,
                       @RequestParam(value = "searchKey", required = false) @ApiParam("关键字") String searchKey,
                       @RequestParam(value = "showDisable", required = false) @ApiParam("是否显示禁用") Boolean showDisable) {
        // moduleId is required, and a request lacking it fails in Spring before reaching the
        // service. searchKey and showDisable are optional and arrive as null when omitted. For
        // example, GET /crm_common/label/listByModuleId?moduleId=m1 calls listByModuleId("m1",
        // null, null), so the service receives a null Boolean, not just true or false.
        return ApiResponse.success(hussarService.listByModuleId(moduleId, searchKey, showDisable));
    }

    /**
     * 根据模块id获取所有标签列表
     *
     * @param moduleId 模块id
     * @return {@link ApiResponse}<{@link List}<{@link LabelVo}>>
     */
    @GetMapping("/getLabelListForUserByModule")
    @ApiOperation(value = "根据模块id获取所有标签列表", notes = "根据模块id获取所有标签列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "根据模块id获取所有标签列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelVo>> getLabelListForUserByModule(@RequestParam @ApiParam("模块id") String moduleId) {
        // Only moduleId is taken, with no keyword or disabled filter at this layer. The result is
        // a flat LabelVo list rather than the grouped LabelGroupVo list that listByModuleId
        // returns.
        return ApiResponse.success(hussarService.getLabelListForUserByModule(moduleId));
    }

    /**
     * 根据模块id获取个人标签列表
     *
     * @param moduleId 模块id
     * @param searchKey 关键字
     * @return {@link ApiResponse}<{@link List}<{@link LabelVo}>>
     */
    @GetMapping("/listByModuleIdForPersonal")
    @ApiOperation(value = "根据模块id获取个人标签列表", notes = "根据模块id获取个人标签列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "根据模块id获取个人标签列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelVo>>
        listByModuleIdForPersonal(@RequestParam @ApiParam("模块id") String moduleId,
                                  @RequestParam(value = "searchKey", required = false) @ApiParam("关键字") String searchKey) {
        // Works like listByModuleId but without showDisable. An omitted searchKey reaches the
        // service as null, so ?moduleId=m1 gives listByModuleIdForPersonal("m1", null).
        return ApiResponse.success(hussarService.listByModuleIdForPersonal(moduleId, searchKey));
    }

    /**
     * 根据业务id获取标签列表
     *
     * @param moduleId 模块id
     * @param businessId 业务id
     * @return {@link ApiResponse}<{@link List}<{@link SaveLabelVo}>>
     */
    @GetMapping("/listByBusinessId")
    @ApiOperation(value = "根据业务id获取标签列表", notes = "根据业务id获取标签列表")
    @AuditLog(moduleName = "标签管理", eventDesc = "根据业务id获取标签列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<List<SaveLabelVo>>
        listByBusinessId(@RequestParam @ApiParam("模块id") String moduleId, @RequestParam @ApiParam("业务id") Long businessId) {
        // Both parameters are required. businessId is bound to Long, so a non-numeric value such
        // as businessId=abc fails type conversion and the service is never called.
        return ApiResponse.success(hussarService.listByBusinessId(moduleId, businessId));
    }

    /**
     * 用户打标签
     *
     * @param labelDto 打标签实体dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping("/saveLabel")
    @ApiOperation(value = "用户打标签", notes = "用户打标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "用户打标签", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> userSaveLabel(@RequestBody @ApiParam("打标签实体dto") SaveLabelDto labelDto) {
        // Shares SaveLabelDto with deleteLabel. This endpoint hands the body to userSaveLabel and
        // returns its Boolean unchanged, and the call is audited as an update event.
        return ApiResponse.success(hussarService.userSaveLabel(labelDto));
    }

    /**
     * 标签是否已使用
     *
     * @param labelIds 标签id
     * @return {@link ApiResponse}<{@link String}>
     */
    @PostMapping("/isUsed")
    @ApiOperation(value = "标签是否已使用", notes = "标签是否已使用")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签是否已使用", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<String> isUsedByLabelId(@RequestBody @ApiParam("标签id") List<Long> labelIds) {
        // The body is a bare JSON array of ids, such as [101, 102], bound straight to List<Long>.
        // An empty array [] is passed on as an empty list. The service's String answer is returned
        // with the fixed message 查询成功 through the two-argument success overload.
        return ApiResponse.success(hussarService.isUsedByLabelId(labelIds), "查询成功");
    }

    /**
     * 批量设置标签权限
     *
     * @param labelPermissionDto 集合权限dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping("/batchPermission")
    @ApiOperation(value = "批量设置标签权限", notes = "批量设置标签权限")
    @AuditLog(moduleName = "标签管理", eventDesc = "批量设置标签权限", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> BatchLabelPermission(@RequestBody @ApiParam("集合权限dto") BatchLabelPermissionDto labelPermissionDto) {
        // The handler name starts with an upper-case letter to match the service method it calls.
        // Spring routes by the /batchPermission path, so the method name has no effect on mapping.
        return ApiResponse.success(hussarService.BatchLabelPermission(labelPermissionDto));
    }

    /**
     * 获取标签详情
     *
     * @param labelId 标签id
     * @return {@link ApiResponse}<{@link LabelVo}>
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "获取标签详情", notes = "获取标签详情")
    @AuditLog(moduleName = "标签管理", eventDesc = "获取标签详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<LabelVo> getDetail(@RequestParam @ApiParam("标签id") Long labelId) {
        // labelId is required and bound to Long. A missing or non-numeric value is rejected by
        // Spring before getDetail runs, so the service only ever receives a parsed id.
        return ApiResponse.success(hussarService.getDetail(labelId));
    }

    /**
     * 用户删除标签
     *
     * @param labelDto 打标签实体dto
     * @return {@link ApiResponse}<{@link Boolean}>
     */
    @PostMapping("/deleteLabel")
    @ApiOperation(value = "用户删除标签", notes = "用户删除标签")
    @AuditLog(moduleName = "标签管理", eventDesc = "用户删除标签", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> deleteLabel(@RequestBody @ApiParam("打标签实体dto") SaveLabelDto labelDto) {
        // Takes the same SaveLabelDto as /saveLabel but calls deleteLabel instead. The audit
        // annotation above types the call as an update event, and the service's Boolean is
        // returned unchanged.
        return ApiResponse.success(hussarService.deleteLabel(labelDto));
    }
}
