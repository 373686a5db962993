/*
 * Exposes REST endpoints under /tableFieldGroup that delegate to the field-group service. The two
 * reads wrap their results in ApiResponse.success, and the one batch write turns any exception
 * into a failure response.
 */
package com.garnedor.crm.core.tabletemplate.controller;

import com.garnedor.crm.core.tabletemplate.dto.UpdateTableFieldGroupDTO;
import com.garnedor.crm.core.tabletemplate.model.TableFieldGroupEntity;
import com.garnedor.crm.core.tabletemplate.service.ITableFieldGroupService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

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
 * <p>
 * 表格字段分组控制器
 * </p>
 * 
 */
@RestController
@RequestMapping("/tableFieldGroup")
@Api(tags = "表格字段分组管理")
public class TableFieldGroupController {

    @Resource
    private ITableFieldGroupService tableFieldGroupService;

    /**
     * 查询所有字段分组
     *
     * @return 字段分组列表
     */
    @GetMapping("/list")
    @ApiOperation(value = "查询所有字段分组", notes = "查询所有字段分组")
    public ApiResponse<List<TableFieldGroupEntity>> list() {
        // Returns every field group, with no filter or paging, through the service's list().
        return ApiResponse.success(tableFieldGroupService.list());
    }

    /**
     * 根据模板ID查询字段分组
     *
     * @param templateId 模板ID
     * @return 字段分组列表
     */
    @GetMapping("/listByTemplateId")
    @ApiOperation(value = "根据模板ID查询字段分组", notes = "根据模板ID查询字段分组")
    public ApiResponse<List<TableFieldGroupEntity>> listByTemplateId(@ApiParam("模板ID") @RequestParam Long templateId) {
        // templateId is a required query parameter, so Spring rejects a request without it before
        // this method runs.
        return ApiResponse.success(tableFieldGroupService.listByTemplateId(templateId));
    }

    /**
     * 批量更新字段分组
     *
     * @param fieldGroupDto 更新DTO
     * @return 操作结果
     */
    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "批量更新字段分组", notes = "批量更新字段分组，支持新增、更新、删除操作")
    public ApiResponse<Boolean> batchUpdate(@RequestBody UpdateTableFieldGroupDTO fieldGroupDto) {
        // Any exception from the batch update, checked or unchecked, is caught here. The client
        // then gets ApiResponse.fail with the exception message instead of an error status.
        try {
            // 执行批量更新操作
            tableFieldGroupService.batchUpdate(fieldGroupDto);
            // Success is reported only after batchUpdate returns normally, and the body is the
            // constant true, not a count.
            return ApiResponse.success(true);
        } catch (Exception e) {
            return ApiResponse.fail(e.getMessage());
        }
    }
}
