/*
 * Offers one POST endpoint, /fileImport/list, that returns a page of file upload records for the
 * filters in a FileImportDto. It documents the endpoint for Swagger and records an audit entry for
 * each query.
 */
package com.garnedor.crm.common.fileinfo.controller;

import com.garnedor.crm.common.fileinfo.dto.FileImportDto;
import com.garnedor.crm.common.fileinfo.service.FileImportService;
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
 * 文件导入
 *
 * @ClassName FileImportController
 */
@Api(tags = "文件导入")
@RestController
@RequestMapping("/fileImport")
public class FileImportController {

    @Resource
    private FileImportService fileImportService;

    /**
     * 获取文件上传分页列表
     *
     * @param fileImportDto 文件导入
     * @return {@link ApiResponse}<{@link FileImportPageVo}>
     */
    @PostMapping("/list")
    @ApiOperation(value = "获取文件上传分页列表", notes = "获取文件上传分页列表")
    @AuditLog(moduleName = "文件上传管理", eventDesc = "文件上传管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<FileImportPageVo> selectFileImport(@RequestBody @ApiParam("文件导入") FileImportDto fileImportDto) {
        // The service returns the page object itself, so it is wrapped here as a success response.
        // An exception from the service propagates instead of becoming an error response in this
        // method.
        return ApiResponse.success(fileImportService.selectFileImport(fileImportDto));
    }
}
