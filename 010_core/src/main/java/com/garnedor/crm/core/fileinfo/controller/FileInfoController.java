/*
 * Exposes attachment endpoints under /fileInfo and passes each request straight to
 * FileInfoService. The endpoints cover querying attachments by business id, single and batch
 * upload, updating a record, deletion, download, preview, sync and a security-level check. Every
 * endpoint carries an AuditLog annotation, so each call is recorded with its event type. Most
 * results are wrapped in ApiResponse.success. The insert endpoint can also return a failure
 * response, and fileDownload returns nothing because the service writes to the servlet response
 * itself.
 */
package com.garnedor.crm.core.fileinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.core.fileinfo.model.FileInfo;
import com.garnedor.crm.core.fileinfo.service.FileInfoService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 附件表 前端控制器
 * </p>
 *
 */
@Api(tags = {"附件管理"})
@RestController
@RequestMapping("fileInfo")
public class FileInfoController {
    // The only collaborator. No endpoint keeps state of its own, so all behaviour beyond request
    // binding lives in the service.
    @Resource
    private FileInfoService fileInfoService;

    /**
     * 通过业务id查询附件列表
     *
     * @param fileInfoDto 附件dto
     * @return ApiResponse
     */
    @PostMapping("/selectById")
    @ApiOperation(value = "通过业务id查询附件列表", notes = "通过业务id查询附件列表")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<FileInfo>> selectById(@RequestBody @ApiParam(value = "附件dto") FileInfoDto fileInfoDto) {
        // Returns a Page built by the service. The selectByBusinessId endpoint below builds its
        // own unpaged query instead, even though both share the same description.
        return ApiResponse.success(fileInfoService.selectFileInfoByBusinessId(fileInfoDto));
    }

    /**
     * 通过业务id查询附件列表
     *
     * @param fileInfoDto 附件dto
     * @return ApiResponse
     */
    @PostMapping("/selectByBusinessId")
    @ApiOperation(value = "通过业务id查询附件列表", notes = "通过业务id查询附件列表")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectByBusinessId(@RequestBody @ApiParam(value = "附件dto") FileInfoDto fileInfoDto) {
        // Filters on two conditions: the business id must match and delFlag must equal the string
        // "0". Rows with any other delete-flag value are left out of the list.
        List<FileInfo> list = fileInfoService.list(new LambdaQueryWrapper<FileInfo>()
                .eq(FileInfo::getBusinessId, fileInfoDto.getBusinessId())
                .eq(FileInfo::getDelFlag, "0"));
        return ApiResponse.success(list);
    }

    /**
     * 跟进记录文件上传
     *
     * @param multipartRequest 上传文件
     * @return ApiResponse
     */
    @PostMapping("/fileUpload")
    @ApiOperation(value = "跟进记录文件上传", notes = "跟进记录文件上传")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Map<String, Object>> upload(@ApiParam(value = "上传文件") MultipartHttpServletRequest multipartRequest,
                                                   @RequestParam(value = "enclosureType", required = false, defaultValue = "1")
                                                       @ApiParam(value = "附件类型") String enclosureType,
                                                   @RequestParam(value = "attachmentType", required = false)
                                                       @ApiParam(value = "附件类型说明") String attachmentType,
                                                   @RequestParam(value = "docbase", required = false)
                                                       @ApiParam(value = "上传附件标志位") String docbase,
                                                   @RequestParam(value = "businessType", required = false)
                                                       @ApiParam(value = "业务类型") String businessType,
                                                   @RequestParam(value = "businessId", required = false)
                                                       @ApiParam(value = "业务id") String businessId,
                                                   @RequestParam(value = "securityLevel", required = false)
                                                       @ApiParam(value = "数据密级") String securityLevel,
                                                   @RequestParam(value = "fileNum", required = false)
                                                       @ApiParam(value = "文件分数") String fileNum) {
        // Passes every request parameter through in a fixed positional order that must match the
        // service signature. enclosureType becomes "1" when it is absent, while the other
        // parameters arrive as null when they are not sent.
        return ApiResponse.success(fileInfoService.upload(multipartRequest,enclosureType,attachmentType,docbase,businessType,businessId, securityLevel , fileNum));
    }

    /**
     * 商机附件批量上传
     *
     * @param multipartRequest 上传文件
     * @return ApiResponse
     */
    @PostMapping("/opportunityMultiFileUpload")
    @ApiOperation(value = "商机附件批量上传", notes = "商机附件批量上传")
    @AuditLog(moduleName = "附件管理", eventDesc = "商机附件批量上传",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse multiUpload(@ApiParam(value = "上传文件") MultipartHttpServletRequest multipartRequest,
                                   @ApiParam(value = "附件dto") FileInfoDto fileInfoDto) {
        // fileInfoDto has no @RequestBody annotation, so Spring fills it from the form fields of
        // the same multipart request that carries the files.
        return ApiResponse.success(fileInfoService.multiUpload(multipartRequest, fileInfoDto));
    }

    /**
     * 更新附件数据
     *
     * @param fileInfoDto 附件
     * @return ApiResponse
     */
    @PostMapping("/upload")
    @ApiOperation(value = "更新附件数据", notes = "更新附件数据")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse insert(@RequestBody @ApiParam(value = "附件dto") FileInfoDto fileInfoDto) {
        // The service returns a count. Any value of zero or below yields a failure response, and
        // only a positive count reports success.
        int i = fileInfoService.insertFileInfo(fileInfoDto);
        if (i <= 0){
            return ApiResponse.fail("文件信息更新失败");
        }
        return ApiResponse.success("上传成功");
    }

    /**
     * 附件删除
     *
     * @param fileInfoDto 附件dto
     * @return ApiResponse
     */
    @PostMapping("/delete")
    @ApiOperation(value = "附件删除", notes = "附件删除")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<String> delete(@RequestBody @ApiParam(value = "附件dto") FileInfoDto fileInfoDto) {
        // The service's message is always returned inside a success response, whatever its
        // content.
        String msg = fileInfoService.deleteFileInfoByIds(fileInfoDto);
        return ApiResponse.success(msg);
    }

    /**
     * 文件下载，记录下载次数
     *
     * @param response 返回对象
     * @param fileId   文件id
     * @param userId  下载人id
     * @param type     下载类型
     */
    @GetMapping("/fileDownload")
    @ApiOperation(value = "文件下载，记录下载次数", notes = "文件下载，记录下载次数")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void fileDownload(@ApiParam(value = "返回对象") HttpServletResponse response,
                             @RequestParam("fileId") @ApiParam(value = "文件id") String fileId,
                             @RequestParam("userId") @ApiParam(value = "下载人id") Long userId,
                             @RequestParam(value = "type", required = false) @ApiParam(value = "下载类型") String type)throws ServletException, IOException {
        // Delegates writing the file to the service, so this method returns no ApiResponse. userId
        // is a required Long, so a request that lacks it or sends a non-numeric value is rejected
        // by Spring before the service runs. type is optional and may reach the service as null.
        fileInfoService.fileDownload(response, fileId, userId, type);
    }

    /**
     * 文件预览
     *
     * @param id 附件id
     * @return ApiResponse
     */
    @GetMapping("/preview/{id}")
    @ApiOperation(value = "文件预览", notes = "文件预览")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> previewFile(@PathVariable("id") @ApiParam(value = "附件id") String id) {
        // Forwards the path id unchanged and wraps the string the service produces.
        return ApiResponse.success(fileInfoService.previewFile(id));
    }

    /**
     * 同步附件
     *
     */
    @GetMapping("/syncFile")
    @ApiOperation(value = "同步附件", notes = "同步附件")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<Boolean> syncFile() {
        // Takes no input. Each GET triggers the service's sync run, and the returned Boolean is
        // wrapped in the response.
        return ApiResponse.success(fileInfoService.syncFile());
    }

    /**
     * 查询当前业务下是否存在高于查询密级的附件
     *
     * @return Boolean
     */
    @GetMapping("/isHigherSecurityLevel")
    @ApiOperation(value = "查询当前业务下是否存在高于查询密级的附件", notes = "跟进记录文件上传")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> isHigherSecurityLevel(@RequestParam(value = "businessId", required = false)
                                                      @ApiParam(value = "业务id") String businessId,
                                                   @RequestParam(value = "securityLevel", required = false)
                                                      @ApiParam(value = "数据密级") String securityLevel) {
        // Both parameters are optional, so either may reach the service as null. The service
        // decides whether this business has any attachment classified above the given level.
        return ApiResponse.success(fileInfoService.isHigherSecurityLevel(businessId,securityLevel));
    }
}
