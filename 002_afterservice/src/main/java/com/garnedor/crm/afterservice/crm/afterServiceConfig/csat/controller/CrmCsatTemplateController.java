/*
 * Exposes survey-template endpoints under /crm/afterService/csatTemplate. Each method hands its
 * input straight to the inherited hussarService, typed as ICrmCsatTemplateService, and wraps
 * whatever comes back in ApiResponse.success. The controller holds no state and applies no checks
 * of its own. Every endpoint carries an AuditLog entry with the same module name, an event
 * description and an event type of QUERY, INSERT, UPDATE or DELETE. Reads are GET requests whose
 * arguments are bound from request parameters. Writes are POST requests that take a JSON body: a
 * CrmCsatTemplateDto for add and edit, or a plain array of template ids.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatTemplate;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatTemplateService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplatePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 满意度调查模板 前端控制器
 * </p>
 *
 */
@Api(tags = "满意度调查模板")
@RestController
@RequestMapping("/crm/afterService/csatTemplate")
public class CrmCsatTemplateController extends HussarBaseController<CrmCsatTemplate, ICrmCsatTemplateService> {

    @GetMapping("/getCrmCsatTemplateList")
    @ApiOperation(value = "获取满意度调查模板列表", notes = "获取满意度调查模板列表")
    @AuditLog(moduleName = "满意度调查模板", eventDesc = "获取满意度调查模板列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<IPage<CrmCsatTemplatePageVO>> getCrmCsatTemplateList(@ApiParam(value = "满意度调查模板参数") CrmCsatTemplateParamDto crmCsatTemplateParamDto) {
        // Nothing here catches exceptions, so any error thrown by the service propagates and never
        // reaches ApiResponse.success.
        return ApiResponse.success(hussarService.getCrmCsatTemplateList(crmCsatTemplateParamDto));
    }

    /**
     * Expects a JSON object shaped like CrmCsatTemplateDto, including the nested questionList.
     */
    @PostMapping("/addCrmCsatTemplate")
    @ApiOperation(value = "新增满意度调查模板", notes = "新增满意度调查模板")
    @AuditLog(moduleName = "满意度调查模板", eventDesc = "新增满意度调查模板", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addCrmCsatTemplate(@RequestBody @ApiParam(value = "满意度调查模板管理dto") CrmCsatTemplateDto crmCsatTemplateDto) {
        // The service's Boolean result is passed through unchanged, so a false result is still
        // wrapped as a success response.
        return ApiResponse.success(hussarService.addCrmCsatTemplate(crmCsatTemplateDto));
    }

    /**
     * templateId comes from a query parameter of the same name; if it is omitted, null is handed
     * to the service.
     */
    @GetMapping("/getCrmCsatTemplateByTemplateId")
    @ApiOperation(value = "查询满意度调查模板详情", notes = "查询满意度调查模板详情")
    @AuditLog(moduleName = "满意度调查模板", eventDesc = "查询满意度调查模板详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmCsatTemplateDetailVO> getCrmCsatTemplateByTemplateId(@ApiParam(value = "满意度调查模板ID") Long templateId) {
        return ApiResponse.success(hussarService.getCrmCsatTemplateByTemplateId(templateId));
    }

    /**
     * Uses the same DTO type as add, so both endpoints accept the same body shape.
     */
    @PostMapping("/editCrmCsatTemplate")
    @ApiOperation(value = "修改满意度调查模板", notes = "修改满意度调查模板")
    @AuditLog(moduleName = "满意度调查模板", eventDesc = "修改满意度调查模板", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> editCrmCsatTemplate(@RequestBody @ApiParam(value = "满意度调查模板dto") CrmCsatTemplateDto crmCsatTemplateDto) {
        return ApiResponse.success(hussarService.editCrmCsatTemplate(crmCsatTemplateDto));
    }

    /**
     * The body is a bare JSON array of ids, for example [1, 2].
     */
    @PostMapping("/deleteCrmCsatTemplate")
    @ApiOperation(value = "删除满意度调查模板", notes = "删除满意度调查模板")
    @AuditLog(moduleName = "满意度调查模板", eventDesc = "删除满意度调查模板", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteCrmCsatTemplate(@RequestBody @ApiParam(value = "满意度调查模板Id列表") List<Long> templateIdList) {
        return ApiResponse.success(hussarService.deleteCrmCsatTemplate(templateIdList));
    }

    /**
     * Takes the same id-array body as delete, but is audited as UPDATE rather than as a separate
     * event type.
     */
    @PostMapping("/enableCrmCsatTemplate")
    @ApiOperation(value = "启用满意度调查模板", notes = "启用满意度调查模板")
    @AuditLog(moduleName = "满意度调查模板", eventDesc = "启用满意度调查模板", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> enableCrmCsatTemplate(@RequestBody @ApiParam(value = "满意度调查模板Id列表") List<Long> templateIdList) {
        return ApiResponse.success(hussarService.enableCrmCsatTemplate(templateIdList));
    }

}
