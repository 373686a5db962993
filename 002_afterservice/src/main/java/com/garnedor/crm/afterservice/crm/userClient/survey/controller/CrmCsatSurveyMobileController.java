/*
 * Exposes the mobile client's satisfaction follow-up survey endpoints: counting surveys in
 * progress, paging the survey list, reading one answered survey's detail and submitting answers.
 * Every handler passes its input straight to CrmCsatSurveyMobileService and adds no logic of its
 * own, and each one is tagged with an @AuditLog event, query for reads and update for submission.
 * The count and page handlers return the service's ApiResponse as is, while the detail and submit
 * handlers wrap the service's plain result in ApiResponse.success.
 */
package com.garnedor.crm.afterservice.crm.userClient.survey.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatAnswerDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatSurveyMobilePageDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.service.CrmCsatSurveyMobileService;
import com.garnedor.crm.afterservice.crm.userClient.survey.vo.CrmCsatSurveyMobileVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 满意度回访 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/crm/mobile/userClient/mydhf/survey")
@AuditLog(moduleName = "满意度回访表")
@Api(tags = "满意度回访表控制器")
public class CrmCsatSurveyMobileController {

    /**
     * This is the only dependency, and the controller keeps no state between requests.
     */
    @Resource
    private CrmCsatSurveyMobileService crmCsatSurveyMobileService;

    /**
     * 查询正在进行中的调查问卷数量
     *
     * @param pageDTO 入参
     * @return 进行中的调查问卷数量
     */
    @AuditLog(moduleName = "满意度回访", eventDesc = "查询进行中的问卷数量", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("getProgressNum")
    public ApiResponse<Integer> getProgressNum(CrmCsatSurveyMobilePageDto pageDTO) {
        // Filters arrive as query parameters bound into the DTO, unlike the page endpoint, which
        // reads the same DTO type from a JSON body.
        return crmCsatSurveyMobileService.getProgressNum(pageDTO);
    }

    /**
     * 分页查询满意度回访
     *
     * @param pageDTO 入参
     * @return 满意度回访分页结果
     */
    @AuditLog(moduleName = "满意度回访", eventDesc = "分页查询满意度回访", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("selectSurveyPage")
    public ApiResponse<Page<CrmCsatSurveyMobileVO>> selectSurveyPage(@RequestBody CrmCsatSurveyMobilePageDto pageDTO) {
        // The service builds the whole response, including any failure status, and this method
        // adds nothing to it.
        return crmCsatSurveyMobileService.selectSurveyPage(pageDTO);
    }

    /**
     * 获取回访的详细信息
     *
     * @param templateId 问卷模板id
     * @param answerId   回答id
     * @return 回访的详细信息
     */
    @GetMapping("/getSurveyAnswerDetail")
    @AuditLog(moduleName = "满意度回访", eventDesc = "查询问卷详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)

    public ApiResponse<CrmCsatTemplateDetailVO> getSurveyAnswerDetail(Long templateId, Long answerId) {
        // Both ids come from query parameters, and an absent one reaches the service as null.
        return ApiResponse.success(crmCsatSurveyMobileService.getSurveyAnswerDetail(templateId, answerId));
    }

    /**
     * 提交问卷
     *
     * @param crmCsatAnswerDTO 入参
     * @return 提交问卷
     */
    @PostMapping("/submitAnswer")
    @AuditLog(moduleName = "满意度回访", eventDesc = "提交问卷", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)

    public ApiResponse<Boolean> submitAnswer(@RequestBody CrmCsatAnswerDto crmCsatAnswerDTO) {
        // The Boolean from the service is always wrapped as success, so a false result still
        // arrives with a success status.
        return ApiResponse.success(crmCsatSurveyMobileService.submitAnswer(crmCsatAnswerDTO));
    }
}
