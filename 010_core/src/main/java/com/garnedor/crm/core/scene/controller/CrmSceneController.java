/*
 * Exposes HTTP endpoints under /scene for creating, updating, deleting, reading and listing
 * scenes, and for setting a user's default scene and display order. Each handler passes its
 * request body or parameter straight to CrmSceneService and wraps the outcome in an ApiResponse.
 * Some handlers turn the service result into a success or failure response, while the others
 * always answer with success. Every handler is also recorded through the audit-log annotation with
 * its event type. The controller keeps no state of its own beyond the injected service.
 */
package com.garnedor.crm.core.scene.controller;

import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.service.CrmSceneService;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 场景管理
 *
 */
@RestController
@Api(tags = "场景管理")
@RequestMapping("/scene")
public class CrmSceneController {

    /**
     * The container injects this service, and every endpoint below depends on it.
     */
    @Resource
    private CrmSceneService crmSceneService;

    /**
     * 新增场景
     */
    @PostMapping("/add")
    @ApiOperation(value = "新增场景", notes = "新增场景")
    @AuditLog(moduleName = "场景管理", eventDesc = "场景管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Long> addScene(@RequestBody @ApiParam(value = "场景实体") CrmSceneDto dto) {
        // The service must return a non-null id, because the comparison below unboxes it.
        Long sceneId = crmSceneService.saveScene(dto);
        // Only a positive id counts as saved: 0 or -1, for example, falls through to the
        // add-failed message.
        if (sceneId > 0) {
            return ApiResponse.success(sceneId);
        } else {
            return ApiResponse.fail("新增失败");
        }
    }

    /**
     * 修改场景
     */
    @PostMapping("/update")
    @ApiOperation(value = "修改场景", notes = "修改场景")
    @AuditLog(moduleName = "场景管理", eventDesc = "场景管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateScene(@RequestBody @ApiParam(value = "场景实体") CrmSceneDto dto) {
        Boolean isSuccess = crmSceneService.updateScene(dto);
        // The Boolean is unboxed here, so the service must not return null.
        if (isSuccess) {
            return ApiResponse.success("修改成功");
        } else {
            return ApiResponse.fail("修改失败");
        }
    }

    /**
     * 删除场景
     */
    @PostMapping("/delete")
    @ApiOperation(value = "删除场景", notes = "删除场景")
    @AuditLog(moduleName = "场景管理", eventDesc = "场景管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> delete(@RequestBody @ApiParam(value = "场景实体") CrmSceneDto dto) {
        // The whole dto is passed rather than a bare id, so the service decides which fields
        // identify the scene to remove.
        boolean isSuccess = crmSceneService.removeSceneById(dto);
        if (isSuccess) {
            return ApiResponse.success("删除成功");
        } else {
            return ApiResponse.fail("删除失败");
        }
    }

    /**
     * 查询场景
     */
    @GetMapping("/info")
    @ApiOperation(value = "查询场景", notes = "查询场景")
    @AuditLog(moduleName = "场景管理", eventDesc = "场景管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmSceneVo> getSceneInfo(@RequestParam("sceneId") @ApiParam(value = "场景id") String sceneId) {
        CrmSceneVo crmSceneVo;
        try {
            // For a non-numeric id such as "abc", Long.parseLong throws NumberFormatException.
            // That exception, like any exception from the service, is caught and its message is
            // returned as a failure instead of propagating.
            crmSceneVo = crmSceneService.selectById(Long.parseLong(sceneId));
        } catch (Exception e) {
            return ApiResponse.fail(e.getMessage());
        }
        // Whatever the service returned, including null, is wrapped as success.
        return ApiResponse.success(crmSceneVo);
    }

    /**
     * 查询场景列表
     */
    @GetMapping("/listByModule")
    @ApiOperation(value = "查询场景列表", notes = "查询场景列表")
    @AuditLog(moduleName = "场景管理", eventDesc = "场景管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmSceneVo>> getSceneList(@RequestParam("module") @ApiParam(value = "模版id") String module) {
        // The module string goes straight to the service without checks, and any exception it
        // throws is not caught here.
        List<CrmSceneVo> crmSceneVoList = crmSceneService.getSceneList(module);
        return ApiResponse.success(crmSceneVoList);
    }

    @PostMapping("/updateDefault")
    @ApiOperation(value = "设置默认场景", notes = "设置默认场景")
    @AuditLog(moduleName = "场景管理", eventDesc = "场景管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateDefault(@RequestBody @ApiParam(value = "场景实体") CrmSceneDto dto) {
        // The service's result is wrapped as success even when it is false, so callers must read
        // the payload to learn whether the default changed.
        return ApiResponse.success(crmSceneService.updateDefault(dto));
    }

    @PostMapping("/updateOrder")
    @ApiOperation(value = "修改场景排序", notes = "修改场景排序")
    @AuditLog(moduleName = "场景管理", eventDesc = "场景管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updateOrder(@RequestBody @ApiParam(value = "场景列表") List<CrmSceneDto> dtoList) {
        // The full ordered list arrives in one request, and the service's Boolean is returned as
        // the payload without being checked here.
        return ApiResponse.success(crmSceneService.updateOrder(dtoList));
    }

}
