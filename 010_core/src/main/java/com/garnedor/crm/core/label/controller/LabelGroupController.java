/*
 * Serves the label group REST API under label/group. Each handler passes its request data
 * unchanged to the injected LabelGroupService and wraps whatever the service returns in
 * ApiResponse.success, so validation, failures and the meaning of the Boolean results all come
 * from the service. Each handler also carries an AuditLog annotation whose event type matches the
 * operation: query, insert, update or delete. The controller keeps no state of its own beyond the
 * service reference.
 */
package com.garnedor.crm.core.label.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.label.dto.LabelGroupDto;
import com.garnedor.crm.core.label.service.LabelGroupService;
import com.garnedor.crm.core.label.vo.LabelGroupVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"标签分组相关接口"})
@RestController
@RequestMapping("label/group")
public class LabelGroupController {

    // Injected by the container; every endpoint below delegates to it.
    @Resource
    private LabelGroupService labelGroupService;

    // Returns the whole group tree as one list, with no paging parameters.
    @GetMapping("/tree")
    @ApiOperation(value = "获取标签分组树", notes = "标签分组树")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelGroupVo>> labelGroupTree() {
        return ApiResponse.success(labelGroupService.labelGroupTree());
    }

    // Neither argument has @RequestBody, so Spring binds both PageInfo and LabelGroupDto from
    // query parameters, and a field name used in both objects fills both.
    @GetMapping("/list")
    @ApiOperation(value = "获取标签分组分页列表", notes = "标签分组分页列表")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<LabelGroupVo>> listLabelGroup(@ApiParam("分页信息") PageInfo pageInfo, @ApiParam("标签分组dto") LabelGroupDto labelGroupDto) {
        return ApiResponse.success(labelGroupService.listLabelGroup(pageInfo, labelGroupDto));
    }

    // The groupId path segment is converted to Long, so a non-numeric value fails before the
    // service is called.
    @GetMapping("/{groupId}")
    @ApiOperation(value = "根据标签分组id获取分组详情", notes = "分组详情")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<LabelGroupVo> detail(@PathVariable @ApiParam("标签分组id") Long groupId) {
        return ApiResponse.success(labelGroupService.detail(groupId));
    }

    // The mapping has no leading slash, but Spring still resolves it to label/group/addGroup. The
    // group data arrives as a JSON body.
    @PostMapping("addGroup")
    @ApiOperation(value = "新增标签分组", notes = "新增标签分组")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addLabelGroup(@RequestBody @ApiParam("标签分组dto") LabelGroupDto dto) {
        return ApiResponse.success(labelGroupService.addLabelGroup(dto));
    }

    // Takes the full group as a JSON body; which fields the update applies is decided by the
    // service.
    @PostMapping("/updateGroup")
    @ApiOperation(value = "修改标签分组", notes = "修改标签分组")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateLabelGroup(@RequestBody @ApiParam("标签分组dto") LabelGroupDto dto) {
        return ApiResponse.success(labelGroupService.updateLabelGroup(dto));
    }

    // Deletion runs over GET, with groupId as a query parameter that is required by default, so a
    // request without it is rejected before reaching the service.
    @GetMapping("/delGroup")
    @ApiOperation(value = "删除标签分组", notes = "删除标签分组")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> delLabelGroup(@RequestParam @ApiParam("标签分组id") Long groupId) {
        return ApiResponse.success(labelGroupService.delLabelGroup(groupId));
    }

    // Both values are required request parameters rather than body fields, even on POST; isUp is
    // passed through unchanged to choose the direction of the move.
    @PostMapping("/moveGroup")
    @ApiOperation(value = "移动标签分组顺序", notes = "移动标签分组顺序")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> moveLabelGroup(@RequestParam("groupId") @ApiParam("标签分组id") Long groupId, @RequestParam("isUp") @ApiParam("是否上移") Boolean isUp) {
        return ApiResponse.success(labelGroupService.moveLabelGroup(groupId, isUp));
    }

    // Takes a whole LabelGroupDto in the body; the service reads from it which group to change and
    // whether it is disabled.
    @PostMapping("/disable")
    @ApiOperation(value = "设置标签分组是否禁用", notes = "设置标签分组是否禁用")
    @AuditLog(moduleName = "标签分组管理", eventDesc = "标签分组管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> disableLabelGroup(@RequestBody @ApiParam("标签分组dto") LabelGroupDto dto) {
        return ApiResponse.success(labelGroupService.disableLabelGroup(dto));
    }

    // Unlike the other handlers, this one is audited under the module name 标签管理 rather than
    // 标签分组管理. The labels come back grouped by label group.
    @GetMapping("/getUserLabelByModule")
    @ApiOperation(value = "根据模块id获取用户标签", notes = "根据模块id获取用户标签，且以标签分组形式返回")
    @AuditLog(moduleName = "标签管理", eventDesc = "标签管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<LabelGroupVo>> getUserLabelByModule(@RequestParam @ApiParam("模块标识id") String moduleId) {
        return ApiResponse.success(labelGroupService.getUserLabelByModuleId(moduleId));
    }

}
