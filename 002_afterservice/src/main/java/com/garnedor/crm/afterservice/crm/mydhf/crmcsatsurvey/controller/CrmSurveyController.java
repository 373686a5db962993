/*
 * Exposes REST endpoints under /crm/mydhf/survey for satisfaction follow-up surveys. Each method
 * passes its input straight to CrmSurveyService and wraps the result in ApiResponse.success. Every
 * call also writes an audit entry, and each entry's event type matches the operation. Publish and
 * delete read a JSON array of survey IDs from the request body, while the two GET endpoints take
 * their IDs as query parameters. No method catches exceptions, so any failure raised by the
 * service passes out of the controller unchanged.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.controller;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.service.CrmSurveyService;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.vo.CrmCsatSurveyDetailVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 满意度回访表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/crm/mydhf/survey")
@AuditLog(moduleName = "满意度回访表")
@Api(tags = "满意度回访表控制器")
public class CrmSurveyController {

    @Resource
    private CrmSurveyService crmSurveyService;

    /**
     * 满意度回访发布
     *
     * @param surveyIdList
     * @return
     */
    @AuditLog(moduleName = "满意度回访表", eventDesc = "满意度回访发布", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    @PostMapping("/publish")
    public ApiResponse<Boolean> publish(@RequestBody List<Long> surveyIdList) {
        // The Boolean comes from the service's update, which runs only after the service has
        // checked that the list is non-empty and that every loaded survey still has status "0".
        return ApiResponse.success(crmSurveyService.publish(surveyIdList));
    }

    /**
     * 删除
     *
     * @param surveyIdList
     * @return
     */
    @AuditLog(moduleName = "满意度回访表", eventDesc = "删除", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    @PostMapping("/delete")
    public ApiResponse<Boolean> delete(@RequestBody List<Long> surveyIdList) {
        // Besides the survey rows, the service also removes the linked survey-customer rows, but
        // only when the survey removal reports success.
        return ApiResponse.success(crmSurveyService.delete(surveyIdList));
    }

    /**
     * 满意度回访详情
     *
     * @param surveyId
     * @return
     */
    @AuditLog(moduleName = "满意度回访表", eventDesc = "满意度回访详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("/getSurveyDetail")
    public ApiResponse<CrmCsatSurveyDetailVO> getSurveyDetail(Long surveyId) {
        // surveyId binds from the query string and is null when the parameter is missing; the
        // service rejects a null ID and an ID with no matching survey.
        return ApiResponse.success(crmSurveyService.getSurveyDetail(surveyId));
    }

    /**
     * 问卷回答详情
     *
     * @param templateId
     * @param answerId
     * @return
     */
    @GetMapping("/getSurveyAnswerDetail")
    @AuditLog(moduleName = "满意度回访表", eventDesc = "查询问卷答题情况", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmCsatTemplateDetailVO> getSurveyAnswerDetail(Long templateId, Long answerId) {
        // At this layer only templateId is required by the service; answerId is passed on as
        // given, including null.
        return ApiResponse.success(crmSurveyService.getSurveyAnswerDetail(templateId,answerId));
    }

}
