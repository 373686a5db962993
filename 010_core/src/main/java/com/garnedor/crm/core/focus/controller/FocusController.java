/*
 * Exposes two POST endpoints under "focus" that bind a FocusEntity from the JSON body, hand it to
 * FocusService and wrap the Boolean it returns in ApiResponse.success. The AuditLog annotation
 * marks adding as an insert event and cancelling as an update event.
 */
package com.garnedor.crm.core.focus.controller;

import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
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

/**
 * <p>
 * 关注 前端控制器
 * </p>
 */

@Api(tags="关注管理")
@RestController
@RequestMapping("focus")
public class FocusController {
    @Resource
    private FocusService focusService;

    /**
     * 新增关注
     */
    @PostMapping("add")
    @ApiOperation(value = "新增关注", notes = "新增关注")
    @AuditLog(moduleName="关注管理", eventDesc="关注管理", eventGrade= AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addFocus(@RequestBody @ApiParam("关注实体") FocusEntity entity) {
        // A null from addFocus (no entity or no businessId) is still wrapped as success. A repeat
        // follow reaches the caller as the HussarException the service throws.
        return ApiResponse.success(focusService.addFocus(entity));
    }

    /**
     * 取消关注
     */
    @PostMapping("close")
    @ApiOperation(value = "取消关注", notes = "取消关注")
    @AuditLog(moduleName="关注管理", eventDesc="关注管理", eventGrade= AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> closeFocus(@RequestBody @ApiParam("关注实体") FocusEntity entity) {
        // Wraps false when the current user had no matching follow, and null when businessId is
        // missing.
        return ApiResponse.success(focusService.closeFocus(entity));
    }
}
