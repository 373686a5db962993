/*
 * Exposes the label-group HTTP endpoints under /crm_common/label/group: listing, detail, create,
 * update, delete, reordering, a user's labels grouped by label group, and two permission checks.
 * Every endpoint is a one-line pass-through. It hands its bound request data to the inherited
 * hussarService, typed by the base class as ICrmLabelGroupService, and wraps whatever comes back
 * in ApiResponse.success. Each handler carries an AuditLog annotation, so calls are recorded with
 * a query, insert, update or delete event type. The controller holds no state of its own and
 * imposes no call order.
 */
package com.garnedor.crm.common.label.controller;

import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.label.dto.CrmLabelGroupDto;
import com.garnedor.crm.common.label.dto.LabelGroupDto;
import com.garnedor.crm.common.label.dto.SortLabelGroupDto;
import com.garnedor.crm.common.label.model.CrmLabelGroup;
import com.garnedor.crm.common.label.service.ICrmLabelGroupService;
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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 标签分组表(CrmLabelGroup) 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/crm_common/label/group")
@Api(tags = "标签分组管理-2024")
public class CrmLabelGroupController extends HussarBaseController<CrmLabelGroup, ICrmLabelGroupService> {

    /**
     * 获取标签分组列表
     * @param labelGroupDto 标签分组dto
     * @return 查询结果
     */
    @PostMapping("/listLabelGroup")
    @ApiOperation(value = "获取标签分组列表", notes = "获取标签分组列表")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "获取标签分组列表",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelGroupVo>> listLabelGroup(@ApiParam("标签分组dto") @RequestBody CrmLabelGroupDto labelGroupDto) {
        // The body is deserialized into CrmLabelGroupDto and passed to the service unchanged; any
        // filtering or paging is decided there.
        return ApiResponse.success(hussarService.listLabelGroup(labelGroupDto));
    }


    /**
     * 根据标签分组id获取分组详情
     *
     * @param groupId 分组id
     * @return 查询结果
     */
    @GetMapping("/{groupId}")
    @ApiOperation(value = "根据标签分组id获取分组详情", notes = "根据标签分组id获取分组详情")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "根据标签分组id获取分组详情",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<LabelGroupVo> detail(@PathVariable @ApiParam("标签分组id") Long groupId) {
        // groupId comes from the last path segment, so /crm_common/label/group/42 yields 42. A
        // non-numeric segment fails Long conversion in Spring's binding before this line runs.
        return ApiResponse.success(hussarService.detail(groupId));
    }

    /**
     * 新增标签分组
     *
     * @param dto 标签分组dto
     * @return 结果
     */
    @PostMapping("/addGroup")
    @ApiOperation(value = "新增标签分组", notes = "新增标签分组")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "新增标签分组",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addLabelGroup(@RequestBody @ApiParam("标签分组dto") LabelGroupDto dto) {
        // The service's Boolean is always wrapped by ApiResponse.success, so a false result still
        // arrives as a success envelope, and clients must read the data value.
        return ApiResponse.success(hussarService.addLabelGroup(dto));
    }

    /**
     * 修改标签分组
     *
     * @param dto 标签分组dto
     * @return 结果
     */
    @PostMapping("/updateGroup")
    @ApiOperation(value = "修改标签分组", notes = "修改标签分组")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "修改标签分组",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateLabelGroup(@RequestBody @ApiParam("标签分组dto") LabelGroupDto dto) {
        // Update takes the same LabelGroupDto type as add. Which group is changed depends on
        // fields the service reads from that DTO.
        return ApiResponse.success(hussarService.updateLabelGroup(dto));
    }

    /**
     * 删除标签分组
     *
     * @param groupId 标签分组id
     * @return 结果
     */
    @GetMapping("/delGroup")
    @ApiOperation(value = "删除标签分组", notes = "删除标签分组")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "删除标签分组",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> delLabelGroup(@RequestParam @ApiParam("标签分组id") Long groupId) {
        // groupId is a required query parameter on a GET request, e.g. /delGroup?groupId=42.
        // Spring rejects a request without it before the service is called.
        return ApiResponse.success(hussarService.delLabelGroup(groupId));
    }

    /**
     * 标签分组排序
     * @param sortLabelGroupDto 排序数据
     * @return 结果
     */
    @PostMapping("/sortGroup")
    @ApiOperation(value = "标签分组排序", notes = "标签分组排序")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组排序",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> sortLabelGroup(@RequestBody SortLabelGroupDto sortLabelGroupDto) {
        // The whole SortLabelGroupDto goes to the service, so the shape of the ordering request is
        // defined by that DTO.
        return ApiResponse.success(hussarService.sortLabelGroup(sortLabelGroupDto));
    }

    /**
     * 获取用户标签
     *
     * @param dto 获取标签需要的数据
     * @return 查询结果
     */
    @PostMapping("/getUserLabel")
    @ApiOperation(value = "获取用户标签", notes = "获取用户标签，且以标签分组形式返回")
    @AuditLog(moduleName = "标签管理", eventDesc = "获取用户标签",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelGroupVo>> getUserLabel(@ApiParam("标签分组dto") @RequestBody CrmLabelGroupDto dto) {
        // This takes the same CrmLabelGroupDto as listLabelGroup but calls a different service
        // method. It is audited under the 标签管理 module rather than 标签分组管理.
        return ApiResponse.success(hussarService.getUserLabel(dto));
    }

    /**
     * 是否具有排序权限
     */
    @GetMapping("/hasSortAuth")
    @ApiOperation(value = "是否具有排序权限", notes = "是否具有排序权限")
    @AuditLog(moduleName = "标签管理", eventDesc = "是否具有排序权限",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> hasSortAuth() {
        // No request data is passed in, so whatever the service checks it must obtain on its own.
        return ApiResponse.success(hussarService.hasSortAuth());
    }
    /**
     * 是否具有标签管理权限
     */
    @GetMapping("/hasLabelManageAuth")
    @ApiOperation(value = "是否具有标签管理权限", notes = "是否具有标签管理权限")
    @AuditLog(moduleName = "标签管理", eventDesc = "是否具有标签管理权限",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> hasSaveLabelAuth() {
        // Clients reach this through the /hasLabelManageAuth path, not the Java method name.
        // Renaming the method leaves the URL unchanged, while editing the mapping breaks callers.
        return ApiResponse.success(hussarService.hasSaveLabelAuth());
    }

}
