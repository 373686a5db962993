/*
 * Exposes attachment operations as REST endpoints under "fileInfo": listing by business id, single
 * and batch upload, updating a record, deleting, downloading with or without counting, preview,
 * sync, a security-level check and a download-count lookup. Each handler does almost no work
 * itself and passes its bound parameters to the injected FileInfoService. Every handler except the
 * two downloads wraps the service result in an ApiResponse. The two download handlers return void
 * and leave the service to write the file into the servlet response. Each endpoint carries an
 * AuditLog annotation naming its module, grade and event type, and the injected service is the
 * only state the handlers share.
 */
package com.garnedor.crm.common.fileinfo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.common.fileinfo.model.FileInfo;
import com.garnedor.crm.common.fileinfo.service.FileInfoService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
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

@Api(tags = "附件管理")
@RestController
@RequestMapping("fileInfo")
public class FileInfoController {

    /**
     * This is the controller's only field and is filled by container injection. Every handler
     * calls it, so a failed injection breaks all endpoints at once.
     */
    @Resource
    private FileInfoService fileInfoService;

    /**
     * 通过业务id查询附件列表
     *
     * @param fileInfoDto
     * @return
     */
    @PostMapping("/selectById")
    @ApiOperation(value = "通过业务id查询附件列表", notes = "通过业务id查询附件列表")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<FileInfo>> selectById(@RequestBody @ApiParam("附件dto") FileInfoDto fileInfoDto) {

        // The page from the service is wrapped as success without inspection, so an empty page is
        // still a successful response. The criteria come from the JSON body bound to fileInfoDto.
        return ApiResponse.success(fileInfoService.selectFileInfoByBusinessId(fileInfoDto));
    }

    /**
     * 跟进记录文件上传
     *
     * @param multipartRequest
     * @param enclosureType
     * @param attachmentType
     * @param docbase
     * @return
     */
    @PostMapping("/fileUpload")
    @ApiOperation(value = "跟进记录文件上传", notes = "跟进记录文件上传")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse<Map<String, Object>> upload(@ApiParam("上传文件") MultipartHttpServletRequest multipartRequest,
                                             @RequestParam(value = "enclosureType", required = false, defaultValue = "1") @ApiParam(value = "附件类型") String enclosureType,
                                             @RequestParam(value = "attachmentType", required = false) @ApiParam(value = "附件类型说明") String attachmentType,
                                             @RequestParam(value = "docbase", required = false) @ApiParam(value = "上传附件标志位") String docbase,
                                             @RequestParam(value = "businessType", required = false) @ApiParam(value = "业务类型") String businessType,
                                             @RequestParam(value = "businessId", required = false) @ApiParam(value = "业务id") String businessId,
                                             @RequestParam(value = "securityLevel", required = false) @ApiParam(value = "数据密级") String securityLevel) {

        // When the request omits enclosureType, Spring supplies "1". The other five query
        // parameters are optional and reach the service as null when absent. The map the service
        // returns is sent back unchanged.
        return ApiResponse.success(fileInfoService.upload(multipartRequest, enclosureType, attachmentType, docbase, businessType, businessId, securityLevel));
    }


    /**
     * 商机附件批量上传
     * @param multipartRequest
     * @return
     */
    @PostMapping("/opportunityMultiFileUpload")
    @ApiOperation(value = "商机附件批量上传", notes = "商机附件批量上传")
    @AuditLog(moduleName = "附件管理", eventDesc = "商机附件批量上传",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.INSERT)
    public ApiResponse multiUpload(@ApiParam("上传文件") MultipartHttpServletRequest multipartRequest,
                                   @ApiParam("附件dto") FileInfoDto fileInfoDto){
        // fileInfoDto has no RequestBody annotation, so Spring binds its fields from request or
        // multipart form parameters, not from a JSON body. The raw ApiResponse type means the
        // payload is whatever the service returns.
        return ApiResponse.success(fileInfoService.multiUpload(multipartRequest, fileInfoDto));
    }


    /**
     * 更新附件数据
     *
     * @param fileInfoDto
     * @return
     */
    @PostMapping("/upload")
    @ApiOperation(value = "更新附件数据", notes = "更新附件数据")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.UPDATE)
    public ApiResponse insert(@RequestBody @ApiParam("附件dto") FileInfoDto fileInfoDto) {
        // The int from the service is read as an affected-row count. For example, 0 or a negative
        // value gives the failure message, while 1 gives the success text "上传成功".
        int i = fileInfoService.insertFileInfo(fileInfoDto);
        if (i <= 0) {
            return ApiResponse.fail("文件信息更新失败");
        }
        return ApiResponse.success("上传成功");
    }

    /**
     * 附件删除
     * @param fileInfoDto
     * @return
     */
    @PostMapping("/delete")
    @ApiOperation(value = "附件删除", notes = "附件删除")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.DELETE)
    public ApiResponse<String> delete(@RequestBody @ApiParam("附件dto") FileInfoDto fileInfoDto){

        // The service reports its outcome only as a message string, which is always wrapped as
        // success. A caller therefore sees a failure only through that text or through an
        // exception from the service.
        String msg = fileInfoService.deleteFileInfoByIds(fileInfoDto);
        return ApiResponse.success(msg);
    }


   /**
     * 文件下载，不记录下载次数
     *
     * @param response
     * @param fileId
     * @param userId
     * @throws ServletException
     * @throws IOException
     */
    @GetMapping("/fileDownload")
    @ApiOperation(value = "文件下载，不记录下载次数", notes = "文件下载，不记录下载次数")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void fileDownload(@ApiParam("返回对象") HttpServletResponse response,
                             @RequestParam("fileId") @ApiParam("文件id") String fileId,
                             @RequestParam("userId") @ApiParam("下载人id") Long userId,
                             @RequestParam(value = "type", required = false) @ApiParam("下载类型") String type,
                             @RequestParam("businessType") @ApiParam("业务类型") String businessType) throws ServletException, IOException {

        // The final false tells the service not to count this download. fileId, userId and
        // businessType are required, so Spring rejects a request that lacks any of them before the
        // service runs. The method returns void because the file content goes straight into the
        // response.
        fileInfoService.fileDownload(response, fileId, userId, type, businessType, false);
    }

    /**
     * 文件下载，记录下载次数
     *
     * @param response
     * @param fileId
     * @param userId
     * @throws ServletException
     * @throws IOException
     */
    @GetMapping("/fileDownloadIncreaseCount")
    @ApiOperation(value = "文件下载，记录下载次数", notes = "文件下载，记录下载次数")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void fileDownloadIncreaseCount(@ApiParam("返回对象") HttpServletResponse response,
                                          @RequestParam("fileId") @ApiParam("文件id") String fileId,
                                          @RequestParam("userId") @ApiParam("下载人id") Long userId,
                                          @RequestParam(value = "type", required = false) @ApiParam("下载类型") String type,
                                          @RequestParam("businessType") @ApiParam("业务类型") String businessType) throws ServletException, IOException {

        // This matches fileDownload in every argument except the final flag, which is true here so
        // the service counts the download. Both endpoints share one service method, so a change to
        // that method affects both.
        fileInfoService.fileDownload(response, fileId, userId, type, businessType, true);
    }

    /**
     * 文件预览
     *
     * @param id
     * @return
     */
    @GetMapping(value = "/preview/{id}")
    @ApiOperation(value = "文件预览", notes = "文件预览")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<String> previewFile(@PathVariable("id") @ApiParam("附件id") String id) {
        // The attachment id comes from the path segment after preview/. The string result is
        // passed through unchanged.
        return ApiResponse.success(fileInfoService.previewFile(id));
    }


    /**
     * 同步附件
     */
    @GetMapping("/syncFile")
    @ApiOperation(value = "同步附件", notes = "同步附件")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<Boolean> syncFile(){
        // The sync takes no input, and the Boolean outcome from the service is returned as is.
        return ApiResponse.success(fileInfoService.syncFile());
    }

    /**
     * 查询当前业务下是否存在高于查询密级的附件
     * @return
     */
    @GetMapping("/isHigherSecurityLevel")
    @ApiOperation(value = "查询当前业务下是否存在高于查询密级的附件", notes = "跟进记录文件上传")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> isHigherSecurityLevel(@RequestParam(value = "businessId", required = false) @ApiParam(value = "业务id") String businessId,
                                                      @RequestParam(value = "securityLevel", required = false) @ApiParam(value = "数据密级") String securityLevel) {

        // Both parameters are optional, so either can reach the service as null. The answer is
        // true when the business has an attachment above the given security level.
        return ApiResponse.success(fileInfoService.isHigherSecurityLevel(businessId, securityLevel));
    }

    /**
     * This endpoint returns the download count for the attachment id taken from the path.
     */
    @GetMapping("/downloadCount/{id}")
    @ApiOperation(value = "下载次数", notes = "下载次数")
    @AuditLog(moduleName = "附件管理", eventDesc = "附件管理",
            eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    public ApiResponse<Long> downloadCount(@PathVariable("id") @ApiParam("附件id") String id) {
        // The Long from the service is wrapped without a null check, so a missing count appears as
        // an empty data field inside a success response.
        return ApiResponse.success(fileInfoService.downloadCount(id));
    }
}
