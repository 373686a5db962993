/*
 * Exposes REST endpoints under /aiSetting for saving and reading the AI component settings and
 * deleting follow-up record templates and their topics. It also lists templates by business type
 * and the modules that can still be given one. Each handler hands the work to IAiSettingService
 * and wraps the outcome in an ApiResponse with a fixed success or failure message. Every handler
 * also carries an audit log annotation.
 */
package com.garnedor.crm.ai.setting.controller;

import com.garnedor.crm.ai.setting.dto.AiSettingDto;
import com.garnedor.crm.ai.setting.service.IAiSettingService;
import com.garnedor.crm.ai.setting.vo.AiRecordTemplateVo;
import com.garnedor.crm.ai.setting.vo.AiSettingVo;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 *  前端控制器
 * </p>
 */
@RestController
@RequestMapping("/aiSetting")
@Api(tags = "AI组件设置")
public class AiSettingController {

    @Resource
    private IAiSettingService aiSettingService;


    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "新增或者修改AI组件设置", notes = "新增或者修改AI组件设置")
    @AuditLog(moduleName = "AI组件设置", eventDesc = "新增或者修改AI组件设置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> insertOrUpdate(@RequestBody AiSettingDto dto) {
        boolean isSuccess = false;
        try {
            isSuccess = aiSettingService.insertOrUpdate(dto);
        } catch (Exception e) {
            return ApiResponse.fail(e.getMessage());
        }
        return isSuccess ? ApiResponse.success("设置成功") : ApiResponse.fail("设置失败");
    }

    @GetMapping("/formQuery")
    @ApiOperation(value = "查询AI组件设置", notes = "查询AI组件设置")
    @AuditLog(moduleName = "AI组件设置", eventDesc = "查询AI组件设置", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<AiSettingVo> formQuery() {
        // Takes no parameters, so the service alone decides which settings to return; the result
        // is wrapped as success whatever it is, null included.
        AiSettingVo aiSettingVo= aiSettingService.formQuery();
        return ApiResponse.success(aiSettingVo);
    }

    /**
     * 删除跟进记录模版
     */
    @GetMapping("/deleteRecordTemplate")
    @ApiOperation(value = "删除智能生成跟进记录模版", notes = "删除智能生成跟进记录模版")
    @AuditLog(moduleName = "AI组件设置", eventDesc = "删除智能跟进记录模版", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> deleteRecordTemplate(@RequestParam("templateId") Long templateId) {
        // Unlike insertOrUpdate, exceptions are not caught here and leave the handler; only a
        // false result becomes the 删除失败 response.
        Boolean isSuccess = aiSettingService.deleteRecordTemplate(templateId);
        if (isSuccess) {
            return ApiResponse.success("删除成功");
        }
        return ApiResponse.fail("删除失败");
    }


    /**
     * 删除模版主题
     */
    @GetMapping("/deleteRecordTemplateTopic")
    @ApiOperation(value = "删除模版主题", notes = "删除模版主题")
    @AuditLog(moduleName = "AI组件设置", eventDesc = "删除模版主题", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> deleteRecordTemplateTopic(@RequestParam("topicId") Long topicId) {
        // Follows the same pattern as template deletion, keyed by topic id instead.
        Boolean isSuccess = aiSettingService.deleteRecordTemplateTopic(topicId);
        if (isSuccess) {
            return ApiResponse.success("删除成功");
        }
        return ApiResponse.fail("删除失败");
    }

    /**
     * 根据业务类型查询智能生成跟进记录模版
     */
    @GetMapping("/selectTemplateByBusinessType")
    @ApiOperation(value = "根据业务类型查询智能生成跟进记录模版", notes = "根据业务类型查询智能生成跟进记录模版")
    @AuditLog(moduleName = "AI组件设置", eventDesc = "根据业务类型查询智能生成跟进记录模版", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<AiRecordTemplateVo> selectTemplateByBusinessType(@RequestParam("businessType") String businessType) {
        // Always answers success; the service result is passed through unchecked.
        return ApiResponse.success(aiSettingService.selectTemplateByBusinessType(businessType));
    }

    /**
     * 查询可以设置跟进模版的模块
     */
    @GetMapping("/noUseBusinessType")
    @ApiOperation(value = "查询可以设置跟进模版的模块", notes = "查询可以设置跟进模版的模块")
    @AuditLog(moduleName = "AI组件设置", eventDesc = "查询可以设置跟进模版的模块", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<DicVo>> noUseBusinessType() {
        // The dictionary entries from the service are passed through as success without filtering
        // here.
        return ApiResponse.success(aiSettingService.noUseBusinessType());
    }


}
