/*
 * Serves a paged list of uploaded file import records over HTTP. A POST to /fileImport/list binds
 * the JSON body to the filter and paging object, passes it to the file import service, and wraps
 * the returned page in a success response. Each call is also logged to the audit trail as a query
 * event.
 */
package com.garnedor.crm.core.fileinfo.controller;

import com.garnedor.crm.common.fileinfo.dto.FileImportDto;
import com.garnedor.crm.core.fileinfo.service.FileImportService;
import com.garnedor.crm.common.fileinfo.vo.FileImportPageVo;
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
 * 文件导入 前端控制器
 * </p>
 */
@Api(tags = "文件导入")
@RestController
@RequestMapping("/fileImport")
public class FileImportController {


    /**
     * The controller's only dependency, injected by the container; all lookup logic lives behind
     * it.
     */
    @Resource
    private FileImportService fileImportService;

    /**
     * 获取文件上传分页列表
     */
    @PostMapping("/list")
    @ApiOperation(value = "获取文件上传分页列表", notes = "获取文件上传分页列表")
    @AuditLog(moduleName = "文件上传管理", eventDesc = "文件上传管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<FileImportPageVo> selectFileImport(@RequestBody @ApiParam("文件导入")FileImportDto fileImportDto) {
        // The service result is wrapped as success with no check here; any exception the service
        // throws leaves this method unhandled.
        return ApiResponse.success(fileImportService.selectFileImport(fileImportDto));
    }




}
