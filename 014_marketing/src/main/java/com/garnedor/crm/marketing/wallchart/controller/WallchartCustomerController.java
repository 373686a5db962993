/*
 * Exposes the wallchart customer operations as POST endpoints under one base path, each a thin
 * pass-through to WallchartCustomerService that makes exactly one service call. Most endpoints
 * bind a JSON body to a DTO and wrap whatever the service returns in ApiResponse.success. The two
 * download endpoints return void and hand the HttpServletResponse to the service, which must write
 * the reply itself. The import endpoint takes multipart form fields rather than JSON. Every
 * endpoint carries AuditLog under the same module name, with the event type chosen per operation,
 * and the controller keeps no state besides the injected service.
 */
package com.garnedor.crm.marketing.wallchart.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerFailDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerImportDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerUpdateDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomerImport;
import com.garnedor.crm.marketing.wallchart.service.WallchartCustomerService;
import com.garnedor.crm.marketing.wallchart.vo.WallchartCustomerVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 挂图作战客户 前端控制器
 * </p>
 */
@Api(tags = "挂图客户")
@RestController
@RequestMapping("/crm/marketing/wallchartCustomer")
public class WallchartCustomerController {

    @Resource
    private WallchartCustomerService wallchartCustomerService;

    /**
    * 挂图客户列表查询
    */
    @PostMapping("/queryList")
    @ApiOperation(value = "挂图客户列表查询", notes = "挂图客户列表查询")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "挂图客户列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<WallchartCustomer>> queryList(@RequestBody @ApiParam("挂图客户dto") WallchartCustomerDto dto){
        // Filters and any paging settings travel inside the DTO; the service builds the
        // MyBatis-Plus Page and it is returned unchanged as the payload.
        Page<WallchartCustomer> list = wallchartCustomerService.queryList(dto);
        return ApiResponse.success(list);
    }

    /**
    * 保存挂图客户
    */
    @PostMapping("/save")
    @ApiOperation(value = "保存挂图客户", notes = "保存挂图客户")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "保存挂图客户", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<?> saveWallchartCustomer(@RequestBody @ApiParam("挂图客户") WallchartEntityDto dto){
        // The wildcard response type lets whatever the service returns pass through as the payload
        // without inspection.
        return ApiResponse.success(wallchartCustomerService.saveWallchartCustomer(dto));
    }

    /**
    * 引入挂图客户
    */
    @PostMapping("/introduceCustomer")
    @ApiOperation(value = "引入挂图客户", notes = "引入挂图客户")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "引入挂图客户", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<?> introduceCustomer(@RequestBody @ApiParam("挂图客户") WallchartEntityDto dto){
        // Takes the same WallchartEntityDto as save but calls a separate service operation, so the
        // two endpoints can differ only in what the service does with it.
        return ApiResponse.success(wallchartCustomerService.introduceCustomer(dto));
    }

    /**
    * 批量删除挂图客户
    */
    @PostMapping("/deleteByIds")
    @ApiOperation(value = "批量删除挂图客户", notes = "批量删除挂图客户")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "批量删除挂图客户", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteWallchartCustomerByIds(@RequestBody @ApiParam("挂图客户dto") WallchartCustomerDto dto){
        // Only the id list is read from the DTO and forwarded; any other fields sent in the body
        // are ignored by this endpoint.
        return ApiResponse.success(wallchartCustomerService.deleteWallchartCustomerByIds(dto.getWallchartCustomerIds()));
    }


    /**
     * 查看挂图客户详情
     */
    @PostMapping("/detail")
    @ApiOperation(value = "查看挂图客户详情", notes = "查看挂图客户详情")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "查看挂图客户详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<WallchartCustomerVo> wallchartCustomerDetail(@RequestBody @ApiParam("挂图客户dto") WallchartCustomerDto dto){
        // Reuses the list-query DTO but forwards just its single id field, so a body without that
        // field reaches the service with no id.
        return ApiResponse.success(wallchartCustomerService.wallchartCustomerDetail(dto.getWallchartCustomerId()));
    }

    /**
     * 检查挂图客户是否重复新增
     */
    @PostMapping("/checkRepeat")
    @ApiOperation(value = "检查挂图客户是否重复新增", notes = "检查挂图客户是否重复新增")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "检查挂图客户是否重复新增", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Boolean> checkRepeat(@RequestBody @ApiParam("挂图客户dto") WallchartCustomerDto dto){
        // The service's boolean is wrapped as a success either way, so a client must read the
        // payload value to learn the check's outcome rather than rely on the response status.
        return ApiResponse.success(wallchartCustomerService.checkRepeat(dto));
    }

    /**
     * 下载挂图客户导入模板
     */
    @PostMapping("importTemplate")
    @ApiOperation(value = "下载挂图客户导入模板", notes = "下载挂图客户导入模板")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "下载挂图客户导入模板", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void importTemplate(@ApiParam("服务器响应类") HttpServletResponse response) {
        // Nothing is wrapped or returned here; the template file and its headers must be written
        // by the service directly onto the servlet response.
        wallchartCustomerService.importTemplate(response);
    }

    /**
     * 导入图客户
     */
    @PostMapping("/importWallchartCustomer")
    @ApiOperation(value = "导入图客户", notes = "导入图客户")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "导入图客户", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<String> importWallchartCustomer(@RequestParam("file") @ApiParam("导入文件") MultipartFile file,
                                                       @RequestParam("wallchartId") @ApiParam("挂图作战id") Long wallchartId) {
        // Both parts are required by @RequestParam, so Spring rejects a request missing the file
        // or the wallchart id before this method runs.
        String importResult = wallchartCustomerService.importWallchartCustomer(file,wallchartId);
        // The service's result string becomes the payload of a success response.
        return ApiResponse.success(importResult);
    }

    /**
     * 挂图客户导入记录列表查询
     */
    @PostMapping("/queryImportRecordList")
    @ApiOperation(value = "挂图客户导入记录列表查询", notes = "挂图客户导入记录列表查询")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "挂图客户导入记录列表查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<WallchartCustomerImport>> queryImportRecordList(@RequestBody @ApiParam("挂图客户导入记录查询dto") WallchartCustomerImportDto dto){
        Page<WallchartCustomerImport> list = wallchartCustomerService.queryImportRecordList(dto);
        return ApiResponse.success(list);
    }

    /**
     * 下载导入失败的挂图客户记录
     */
    @PostMapping("downloadFailCustomer")
    @ApiOperation(value = "下载导入失败的挂图客户记录", notes = "下载导入失败的挂图客户记录")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "下载导入失败的挂图客户记录", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public void downloadFailCustomer(HttpServletResponse response, @RequestBody WallchartCustomerFailDto dto) {
        // Unlike importTemplate this also binds a JSON body, a WallchartCustomerFailDto selecting
        // what to export, while the service streams the file into the response.
        wallchartCustomerService.downloadFailCustomer(response, dto);
    }

    /**
     * 分配挂图客户负责人
     */
    @PostMapping("/customerAllocation")
    @ApiOperation(value = "分配挂图客户负责人", notes = "分配挂图客户负责人")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "分配挂图客户负责人", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> customerAllocation(@RequestBody @ApiParam("挂图客户dto集合") List<WallchartCustomerDto> dto){
        // The body is a JSON array with one DTO per entry, passed whole so the service handles all
        // assignments in a single call.
        return ApiResponse.success(wallchartCustomerService.customerAllocation(dto));
    }

    /**
     * 图客户转正式客户
     */
    @PostMapping("/toFormal")
    @ApiOperation(value = "图客户转正式客户", notes = "图客户转正式客户")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "图客户转正式客户", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> toFormal(@RequestBody @ApiParam("挂图客户dto") WallchartCustomerDto dto){
        // The single DTO is forwarded as is; the boolean result is wrapped as a success payload.
        return ApiResponse.success(wallchartCustomerService.toFormal(dto));
    }

    /**
     * 批量编辑挂图客户
     */
    @PostMapping("/progressInfoEditBatch")
    @ApiOperation(value = "批量编辑挂图客户", notes = "批量编辑挂图客户")
    @AuditLog(moduleName = "挂图客户管理", eventDesc = "批量编辑挂图客户", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> progressInfoEditBatch(@RequestBody @ApiParam("挂图客户dto") WallchartCustomerUpdateDto dto){
        // Uses a dedicated update DTO rather than WallchartCustomerDto, so the batch edit carries
        // its own request shape to the service.
        return ApiResponse.success(wallchartCustomerService.progressInfoEditBatch(dto));
    }
}
